package unnamed;

/** The model LiveGreenFormActivity attaches itself to and binds to its toolbar layout. */
public class HomeViewModel extends BasePresenter<Object> {
}
