package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Wraps drawables that the caller keeps owning as resources.
 */
public final class DrawableResources {
    public static Resource of(Drawable drawable) {
        return drawable == null ? null : new Resource<Drawable>() {
            @Override
            public Drawable get() {
                return drawable;
            }

            /**
             * The drawable is not owned, so there is nothing to release.
             */
            @Override
            public void clear() {
            }

            @Override
            public int size() {
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            @Override
            public Class getType() {
                return drawable.getClass();
            }

            @Override
            public void execute() {
                clear();
            }
        };
    }
}
