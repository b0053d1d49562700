package unnamed;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Starts a Retrofit call asynchronously; the callback runs on the main thread.
 */
public final class RetrofitCallHelper {
    private RetrofitCallHelper() {
    }

    public static <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }
}
