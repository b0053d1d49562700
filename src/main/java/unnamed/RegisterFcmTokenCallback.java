/*
 * Logs the outcome of a device token registration without notifying any view: a success logs the
 * response's string form, and a failure logs the ApiError detail under the same "response register
 * " prefix.
 */
package unnamed;

import com.peldera.restapicommunicator.models.ApiError;

public final class RegisterFcmTokenCallback implements ApiCallback {
   @Override
   public void handleSuccess(Object responseData) {
      String response = String.valueOf(responseData);
      AppLogger.instance.debug("response register " + response);
   }

   @Override
   public void handleFailure(Object failureData) {
      CharSequence detail = ((ApiError) failureData).getDetail();
      AppLogger logger;
      StringBuilder builder;
      // Both branches log the detail. When the detail is empty, the line is just the prefix with
      // nothing after it, and msg is never read.
      if (detail.length() == 0) {
         logger = AppLogger.instance;
         builder = (new StringBuilder()).append("response register ");
         detail = ((ApiError) failureData).getDetail();
         logger.debug(builder.append(detail).toString());
      } else {
         logger = AppLogger.instance;
         builder = (new StringBuilder()).append("response register ");
         detail = ((ApiError) failureData).getDetail();
         logger.debug(builder.append(detail).toString());
      }

   }
}
