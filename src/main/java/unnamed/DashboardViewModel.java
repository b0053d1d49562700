/*
 * Presenter for the dashboard screen. Each public fetch method starts one request on the shared
 * ApiClient2 repository and gives it an anonymous ApiCallback. That callback casts the raw success
 * object to the expected response type and passes it to the matching DashboardView method. On
 * failure it reduces the ApiError to one string for that section's error method. Results reach the
 * view only while getView() returns non-null. The last three methods start no request and only
 * forward to view actions, and onCleared ends by calling the repository's cancelAll through
 * cancelRequests.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest;
import com.peldera.pvleadmanagement.data.api.dashboard.AlertActivitiesCountResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.DashboardBookingResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveGreenResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveYellowResponse;
import com.peldera.pvleadmanagement.data.api.gf_count.GFCountResponse;
import com.peldera.pvleadmanagement.data.api.missed_api.MissedApiResponse;
import com.peldera.pvleadmanagement.data.api.retail_response.RetailResponse;
import com.peldera.pvleadmanagement.data.api.todays_api.TodayApiResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class DashboardViewModel extends BasePresenter {
  /**
   * One repository instance serves every fetch method, so cancelRequests and onCleared act on the
   * same object that started each request.
   */
  public final ApiClient2 repository = new ApiClient2();

  /**
   * Runs the base cleanup first, logs, then cancels through the repository; any callback that
   * still arrives afterwards does nothing whenever getView() returns null.
   */
  @Override
  public void onCleared() {
    super.onCleared();
    AppLogger.INSTANCE.log("onCleared");
    cancelRequests();
  }

  // fetchMissedApi
  public final void fetchMissedApi() {
    // An exception thrown while starting the request is caught and dropped here, so the view
    // receives neither callback; every fetch method works this way except fetchAppVersion.
    try {
      repository.fetchStatus(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          // handleFailure and handleSuccess receive untyped objects, so a value of any other type
          // than the cast expects throws ClassCastException inside the callback.
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((MissedApiResponse) o);
        }

        public void onSuccess(MissedApiResponse responseData) {
          // checkNotNullParameter throws on a null response, so a null success never reaches the
          // view.
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          // getView() is cast to DashboardView; when it is null nothing is attached and the loaded
          // data is discarded.
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onMissedLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          // Prefers detail over msg. A detail of "Token expired" is shown as is, while an empty
          // detail falls back to msg, and String.valueOf turns a null msg into the text "null".
          // getDetail() must be non-null because length() is called on it.
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onMissedError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onMissedError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  /**
   * Uses repository.fetchOffers. Success goes to onTodayApiSuccess, and the detail-or-msg text
   * goes to onTodayError.
   */
  public final void fetchTodaysApi() {
    try {
      repository.fetchOffers(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((TodayApiResponse) o);
        }

        public void onSuccess(TodayApiResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onTodayApiSuccess(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onTodayError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onTodayError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchRetail
  public final void fetchRetail() {
    // Retail data comes from repository.fetchDetails. A RetailResponse goes to onRetailLoaded, and
    // failure text is chosen by the same detail-then-msg rule for onRetailError.
    try {
      repository.fetchDetails(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((RetailResponse) o);
        }

        public void onSuccess(RetailResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onRetailLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onRetailError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onRetailError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchGfCount
  public final void fetchGfCount() {
    // Uses repository.fetchLeads. A GFCountResponse goes to onGfCountLoaded, and failure text goes
    // to onGfError.
    try {
      repository.fetchLeads(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((GFCountResponse) o);
        }

        public void onSuccess(GFCountResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onGfCountLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onGfError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onGfError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchDashboardBookings
  public final void fetchDashboardBookings() {
    // Uses repository.fetchContacts. A DashboardBookingResponse goes to onBookingLoaded, and
    // failure text goes to onBookingError.
    try {
      repository.fetchContacts(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((DashboardBookingResponse) o);
        }

        public void onSuccess(DashboardBookingResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onBookingLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onBookingError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onBookingError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchAlertActivitiesCount
  public final void fetchAlertActivitiesCount() {
    // Uses repository.fetchConfig. An AlertActivitiesCountResponse goes to
    // onActivitiesCountLoaded, and failure text goes to onActivitiesError.
    try {
      repository.fetchConfig(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((AlertActivitiesCountResponse) o);
        }

        public void onSuccess(AlertActivitiesCountResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onActivitiesCountLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onActivitiesError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onActivitiesError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchAppVersion
  public final void fetchAppVersion(AppVersionRequest appVersionRequest) {
    // The request is null-checked and logged as Gson JSON before it is sent. This method has no
    // try/catch, so an exception raised while starting the request reaches the caller.
    Intrinsics.checkNotNullParameter(appVersionRequest, "appVersionRequest");
    AppLogger.INSTANCE.log("appversion " + new Gson().toJson(appVersionRequest));
    repository.checkAppVersion(appVersionRequest, new ApiCallback() {

      @Override
      public void handleFailure(Object o) {
        onFailure((ApiError) o);
      }

      @Override
      public void handleSuccess(Object o) {
        onSuccess((ApiVersionResponseApi) o);
      }

      public void onSuccess(ApiVersionResponseApi responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        final DashboardView dashboardView = (DashboardView) getView();
        if (dashboardView != null) {
          dashboardView.onVersionResponse(responseData);
        }
        // The response is logged after the view step, so it is logged even when no view is
        // attached.
        AppLogger.INSTANCE.log("appversion response " + new Gson().toJson(responseData));
      }

      // Only msg is used on this path; detail is not consulted, and a null msg becomes the text
      // "null".
      public void onFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        final DashboardView dashboardView = (DashboardView) getView();
        if (dashboardView != null) {
          dashboardView.openMissedFollowUp(String.valueOf(failureData.getMsg()));
        }
      }
    });
  }

  // fetchLiveGreen
  public final void fetchLiveGreen() {
    // Uses repository.fetchLiveGreenForm. A LiveGreenResponse goes to onLiveGreenLoaded, and
    // failure text goes to onLiveGreenError.
    try {
      repository.fetchLiveGreenForm(new ApiCallback() {

        @Override
        public void handleFailure(Object o) {
          onFailure((ApiError) o);
        }

        @Override
        public void handleSuccess(Object o) {
          onSuccess((LiveGreenResponse) o);
        }

        public void onSuccess(LiveGreenResponse responseData) {
          Intrinsics.checkNotNullParameter(responseData, "responseData");
          final DashboardView dashboardView = (DashboardView) getView();
          if (dashboardView != null) {
            dashboardView.onLiveGreenLoaded(responseData);
          }
        }

        public void onFailure(ApiError failureData) {
          Intrinsics.checkNotNullParameter(failureData, "failureData");
          if (failureData.getDetail()
              .length() == 0) {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onLiveGreenError(String.valueOf(failureData.getMsg()));
            }
          } else {
            final DashboardView dashboardView = (DashboardView) getView();
            if (dashboardView != null) {
              dashboardView.onLiveGreenError(failureData.getDetail());
            }
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  // fetchLiveYellow
  public final void fetchLiveYellow(String deviceID, String device_make, String device_model,
      Boolean enabled, String appName) {
    // The four string arguments are checked before the try block, so a null one throws to the
    // caller rather than being swallowed. enabled is a Boolean that may be null and is passed on
    // unchecked.
    Intrinsics.checkNotNullParameter(deviceID, "deviceID");
    Intrinsics.checkNotNullParameter(device_make, "device_make");
    Intrinsics.checkNotNullParameter(device_model, "device_model");
    Intrinsics.checkNotNullParameter(appName, "appName");
    try {
      // Sends the device details to repository.registerDevice. Its LiveYellowResponse goes to
      // onLiveYellowLoaded, and failure text goes to onLiveYellowError.
      repository.registerDevice(deviceID, device_make, device_model, enabled, appName,
          new ApiCallback() {

            @Override
            public void handleFailure(Object o) {
              onFailure((ApiError) o);
            }

            @Override
            public void handleSuccess(Object o) {
              onSuccess((LiveYellowResponse) o);
            }

            public void onSuccess(LiveYellowResponse responseData) {
              Intrinsics.checkNotNullParameter(responseData, "responseData");
              final DashboardView dashboardView = (DashboardView) getView();
              if (dashboardView != null) {
                dashboardView.onLiveYellowLoaded(responseData);
              }
            }

            public void onFailure(ApiError failureData) {
              Intrinsics.checkNotNullParameter(failureData, "failureData");
              if (failureData.getDetail()
                  .length() == 0) {
                final DashboardView dashboardView = (DashboardView) getView();
                if (dashboardView != null) {
                  dashboardView.onLiveYellowError(String.valueOf(failureData.getMsg()));
                }
              } else {
                final DashboardView dashboardView = (DashboardView) getView();
                if (dashboardView != null) {
                  dashboardView.onLiveYellowError(failureData.getDetail());
                }
              }
            }
          });
    } catch (Exception ex) {
    }
  }

  // cancelRequests
  public final void cancelRequests() {
    // Delegates to repository.cancelAll(). It is public, so it can be called before onCleared as
    // well as from it.
    this.repository.cancelAll();
  }

  // refreshView
  public final void refreshView() {
    // The green form card's click: opens the live green form and issues no request.
    final DashboardView dashboardView = (DashboardView) getView();
    if (dashboardView != null) {
      dashboardView.openLiveGreenForm();
    }
  }

  // showEmpty
  public final void showEmpty() {
    // Starts no request and only calls the view's onMissedFollowUpClick when a view is attached.
    final DashboardView dashboardView = (DashboardView) getView();
    if (dashboardView != null) {
      dashboardView.onMissedFollowUpClick();
    }
  }

  // hideProgress
  public final void hideProgress() {
    // Starts no request and only calls the view's openLiveYellowForm when a view is attached.
    final DashboardView dashboardView = (DashboardView) getView();
    if (dashboardView != null) {
      dashboardView.openLiveYellowForm();
    }
  }
}
