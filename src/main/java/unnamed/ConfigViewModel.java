package unnamed;

public final class ConfigViewModel extends BaseViewModel2 implements ResultHandler  {
    /**
     * The initial state is always ConfigState's default instance, whatever options are passed.
     */
    public ConfigViewModel(SourceOptions sourceOptions) {
        super(ConfigState.getDefaultInstance());
    }
}
