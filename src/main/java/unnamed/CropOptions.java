/*
 * Holds the crop settings (aspect ratio, width, height and quality), built through Builder, which
 * fixes aspect ratio and height at construction.
 */
package unnamed;

import android.util.Rational;

public final class CropOptions {

  public Rational aspectRatio;
  public int width;
  public int height;
  public int quality;

  public CropOptions(int width, Rational aspectRatio, int height, int quality) {
    this.width = width;
    this.aspectRatio = aspectRatio;
    this.height = height;
    this.quality = quality;
  }

  public Rational getAspectRatio() {
    return aspectRatio;
  }

  public int getQuality() {
    return quality;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public static final class Builder {

    public final Rational aspectRatio;
    public final int height;
    /**
     * Defaults used when setWidth or setQuality is never called: width 1 and quality 0.
     */
    public int width = 1;
    public int quality = 0;

    public Builder(Rational aspectRatio, int height) {
      this.aspectRatio = aspectRatio;
      this.height = height;
    }

    public CropOptions build() {
      // Only the aspect ratio is checked; height, width and quality are passed through with any
      // value, including zero or negatives.
      androidx.core.util.Preconditions.checkNotNull(aspectRatio, "The crop aspect ratio must be set.");
      return new CropOptions(width, aspectRatio, height, quality);
    }

    public Builder setQuality(int quality) {
      this.quality = quality;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }
  }
}
