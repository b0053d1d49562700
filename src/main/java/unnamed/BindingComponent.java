package unnamed;

/**
 * The presenter of a screen that has no view to report to (CXManualActivity): it only holds the
 * screen's place as its presenter.
 */
public class BindingComponent extends BasePresenter<Object> {
}
