/*
 * Collects search criteria and builds a SearchFeedbackRequest for the hosting activity: two
 * dropdowns pick a feedback type and a rating, and four text fields hold search terms. onAttach
 * requires the host to implement SubmitListener and keeps it until onDetach. onViewCreated
 * attaches the presenter, fills the dropdowns and wires the submit button to validateAndSubmit.
 * Views are looked up through getCachedView, whose map is emptied in onDestroyView. Dropdown picks
 * are stored in selectedFeedbackType and selectedRating, which validateAndSubmit reads together
 * with the field text.
 */
package unnamed;




import androidx.fragment.app.FragmentActivity;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchFeedbackRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchFeedbackFragment extends BaseFragment<LeadFormBindingBase, ContainerViewModel> implements SearchFeedbackView {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Bundle keys written by newInstance; onCreate reads the same literal strings back.
     */
    private static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";
    public String param1;
    public String param2;
    /**
     * Created with the fragment and returned by createBindingData; onViewCreated attaches this
     * fragment as its view.
     */
    public ContainerViewModel presenter = new ContainerViewModel();
    /**
     * Set by the feedback-type item handler; stays null until the user picks an item, which
     * validateAndSubmit treats as no type chosen.
     */
    public String selectedFeedbackType;
    /**
     * Set by the rating item handler; null until picked, and only required when every text field
     * is blank.
     */
    public String selectedRating;
    /**
     * The host activity, set in onAttach and cleared in onDetach; a submit while it is null sends
     * nothing.
     */
    public SubmitListener listener;
    public LeadFormBindingBase viewModel;
    /**
     * Maps a view id to the view found for it; filled lazily by getCachedView and emptied by
     * clearCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Tapping the feedback-type field opens its full list without waiting for typed text.
     */
    public static final void setupFeedbackTypeDropdown$lambda$2(SearchFeedbackFragment searchFeedbackFragment, View view) {
        Intrinsics.checkNotNullParameter(searchFeedbackFragment, "this$0");
        ((AutoCompleteTextView) searchFeedbackFragment.getCachedView(R.id.localitySearch)).showDropDown();
    }

    public static final void setupFeedbackTypeDropdown$lambda$3(SearchFeedbackFragment searchFeedbackFragment, List list, AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(searchFeedbackFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        // Stores the label at the clicked position of the list the adapter was built from.
        searchFeedbackFragment.selectedFeedbackType = (String) list.get(position);
    }

    /**
     * Tapping the rating field opens its full list without waiting for typed text.
     */
    public static final void setupRatingDropdown$lambda$5(SearchFeedbackFragment searchFeedbackFragment, View view) {
        Intrinsics.checkNotNullParameter(searchFeedbackFragment, "this$0");
        ((AutoCompleteTextView) searchFeedbackFragment.getCachedView(R.id.citySearch)).showDropDown();
    }

    public static final void setupRatingDropdown$lambda$6(SearchFeedbackFragment searchFeedbackFragment, List list, AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(searchFeedbackFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        // Stores the label at the clicked position of the rating list.
        searchFeedbackFragment.selectedRating = (String) list.get(position);
    }

    /**
     * Implemented by the host activity; receives the request built by validateAndSubmit.
     */
    public interface SubmitListener {
        void onSearchFeedbackSubmit(SearchFeedbackRequest searchFeedbackRequest);
    }

    @Override
    public void onSearchFeedbackResult(ResponceGetSearchFeedback responceGetSearchFeedback) {
        Intrinsics.checkNotNullParameter(responceGetSearchFeedback, "responseData");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts both strings in the arguments bundle, so they are kept when the system recreates
         * the fragment and read back in onCreate.
         */
        public final SearchFeedbackFragment newInstance(String param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            SearchFeedbackFragment searchFeedbackFragment = new SearchFeedbackFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SearchFeedbackFragment.PARAM1, param1);
            bundle.putString(SearchFeedbackFragment.PARAM2, param2);
            searchFeedbackFragment.setArguments(bundle);
            return searchFeedbackFragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        // Arguments are absent when the fragment was built without newInstance; param1 and param2
        // then stay null.
        if (arguments != null) {
            this.param1 = arguments.getString("param1");
            this.param2 = arguments.getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so clearing stops getCachedView from
        // returning them once a new view is created.
        clearCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference means a later submit does not call into a detached activity.
        this.listener = null;
    }

    @Override
    public void setupFeedbackTypeDropdown() {
        String[] stringArray = getResources().getStringArray(R.array.spinner_td_search_feedback_type);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…_td_search_feedback_type)");
        // The same list backs the adapter and is captured by the item handler, so a clicked
        // position resolves to its label.
        List<String> feedbackTypes = ArraysKt.toList(stringArray);
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), 17367048, feedbackTypes);
        ((AutoCompleteTextView) getCachedView(R.id.localitySearch)).setAdapter(arrayAdapter);
        ((AutoCompleteTextView) getCachedView(R.id.localitySearch)).setOnClickListener(view -> setupFeedbackTypeDropdown$lambda$2(this, view));
        ((AutoCompleteTextView) getCachedView(R.id.localitySearch)).setOnItemClickListener((adapterView, view, position, id) -> setupFeedbackTypeDropdown$lambda$3(this, feedbackTypes, adapterView, view, position, id));
    }

    @Override
    public void setupRatingDropdown() {
        String[] stringArray = getResources().getStringArray(R.array.spinner_td_rating);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray….array.spinner_td_rating)");
        // As with the feedback type, one list serves both the adapter and the item handler.
        List<String> ratings = ArraysKt.toList(stringArray);
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), 17367048, ratings);
        ((AutoCompleteTextView) getCachedView(R.id.citySearch)).setAdapter(arrayAdapter);
        ((AutoCompleteTextView) getCachedView(R.id.citySearch)).setOnClickListener(view -> setupRatingDropdown$lambda$5(this, view));
        ((AutoCompleteTextView) getCachedView(R.id.citySearch)).setOnItemClickListener((adapterView, view, position, id) -> setupRatingDropdown$lambda$6(this, ratings, adapterView, view, position, id));
    }

    /**
     * Reads the four fields and maps the feedback type label to a request code. It then checks, in
     * order, that an activity exists, the network is up, a type is chosen, and at least one field
     * or the rating is filled. A failed check shows a toast and stops; otherwise the request goes
     * to the listener. Example: type chosen, all fields blank, rating picked goes through, while
     * the same with no rating shows the disclaimer toast.
     */
    public void validateAndSubmit() {
        boolean firstEmpty;
        boolean secondEmpty;
        boolean thirdEmpty;
        boolean fourthEmpty;
        boolean typeMissing;
        EditText editText = (EditText) getCachedView(R.id.pValdEtPostalCode);
        Editable editable = editText != null ? editText.getText() : null;
        String firstValue = editable != null ? StringsKt.trim(editable.toString()).toString() : null;
        EditText editText2 = (EditText) getCachedView(R.id.valdEtLastName);
        Editable editable2 = editText2 != null ? editText2.getText() : null;
        String secondValue = editable2 != null ? StringsKt.trim(editable2.toString()).toString() : null;
        EditText editText3 = (EditText) getCachedView(R.id.valdEtFirstName);
        Editable editable3 = editText3 != null ? editText3.getText() : null;
        String thirdValue = editable3 != null ? StringsKt.trim(editable3.toString()).toString() : null;
        EditText editText4 = (EditText) getCachedView(R.id.stValdEtState);
        Editable editable4 = editText4 != null ? editText4.getText() : null;
        String fourthValue = editable4 != null ? editable4.toString() : null;
        String feedbackType = this.selectedFeedbackType;
        // The ignoreCase flag is false, so only this exact label becomes the code; any other
        // choice is sent as its display text.
        if (StringsKt.equals(feedbackType, "TD satisfaction feedback", false)) {
            feedbackType = "td_feedback";
        }
        String rating = this.selectedRating;
        // Null text, as when a field is not found, becomes an empty string for the first, second
        // and fourth values.
        String firstValueOrEmpty = firstValue == null ? "" : firstValue;
        if (secondValue == null) {
            secondValue = "";
        }
        if (fourthValue == null) {
            fourthValue = "";
        }
        FragmentActivity activity = getActivity();
        // With no activity the method does nothing, not even a toast.
        if (activity != null) {
            // The keyboard is hidden before any check, so it closes whether or not the submit goes
            // through.
            AppUtils.INSTANCE.hideKeyboard(activity);
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The prompt label counts as no choice, as do null (nothing picked) and an empty
                // string.
                if (StringsKt.equals(feedbackType, "Select feedback type", false)) {
                    typeMissing = true;
                } else if (feedbackType == null || feedbackType.length() == 0) {
                    typeMissing = true;
                } else {
                    typeMissing = false;
                }
                if (!typeMissing) {
                    // Every search field and the rating empty: nothing to search by
                    EditText editText5 = (EditText) getCachedView(R.id.pValdEtPostalCode);
                    Editable editable5 = editText5 != null ? editText5.getText() : null;
                    String text5 = editable5 != null ? StringsKt.trim(editable5.toString()).toString() : null;
                    // The emptiness checks reread the fields and trim them, so input made only
                    // of spaces counts as empty.
                    firstEmpty = text5 == null || text5.length() == 0;
                    if (firstEmpty) {
                        EditText editText6 = (EditText) getCachedView(R.id.valdEtLastName);
                        Editable editable6 = editText6 != null ? editText6.getText() : null;
                        String text6 = editable6 != null ? StringsKt.trim(editable6.toString()).toString() : null;
                        secondEmpty = text6 == null || text6.length() == 0;
                        if (secondEmpty) {
                            EditText editText7 = (EditText) getCachedView(R.id.valdEtFirstName);
                            Editable editable7 = editText7 != null ? editText7.getText() : null;
                            String text7 = editable7 != null ? StringsKt.trim(editable7.toString()).toString() : null;
                            thirdEmpty = text7 == null || text7.length() == 0;
                            if (thirdEmpty) {
                                EditText editText8 = (EditText) getCachedView(R.id.stValdEtState);
                                Editable editable8 = editText8 != null ? editText8.getText() : null;
                                String text8 = editable8 != null ? StringsKt.trim(editable8.toString()).toString() : null;
                                fourthEmpty = text8 == null || text8.length() == 0;
                                if (fourthEmpty) {
                                    // The rating is the last fallback: with all four fields blank,
                                    // a picked rating alone lets the search go ahead.
                                    String currentRating = this.selectedRating;
                                    if (currentRating == null || currentRating.length() == 0) {
                                        AppUtils.INSTANCE.showToast(getContext(), getString(R.string.feedbackDisclaimer));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The first two arguments are constants whatever the input. The third is the
                    // selected feedback type.
                    SearchFeedbackRequest request = new SearchFeedbackRequest("10", "0", feedbackType, thirdValue, secondValue, firstValueOrEmpty, fourthValue, rating, "com.example.pvleadmanagement");
                    SubmitListener submitListener = this.listener;
                    // With no listener the request is dropped without notice.
                    if (submitListener != null) {
                        submitListener.onSearchFeedbackSubmit(request);
                    }
                    return;
                }
                // Reached when the type is missing, whatever the fields contain.
                AppUtils.INSTANCE.showToast(getContext(), "Please select feedback type");
                return;
            }
            // The network check failed, so neither the type nor the fields are examined.
            AppUtils.INSTANCE.showToast(activity, getString(R.string.action_check_network));
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement SubmitListener is rejected at attach time, so listener is
        // set for every attached fragment.
        if (context instanceof SubmitListener) {
            this.listener = (SubmitListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or else looks it up in the root view and caches it only
     * when found. Before the view exists or after it is gone, getView is null, so this returns
     * null and caches nothing; callers that cast and use the result need a live view.
     */
    public View getCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = map.get(valueOf);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (!(rootView == null || (findViewById = rootView.findViewById(i)) == null)) {
            map.put(valueOf, findViewById);
            view = findViewById;
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 34;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_feedack;
    }

    @Override
    public ContainerViewModel createBindingData() {
        return this.presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The dropdowns are set up here because getCachedView needs getView to return the created
        // hierarchy.
        this.viewModel = getBinding();
        this.presenter.attachView(this);
        super.onViewCreated(view, bundle);
        setupFeedbackTypeDropdown();
        setupRatingDropdown();
        // The submit button is found directly rather than through the cache.
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> validateAndSubmit());
    }

    @Override
    public void clearFields() {
        ((EditText) getCachedView(R.id.pValdEtPostalCode)).setText("");
        ((EditText) getCachedView(R.id.valdEtLastName)).setText("");
        ((EditText) getCachedView(R.id.valdEtFirstName)).setText("");
        ((EditText) getCachedView(R.id.stValdEtState)).setText("");
        ((AutoCompleteTextView) getCachedView(R.id.citySearch)).setText("");
        ((AutoCompleteTextView) getCachedView(R.id.localitySearch)).setText("");
    }

    @Override
    public void showMessage(String toString, String s) {
        Intrinsics.checkNotNullParameter(toString, "toString");
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
