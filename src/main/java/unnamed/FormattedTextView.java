/*
 * Shows a FormValue as centered text produced by a TextFormatter and redraws it when the item or
 * the formatter changes. The field initializer runs before the constructor body, so the first bind
 * uses DEFAULT, and setFormatter falls back to DEFAULT on null.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centered text view that shows a value through a formatter.
 */
public class FormattedTextView extends AppCompatTextView {

    public FormValue item;

    public TextFormatter formatter = TextFormatter.DEFAULT;

    public FormattedTextView(Context context, FormValue item) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);

        bindItem(item);
    }

    public void bindItem(FormValue item) {
        this.item = item;
        setText(formatter.format(item));
    }

    public void setFormatter(TextFormatter formatter) {
        this.formatter = (formatter == null) ? TextFormatter.DEFAULT : formatter;
        bindItem(item);
    }
}
