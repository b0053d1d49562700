/*
 * Base for operators that hold one upstream FlowableSource, which is passed through
 * ValueUtils.requireNonNull with the message "source is null".
 */
package unnamed;

public abstract class UpstreamOperator extends FlowableSource {
    public final FlowableSource source;

    public UpstreamOperator(FlowableSource source) {
        this.source = (FlowableSource) ValueUtils.requireNonNull(source, "source is null");
    }
}
