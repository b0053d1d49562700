package unnamed;

/**
 * View model of a screen without a presenter of its own (BaseExtension, the hostess's notification
 * details): it holds the screen it is bound to, which the screen hands it with setMBinding.
 */
public class Extension extends BasePresenter<Object> {
    private Object mBinding;

    public void setMBinding(Object binding) {
        this.mBinding = binding;
        attachView(binding);
    }

    public Object getMBinding() {
        return mBinding;
    }
}
