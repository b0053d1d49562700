package unnamed;

/** View model of CreateAccountActivity's toolbar layout (binding variable 7). */
public class ToolbarModel extends BasePresenter<Object> {
}
