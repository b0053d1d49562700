package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

/**
 * Thin wrapper over the context's permission checks and PackageManager lookups.
 */
public class PackagePermissionHelper {

    public final Context context;

    public PackagePermissionHelper(Context context) {
        this.context = context;
    }

    public int checkCallingPermission(String permissionName) {
        // Checks the IPC caller, or this app when no IPC call is being handled. Returns
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkCallingOrSelfPermission(permissionName);
    }

    public int checkPackagePermission(String permName, String pkgName) {
        return context.getPackageManager().checkPermission(permName, pkgName);
    }

    public ApplicationInfo getAppInfo(String pkgName, int flag) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkgName, flag);
    }

    public CharSequence getAppLabel(String pkgName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a package that is not installed.
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
        return context.getPackageManager().getApplicationLabel(appInfo);
    }

    public PackageInfo getPackageInfo2(String pkgName, int flag) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkgName, flag);
    }

    public boolean isCallerInstantApp() {
        // When the caller has this app's own uid, the answer comes from InstantApps.isInstantApp instead of a package
        // lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        // Other callers are only checked from Android O on. Otherwise, or when the uid has no
        // name, the result is false.
        if (PlatformVersion.isAtLeastO()) {
            String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callingPackage != null) {
                return context.getPackageManager().isInstantApp(callingPackage);
            }
        }
        return false;
    }

    public final boolean doesPackageMatchUid(int uid, String packageName) {
        // From KitKat on, checkPackage throws SecurityException if the package does not belong
        // to the uid, and that is reported as false. A missing AppOpsManager throws
        // NullPointerException, which is not caught.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE)"
                            + " is null");
                }
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Fallback path: the package name must exactly match one listed for the uid. A null
            // name or an unknown uid gives false.
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packages != null) {
                for (int i = 0; i < packages.length; i++) {
                    if (packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
