/*
 * Exercises the showroom hostess walk-in register screen under Robolectric. It signs in user SH001
 * and opens the register while no walk-in exists for today, checking the zero total and the toast
 * shown on tapping it. It then records one walk-in through the inherited post helper and opens a
 * fresh screen. On that screen it checks the total, each tab's content and the detail screen
 * reached from a user row. The private helpers capture the toast a click raises and measure views
 * off-screen so their text and rows can be inspected.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The walk-in register dashboard (its own stand-in: the test starts from a day without walk-ins). */
@RunWith(RobolectricTestRunner.class)
public class HostessWalkInTest extends AuthTestSupport {

    @Test
    public void walkInRegisterShowsTodaysTotalAndItsTabs() throws Exception {
        storeUser("SH001");
        // Set before the activity is built, so the screen's first load already sees this time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock: today's register
        WalkInRegisterActivity empty = Robolectric.buildActivity(WalkInRegisterActivity.class).setup().get();
        // The division name appearing marks the loaded data, so the total below is not read from
        // the initial layout.
        waitUntil(() -> "DIV100".equals(((TextView) empty.findViewById(R.id.activityName)).getText().toString()));
        String count = app.getString(R.string.walkin_count);
        // The label is the string resource, one space, then the count, e.g. "<walkin_count> 0".
        assertEquals(count + " 0", ((TextView) empty.findViewById(R.id.tvHoldTotal)).getText().toString());
        assertEquals("No data found", toastAfter(empty.findViewById(R.id.tvHoldTotal)));

        // One walk-in for this hostess is recorded, so a newly built screen should total 1.
        post("/api/pv/showroom/create/walk_in/register/", "{\"opty_id\":\"OPTY-SH-1\",\"ppl_name\":\"SUV\",\"comments\":\"new comments\",\"walkin_type\":\"showroom\"}");
        // A second activity is built because the first one has already loaded its empty data.
        WalkInRegisterActivity screen = Robolectric.buildActivity(WalkInRegisterActivity.class).setup().get();
        waitUntil(() -> (count + " 1").equals(((TextView) screen.findViewById(R.id.tvHoldTotal)).getText().toString()));
        ViewGroup tab = screen.findViewById(R.id.container);
        // Each pair is a tab button id and a text that must appear in the shared container after
        // its tap.
        for (Object[] row : new Object[][]{{R.id.llProduct, "SUV"}, {R.id.llSource, "Walk-in"}, {R.id.llUser, "Amit Verma"}}) {
            screen.findViewById((Integer) row[0]).performClick(); // a tap shows its tab's rows, in place of the last tab
            // A child count of exactly one checks that the previous tab's view was replaced, not
            // appended to.
            waitUntil(() -> shows(tab, (String) row[1]) && tab.getChildCount() == 1);
        }
        RecyclerView users = screen.findViewById(R.id.recyclerview);
        waitUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no row views until measured and laid out, so getChildAt(0) would
        // otherwise be null.
        layOut(users);
        assertEquals("1", ((TextView) users.getChildAt(0).findViewById(R.id.txtTotal)).getText().toString());
        users.getChildAt(0).findViewById(R.id.txtTotal).performClick();
        // The row tapped belongs to DSE001, and its DetailedMatrix travels to the detail screen as
        // the "data" extra.
        assertEquals("DSE001", ((DetailedMatrix) started(WalkInRegisterDetailActivity.class).getSerializableExtra("data")).getUser_login_id());
    }

    /**
     * Toasts are reset first so a stale toast cannot pass, and the main looper is idled so a
     * posted toast is shown before it is read.
     */
    private String toastAfter(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Lays out first so nested lists have rows, then matches any descendant whose text contains
     * the given text, ignoring case.
     */
    private static boolean shows(View view, String text) {
        layOut(view);
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void layOut(View view) {
        // Width is fixed at 1080 while height may be anything up to 1920, giving lists room to
        // create their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }
}
