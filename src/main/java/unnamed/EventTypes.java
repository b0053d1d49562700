/*
 * Empty abstract marker classes for lifecycle events such as started, paused and failed. Each one
 * extends EventBase, so code can accept any of them through that single base type.
 */
package unnamed;

public interface EventTypes {
    abstract class EventBase {
    }

    abstract class EventStarted extends EventBase {
    }

    abstract class EventResumed extends EventBase {
    }

    abstract class EventPaused extends EventBase {
    }

    abstract class EventStopped extends EventBase {
    }

    abstract class EventFailed extends EventBase {
    }

    abstract class EventCancelled extends EventBase {
    }

    abstract class EventCompleted extends EventBase {
    }
}
