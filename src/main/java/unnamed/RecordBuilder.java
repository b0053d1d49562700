package unnamed;

/** Builder of GeneratedSettings; starts from its default instance. */
public final class RecordBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public RecordBuilder(BuilderParent parent) {
        super(GeneratedSettings.getDefaultInstance());
    }
}
