/*
 * Parcelable request that describes a service to connect to. The constructor replaces absent
 * arrays and extras, chooses how the account is obtained from the version code, and stores the
 * rest. writeToParcel hands the object to GetServiceRequestCreator, which is also the CREATOR used
 * to read it back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class GetServiceRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public final int versionCode;
    public final int serviceId;
    public int sessionId;
    public String packageName;
    public IBinder callbackBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public boolean useAndroidId;
    public int callingUid;
    public boolean allowCache;
    public String attributionTag;

    public GetServiceRequest(int versionCode, int serviceId, int sessionId, String packageName, IBinder callbackBinder, Scope[] scopes, Bundle extras, Account account, Feature[] requiredFeatures, Feature[] optionalFeatures, boolean useAndroidId, int getServiceRequestExtraArgsCallingUid, boolean allowCache, String attributionTag) {
        // Null arrays become the shared empty constants and a null Bundle becomes a new empty one,
        // so these four fields are never null after construction.
        scopes = scopes == null ? EMPTY_SCOPES : scopes;
        extras = extras == null ? new Bundle() : extras;
        requiredFeatures = requiredFeatures == null ? EMPTY_FEATURES : requiredFeatures;
        optionalFeatures = optionalFeatures == null ? EMPTY_FEATURES : optionalFeatures;
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.callingUid = getServiceRequestExtraArgsCallingUid;
        // A matching package name is replaced by the string literal, so every such request holds
        // the same interned String instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Below version 2 the binder is an account accessor rather than a callback: the account is
        // fetched through it, the account argument is ignored, and callbackBinder stays null. For
        // example, versionCode 1 with a null binder leaves account null.
        if (versionCode < 2) {
            this.account = callbackBinder != null ? AccountAccessor.getAccount(IAccountAccessor.Stub.asInterface(callbackBinder)) : null;
        } else {
            this.callbackBinder = callbackBinder;
            this.account = account;
        }

        this.scopes = scopes;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.useAndroidId = useAndroidId;
        this.sessionId = sessionId;
        this.allowCache = allowCache;
        this.attributionTag = attributionTag;
    }


    /**
     * May be null, because the constructor stores attributionTag unchanged.
     */
    public final String getAttributionTag() {
        return attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        GetServiceRequestCreator.writeToParcel(this, dest, flags);
    }
}
