package unnamed;

/** The parent handed to OptionsBuilder and DefaultDelegate; they take null and keep none. */
public interface ConfigProvider2 {
}
