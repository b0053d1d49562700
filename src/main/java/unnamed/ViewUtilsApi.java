/*
 * Abstract helper for view geometry and alpha. Subclasses supply the matrix, prepare, finish and
 * setAlpha steps, while setBounds writes left, top, right and bottom in that order.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

    public abstract class ViewUtilsApi {
        public abstract void applyMatrix(View view, Matrix matrix);

        public abstract void finish(View view);

        public abstract void prepare(View view);

        public abstract void readMatrix(View view, Matrix matrix);

        public float getAlpha(View view) {
            Float f = (Float) view.getTag(TransitionIds.transitionAlpha);
            float alpha = view.getAlpha();
            // Divides out a Float stored under the transitionAlpha tag. Example: a view alpha of
            // 0.5 with a tag of 0.5 gives 1.0; without the tag, the raw alpha is returned.
            return f != null ? alpha / f.floatValue() : alpha;
        }

        public void setBounds(View view, int i, int i2, int i3, int i4) {
            view.setLeft(i);
            view.setTop(i2);
            view.setRight(i3);
            view.setBottom(i4);
        }

        public abstract void setAlpha(View view, float f);
    }
