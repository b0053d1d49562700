package unnamed;

/**
 * A subscriber of a flowable source.
 */
public interface FlowableSubscriber extends BaseContract {
}
