package unnamed;

/**
 * An enum of a lite message (ActivationType).
 */
public interface ProtoEnum {
}
