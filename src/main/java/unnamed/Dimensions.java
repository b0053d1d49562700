package unnamed;

/**
 * Width and height as floats; units are left to implementers.
 */
public interface Dimensions {
    public float getWidth();
    public float getHeight();
}
