/*
 * Shows the details of one check-in record: the date, status, device fields, three selfie images
 * and the status-update and rejection fields. The record and a subtitle come from the fragment
 * arguments, which newInstance writes and onCreate reads under the same keys. onViewCreated then
 * calls bindDetails, which fills the views found through a per-view lookup cache. Tapping a selfie
 * opens a dialog with the full image and its title. onDestroyView empties the lookup cache so that
 * view references do not outlive the view they came from.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A simple Fragment subclass.
 */
public final class CheckInHistoryDetailsFragment extends BaseFragment<CheckInHistoryBinding, CheckInPresenter> implements CheckInView {
    /**
     * Static holder for the factory, so callers write
     * CheckInHistoryDetailsFragment.Companion.newInstance(record, subtitle).
     */
    public static final Companion Companion = new Companion();
    public DataCheckIn dataCheckIn;
    public String subtitle;
    /**
     * createBindingData hands this same instance to the base class, so any presenter state is
     * shared with it.
     */
    public CheckInPresenter presenter =new CheckInPresenter() ;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment was built without newInstance; dataCheckIn
        // then stays null and bindDetails fills nothing. The keys "param1" and "param2" must match
        // the ones newInstance writes.
        Bundle data = this.getArguments();
        if (data != null) {
            dataCheckIn = (DataCheckIn) data.getSerializable("param1");
            subtitle=data.getString("param2");
          }
        AppLogger.INSTANCE.debug("param1 "+ dataCheckIn );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_in_registration_history_details, container, false);
    }

    public static final  class Companion{

        public Companion(){

        }
        /**
         * Stores the record as a Serializable and the subtitle as a String in the argument bundle,
         * so both survive fragment recreation and reach onCreate.
         */
        public  final CheckInHistoryDetailsFragment newInstance(DataCheckIn param1,String param2) {

            CheckInHistoryDetailsFragment fragment = new CheckInHistoryDetailsFragment();
            Bundle args = new Bundle();
            args.putSerializable("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here means a later onCreateView looks the views up again in the
        // new view tree instead of reusing detached ones.
        clearCache();
    }

    @Override
    public void onRegistrationHistoryLoaded(CheckInRegistrationResponse responseData) {

    }

    @Override
    public void onCheckInHistoryLoaded(CheckInResponse responseData) {

    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }

    @Override
    public void onError(String throwable) {

    }

    @Override
    public int getBindingVariable() {
        return 65;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_in_registration_history_details;
    }

    /**
     * Maps a view id (boxed Integer) to the View found for it. LinkedHashMap keeps the order in
     * which ids were first looked up.
     */
    public Map viewCache=new LinkedHashMap();

    /**
     * Returns the cached view for id, or searches the fragment's root view and caches a hit. Null
     * comes back when there is no root view yet or the id is not in the layout. Misses are not
     * stored, so a later call tries again.
     */
    public View findViewCached(int id) {

            Map cache = this.viewCache;
            Integer key = id;
            View view = (View)cache.get(key);
            if(view==null){
                view = getView();
                if(view!=null){
                  view= view.findViewById(id);
                   if(view!=null) {
                       cache.put(key, view);
                    }else{
                       view=null;
                   }
                }else{
                    view=null;
                }
            }
            return view;

    }

    @Override
    public CheckInPresenter createBindingData() {
        return this.presenter;
    }

    public final void bindDetails(){
        // Without a record, nothing is bound and no click listeners are attached, so the selfie
        // views stay inert.
        if(dataCheckIn!=null){
            TextView date = (TextView) this.findViewCached(ViewIds.createdAtText );
            date.setText(dataCheckIn.getCreated_at());

            TextView status = (TextView) this.findViewCached(ViewIds.statusText );
            status.setText(dataCheckIn.getStatus());

            TextView make = (TextView) this.findViewCached(ViewIds.deviceMakeText );
            make.setText(dataCheckIn.getDevice_make());

            TextView model = (TextView) this.findViewCached(ViewIds.deviceModelText );
            model.setText(dataCheckIn.getDevice_model());

            // Each image loads only while the fragment is attached (getContext non-null) and the
            // record has a path for it. Glide fetches the parsed Uri asynchronously into the
            // cached ImageView.
            Context context =getContext();
            if (context != null && dataCheckIn.getLeft_image() != null){
                      RequestManager  it = Glide.with(context);
                Uri imageUri = Uri.parse(dataCheckIn.getLeft_image());
                View imageView = this.findViewCached(ViewIds.leftImage );
                it.load(imageUri).into((ImageView)imageView);
            }


        Context context1 =getContext();
        if (context1 != null && dataCheckIn.getFrontal_image() != null){
          RequestManager  it = Glide.with(context1);
            Uri imageUri = Uri.parse(dataCheckIn.getFrontal_image());
            View imageView = this.findViewCached(ViewIds.frontalImage );
            it.load(imageUri).into((ImageView)imageView);
        }

            Context context2 =getContext();
            if (context2 != null && dataCheckIn.getRight_image() != null){
                RequestManager  it = Glide.with(context2);
                Uri imageUri = Uri.parse(dataCheckIn.getRight_image());
                View imageView = this.findViewCached(ViewIds.rightImage );
                it.load(imageUri).into((ImageView)imageView);
            }


            TextView status_updated_by = (TextView) this.findViewCached(ViewIds.statusUpdatedByText );
            // These three fields are optional in the layout: a null lookup skips the field instead
            // of writing to it.
            if (status_updated_by != null){
                status_updated_by.setText(dataCheckIn.getStatus_updated_by());
            }


            TextView status_updated_date = (TextView) this.findViewCached(ViewIds.statusUpdatedDateText );
            if (status_updated_date != null){
                status_updated_date.setText(dataCheckIn.getStatus_updated_date());
            }

            TextView reason_of_rejection = (TextView) this.findViewCached(ViewIds.rejectionReasonText );
            if (reason_of_rejection != null){
                reason_of_rejection.setText(dataCheckIn.getReason_of_rejection());
            }

            ((ImageView)this.findViewCached(ViewIds.frontalImage )).setOnClickListener((v) -> {
                // The handler gets this fragment and reads dataCheckIn when the tap happens, not
                // when the view was bound.
                onFrontalSelfieClick(this, v);
            });
            ((ImageView)this.findViewCached(ViewIds.leftImage )).setOnClickListener((v) -> {
                onLeftSelfieClick(this, v);
            });
            ((ImageView)this.findViewCached(ViewIds.rightImage )).setOnClickListener((v) -> {
                onRightSelfieClick(this, v);
            });
        }
    }

    /**
     * Opens the frontal image dialog only when the record and its frontal path exist; otherwise
     * the tap is ignored. requireContext throws if the fragment is no longer attached. The left
     * and right handlers below follow the same pattern with their own path and title.
     */
    public static final void onFrontalSelfieClick(CheckInHistoryDetailsFragment fragment,View it) {
        String frontalImagePath =(fragment.dataCheckIn != null)?fragment.dataCheckIn.getFrontal_image():null;
        if (frontalImagePath != null) {
            Context context =fragment.requireContext();

            fragment.showImageDialog(context, frontalImagePath, "Frontal Selfie");
        }
    }

    public static final void onLeftSelfieClick(CheckInHistoryDetailsFragment fragment,View it) {
        String leftImagePath =(fragment.dataCheckIn != null)?fragment.dataCheckIn.getLeft_image():null;
        if (leftImagePath != null) {
            Context context =fragment.requireContext();

            fragment.showImageDialog(context, leftImagePath, "Left Tilt Selfie");
        }
    }

    public static final void onRightSelfieClick(CheckInHistoryDetailsFragment fragment,View it) {
        String rightImagePath  =(fragment.dataCheckIn != null)?fragment.dataCheckIn.getRight_image():null;
        if (rightImagePath != null) {
            Context context =fragment.requireContext();

            fragment.showImageDialog(context, rightImagePath, "Right Tilt Selfie");
        }
    }
    /**
     * Builds a one-off dialog from a separate layout: Glide loads imageUrl into its ImageView and
     * name becomes the title. A new dialog is created on every call, so repeated taps stack
     * dialogs.
     */
    public  final  void showImageDialog(Context context, String imageUrl,String name) {
        //create a dialog
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final AlertDialog dialog;
        View layout = getLayoutInflater().inflate(R.layout.custom_dialog_for_image_and_name, null) ;

        TextView nameTextView = (TextView) layout.findViewById(R.id.nameTextView) ;
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageView) ;
        ImageView closeDialogImageView = (ImageView) layout.findViewById(R.id.close_img) ;
        RequestManager  it = Glide.with(context);
        Uri imageUri = Uri.parse(imageUrl);
        it.load(imageUri).into(imageView);
        nameTextView.setText(name);
        alertDialogBuilder.setView(layout);
        // The dialog must exist before the close listener is set, because the lambda captures this
        // instance in order to dismiss it.
        dialog= alertDialogBuilder.create();
        //finally show the dialog
        dialog.show();
        //set the action of the close button
        closeDialogImageView.setOnClickListener(  v -> onDialogCloseClick(dialog, v));
    }

    /**
     * Dismisses the captured dialog; the null check keeps a missing dialog from throwing.
     */
    public static final void onDialogCloseClick(AlertDialog finalDialog, View it) {
        if (finalDialog != null) {
            finalDialog.dismiss();
        }
    }

}
