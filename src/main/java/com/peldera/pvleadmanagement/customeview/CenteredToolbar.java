/*
 * A Toolbar that shows its title in its own centred, single-line, end-ellipsized TextView instead
 * of the standard title. Both setTitle overloads and getTitle reach that view through
 * getCenteredTitleTextView, which creates, styles and adds it on first use.
 */
package com.peldera.pvleadmanagement.customeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.peldera.pvleadmanagement.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ViewStyler;
import kotlin.jvm.internal.Intrinsics;

public final class CenteredToolbar extends Toolbar {
    public TextView centeredTitle;
    public Map extras;

    @Override
    public void setTitle(int resId) {
        String string = getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(resId)");
        // Resolves the resource to a string and delegates, so both overloads end in the same view.
        this.setTitle(string);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title throws here, before the view is touched.
        Intrinsics.checkNotNullParameter(title, "title");
        getCenteredTitleTextView().setText(title);
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.extras = new LinkedHashMap();
    }

    private TextView getCenteredTitleTextView() {
        // The view is built and added to the toolbar only on the first call; later calls return
        // the same view, so no duplicate title views are added.
        if (this.centeredTitle == null) {
            TextView textView = new TextView(this.getContext());
            this.centeredTitle = textView;
            textView.setSingleLine();
            TextView view = this.centeredTitle;
            if (view != null) {
                view.setEllipsize(TextUtils.TruncateAt.END);
            }

            view = this.centeredTitle;
            if (view != null) {
                view.setGravity(Gravity.CENTER);
            }

            view = this.centeredTitle;
            if (view != null) {
                ViewStyler.applyStyle(view, R.style.ToolBarStyle);
            }

            // The gravity centres the view within the toolbar.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            view = this.centeredTitle;
            if (view != null) {
                view.setLayoutParams(params);
            }

            this.addView(this.centeredTitle);
        }

        TextView title = this.centeredTitle;
        Intrinsics.checkNotNull(title);
        return title;
    }

    @Override
    public CharSequence getTitle() {
        // Calling getTitle before any setTitle creates the empty view as a side effect and returns
        // its text as a String.
        return this.getCenteredTitleTextView().getText().toString();
    }
}
