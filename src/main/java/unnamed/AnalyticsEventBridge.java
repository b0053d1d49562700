/*
 * Buffers analytics events until a deferred measurement connector becomes available, then swaps in
 * forwarding implementations of the event listener and breadcrumb handler. The constructor
 * subscribes to availability, and onAnalyticsAvailable later registers a ConnectorListener,
 * replays queued events and replaces both fields. Callers hold the lambdas from getEventListener
 * and getBreadcrumbHandler, which read the volatile fields on every call, so they follow the swap
 * without being fetched again. Event dispatch and the swap both lock on this, keeping the pending
 * list and listener change consistent.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalyticsEventBridge {
    public final DeferredConnector deferredConnector;

    /**
     * Starts as a DisabledEventListener with the one-argument constructor and becomes a
     * ForwardingEventListener after successful registration.
     */
    public volatile AnalyticsEventListener listener;

    /**
     * Guarded by this; holds events seen while the listener is still a DisabledEventListener, in
     * arrival order, for replay during the swap.
     */
    public final List<AnalyticsEvent> pendingEvents;

    /**
     * Read without a lock in logBreadcrumb, so volatile is what makes the replacement visible to
     * other threads.
     */
    public volatile BreadcrumbHandler breadcrumbHandler;

    public AnalyticsEventBridge(DeferredConnector deferredConnector) {
        this(deferredConnector, new DisabledEventListener(), new SkippingAnalyticsListener());
    }

    public AnalyticsEventBridge(DeferredConnector deferredConnector, AnalyticsEventListener listener, BreadcrumbHandler breadcrumbHandler) {
        this.deferredConnector = deferredConnector;
        this.listener = listener;
        pendingEvents = new ArrayList();
        this.breadcrumbHandler = breadcrumbHandler;
        // Called last so every field is set before the availability callback can run.
        subscribeToAnalytics();
    }

    private void logBreadcrumb(String str, Bundle bundle) {
        breadcrumbHandler.logBreadcrumb(str, bundle);
    }

    private void dispatchEvent(AnalyticsEvent event) {
        synchronized (this) {
            // Events are queued while analytics is not yet available, to be replayed later
            if (listener instanceof DisabledEventListener) {
                pendingEvents.add(event);
            }
            // A queued event is also passed to the current listener, not only stored.
            listener.onEvent(event);
        }
    }

    private void onAnalyticsAvailable(ConnectorProvider provider) {
        CrashLogger.getLogger().debug("AnalyticsConnector now available.");
        AppMeasurementBridge appMeasurementBridge = (AppMeasurementBridge) provider.get();
        MeasurementEventLogger eventLogger = new MeasurementEventLogger(appMeasurementBridge);
        ConnectorListener connectorListener = new ConnectorListener();
        // The swap happens only when registerListener returns a non-null handle; otherwise the
        // bridge keeps buffering and a warning is logged.
        if (registerListener(appMeasurementBridge, connectorListener) != null) {
            CrashLogger.getLogger().debug("Registered Firebase Analytics listener.");
            ForwardingEventListener forwardingListener = new ForwardingEventListener();
            BlockingBreadcrumbHandler blockingHandler = new BlockingBreadcrumbHandler(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Uses the same lock as dispatchEvent, so no event can be queued between the replay
            // and the listener change and then be missed.
            synchronized (this) {
                for (AnalyticsEvent event : pendingEvents) {
                    forwardingListener.onEvent(event);
                }
                connectorListener.setEventListener(forwardingListener);
                connectorListener.setBreadcrumbHandler(blockingHandler);
                listener = forwardingListener;
                breadcrumbHandler = blockingHandler;
            }
            return;
        }
        CrashLogger.getLogger().warn("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    public static AppMeasurementBridge.ListenerHandle registerListener(AppMeasurementBridge appMeasurementBridge, ConnectorListener connectorListener) {
        // Tries origin "clx" first and falls back to "crash" only when that returns null; returns
        // null if both registrations fail.
        AppMeasurementBridge.ListenerHandle handle = appMeasurementBridge.registerListener("clx", connectorListener);
        if (handle == null) {
            CrashLogger logger = CrashLogger.getLogger();
            logger.debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = appMeasurementBridge.registerListener("crash", connectorListener);
            if (handle != null) {
                logger = CrashLogger.getLogger();
                logger.warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return handle;
    }

    public BreadcrumbHandler getBreadcrumbHandler() {
        // Returns a delegate rather than the current handler, so one object keeps working across
        // the later swap; getEventListener below does the same for events.
        return (str, bundle) -> logBreadcrumb(str, bundle);
    }

    public AnalyticsEventListener getEventListener() {
        return event -> dispatchEvent(event);
    }

    public final void subscribeToAnalytics() {
        deferredConnector.whenAvailable(provider -> onAnalyticsAvailable(provider));
    }
}
