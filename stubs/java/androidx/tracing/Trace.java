// Replaces androidx.tracing.Trace of androidx.tracing:tracing, which Glide 4.16 calls while it
// builds its registry; that library is not served here. Like the library, it hands the sections
// on to the platform's android.os.Trace.
package androidx.tracing;

public final class Trace {
    private Trace() {
    }

    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
