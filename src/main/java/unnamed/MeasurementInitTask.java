/*
 * Runs as a background task that builds a measurement client proxy on the shared
 * MeasurementSdkManager and initializes it. run() first asks the manager whether it is configured
 * for this appId and origin, and only then passes the tag, origin and appId into the init
 * parameters. It then creates the proxy, stores it on the manager and reads it back. If the proxy
 * is missing, it logs a warning. Otherwise it collects two module version values, builds
 * MeasurementInitParams and calls initialize with the wrapped context and the inherited timestamp.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementInitTask extends BackgroundTask {
   public final Context context;
   public final Bundle extras;
   public final MeasurementSdkManager measurementManager;
   public final String origin;
   public final String appId;

   public MeasurementInitTask(MeasurementSdkManager measurementManager, String appId,
		   String origin, Context context, Bundle extras) {
      super(measurementManager, true);
      this.measurementManager = measurementManager;
      this.appId = appId;
      this.context = context;
      this.extras = extras;
      this.origin = origin;
   }

   @Override
   public final void run() {
      final String namespace;
      final String customEventName;
      final String tag;
	  try {
	         // When configured, tag comes from the manager, namespace takes origin and
	         // customEventName takes appId. Otherwise all three are null, and the params are built
	         // without them.
	         if(MeasurementSdkManager.isConfigured(
	        		 measurementManager, appId, origin))
	        {
	        	tag=MeasurementSdkManager.getTag(measurementManager);
	        	
	        	namespace=origin;
	        	customEventName=appId;
	          
	        	}else{
	        		namespace=null;
	        		tag=null;
	        		customEventName=null;
	        	}
		  Preconditions.checkNotNull(context);
		  // The new proxy is stored on the manager before the null check, so the check and the
		  // later use both read it back through getProxy.
		  MeasurementSdkManager.setProxy(measurementManager,this.measurementManager.createProxy(context, true));
	         if (MeasurementSdkManager.getProxy(measurementManager) == null) {
	            Log.w(MeasurementSdkManager.getTag(measurementManager), "Failed to connect to measurement client.");
	         } else {
	            
	            int firstVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
	            int secondVersion = DynamiteModule.b(this.context, "com.google.android.gms.measurement.dynamite");
	            long clientVersion = 42004L;
	            // The larger of the two results is sent, and secondIsOlder records which one was
	            // lower. For example, 5 and 3 give maxVersion 5 and secondIsOlder true, while 3
	            // and 3 give 3 and false.
	            int maxVersion = Math.max(firstVersion, secondVersion);
	            boolean secondIsOlder = secondVersion < firstVersion;

	            MeasurementInitParams params=new MeasurementInitParams(clientVersion, maxVersion, secondIsOlder, tag, customEventName,
	                            namespace, this.extras, CallerInfoProvider.getInfo(this.context));
	            // The proxy was already null-checked above, but this check makes the read-back
	            // fail loudly rather than pass null into initialize.
	            MeasurementProxy proxy=(MeasurementProxy)Preconditions.checkNotNull(MeasurementSdkManager.getProxy(measurementManager));
	            proxy.initialize(ObjectWrapper.wrap(this.context),params,this.timestamp);
	         }
	      } catch (Exception e) {
	         // Any exception from proxy creation, version lookup or initialize is handed to the
	         // manager's logError with flags true and false, so run() never lets it escape.
	         MeasurementSdkManager.logError(measurementManager, e, true, false);
	      }

   }
}
