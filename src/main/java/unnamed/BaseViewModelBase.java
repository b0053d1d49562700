package unnamed;

/**
 * Base of BaseViewModel.
 */
public abstract class BaseViewModelBase {
}
