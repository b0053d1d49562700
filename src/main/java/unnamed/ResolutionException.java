/*
 * Wraps a Play services Status in an ApiException whose startResolution launches that status's
 * resolution so the activity receives the result under requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ResolutionException extends ApiException {

  public ResolutionException(Status status) {
    super(status);
  }

  public void startResolution(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    getStatus().startResolutionForResult(activity, requestCode);
  }
}
