package unnamed;

/**
 * Holder of the executor factories (DefaultExecutorFactory's constructor takes it and keeps
 * nothing).
 */
public abstract class ScheduledExecutorFactories {
}
