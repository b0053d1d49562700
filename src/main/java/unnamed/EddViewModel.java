package unnamed;

/**
 * Presenter of the purchase-order EDD screen (EddDetailsFragment): the screen only attaches itself;
 * the dates come in its arguments.
 */
public class EddViewModel extends BasePresenter<Object> {
}
