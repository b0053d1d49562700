/*
 * Runnable that stores a session timeout in the component's preferences, then logs the value at
 * verbose level.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {

    public final AppComponent binding;
    public final long timeoutMillis;

    public SessionTimeoutTask(AppComponent component, long timeout) {
        this.binding = component;
        this.timeoutMillis = timeout;
    }

    @Override
    public final void run() {
        binding.service.getPreferences().sessionTimeout.set(timeoutMillis);
        binding.service.getLogger().verbose().log("Session timeout duration set", timeoutMillis);
    }
}
