package unnamed;

import android.content.Context;
import android.widget.ImageButton;

public abstract class BaseImageButton extends ImageButton {

    /**
     * Passes the subclass's Context up to ImageButton.
     */
    protected BaseImageButton(Context context) {
        super(context);
    }
}
