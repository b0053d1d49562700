package unnamed;

import android.content.Context;

public interface CameraUseCaseFactory {

  /**
   * The result may be null, and EMPTY always returns null, so callers must handle a missing
   * config.
   */
  OptionConfig createUseCase(UseCaseType useCaseType, int rotation);

  /** Creates a {@link CameraUseCaseFactory} from a {@link Context}. */
  interface FactoryProvider {
    CameraUseCaseFactory createFactory(Context context);
  }

  /** A {@link CameraUseCaseFactory} that always returns null. */
  CameraUseCaseFactory EMPTY =
      new CameraUseCaseFactory() {
        @Override
        public OptionConfig createUseCase(UseCaseType useCaseType, int rotation) {
          return null;
        }
      };

  /** Types of camera use cases. */
  enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE
  }
}
