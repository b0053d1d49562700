/*
 * Static helpers that read typed entries from a UseCaseConfig, one per option key, each falling
 * back to the caller's default when the config lacks that option, so callers get a typed value
 * without casting the raw lookup themselves.
 */
package unnamed;

public abstract class ExtensionAccessors {
    public static CameraSelector getCameraSelector(UseCaseConfig config, CameraSelector valueIfMissing) {
        return (CameraSelector) config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, valueIfMissing);
    }

    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(UseCaseConfig config, CaptureConfig.OptionUnpacker valueIfMissing) {
        return (CaptureConfig.OptionUnpacker) config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, valueIfMissing);
    }

    public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig config, CaptureConfig valueIfMissing) {
        return (CaptureConfig) config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, valueIfMissing);
    }

    public static SessionConfig getDefaultSessionConfig(UseCaseConfig config, SessionConfig valueIfMissing) {
        return (SessionConfig) config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
    }

    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(UseCaseConfig config, SessionConfig.OptionUnpacker valueIfMissing) {
        return (SessionConfig.OptionUnpacker) config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, valueIfMissing);
    }

    public static int getSurfaceOccupancyPriority(UseCaseConfig config, int valueIfMissing) {
        // valueIfMissing is boxed to Integer for the generic lookup and the result is unboxed on
        // return, so a stored option of any other type throws ClassCastException.
        return (Integer) config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, valueIfMissing);
    }
}
