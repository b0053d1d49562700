package unnamed;

/** A lite message or its builder (FeatureList, KeyValuePair, MessageBuilder, ...). */
public interface MessageOrBuilder {
}
