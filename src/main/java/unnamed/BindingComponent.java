package unnamed;

/**
 * The presenter of a screen that has no view to report to (CXManualActivity): it only holds the
 * screen's place as its presenter and as the view model that its toolbar binding (RewardToolbarBinding)
 * takes.
 */
public class BindingComponent extends BasePresenter<Object> implements androidx.databinding.DataBindingComponent {
}
