package unnamed;

import retrofit2.Response;

/**
 * Checks on Retrofit responses.
 */
public final class ResponseChecks {
    private ResponseChecks() {
    }

    /** true for a 2xx response */
    public static boolean isSuccessful(Response response) {
        return response.isSuccessful();
    }
}
