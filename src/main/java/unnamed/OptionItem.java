package unnamed;

/** Element type of OptionList's options field, named in its message info. */
public final class OptionItem {
}
