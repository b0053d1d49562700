/*
 * Fragment that shows one check-in record. The Companion factory packs a DataCheckIn and a string
 * into arguments, and onCreate reads them back. onCreateView inflates the layout, and
 * onViewCreated calls bindDetails to fill the text fields and load the face image with Glide. View
 * lookups go through a per-fragment cache keyed by view id. The cache is emptied in onDestroyView,
 * so a later view hierarchy never gets views from an earlier one.
 */
package unnamed;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckInDetailsFragment extends Fragment {
    /**
     * Building the fragment through newInstance puts the data in arguments, which Android restores
     * when it recreates the fragment.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null when there are no arguments; bindDetails then leaves every view untouched.
     */
    public DataCheckIn checkInData;
    public String mParam2;
    public Map viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final CheckInDetailsFragment newInstance(DataCheckIn param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            CheckInDetailsFragment fragment = new CheckInDetailsFragment();
            Bundle args = new Bundle();
            // The keys "param1" and "param2" must match those read in onCreate. DataCheckIn must
            // be Serializable to be stored this way.
            args.putSerializable("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.checkInData = (DataCheckIn) arguments.getSerializable("param1");
            this.mParam2 = arguments.getString("param2");
        }
        // Logs "param1 null" when no record was passed.
        AppLogger.INSTANCE.debug("param1 " + this.checkInData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.peldera.pvleadmanagement.R.layout.fragment_check_in_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, findCachedView could return views from the destroyed hierarchy after the
        // fragment builds a new one.
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view yet or the id is not found. Misses are not
     * cached, so a later call tries again.
     */
    public View findCachedView(int viewId) {
        View findViewById;
        Map viewCache = this.viewCache;
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View content = getView();
            if (content != null && (findViewById = content.findViewById(viewId)) != null) {
                viewCache.put(Integer.valueOf(viewId), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    public final void bindDetails() {
        String str = null;
        // Every id used below must exist in fragment_check_in_details, because the looked-up views
        // are cast and used without null checks.
        if (this.checkInData != null) {
            TextView textView = (TextView) findCachedView(ViewIds.txtCreatedAt);
            DataCheckIn dataCheckIn = this.checkInData;
            textView.setText(dataCheckIn != null ? dataCheckIn.getCreated_at() : null);
            TextView textView2 = (TextView) findCachedView(ViewIds.txtStatus);
            DataCheckIn dataCheckIn2 = this.checkInData;
            textView2.setText(dataCheckIn2 != null ? dataCheckIn2.getStatus() : null);
            TextView textView3 = (TextView) findCachedView(ViewIds.txtDeviceMake);
            DataCheckIn dataCheckIn3 = this.checkInData;
            textView3.setText(dataCheckIn3 != null ? dataCheckIn3.getDevice_make() : null);
            TextView textView4 = (TextView) findCachedView(ViewIds.txtDeviceModel);
            DataCheckIn dataCheckIn4 = this.checkInData;
            textView4.setText(dataCheckIn4 != null ? dataCheckIn4.getDevice_model() : null);
            // getContext() is null once the fragment is detached; the image load is then skipped
            // while the text fields are still set.
            Context context = getContext();
            if (context != null) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                DataCheckIn dataCheckIn5 = this.checkInData;
                // Glide parses the image URL and loads it into imgFace asynchronously.
                requestManager.load(Uri.parse(dataCheckIn5 != null ? dataCheckIn5.getFace_image_url() : null)).into((ImageView) findCachedView(ViewIds.imgFace));
            }
            TextView textView5 = (TextView) findCachedView(ViewIds.txtRejectionReason);
            DataCheckIn dataCheckIn6 = this.checkInData;
            if (dataCheckIn6 != null) {
                str = dataCheckIn6.getRejection_reason();
            }
            textView5.setText(str);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreate because getView(), used by findCachedView,
        // is only non-null after onCreateView has returned.
        bindDetails();
    }
}
