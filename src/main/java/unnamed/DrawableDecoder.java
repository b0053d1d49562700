/*
 * Decoder that accepts every Drawable and wraps it as a Resource via DrawableResources.of,
 * ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements ResourceDecoder
{
    public DrawableDecoder()
    {
    }

    public Resource decode(Drawable drawable, int i, int j, DecodeOptions decodeoptions)
    {
        return DrawableResources.of(drawable);
    }

    @Override
    public Resource decode(Object obj, int i, int j, DecodeOptions decodeoptions)
    {
        // The Object overloads cast to Drawable, so any other argument type throws
        // ClassCastException.
        return decode((Drawable)obj, i, j, decodeoptions);
    }

    public boolean handles(Drawable drawable, DecodeOptions decodeoptions)
    {
        return true;
    }

    @Override
    public  boolean handles(Object obj, DecodeOptions decodeoptions)
    {
        return handles((Drawable)obj, decodeoptions);
    }
}
