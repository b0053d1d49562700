/*
 * Wraps a FrameImageReader and rebuilds the info of each image it hands out. For tag, timestamp,
 * exposure and transform, a non-null override field replaces the image's own value, and a null
 * field keeps it.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.ImageReader;

    public class OverrideImageReader extends FrameImageReader {
        /**
         * Volatile, so an override set on one thread is seen by the next acquisition on another.
         */
        public volatile Matrix transform;
        public volatile Integer exposure;
        public volatile FrameTag orientation;
        public volatile Long timestamp;

        public OverrideImageReader(ImageReader imageReader) {
            super(imageReader);
            // All overrides start null, so images pass through with their original info until a
            // field is set.
            orientation = null;
            timestamp = null;
            exposure = null;
            transform = null;
        }

        @Override
        public FrameImage acquireNextImage() {
            return this.applyOverrides(super.acquireNextImage());
        }

        @Override
        public FrameImage acquireLatestImage() {
            return this.applyOverrides(super.acquireLatestImage());
        }

        public final FrameImage applyOverrides(FrameImage image) {
            FrameInfo info = image.getInfo();
            // Example: with only timestamp set to 500, the result keeps the image's own tag,
            // exposure and transform and carries timestamp 500.
            FrameInfo newInfo = ImmutableFrameInfo.create(this.orientation != null ? this.orientation : info.getTag(), this.timestamp != null ? this.timestamp : info.getTimestamp(), this.exposure != null ? this.exposure : info.getExposure(), this.transform != null ? this.transform : info.getTransform());
            return new FrameImageWithInfo(
                    image, newInfo
            );
        }

        public void setOrientation(FrameTag orientation) {
            this.orientation = orientation;
        }
    }
