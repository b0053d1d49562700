package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the presenters and view models: holds the view that a screen attaches, which the
 * presenter reports its results to.
 */
public class BasePresenter<V> extends ViewModel {
    private V view;

    public final void attachView(V view) {
        this.view = view;
    }

    public final void attach(V view) {
        attachView(view);
    }

    public final V getView() {
        return view;
    }
}
