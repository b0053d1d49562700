/*
 * Static helpers that read the google_app_id string resource and look up a value in parallel name
 * and value arrays.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public abstract class GoogleAppIdHelper {
   public static String getGoogleAppId(Context context, String googleAppId, String fallbackValue) {
      Preconditions.checkNotNull(context);
      Resources resources = context.getResources();
      // A null or empty fallback becomes the package name from CallerInfoProvider.
      if (TextUtils.isEmpty(fallbackValue)) {
         fallbackValue = CallerInfoProvider.getPackageName(context);
      }

      return CallerInfoProvider.getString("google_app_id", resources, fallbackValue);
   }

   public static String lookupValue(String stringName, String[] names, String[] values) {
      Preconditions.checkNotNull(names);
      Preconditions.checkNotNull(values);
      // Only pairs present in both arrays are searched. With three names and two values, two
      // entries are checked. The first match wins, a null name matches a null entry, and the
      // result is null if nothing matches.
      int count = Math.min(names.length, values.length);

      for(int i = 0; i < count; ++i) {
         if (stringName == null && names[i] == null || stringName != null && stringName.equals(names[i])) {
            return values[i];
         }
      }

      return null;
   }
}
