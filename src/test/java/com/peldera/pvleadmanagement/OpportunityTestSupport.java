/*
 * Gives Robolectric tests of the enquiries screen a way to open it for a signed-in user and to
 * drive it as a user would. enquiries starts the activity and list waits for its first drawn rows.
 * card and listed search every adapter row, and menuItem, optionsItem, pick and tap act on what is
 * found. qualifyForm chains these: it finds a named card, chooses its "Qualify" item and waits for
 * that form to fill the container. Every search compares whole strings, so a card showing "Lead
 * 12" is not found by "Lead".
 */
package com.peldera.pvleadmanagement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** Enquiries of a DSE: DSE001 signed in, ManageOpportunityActivity started as the home screen starts it. */
public abstract class OpportunityTestSupport extends HomeTestSupport {

    /**
     * The "screen" extra is added only when screen is non-null, so a null argument opens the
     * screen with the title alone; setup() runs create, start and resume before the activity is
     * returned.
     */
    protected ManageOpportunityActivity enquiries(String screen) throws Exception {
        signedIn("reg_done");
        Intent intent = new Intent(app, ManageOpportunityActivity.class).putExtra("title", "My Enquiries");
        if (screen != null) {
            intent.putExtra("screen", screen);
        }
        return Robolectric.buildActivity(ManageOpportunityActivity.class, intent).setup().get();
    }

    /**
     * Waits until at least one row is attached, so callers never search a list that has not laid
     * out yet.
     */
    protected RecyclerView list(ManageOpportunityActivity screen) {
        RecyclerView list = (RecyclerView) shown(screen.getWindow().getDecorView(), R.id.rvOptyList);
        waitDrawn(() -> list.getChildCount() > 0);
        return list;
    }

    /** The card of the list that shows text. */
    protected View card(RecyclerView list, String text) {
        View card = find(list, text);
        if (card == null) {
            throw new AssertionError("no card with " + text);
        }
        return card;
    }

    protected boolean listed(RecyclerView list, String text) {
        return find(list, text) != null;
    }

    /**
     * Only rows near the scrolled position are attached as children, so each adapter position is
     * scrolled to and drawn before the attached children are searched. The first child whose view
     * tree holds the text wins; null comes back after the last position, or at once for an empty
     * adapter.
     */
    private View find(RecyclerView list, String text) {
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            waitDrawn(() -> true);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first; a TextView matches only when its whole text equals text, so
     * partial or differently cased text fails.
     */
    protected static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The card's menu (after its quote lookup), then the item titled title. */
    protected void menuItem(View card, String title) {
        card.findViewById(R.id.txtSelect).performClick();
        waitUntil(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                // The matching item goes straight to the popup's click listener through its
                // shadow, as a tap on it would, without the menu being drawn.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The item titled title of the screen's options menu, dispatched as the window does. */
    protected void optionsItem(android.app.Activity screen, String title) {
        // A fresh menu is filled by the activity's own onCreatePanelMenu, so only items the
        // activity adds for the options panel can be found; the match then goes through
        // onMenuItemSelected with the same feature id.
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(screen);
        screen.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                waitDrawn(() -> true);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    protected void pick(Spinner spinner, String item) {
        // Waits for more than one entry before searching; entries are compared by their whole
        // toString(), and the first equal one is selected.
        waitUntil(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The card's "Qualify" item: the enquiry's qualify (green) form. */
    protected QualifyFragment qualifyForm(ManageOpportunityActivity screen, String name) {
        menuItem(card(list(screen), name), "Qualify");
        // The fragment may be placed after the item's handling returns, so the container is polled
        // until it holds a QualifyFragment before the cast.
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QualifyFragment);
        return (QualifyFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the shown view with this text (or description) as a finger would: its nearest clickable parent. */
    protected void tap(android.app.Activity screen, String text) {
        waitDrawn(() -> withText(screen.getWindow().getDecorView(), text) != null);
        // Climbs from the matched view through its parents, so a label inside a clickable row taps
        // the row; the first view that is clickable or has a click listener gets performClick().
        for (View v = withText(screen.getWindow().getDecorView(), text); v != null; v = (View) v.getParent()) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                waitDrawn(() -> true);
                return;
            }
        }
        throw new AssertionError(text + " can't be tapped");
    }

    private static View withText(View view, String text) {
        // A view qualifies only when it and all its parents are visible, matching by whole
        // TextView text or by content description; a parent is tested before its children.
        if (view.isShown() && (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || text.equals(String.valueOf(view.getContentDescription())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are visited last to first, so of two shown views with the same text, the
            // one drawn later (on top) is found first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
