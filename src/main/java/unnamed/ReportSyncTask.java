/*
 * Runnable that resets the owner's SessionConfig, clears its state and cache, then hands the
 * stored RequestInfo to handleRequest. The payload null check comes after the resets, so a null
 * payload throws NullPointerException with the config already cleared.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ReportSyncTask
    implements Runnable {

    public final ActivityLogPresenter owner;
    public final RequestInfo entity;

    public ReportSyncTask(ActivityLogPresenter logPresenter, RequestInfo requestInfo) {
        owner = logPresenter;
        entity = requestInfo;
    }

    @Override
    public final void run()
    {
        SessionConfig sessionConfig = ActivityLogPresenter.getSessionConfig(owner);
        sessionConfig.reset();
        SessionConfig sessionConfig1 = ActivityLogPresenter.getSessionConfig(owner);
        RequestInfo requestInfo = entity;
        sessionConfig1.getState().clear();
        sessionConfig1.clearCache();
        Preconditions.checkNotNull(requestInfo.payload);
        sessionConfig1.handleRequest(requestInfo);

    }
}
