/*
 * Checks that screens inflated through data binding come up with binding fields that point at the
 * very views in their hierarchy. It also checks how the app's binder mapper treats a root tag from
 * the wrong layout folder and a layout it has no case for. The first test runs a real activity,
 * which starts its fragment inside the container.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.peldera.pvleadmanagement.ui.redd.RecEddActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityReceddBinding;
import unnamed.FragmentRecEddBinding;
import unnamed.RecEddFragment;

/** Screens inflated through data binding: DataBindingUtil asks the app's DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /** RecEddFragment asks for its PPL list on start. */
    @ClassRule
    public static final StandInServer SERVER = new StandInServer();

    @Test
    public void activityAndItsFragmentComeUpWithTheirBoundViews() {
        // The "title" extra is passed the way the activity would get it from its caller.
        RecEddActivity activity = Robolectric.buildActivity(RecEddActivity.class,
                new Intent().putExtra("title", "Rec EDD")).setup().get();
        // Draining the main looper runs the fragment transaction and any posted work, so the
        // container holds the fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ActivityReceddBinding screen = activity.getViewDataBinding();
        // assertSame, not equality: each binding field must be the same object findViewById
        // returns, which shows the binding was built over the inflated tree and not over a second
        // copy.
        assertSame(activity.findViewById(R.id.toolbar), screen.toolbar);
        assertSame(activity.findViewById(R.id.container), screen.frameLayout);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof RecEddFragment);
        FragmentRecEddBinding list = (FragmentRecEddBinding) ((RecEddFragment) shown).getViewDataBinding();
        assertSame(shown.requireView(), list.getRoot());
        assertSame(shown.requireView().findViewById(R.id.search_btn), list.searchBtn);
        assertSame(shown.requireView().findViewById(R.id.sp_ppl), list.spPpl);
    }

    @Test
    public void aRootTagOfAnotherLayoutFolderThrows() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names activity_recedd but from another folder, so the mapper cannot match it to
        // R.layout.activity_recedd.
        root.setTag("layout-land/activity_recedd_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_recedd));
    }

    @Test
    public void aLayoutWithoutACaseInflatesWithNoBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The mapper has no case for this layout id, so DataBindingUtil.inflate returns null
        // instead of a binding.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.address_by_pincode_dialog, null, false));
    }
}
