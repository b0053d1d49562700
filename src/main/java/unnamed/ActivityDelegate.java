/*
 * Serves the test-drive slot screen: the three click methods pass straight to the attached
 * TDSlotView, while getTdSlot and bookTdSlot send their request asynchronously with the stored
 * auth token. Each callback looks the view up again when the answer arrives and drops the result
 * if none is attached. A 200 with a body goes to the view's success method; anything else,
 * including a transport failure, goes through ErrorMapper and showError to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestBookTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestGetTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponceGetTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponseBookTDSlot;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the test-drive slot screen: routes the period tabs (event = morning, week =
 * afternoon, day = evening) to the view, loads slots and books one.
 */
public final class ActivityDelegate extends BasePresenter {

    public final void onEventClick() {
        // getView can return null when no view is attached; the click is then ignored.
        TDSlotView view = (TDSlotView) getView();
        if (view != null) {
            view.onMorningClicked();
        }
    }

    public final void onWeekClick() {
        TDSlotView view = (TDSlotView) getView();
        if (view != null) {
            view.onAfternoonClicked();
        }
    }

    public final void onDayClick() {
        TDSlotView view = (TDSlotView) getView();
        if (view != null) {
            view.onEveningClicked();
        }
    }

    public final void getTdSlot(RequestGetTDSlot request) {
        // A fresh client is built on every call; checkNotNull throws at once if its api is null
        // instead of failing on the enqueue.
        LeadApi api = new LeadApiClient2().api;
        Intrinsics.checkNotNull(api);
        api.getTdSlot(AppConfig.INSTANCE.getAuthToken(), request).enqueue(new Callback<ResponceGetTDSlot>() {
            @Override
            public void onResponse(Call<ResponceGetTDSlot> call, Response<ResponceGetTDSlot> response) {
                TDSlotView view = (TDSlotView) getView();
                // The response can arrive after the screen is gone, so the view is fetched again
                // here rather than captured when the request was sent.
                if (view == null) {
                    return;
                }
                // Only status 200 counts: a 201, or a 200 with a null body, falls to the error
                // branch.
                if (response.code() == 200 && response.body() != null) {
                    view.onGetTdSlotSuccess(response.body());
                } else {
                    showError(view, ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ResponceGetTDSlot> call, Throwable t) {
                TDSlotView view = (TDSlotView) getView();
                if (view != null) {
                    // Network or conversion failures land here with no response, so the throwable
                    // is mapped instead.
                    showError(view, ErrorMapper.INSTANCE.fromThrowable(t));
                }
            }
        });
    }

    public final void bookTdSlot(RequestBookTDSlot request) {
        LeadApi api = new LeadApiClient2().api;
        Intrinsics.checkNotNull(api);
        api.bookTdSlot(AppConfig.INSTANCE.getAuthToken(), request).enqueue(new Callback<ResponseBookTDSlot>() {
            @Override
            public void onResponse(Call<ResponseBookTDSlot> call, Response<ResponseBookTDSlot> response) {
                TDSlotView view = (TDSlotView) getView();
                if (view == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {
                    view.onBookSuccess(response.body());
                } else {
                    showError(view, ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBookTDSlot> call, Throwable t) {
                TDSlotView view = (TDSlotView) getView();
                if (view != null) {
                    showError(view, ErrorMapper.INSTANCE.fromThrowable(t));
                }
            }
        });
    }

    /** As the other presenters do: the detail when there is one, else the message. */
    private static void showError(TDSlotView view, ApiError error) {
        // For example, detail "" with msg "Slot taken" shows "Slot taken"; a null msg would show
        // the text "null" because of String.valueOf.
        String detail = error.getDetail();
        view.onError(detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail, "");
    }
}
