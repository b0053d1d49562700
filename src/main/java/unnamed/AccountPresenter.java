/*
 * Turns view events and repository results into calls on an AccountView. The five onFetch methods
 * each forward straight to one view method. fetchAccount, fetchSourceOfContact and
 * fetchAccountSegments each build a new AccountRepository and give it an ApiCallback. That
 * callback's untyped onSuccess and onFailure cast the reply and pass it to typed handlers. Every
 * handler rereads getView() when the reply arrives and drops the result if the view is null, so a
 * detached view gets no call.
 */
package unnamed;



import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class AccountPresenter extends BasePresenter {
	// The fragment's restore of a saved search mode re-runs that mode's search: segment through
	// onFetchCompleted, name through onFetchPaused, ARN/type through onFetchStarted.

	public final void onFetchStarted() {
		AccountView accountView = (AccountView) this.getView();
		if (accountView != null) {
			accountView.onSearchAccountType();
		}

	}

	/**
	 * No request is sent again here; this only calls navigateToNext on the view.
	 */
	public final void onFetchRetry() {
		AccountView accountView = (AccountView) this.getView();
		if (accountView != null) {
			accountView.navigateToNext();
		}

	}

	/**
	 * Nothing is cancelled here; this only asks the view to open account creation.
	 */
	public final void onFetchCancelled() {
		AccountView accountView = (AccountView) this.getView();
		if (accountView != null) {
			accountView.openCreateAccount();
		}

	}

	public final void onFetchPaused() {
		AccountView accountView = (AccountView) this.getView();
		if (accountView != null) {
			accountView.onSearchAccountName();
		}

	}

	public final void onFetchCompleted() {
		AccountView accountView = (AccountView) this.getView();
		if (accountView != null) {
			accountView.onSearchAccountSegment();
		}

	}

	/**
	 * Runs one account search. On success the view gets the whole AccountResponse; on failure it
	 * gets an error text plus this same request, so it knows which search failed.
	 */
	public final void fetchAccount(final AccountRequest request) {
		AccountRepository repository = new AccountRepository();

		try {
			repository.searchAccounts(request,
					new ApiCallback() {
						public void handleFailure(ApiError failureData) {
							Intrinsics.checkNotNullParameter(failureData, "failureData");
							AccountView accountView;
							String message;
							// An empty detail falls back to getMsg(), and String.valueOf turns a
							// null msg into the text "null" instead of throwing. Example: detail
							// "" with msg "Timeout" gives "Timeout"; detail "Bad ARN" gives "Bad
							// ARN" whatever msg holds.
							if (failureData.getDetail().length() == 0) {
								accountView = (AccountView) AccountPresenter.this.getView();
								if (accountView == null) {
									return;
								}

								message = String.valueOf(failureData.getMsg());
							} else {
								accountView = (AccountView) AccountPresenter.this.getView();
								if (accountView == null) {
									return;
								}

								message = failureData.getDetail();
							}

							accountView.onAccountSearchError(message, request);
						}

						public void handleSuccess(AccountResponse responseData) {
							Intrinsics.checkNotNullParameter(responseData, "responseData");
							AccountView accountView = (AccountView) AccountPresenter.this.getView();
							if (accountView != null) {
								accountView.onAccountsFound(responseData);
							}

						}

						// The repository reports through these untyped methods. The casts expect
						// an ApiError or an AccountResponse, and any other type throws
						// ClassCastException here.
						public void onFailure(Object failure) {
							this.handleFailure((ApiError) failure);
						}

						public void onSuccess(Object response) {
							this.handleSuccess((AccountResponse) response);
						}
					});
		} catch (Exception e) {
		}

	}

	public final void fetchSourceOfContact(FragmentActivity it) {
		Intrinsics.checkNotNullParameter(it, "it");
		AccountRepository repository = new AccountRepository();

		try {
			repository.fetchSourceOfContacts(new ApiCallback() {
				public void handleFailure(ApiError failureData) {
					Intrinsics.checkNotNullParameter(failureData, "failureData");
					// A null message means no error reaches the view for this failure.
					String msg = failureData.getMsg();
					if (msg != null) {
						AccountView accountView = (AccountView) AccountPresenter.this.getView();
						if (accountView != null) {
							accountView.showError(msg);
						}
					}
				}

				public void handleSuccess(SourceOfContactResponse responseData) {
					Intrinsics.checkNotNullParameter(responseData, "responseData");
					AccountView accountView = (AccountView) AccountPresenter.this.getView();
					if (accountView != null) {
						// The source-of-contact result is delivered through onAccountTypesLoaded.
						accountView.onAccountTypesLoaded(responseData);
					}
				}

				public void onFailure(Object failure) {
					this.handleFailure((ApiError) failure);
				}

				public void onSuccess(Object response) {
					this.handleSuccess((SourceOfContactResponse) response);
				}
			});
		} catch (Exception e) {
			System.out.print(e);
		}

	}

	public final void fetchAccountSegments(FragmentActivity it) {
		Intrinsics.checkNotNullParameter(it, "it");
		AccountRepository repository = new AccountRepository();

		try {
			repository.fetchAccountSegments(new ApiCallback() {
				public void handleFailure(ApiError failureData) {
					Intrinsics.checkNotNullParameter(failureData, "failureData");
					String msg = failureData.getMsg();
					if (msg != null) {
						AccountView accountView = (AccountView) AccountPresenter.this.getView();
						if (accountView != null) {
							accountView.showError(msg);
						}
					}
				}

				public void handleSuccess(AccountSegmentResponce responseData) {
					Intrinsics.checkNotNullParameter(responseData, "responseData");
					AccountView accountView = (AccountView) AccountPresenter.this.getView();
					if (accountView != null) {
						accountView.onAccountSegmentsLoaded(responseData);
					}
				}

				public void onFailure(Object failure) {
					this.handleFailure((ApiError) failure);
				}

				public void onSuccess(Object response) {
					this.handleSuccess((AccountSegmentResponce) response);
				}
			});
		} catch (Exception e) {
			System.out.print(e);
		}

	}

	/**
	 * Returns 1 when accno is empty and 0 otherwise: "" gives 1 and "12345" gives 0. A null accno
	 * fails the parameter check before TextUtils runs.
	 */
	public final int validateAccountNumber(String accno) {
		Intrinsics.checkNotNullParameter(accno, "accno");
		return TextUtils.isEmpty((CharSequence) accno) ? 1 : 0;
	}

}
