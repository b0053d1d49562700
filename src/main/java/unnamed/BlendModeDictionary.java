/*
 * Adds the blend mode name constants to PdfDictionary, along with setters that store stroke and
 * fill opacity as PdfNumber entries. Before it is serialized, the dictionary is passed to the
 * writer's ISO conformance check with the code 6.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Graphics state dictionary with the blend mode names it can use and opacity setters.
 */

public class BlendModeDictionary extends PdfDictionary {

    /**
     * Each constant is one shared PdfName instance, so a single blend mode value can be used by
     * many dictionaries.
     */
    public static final PdfName NORMAL          = new PdfName("Normal");

    public static final PdfName COMPATIBLE      = new PdfName("Compatible");

    public static final PdfName MULTIPLY        = new PdfName("Multiply");

    public static final PdfName SCREEN          = new PdfName("Screen");

    public static final PdfName OVERLAY         = new PdfName("Overlay");

    public static final PdfName DARKEN          = new PdfName("Darken");

    public static final PdfName LIGHTEN         = new PdfName("Lighten");

    public static final PdfName COLOR_DODGE     = new PdfName("ColorDodge");

    public static final PdfName COLOR_BURN     = new PdfName("ColorBurn");

    public static final PdfName HARD_LIGHT     = new PdfName("HardLight");

    public static final PdfName SOFT_LIGHT     = new PdfName("SoftLight");

    public static final PdfName DIFFERENCE     = new PdfName("Difference");

    public static final PdfName EXCLUSION     = new PdfName("Exclusion");

    @Override
    public void toPdf( final PdfWriter writer, final OutputStream os ) {
        // The check runs before the superclass writes anything to the stream.
        PdfWriter.checkPdfIsoConformance(writer, 6, this);


        super.toPdf( writer, os );
    }

    public void setStrokeOpacity(final float value) {
        // Stored under the uppercase CA key, which is separate from the lowercase ca key that
        // setFillOpacity uses. The value is not range-checked here, and a second call replaces the
        // first.
        put(PdfName.CA, new PdfNumber(value));
    }

    public void setFillOpacity(final float value) {
        // Stored under the lowercase ca key. Setting fill opacity leaves stroke opacity unchanged.
        put(PdfName.ca, new PdfNumber(value));
    }
}
