/*
 * Handles the sub-brand response for loadSubBrands. It appends each doc's SUB_BRAND_s text to the
 * given list and passes the list to the adapter's sub-brand spinner. Errors reach the presenter's
 * current view only when a view is attached and the error carries a message.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.sub_brand.Doc;
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SubBrandCallback implements ApiCallback<SubBrandResponse, ApiError> {
    public final ArrayList list;
    public final OptyListAdapter3 adapter;
    public final LeadSearchPresenter presenter;

    @Override
    public void onSuccess(SubBrandResponse responseData) {
        // An exception while building the list or filling the spinner is printed and swallowed. If
        // it happens mid-loop, the spinner is never populated and the names added so far stay in
        // the list.
        try {
            for (Doc doc : responseData.getDocs()) {
                this.list.add(doc.getSUB_BRAND_s().toString());
            }

            this.adapter.populateSubBrandSpinner(this.list);
        } catch (Exception e) {
            System.out.print(e);
        }

    }

    @Override
    public void onFailure(ApiError failureData) {
        LeadView view = this.presenter.getView();
        if (view != null) {
            String msg = failureData.getMsg();
            // Skips the error when it has no message, like LostToBrandCallback.
            if (msg != null) {
                view.showError(msg);
            }
        }

    }

    public SubBrandCallback(ArrayList list, OptyListAdapter3 adapter, LeadSearchPresenter presenter) {
        this.list = list;
        this.adapter = adapter;
        this.presenter = presenter;
    }
}
