package unnamed;

public abstract class ThreadSchedulers {

    public static final EventLoop mainThread() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
