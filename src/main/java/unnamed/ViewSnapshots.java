/*
 * Builds an ImageView snapshot of a view, sized and placed where the view's transformed bounds
 * fall, and merges two animators. createViewSnapshot builds a transform matrix, maps the view's
 * bounds through it and asks drawViewToBitmap for the pixels. drawViewToBitmap may briefly move a
 * detached view into the root overlay to draw it. Static flags are set once at class load.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class ViewSnapshots {

    public static final boolean CHECK_ATTACHED;
    public static final boolean USE_OVERLAY;
    public static final boolean USE_PICTURE_RECORDING;

    static {
        int sdk_INT = Build.VERSION.SDK_INT;
        boolean v = true;
        CHECK_ATTACHED = true;
        USE_OVERLAY = true;
        // USE_PICTURE_RECORDING is true only from API 28, where Bitmap.createBitmap(Picture)
        // exists.
        if (sdk_INT < 28) {
            v = false;
        }
        USE_PICTURE_RECORDING = v;
    }

    public static View createViewSnapshot(ViewGroup root, View view, View view2) {
        Matrix matrix = new Matrix();
        // The matrix starts by undoing view2's scroll offset; ViewMatrixUtils then concatenates
        // further transforms for view and root.
        matrix.setTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
        ViewMatrixUtils.concatViewMatrix(view, matrix);
        ViewMatrixUtils.concatParentMatrix(root, matrix);
        RectF rectF = new RectF(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        // mapRect turns the view's local bounds into the axis-aligned box they cover under the
        // matrix. Rounding its edges gives the layout rectangle: for example, left 10.4 and right
        // 110.6 give 10 and 111, a width of 101.
        matrix.mapRect(rectF);
        int round = Math.round(rectF.left);
        int round2 = Math.round(rectF.top);
        int round3 = Math.round(rectF.right);
        int round4 = Math.round(rectF.bottom);
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap drawViewToBitmap = drawViewToBitmap(view, matrix, rectF, root);
        // A null bitmap leaves the ImageView blank, but it is still measured and laid out. This
        // happens for an empty box, or for a detached view with no attached root.
        if (drawViewToBitmap != null) {
            imageView.setImageBitmap(drawViewToBitmap);
        }
        // Measuring with EXACTLY before layout sizes the ImageView to the rounded box without
        // needing a parent layout pass.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(round3 - round, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(round4 - round2, View.MeasureSpec.EXACTLY));
        imageView.layout(round, round2, round3, round4);
        return imageView;
    }

    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF rectF, ViewGroup root) {
        ViewGroup viewGroup;
        int i;
        Bitmap createBitmap;
        boolean z = false;
        boolean z2 = CHECK_ATTACHED && !view.isAttachedToWindow();
        boolean z3 = CHECK_ATTACHED && root != null && root.isAttachedToWindow();
        if (USE_OVERLAY && z2) {
            z = true;
        }
        // a detached view is drawn while temporarily moved into the root's overlay
        if (z) {
            // With no attached root whose overlay could host the view, null is returned before the
            // view is moved.
            if (!z3) {
                return null;
            }
            // Adding to the overlay takes the view out of its parent, so the parent and index are
            // saved to restore it at the same position.
            ViewGroup viewGroup2 = (ViewGroup) view.getParent();
            i = viewGroup2.indexOfChild(view);
            root.getOverlay().add(view);
            viewGroup = viewGroup2;
        } else {
            viewGroup = null;
            i = 0;
        }
        int round = Math.round(rectF.width());
        int round2 = Math.round(rectF.height());
        // A zero or negative width or height yields no bitmap, but the overlay restore below still
        // runs.
        if (round <= 0 || round2 <= 0) {
            createBitmap = null;
        } else {
            // scale down so the bitmap holds at most 1048576 pixels
            float min = Math.min(1.0f, 1048576.0f / ((float) (round * round2)));
            // Example: a 2048x1024 box has 2097152 pixels, so min is 0.5 and the bitmap is
            // 1024x512; smaller boxes keep scale 1.
            int round3 = Math.round(((float) round) * min);
            int round4 = Math.round(((float) round2) * min);
            // Translating by the box's top-left moves the drawing to the bitmap origin, then
            // scaling by min fits it to the reduced size. This changes the caller's matrix in
            // place.
            matrix.postTranslate(-rectF.left, -rectF.top);
            matrix.postScale(min, min);
            // Below API 28 the view draws straight into a bitmap; from 28 it is recorded into a
            // Picture and converted with Bitmap.createBitmap(Picture).
            if (Build.VERSION.SDK_INT < 28) {
                createBitmap = Bitmap.createBitmap(round3, round4, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            } else {
                Picture picture2 = new Picture();
                Canvas beginRecording = picture2.beginRecording(round3, round4);
                beginRecording.concat(matrix);
                view.draw(beginRecording);
                picture2.endRecording();
                createBitmap = Bitmap.createBitmap(picture2);
            }
        }
        // Runs after drawing, even when no bitmap was made, so a moved view always returns to its
        // original parent and index.
        if (z) {
            root.getOverlay().remove(view);
            viewGroup.addView(view, i);
        }
        return createBitmap;
    }


    /**
     * When one argument is null the other is returned, so two nulls give null; otherwise both play
     * together in a new AnimatorSet.
     */
    public static Animator mergeAnimators(Animator animator, Animator animator2) {
        if (animator == null) {
            return animator2;
        }
        if (animator2 == null) {
            return animator;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{animator, animator2});
        return animatorSet;
    }
}
