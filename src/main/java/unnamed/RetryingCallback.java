/*
 * Retrofit callback that re-enqueues a clone of its call once after a network failure or an
 * unsuccessful response, then passes the final outcome to the subclass's handleFailure or
 * handleResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public abstract class RetryingCallback implements Callback {
        public int attempts = 0;
        public final Call call;
        public final int maxAttempts = 1;

        public RetryingCallback(Call call2) {
            Intrinsics.checkNotNullParameter(call2, "call");
            this.call = call2;
        }

        public final void retry() {
            // A clone is needed because a Retrofit call can run only once. The same callback
            // instance is enqueued again, so attempts counts across tries.
            this.call.clone().enqueue(this);
        }

        @Override // retrofit2.Callback
        public void onFailure(Call call2, Throwable th) {
            Intrinsics.checkNotNullParameter(call2, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            // Example: on the first failure 0 < 1, so the call is retried and attempts becomes 1;
            // on the second failure 1 < 1 is false, so handleFailure runs.
            if (this.attempts++ < this.maxAttempts) {
                retry();
            } else {
                handleFailure(call2, th);
            }
        }

        @Override // retrofit2.Callback
        public void onResponse(Call call2, Response response) {
            Intrinsics.checkNotNullParameter(call2, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // A successful response short-circuits the && and is handled at once, without touching
            // attempts.
            if (!ResponseChecks.isSuccessful(response) && this.attempts++ < this.maxAttempts) {
                retry();
            } else {
                handleResponse(call2, response);
            }
        }

        public abstract void handleFailure(Call call2, Throwable th);

        public abstract void handleResponse(Call call2, Response response);
    }
