/*
 * Abstract holder for an optional Rational aspect ratio, left null by the no-argument constructor.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatioConfig {

    public Rational aspectRatio;


    public AspectRatioConfig() {
        this(null);
    }

    public AspectRatioConfig(Rational val) {
        aspectRatio = val;
    }
}
