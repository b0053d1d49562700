/*
 * Checks once, when the class loads, whether android.os.Build can be loaded. Any Throwable counts
 * as absent, not just ClassNotFoundException.
 */
package unnamed;

public abstract class AndroidEnvironment {

    public static final boolean HAS_ANDROID_BUILD;

    static {
        Object result;
        try {
            result = Result2.create(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            result = Result2.create(ResultKt.createFailure(e));
        }
        HAS_ANDROID_BUILD = Result2.isSuccess(result);
    }

    public static final boolean hasAndroidBuild() {
        return HAS_ANDROID_BUILD;
    }
}
