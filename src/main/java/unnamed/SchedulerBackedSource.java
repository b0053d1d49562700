/*
 * A builder started from ComparisonRuleMessage's default instance; the constructor ignores its
 * context argument.
 */
package unnamed;

public final class SchedulerBackedSource extends GeneratedBuilder implements MessageOrBuilder {

    public SchedulerBackedSource(ConfigProvider2 context) {
        super(ComparisonRuleMessage.getDefaultInstance());
    }
}
