package unnamed;

/** A lite message or its builder (GeneratedSettings, OptionList). */
public interface MessageLiteOrBuilder {
}
