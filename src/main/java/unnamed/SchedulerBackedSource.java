package unnamed;

public final class SchedulerBackedSource extends GeneratedBuilder implements ComparisonRuleMessageOrBuilder {

    /**
     * The context is unused. The builder always starts from the default ComparisonRuleMessage.
     */
    public SchedulerBackedSource(DefaultContext context) {
        super(ComparisonRuleMessage.newDefaultInstance());
    }
}
