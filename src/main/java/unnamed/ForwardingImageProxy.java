/*
 * Wraps another ImageProxy and forwards each shown call to it while holding this wrapper's lock,
 * so subclasses can override single calls. Closing closes the delegate, then tells each registered
 * OnCloseListener, passing this wrapper rather than the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

public abstract class ForwardingImageProxy implements ImageProxy {
    public final ImageProxy delegate;
    /**
     * Because this is a HashSet, registering the same listener twice still gives one callback per
     * close.
     */
    public final Set<OnCloseListener> listeners = new HashSet();

    public interface OnCloseListener {
        void onClosed(ImageProxy imageProxy);
    }

    public ForwardingImageProxy(ImageProxy imageProxy) {
        this.delegate = imageProxy;
    }

    @Override
    public synchronized int c() {
        return this.delegate.c();
    }

    @Override
    public synchronized int f() {
        return this.delegate.f();
    }

    @Override
    public synchronized int m0() {
        return this.delegate.m0();
    }

    @Override
    public synchronized ImageInfo getImageInfo() {
        return this.delegate.getImageInfo();
    }

    @Override
    public synchronized Rect getCropRect() {
        return this.delegate.getCropRect();
    }

    @Override
    public synchronized void setCropRect(Rect cropRect) {
        this.delegate.setCropRect(cropRect);
    }

    @Override
    public synchronized PlaneProxy[] getPlanes() {
        return this.delegate.getPlanes();
    }

    @Override
    public synchronized Image getImage() {
        return this.delegate.getImage();
    }

    @Override
    public void close() {
        synchronized (this) {
            this.delegate.close();
        }
        // Runs outside the lock, so listeners that call back into this proxy are not run while the
        // lock is held; each close call notifies again.
        notifyListeners();
    }

    public synchronized void addOnCloseListener(OnCloseListener listener) {
        this.listeners.add(listener);
    }

    public void notifyListeners() {
        Set<OnCloseListener> listenersCopy;
        synchronized (this) {
            // Listeners run over a snapshot, so one that registers another listener during
            // notification does not disturb the loop.
            listenersCopy = new HashSet<>(this.listeners);
        }
        for (OnCloseListener listener : listenersCopy) {
            listener.onClosed(this);
        }
    }
}
