package unnamed;

/**
 * A decoded resource: a() recycles it, get() gives it, c() its size in bytes, d() its class.
 */
public interface m73 {
    void a();

    Object get();

    int c();

    Class d();
}
