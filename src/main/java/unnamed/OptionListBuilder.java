package unnamed;

/** Builder of OptionList; starts from its default instance. */
public final class OptionListBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public OptionListBuilder(BuilderParent parent) {
        super(OptionList.getDefaultInstance());
    }
}
