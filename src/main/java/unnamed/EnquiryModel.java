package unnamed;

/** Presenter of CreateActivityActivity (binding variable of its toolbar layout); holds the attached screen. */
public class EnquiryModel extends BasePresenter<Object> {
}
