/*
 * Emits one fixed value to each subscriber. subscribeActual passes the observer a task holding the
 * value, calls onSubscribe first, then runs the task; call() returns the value directly.
 */
package unnamed;

public final class SingleValueObservable<T> extends jg2<T> implements ValueCallable<T>
{
    public final T value;
    
    public SingleValueObservable(final T value) {
        this.value = value;
    }
    
    @Override
    public T call() {
        return this.value;
    }
    
    @Override
    public void subscribeActual(final hm2<? super T> observer) {
        final ScalarHelpers.ScalarTask task = new ScalarHelpers.ScalarTask(observer, this.value);
        observer.onSubscribe(task);
        task.run();
    }
}
