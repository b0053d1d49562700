/*
 * Presenter for a showroom hostess search screen: it runs opportunity and contact searches through
 * a new SearchRepository each time and routes the repository callbacks to the attached view.
 * Callbacks cast their payload to ApiError or the expected response type, then show an error
 * message or the results. Contact-search failures, including exceptions thrown while starting the
 * call, go back to the view with the original request. A phone-number check returns a numeric
 * status code.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;
import com.peldera.restapicommunicator.models.ApiError;

public final class HostessSearchPresenter extends BasePresenter {
    /**
     * Each lifecycle method reads the view at call time and skips its call when the presenter has
     * no attached view.
     */
    public final void onSearchStarted() {
        ShowroomHostessView view = (ShowroomHostessView) getView();
        if (view != null) {
            view.onClearSearch();
        }
    }

    public final void onSearchFinished() {
        ShowroomHostessView view = (ShowroomHostessView) getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    public final void onSearchCleared() {
        ShowroomHostessView view = (ShowroomHostessView) getView();
        if (view != null) {
            view.onNoResults();
        }
    }

    public final void onRetry() {
        ShowroomHostessView view = (ShowroomHostessView) getView();
        if (view != null) {
            view.showProgress();
        }
    }

    /**
     * Logs the request, then hands it to a new repository with a callback; results arrive only
     * through that callback.
     */
    public final void searchOpty(SHSearchOptyRequest searOptyRequest) {
        Intrinsics.checkNotNullParameter(searOptyRequest, "searOptyRequest");
        AppLogger.INSTANCE.log("bv searOptyRequest: " + searOptyRequest);
        SearchRepository repository = new SearchRepository();
        try {
            repository.searchOpty(searOptyRequest, new ApiCallback() {
                @Override
                public void onError(Object data) {
                    // The cast assumes the repository reports errors as ApiError; any other type
                    // throws ClassCastException here.
                    handleSearchOptyFailure((ApiError) data);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSearchOptySuccess((SHSearchOptyResponce) data);
                }

                public void handleSearchOptyFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    boolean z = false;
                    // An empty detail means there is no detail text, so the general msg is shown
                    // instead; for example, detail "" with msg "Timeout" shows "Timeout".
                    if (failureData.getDetail().length() == 0) {
                        z = true;
                    }
                    if (z) {
                        // The view is read when the callback runs, so a detached presenter drops
                        // the error silently.
                        ShowroomHostessView view = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    ShowroomHostessView view2 = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSearchOptySuccess(SHSearchOptyResponce responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // Logs only the details part of the response before handing the whole response
                    // to the view.
                    AppLogger.INSTANCE.log("bv SHSearchOptyResponce: " + responseData.getDetails());
                    ShowroomHostessView view = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                    if (view != null) {
                        view.showOpportunityResults(responseData);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the call are only printed to standard output; the
            // view gets no error or progress update.
            String exception = "bv exception: " + e;
            System.out.print((Object) exception);
        }
    }

    /*search contact*/
    public final void searchContacts(SHContactSearchRequest searchRequest) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        // Unlike the opportunity search, nothing is logged, and failures are routed back to the
        // view together with the request.
        SearchRepository repository = new SearchRepository();
        try {
            repository.searchContacts(searchRequest, new ApiCallback() {
                @Override
                public void onError(Object data) {
                    handleContactSearchFailure((ApiError) data);
                }

                @Override
                public void onSuccess(Object data) {
                    handleContactSearchSuccess((SHContactSearchResponse) data);
                }

                public void handleContactSearchFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    boolean z = false;
                    if (failureData.getDetail().length() == 0) {
                        z = true;
                    }
                    if (z) {
                        ShowroomHostessView view = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // The message is passed with the captured searchRequest, so the view
                        // receives the same request object that was searched.
                        view.searchContacts(String.valueOf(failureData.getMsg()), searchRequest);
                        return;
                    }
                    ShowroomHostessView view2 = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.searchContacts(failureData.getDetail(), searchRequest);
                }

                public void handleContactSearchSuccess(SHContactSearchResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ShowroomHostessView view = (ShowroomHostessView) HostessSearchPresenter.this.getView();
                    if (view != null) {
                        view.showContactResults(responseData);
                    }
                }
            });
        } catch (Exception e) {
            // A synchronous exception from the repository follows the same path as an API failure,
            // using the exception message.
            ShowroomHostessView view = (ShowroomHostessView) getView();
            if (view != null) {
                view.searchContacts(String.valueOf(e.getMessage()), searchRequest);
            }
        }
    }

    /**
     * Checks run in order and the first failing one decides the code: 1 empty, 2 length check
     * false, 3 isInvalidMobilePrefix false, 4 isRepeatedDigits false, 0 otherwise.
     */
    public final int validatePhoneNumber(String phoneNo) {
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        // An empty string returns 1 without consulting AppUtils; for example, "" yields 1, while a
        // value failing only the prefix check yields 3.
        if (TextUtils.isEmpty(phoneNo)) {
            return 1;
        } else if (!AppUtils.instance.isValidMobileLength(phoneNo)) {
            return 2;
        } else if (!AppUtils.instance.isInvalidMobilePrefix(phoneNo)) {
            return 3;
        } else if (!AppUtils.instance.isRepeatedDigits(phoneNo)) {
            return 4;
        } else {
            return 0;
        }
    }

}
