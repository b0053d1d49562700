package com.peldera.pvleadmanagement.ui.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span for the redo banner. It only changes how the text is drawn.
 */
public final class ActivitiesRedoSpan extends ClickableSpan {

    @Override
    public void onClick(View view) {
        // clicks are handled by the text view's own listener
    }

    /**
     * The link colour from super is kept and the underline is removed.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
