package unnamed;

import android.view.Surface;

/**
 * A surface request; f is its result: a result code (a) and the surface (b).
 */
public abstract class nq3 {
    public abstract static class f {
        public abstract int a();

        public abstract Surface b();
    }
}
