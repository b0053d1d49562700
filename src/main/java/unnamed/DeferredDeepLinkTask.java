/*
 * Runs one attempt to fetch a deferred deep link on a worker thread. Attempts are counted in
 * stored preferences, and fetching stops for good once the retry limit is reached.
 */
package unnamed;

public final class DeferredDeepLinkTask implements Runnable {
   public final DeepLinkManager retriever;

   public DeferredDeepLinkTask(DeepLinkManager retriever) {
      this.retriever = retriever;
   }

   @Override
   public final void run() {
      BaseComponent component = this.retriever;
      component.checkOnWorkerThread();
      if (!component.runtime.getPreferences().deepLinkRetrieved.get()) {
         long retries = component.runtime.getPreferences().deepLinkRetries.get();
         // The counter is bumped before the fetch, so an attempt counts even if the fetch never
         // completes; retries holds the count from before this run.
         component.runtime.getPreferences().deepLinkRetries.set(1L + retries);
         component.runtime.ensureInitialized();
         // Runs that read 0 through 4 fetch, so at most five fetches happen; a run that reads 5
         // marks the link retrieved so later runs stop.
         if (retries >= 5L) {
            component.runtime.getLogger().error().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            component.runtime.getPreferences().deepLinkRetrieved.set(true);
         } else {
            component.runtime.fetchDeferredDeepLink();
         }
      } else {
         component.runtime.getLogger().debug().log("Deferred Deep Link already retrieved. Not fetching again.");
      }

   }
}
