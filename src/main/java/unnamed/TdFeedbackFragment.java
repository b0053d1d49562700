/*
 * Shows a fragment listing TD feedback for one key, fetched through TdFeedbackPresenter. onCreate
 * attaches the fragment to the presenter and reads param1/param2 from the arguments that
 * newInstance sets. onViewCreated fills a spinner whose entries depend on param2. Picking the
 * placeholder entry shows the empty state, and picking any other entry clears the adapter, shows
 * progress and asks the presenter for feedback. The presenter answers through onFeedbackLoaded,
 * which fills the adapter or shows a no-data message. View lookups go through a cache that
 * onDestroyView clears, and TdFeedbackScrollListener reads isLoading, isLastPage, totalCount and
 * the adapter directly from this fragment.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;
import com.peldera.pvleadmanagement.data.api.td_feedback.Results;
import com.peldera.pvleadmanagement.data.api.td_feedback.TdFeedbackRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TdFeedbackFragment extends BaseFragment<TdFeedbackBinding, TdFeedbackPresenter> implements FeedbackView {
   /**
    * Read from arguments in onCreate, sent as the request key and shown as the title text in the
    * feedback type view.
    */
   public String param1;
   /**
    * Decides which spinner entry array is used; only an exact "yes" selects the search array.
    */
   public String param2;
   /**
    * Spinner entries; the selected position indexes into this list and each entry is cast to
    * String.
    */
   public List list;
   public TdFeedbackPresenter presenter = new TdFeedbackPresenter();
   /**
    * Total from the latest response; the scroll listener compares the adapter's item count against
    * it.
    */
   public int totalCount;
   public static final TdFeedbackFragment.TdFeedbackFragmentCompanion Companion = new TdFeedbackFragment.TdFeedbackFragmentCompanion((DefaultConstructorMarker)null);
   /**
    * Set to true by the scroll listener and reset by showFeedbackResults.
    */
   public boolean isLoading;
   public boolean isLastPage;
   public LinearLayoutManager layoutManager;
   public ArrayList pendingItems = new ArrayList();
   public TdFeedbackAdapter adapter;
   /**
    * Maps view ids to views already found in the current view hierarchy.
    */
   public Map _$_findViewCache = (Map)(new LinkedHashMap());

   @Override
   public int getLayoutId() {
      return R.layout.fragment_td_feedback_view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views after the hierarchy is destroyed, so that lookups after a new
      // onViewCreated find fresh views and not stale ones.
      this.clearCache();
   }

   @Override
   public void clearCache() {
      this._$_findViewCache.clear();
   }

   @Override
   public int getBindingVariable() {
      return 2;
   }

   @Override
   public void showError(String toString, String s) {
      Intrinsics.checkNotNullParameter(toString, "toString");
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View spinnerView = view.findViewById(R.id.spinnerTypeFeedback);
      Intrinsics.checkNotNullExpressionValue(spinnerView, "view.findViewById(R.id.spinnerTypeFeedback)");
      final Spinner spinner = (Spinner)spinnerView;
      String[] feedbackTypes;
      // The comparison is case-sensitive. A null param2, for example when no arguments were set,
      // does not match and falls through to the default array.
      if (StringsKt.equals(this.param2, "yes", false)){
         feedbackTypes = this.getResources().getStringArray(R.array.spinner_td_search_feedback_type);
         Intrinsics.checkNotNullExpressionValue(feedbackTypes, "resources.getStringArray\u2026_td_search_feedback_type)");
         this.list = ArraysKt.toList(feedbackTypes);
      } else {
         feedbackTypes = this.getResources().getStringArray(R.array.spinner_td_feedback_type);
         Intrinsics.checkNotNullExpressionValue(feedbackTypes, "resources.getStringArray\u2026spinner_td_feedback_type)");
         this.list = ArraysKt.toList(feedbackTypes);
      }

		ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(this.requireContext(), android.R.layout.simple_spinner_item, list);
      ((ArrayAdapter)spinnerAdapter).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner.setAdapter(spinnerAdapter);
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onNothingSelected(AdapterView parent) {
         }

         @Override
         public void onItemSelected(AdapterView parent, View view, int position, long id) {
            // The position is the spinner index, so it maps directly onto list because the same
            // list backs the adapter.
            String selectedType = (String)TdFeedbackFragment.this.list.get(position);
            // The placeholder entry shows the empty state instead of loading feedback
            if (selectedType.equals("Select Feedback Type")) {
               TextView noDataView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.noDataView);
               if (noDataView != null) {
                  noDataView.setVisibility(View.VISIBLE);
               }

               RecyclerView recyclerView = (RecyclerView)TdFeedbackFragment.this.findCachedView(ViewIds.recyclerView);
               if (recyclerView != null) {
                  recyclerView.setVisibility(View.GONE);
               }

               TextView textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.resultCountView);
               if (textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.feedbackTypeView);
               if (textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.noDataView);
               if (textView != null) {
                  textView.setText(TdFeedbackFragment.this.getString(R.string.nofeedbackdata));
               }
            } else {
               // For a real type, the result count, title and list are shown and the empty-state
               // view is hidden.
               TextView textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.noDataView);
               if (textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.resultCountView);
               if (textView != null) {
                  textView.setVisibility(View.VISIBLE);
               }

               textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.feedbackTypeView);
               if (textView != null) {
                  textView.setVisibility(View.VISIBLE);
               }

               textView = (TextView)TdFeedbackFragment.this.findCachedView(ViewIds.feedbackTypeView);
               if (textView != null) {
                  textView.setText(TdFeedbackFragment.this.param1);
               }

               RecyclerView recyclerView = (RecyclerView)TdFeedbackFragment.this.findCachedView(ViewIds.recyclerView);
               if (recyclerView != null) {
                  recyclerView.setVisibility(View.VISIBLE);
               }

               // Clears earlier results so that the response for this selection replaces them
               // rather than being appended.
               if (TdFeedbackFragment.this.adapter != null) {
                  TdFeedbackAdapter feedbackAdapter = TdFeedbackFragment.this.adapter;
                  feedbackAdapter.clear();
               }

               // The request carries param1 and two fixed strings; the progress dialog shown next
               // is dismissed in showFeedbackResults.
               TdFeedbackRequest request = new TdFeedbackRequest(TdFeedbackFragment.this.param1, "td_feedback", "com.peldera.pvleadmanagement");
               Context context = TdFeedbackFragment.this.getContext();
               if (context != null) {
                  AppUtils.instance.showProgressDialog(context);
               }

               TdFeedbackFragment.this.presenter.requestFeedback(request);
            }

         }
      });
      // Adapter and layout manager are set up before super.onViewCreated runs.
      this.setupRecyclerView();
      super.onViewCreated(view, savedInstanceState);
   }

   /**
    * Returns a cached view when one exists; otherwise it searches the fragment's root view and
    * caches only a non-null result. It returns null when the fragment has no view yet or the id is
    * not found, so every caller null-checks the result.
    */
   public View findCachedView(int id) {
      Map viewCache = _$_findViewCache;
      Object v = viewCache.get(id);
      if (v == null) {
         View fragmentView = getView();
         if (fragmentView != null) {
            v = fragmentView.findViewById(id);
            if (v != null) {
               viewCache.put(id, v);
               return (View) v;
            }
         }
         v = null;
      }
      return (View) v;
   }

   @Override
   public void onFeedbackLoaded(ResponceGetTDFeedback responseData) {
      Intrinsics.checkNotNullParameter(responseData, "responseData");
      this.showFeedbackResults(responseData);
   }

   public final TdFeedbackPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public TdFeedbackPresenter createBindingData() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The view is attached before super.onCreate and before arguments are read, so the presenter
      // has its view from the start.
      this.presenter.attachView(this);
      super.onCreate(savedInstanceState);
      // Without arguments, param1 and param2 stay null.
      BaseBundle arguments = this.getArguments();
      if (arguments != null) {
         this.param1 = arguments.getString("param1");
         this.param2 = arguments.getString("param2");
      }

   }

   /**
    * Builds the layout manager and adapter only when the fragment has an activity. If there is
    * none, the recycler receives a null layout manager and adapter, and no scroll listener is
    * added.
    */
   public final void setupRecyclerView() {
      FragmentActivity context = this.getActivity();
      if (context != null) {
         this.layoutManager = new LinearLayoutManager((Context)context);
         // The item listener callbacks do nothing beyond parameter null checks.
         this.adapter = new TdFeedbackAdapter((Context)context, (TdFeedbackAdapter.FeedbackItemListener)(new TdFeedbackAdapter.FeedbackItemListener() {
            public void onFeedbackItemClicked(Results item) {
               Intrinsics.checkNotNullParameter(item, "item");
            }

            public void onTelephonecall(String Phonenumber) {
               Intrinsics.checkNotNullParameter(Phonenumber, "Phonenumber");
            }

            public void onViewFeedbackDetail(Results item) {
               Intrinsics.checkNotNullParameter(item, "item");
            }
         }));
      }

      RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
      if (recyclerView != null) {
         recyclerView.setLayoutManager((RecyclerView.LayoutManager)this.layoutManager);
      }

      // The second lookup is served from the view cache filled by the first.
      recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
      if (recyclerView != null) {
         recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
      }

     AppLogger.instance.log("fjkenre");
     LinearLayoutManager manager = this.layoutManager;
      if (manager != null) {
         recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
         if (recyclerView != null) {
            // The listener holds this fragment so it can read and set its paging fields.
            recyclerView.addOnScrollListener(new TdFeedbackScrollListener(manager, this));
         }
      }

   }

   public final void showFeedbackResults(ResponceGetTDFeedback responseData) {
      // The progress dialog is dismissed and isLoading cleared first, so both happen even if
      // rendering below throws; any such exception is caught and dropped.
      AppUtils.instance.dismissProgressDialog();
      if (this.isLoading) {
         this.isLoading = false;
      }

      try {
         boolean isEmpty;
         // A null or empty results list both count as empty and lead to the no-data branch.
         if (responseData.getResults() != null) {
            Collection results = (Collection)responseData.getResults();
            if (!results.isEmpty()) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
            if (recyclerView != null) {
               recyclerView.setVisibility(View.VISIBLE);
            }

            TextView noDataView = (TextView)this.findCachedView(ViewIds.noDataView);
            if (noDataView != null) {
               noDataView.setVisibility(View.GONE);
            }

            StringBuilder message = (new StringBuilder()).append("  data size ");
            List results = responseData.getResults();
            AppLogger.instance.log(message.append(results.size()).toString());
            // The adapter gets the total before the items are added, so addItems sees the current
            // total.
            this.totalCount = responseData.getTotal_count();
            TdFeedbackAdapter feedbackAdapter = this.adapter;
            if (feedbackAdapter != null) {
               feedbackAdapter.setTotalCount(this.totalCount);
            }
            feedbackAdapter = this.adapter;
            if (feedbackAdapter != null) {
               feedbackAdapter.addItems(responseData.getResults(), this.totalCount);
            }
         } else {
            RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
            if (recyclerView != null) {
               recyclerView.setVisibility(View.GONE);
            }

            TextView noDataView = (TextView)this.findCachedView(ViewIds.noDataView);
            if (noDataView != null) {
               noDataView.setVisibility(View.VISIBLE);
            }

            // A total of 0 selects the "not found" message; a nonzero total with an empty page
            // selects the general no-data message.
            if (responseData.getTotal_count() == 0) {
               noDataView = (TextView)this.findCachedView(ViewIds.noDataView);
               if (noDataView != null) {
                  noDataView.setText(this.getString(R.string.nofeedbackdatafound));
               }
            } else {
               noDataView = (TextView)this.findCachedView(ViewIds.noDataView);
               if (noDataView != null) {
                  noDataView.setText(this.getString(R.string.nofeedbackdata));
               }
            }
         }
      } catch (Exception e) { }
   }

   /**
    * Static factory holder for creating the fragment with its arguments.
    */
   public static final class TdFeedbackFragmentCompanion {
      public TdFeedbackFragmentCompanion() {
      }

      public TdFeedbackFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
		this();
      }

      /**
       * Both values must be non-null and are stored under the same "param1"/"param2" keys that
       * onCreate reads.
       */
      public final TdFeedbackFragment newInstance(String param1,
    		  String param2) {
         Intrinsics.checkNotNullParameter(param1, "param1");
		  Intrinsics.checkNotNullParameter(param2, "param2");
         TdFeedbackFragment fragment = new TdFeedbackFragment();
         Bundle arguments = new Bundle();
         arguments.putString("param1", param1);
         arguments.putString("param2", param2);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
