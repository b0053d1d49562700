/*
 * A fragment where the user enters a mobile number and optional first and last names. It restores
 * the last entries from AppPrefs when its view is created and toggles the clear and search icons
 * as the number is typed. On search it validates the number and either opens SearchResultActivity
 * with a new RequestContactData or shows an error toast. The host context must implement
 * InteractionListener or attaching fails. Companion.newInstance passes a RequestContactData
 * through the arguments; onCreate reads it, and its district and state are carried into each new
 * search. View lookups go through viewCache, which is emptied when the view is destroyed.
 */
package unnamed;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.showroomhostess.ui.search_result.activity.SearchResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileSearchFragment extends BaseFragment<FragmentShdashboardBinding, PhoneNumberValidator> {
    /**
     * The single factory instance, used as newInstance on the class.
     */
    public static final Companion Companion = new Companion(null);

    public AppPrefs sharedPrefs;
    public InteractionListener listener;
    /**
     * Maps a view id to its View. It must be emptied in onDestroyView, or views from a destroyed
     * hierarchy would be returned.
     */
    public Map viewCache;
    public PhoneNumberValidator viewModel;
    /**
     * Set from the arguments in onCreate and replaced on each accepted search.
     */
    public RequestContactData contactData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel was created in the constructor, so it is non-null by this point.
        viewModel.attach(this);
        notifyBaseActivity();
        Bundle arguments = getArguments();

        // Without arguments, for example when the fragment is built without newInstance,
        // contactData stays null. The next search then sends null district and state.
        if (arguments != null) {
            contactData = (RequestContactData) arguments.getSerializable("contactData");
        }
    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }

    /**
     * Clearing the Editable also fires the TextWatcher, which hides the clear icon and shows the
     * disabled search icon. Saving an empty number stops onViewCreated from restoring the old one.
     */
    public static final void clearMobileNumber$lambda(MobileSearchFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((EditText) this$0.findCachedViewById(ViewIds.mobileNumberInput)).getText().clear();
        AppPrefs prefs = new AppPrefs(this$0.getContext());
        prefs.putString("mobileno", "");
    }

    public static final void submitSearch$lambda(MobileSearchFragment this$0, View it) {
        final Context context;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyBaseActivity();
        context = this$0.getActivity();
        // When the fragment has no host activity, the click does nothing.
        if (context != null) {
            PhoneNumberValidator validator = this$0.viewModel;
            EditText mobileInput = (EditText) this$0.findCachedViewById(ViewIds.mobileNumberInput);
            // If the input view cannot be found, String.valueOf receives null and the validator is
            // given the four-character text "null".
            String mobileText = String.valueOf(mobileInput != null ? mobileInput.getText() : null);
            // Code 0 starts the search. Codes 1 to 4 each show the toast for their own string
            // resource, and any other value does nothing.
            int validationResult = validator.validatePhoneNumber(mobileText);
            AppUtils appUtils;
            Resources resources;
            int messageId;
            switch (validationResult) {
                case 0:
                    this$0.notifyBaseActivity();
                    EditText mobileField = (EditText) this$0.findCachedViewById(ViewIds.mobileNumberInput);
                    String mobile = String.valueOf(mobileField != null ? mobileField.getText() : null);
                    EditText firstNameField = (EditText) this$0.findCachedViewById(ViewIds.firstNameInput);
                    String firstName = String.valueOf(firstNameField != null ? firstNameField.getText() : null);
                    EditText lastNameField = (EditText) this$0.findCachedViewById(ViewIds.lastNameInput);
                    String lastName = String.valueOf(lastNameField != null ? lastNameField.getText() : null);
                    // The three values are saved so the next onViewCreated can refill the fields.
                    AppPrefs prefs = new AppPrefs(context);
                    prefs.putString("fname", firstName);
                    new AppPrefs(context).putString("lname", lastName);
                    new AppPrefs(context).putString("mobileno", mobile);
                    // Only the names, mobile number, district and state carry data. District and
                    // state come from the previous contactData, and every other field is an empty
                    // string.
                    this$0.contactData = new RequestContactData("", "", "", "", firstName, lastName, mobile, "", "", this$0.contactData != null ? this$0.contactData.getDistrict() : null, this$0.contactData != null ? this$0.contactData.getState() : null, "", "", "", "", "", "", "", "");
                    FragmentActivity hostActivity = this$0.getActivity();
                    // Checked again because the activity is read a second time here.
                    if (hostActivity != null) {
                        Intent intent = new Intent((Context) hostActivity, SearchResultActivity.class);
                        intent.putExtra("contactData", this$0.contactData);
                        this$0.startActivity(intent);
                    }
                    break;
                case 1:
                    appUtils = AppUtils.INSTANCE;
                    resources = this$0.getResources();
                    String message = resources.getString(R.string.mobile_empty_error);
                    appUtils.showToast(context, message);
                    break;
                case 2:
                    appUtils = AppUtils.INSTANCE;
                    resources = this$0.getResources();
                    messageId = R.string.mobile_length_error;
                    message = resources.getString(messageId);
                    appUtils.showToast(context, message);
                    break;
                case 3:
                    appUtils = AppUtils.INSTANCE;
                    resources = this$0.getResources();
                    messageId = R.string.mobile_digit_start_error;
                    message = resources.getString(messageId);
                    appUtils.showToast(context, message);
                    break;
                case 4:
                    appUtils = AppUtils.INSTANCE;
                    resources = context.getResources();
                    messageId = R.string.mobile_digit_error;
                    message = resources.getString(messageId);
                    appUtils.showToast(context, message);
                    break;
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        notifyBaseActivity();
        try {
            sharedPrefs = new AppPrefs(getContext());
            String mobile, firstName, lastName;
            mobile = sharedPrefs.getString("mobileno");
            firstName = sharedPrefs.getString("fname");
            lastName = sharedPrefs.getString("lname");

            // Only a saved number of exactly 10 characters shows the active search icon. That is
            // the same threshold afterTextChanged uses.
            if (mobile != null && mobile.length() == 10) {
                ((ImageView) findCachedViewById(ViewIds.searchIcon)).setVisibility(View.VISIBLE);
                ((ImageView) findCachedViewById(ViewIds.searchDisabledIcon)).setVisibility(View.GONE);
            }

            ((EditText) findCachedViewById(ViewIds.mobileNumberInput)).setText(mobile);
            ((EditText) findCachedViewById(ViewIds.firstNameInput)).setText(firstName);
            ((EditText) findCachedViewById(ViewIds.lastNameInput)).setText(lastName);
        } catch (Exception e) {
            // A failure while restoring is printed and setup continues, so the watcher and click
            // handlers below are still installed.
            System.out.print((Object) e);
        }

        // The clear icon is shown only when the field holds at least one character.
        if (((EditText) findCachedViewById(ViewIds.mobileNumberInput)).getText().toString().length() > 0) {
            ((ImageView) findCachedViewById(ViewIds.clearIcon)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) findCachedViewById(ViewIds.clearIcon)).setVisibility(View.GONE);
        }

        ((EditText) findCachedViewById(ViewIds.mobileNumberInput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");

                ((ImageView) findCachedViewById(ViewIds.searchIcon)).setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");

                // Example: typing the tenth character shows the clear and search icons, hides the
                // disabled icon and re-enables search. Deleting one character then leaves length
                // 9, so search is hidden and stays disabled.
                if (((EditText) findCachedViewById(ViewIds.mobileNumberInput)).getText().toString().length() > 0) {
                    ((ImageView) findCachedViewById(ViewIds.clearIcon)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) findCachedViewById(ViewIds.clearIcon)).setVisibility(View.GONE);
                }

                if (((EditText) findCachedViewById(ViewIds.mobileNumberInput)).getText().toString().length() == 10) {
                    ((ImageView) findCachedViewById(ViewIds.searchIcon)).setVisibility(View.VISIBLE);
                    ((ImageView) findCachedViewById(ViewIds.clearIcon)).setVisibility(View.VISIBLE);
                    ((ImageView) findCachedViewById(ViewIds.searchDisabledIcon)).setVisibility(View.GONE);
                    ((ImageView) findCachedViewById(ViewIds.searchIcon)).setEnabled(true);
                } else {
                    ((ImageView) findCachedViewById(ViewIds.searchIcon)).setVisibility(View.GONE);
                    ((ImageView) findCachedViewById(ViewIds.searchDisabledIcon)).setVisibility(View.VISIBLE);
                }
            }
        });

        ((ImageView) findCachedViewById(ViewIds.clearIcon)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                clearMobileNumber$lambda(MobileSearchFragment.this, v);
            }
        }));

        ((ImageView) findCachedViewById(ViewIds.searchIcon)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                submitSearch$lambda(MobileSearchFragment.this, v);
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shdashboard;
    }

    /**
     * Returns the cached view if there is one. Otherwise it looks the id up in the fragment's root
     * view and caches only a found view, so misses are retried on the next call. It returns null
     * when there is no root view or the id is not found.
     */
    public View findCachedViewById(int id) {
        View view;

        Map cache = this.viewCache;
        view = (View) cache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 32;
    }

    /**
     * The validator and cache are created here, before onCreate and onViewCreated use them.
     */
    public MobileSearchFragment() {
        super();
        viewModel = new PhoneNumberValidator();
        viewCache = (Map) (new LinkedHashMap());
    }

    @Override
    public PhoneNumberValidator getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (!(context instanceof InteractionListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
        // Stored only after the check above, so listener is never a non-listener object.
        this.listener = (InteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped so the detached fragment does not keep the host.
        this.listener = null;
        AppLogger.INSTANCE.log("onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied before a new
        // view is created.
        clearCache();
    }

    public interface InteractionListener {
    }

    public static final class Companion {

        /**
         * A null argument makes checkNotNullParameter throw. The data is stored under
         * "contactData", the key onCreate reads.
         */
        public final MobileSearchFragment newInstance(RequestContactData param1) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            MobileSearchFragment fragment = new MobileSearchFragment();
            Bundle args = new Bundle();
            args.putSerializable("contactData", param1);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor. The static Companion field is built through
         * this overload with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
