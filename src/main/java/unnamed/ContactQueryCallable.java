/*
 * Deferred lookup that, when called, readies the presenter's service and then queries its store by
 * account name, mobile and site, returning the store's result. The arguments are captured at
 * construction, so later changes to the caller's variables are not seen.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ContactQueryCallable implements Callable {
    public final ActivityLogPresenter presenter;
    public final String accountName;
    public final String mobile;
    public final String siteName;

    public ContactQueryCallable(ActivityLogPresenter presenter, String accountName, String mobile, String siteName) {
        this.presenter = presenter;
        this.accountName = accountName;
        this.mobile = mobile;
        this.siteName = siteName;
    }

    @Override
    public final Object call() {
        ActivityLogPresenter.getService(this.presenter).ensureReady();
        return ActivityLogPresenter.getService(this.presenter).getStore().query(this.accountName, this.mobile, this.siteName);
    }
}
