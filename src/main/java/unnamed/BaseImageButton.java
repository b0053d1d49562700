package unnamed;

import android.widget.ImageButton;

public abstract class BaseImageButton extends ImageButton {

    /**
     * Passes a null Context up to ImageButton.
     */
    protected BaseImageButton() {
        super(null);
    }
}
