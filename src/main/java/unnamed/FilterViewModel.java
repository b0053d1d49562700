/*
 * Presenter for a filter screen that loads option lists (redd, colour, fuel, pl, ppl) from
 * CheckEddRepository and checks the user's picks. Each fetch method builds a new repository and
 * passes the request with an anonymous ApiCallback. The callback sends either the typed response
 * or an error message to the current view, cast to RecEddView, and drops the result when getView
 * returns null. validateSelection is independent of the fetches and returns a localized message
 * chosen from string resources.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.res.Resources;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.redd.ColorRequest;
import com.peldera.pvleadmanagement.data.api.redd.ColorResponse;
import com.peldera.pvleadmanagement.data.api.redd.FuelRequest;
import com.peldera.pvleadmanagement.data.api.redd.FuelResponse;
import com.peldera.pvleadmanagement.data.api.redd.PLRequest;
import com.peldera.pvleadmanagement.data.api.redd.PLResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponse;
import com.peldera.pvleadmanagement.data.api.redd.ReddRequest;
import com.peldera.pvleadmanagement.data.api.redd.ReddResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class FilterViewModel extends BasePresenter {
    /**
     * Unlike the other fetches, a null request returns quietly instead of failing a null check.
     */
    public final void fetchRedd(ReddRequest reddRequest) {
        CheckEddRepository repository = new CheckEddRepository();
        if (reddRequest == null) {
            return;
        }
        // Only exceptions thrown out of the repository call are caught here; they are dropped and
        // the view is not told.
        try {
            repository.fetchRedd(reddRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    // The raw object is cast to ApiError, so a failure payload of another type
                    // throws ClassCastException inside the callback.
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((ReddResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    // The Kotlin check throws if the failure object is null, before getDetail is
                    // touched.
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Prefers the detail text; when it is empty the msg is shown instead, through
                    // String.valueOf, so a null msg appears as the text null. Example: empty
                    // detail and msg Timeout shows Timeout.
                    if (failureData.getDetail().length() == 0) {
                        // The view is looked up when the response arrives, not when the request
                        // starts, so a view detached in between receives nothing.
                        RecEddView view = (RecEddView) FilterViewModel.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    RecEddView view2 = (RecEddView) FilterViewModel.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSuccess(ReddResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // Success forwards the whole ReddResponse to showRedd without inspecting it.
                    RecEddView recEddView = (RecEddView) FilterViewModel.this.getView();
                    if (recEddView != null) {
                        recEddView.showRedd(responseData);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void fetchColor(ColorRequest colorRequest) {
        // Kotlin's null check throws at once for a null request, before any repository is created.
        Intrinsics.checkNotNullParameter(colorRequest, "colorRequest");
        // Each call builds its own repository; no repository or request state is kept on the
        // presenter between fetches.
        CheckEddRepository repository = new CheckEddRepository();
        try {
            // Same callback shape as fetchRedd; only the response type ColorResponse and the view
            // method showColors differ.
            repository.fetchColors(colorRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((ColorResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        RecEddView view = (RecEddView) FilterViewModel.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    RecEddView view2 = (RecEddView) FilterViewModel.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSuccess(ColorResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    RecEddView view = (RecEddView) FilterViewModel.this.getView();
                    if (view != null) {
                        view.showColors(responseData);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void fetchFuel(FuelRequest fuelRequest) {
        // Throws on a null request, like fetchColor.
        Intrinsics.checkNotNullParameter(fuelRequest, "fuelRequest");
        CheckEddRepository repository = new CheckEddRepository();
        try {
            // Results go to showFuels on success and showError on failure, with the same
            // detail-then-msg rule.
            repository.fetchFuels(fuelRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((FuelResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        RecEddView view = (RecEddView) FilterViewModel.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    RecEddView view2 = (RecEddView) FilterViewModel.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSuccess(FuelResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    RecEddView view = (RecEddView) FilterViewModel.this.getView();
                    if (view != null) {
                        view.showFuels(responseData);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void fetchPl(PLRequest pLRequest) {
        // The name passed to the check is plRequest, so a null argument is reported under that
        // name.
        Intrinsics.checkNotNullParameter(pLRequest, "plRequest");
        CheckEddRepository repository = new CheckEddRepository();
        try {
            // Delivers a PLResponse to showPl; a failure goes through the same two-branch error
            // path.
            repository.fetchPl(pLRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((PLResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        RecEddView view = (RecEddView) FilterViewModel.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    RecEddView view2 = (RecEddView) FilterViewModel.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSuccess(PLResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    RecEddView view = (RecEddView) FilterViewModel.this.getView();
                    if (view != null) {
                        view.showPl(responseData);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Takes no argument and so has no null check; the repository is asked with only a callback.
     */
    public final void fetchPpl() {
        CheckEddRepository repository = new CheckEddRepository();
        try {
            // Exceptions from the call are dropped as in the other fetches.
            repository.fetchPpl(new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    // The success cast is to PPLResponse, which then reaches showPpl.
                    handleSuccess((PPLResponse) o);
                }

                // The error rule is repeated in all five callbacks, so a change to it must be made
                // in each of them.
                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        RecEddView view = (RecEddView) FilterViewModel.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    RecEddView view2 = (RecEddView) FilterViewModel.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    view2.showError(failureData.getDetail());
                }

                public void handleSuccess(PPLResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    RecEddView view = (RecEddView) FilterViewModel.this.getView();
                    if (view != null) {
                        view.showPpl(responseData);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns one message string: the ppl prompt, the fuel prompt, or the success text. The ppl
     * checks run first, so with both ppl and fuel unpicked the ppl message wins.
     */
    public final String validateSelection(Activity activity, String pplName, String fuelName, String plName, String colorName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pplName, "");
        Intrinsics.checkNotNullParameter(fuelName, "fuelName");
        Intrinsics.checkNotNullParameter(plName, "plName");
        Intrinsics.checkNotNullParameter(colorName, "colorName");
        CharSequence charSequence = pplName;
        // Set only when fuelName equals the select_fuel placeholder text.
        boolean isFuelPlaceholder = false;
        // An empty name counts as no pick, just like the placeholder text compared on the next
        // check.
        if (charSequence.length() == 0) {
            Resources resources = activity.getResources();
            // If getResources returns null, String.valueOf turns the null into the four-character
            // string null instead of failing.
            return String.valueOf(resources == null ? null : resources.getString(R.string.select_ppl_validation));
        }
        Resources resources2 = activity.getResources();
        // Intrinsics.areEqual is null-safe, so a null resources object makes this false rather
        // than throwing.
        if (Intrinsics.areEqual(pplName, resources2 == null ? null : resources2.getString(R.string.select_ppl))) {
            Resources resources3 = activity.getResources();
            return String.valueOf(resources3 == null ? null : resources3.getString(R.string.select_ppl_validation));
        }
        if (fuelName.length() == 0) {
            // Only reached once the ppl pick passed both checks.
            Resources resources4 = activity.getResources();
            return String.valueOf(resources4 == null ? null : resources4.getString(R.string.select_fuel_validation));
        }
        Resources resources5 = activity.getResources();
        if (Intrinsics.areEqual(fuelName, resources5 == null ? null : resources5.getString(R.string.select_fuel))) {
            isFuelPlaceholder = true;
        }
        // Example: ppl Alpha and fuel Diesel pass every check and return success_validation; fuel
        // equal to the select_fuel text falls through to select_fuel_validation.
        if (!isFuelPlaceholder) {
            Resources resources6 = activity.getResources();
            return String.valueOf(resources6 == null ? null : resources6.getString(R.string.success_validation));
        }
        Resources resources7 = activity.getResources();
        // Reached only when fuelName is the placeholder text.
        return String.valueOf(resources7 == null ? null : resources7.getString(R.string.select_fuel_validation));
    }
}
