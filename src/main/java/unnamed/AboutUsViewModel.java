package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The model of the about-us screen, bound to its layout under variable 5 (AboutUsBinding). The
 * screen's texts come from the layout, so it holds nothing.
 */
public class AboutUsViewModel extends ViewModel {
}
