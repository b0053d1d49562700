package unnamed;

/** The metadata of an ImageProxy; no file reads a member of it. */
public interface ImageInfo {
}
