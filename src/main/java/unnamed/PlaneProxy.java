package unnamed;

/** One plane of an ImageProxy; no file reads a member of it. */
public interface PlaneProxy {
}
