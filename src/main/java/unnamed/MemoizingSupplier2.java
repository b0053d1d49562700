/*
 * Wraps a HostComponent and calls its get until one call returns, then keeps that result and drops
 * the delegate. The first call does its work under the instance lock, and later calls return the
 * stored value without locking. Because value is written before the volatile initialized flag, a
 * thread that reads the flag as true also sees the value. If the delegate throws, the flag stays
 * false and the next call tries again.
 */
package unnamed;

public final class MemoizingSupplier2 implements HostComponent {
    public volatile HostComponent delegate;
    public volatile boolean initialized;
    public Object value;

    public MemoizingSupplier2(HostComponent delegate) {
        // fails fast on a null delegate
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            // A null delegate means the value is already cached, so the text shows that value. The
            // 25 is the fixed text length: a 24-character prefix plus the closing bracket.
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        // 19 is the length of Suppliers.memoize( at 18 characters plus the closing parenthesis.
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public Object get() {
        // Perform the initialization in a synchronized block.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    this.value = t;
                    // A null result still counts as initialized, so a delegate that returns null
                    // is not called again.
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }
}
