package unnamed;

/** RetrofitClient under the name some clients use; the factory methods are RetrofitClient's. */
public final class RetrofitClientFactory extends RetrofitClient {
    public static final RetrofitClientFactory INSTANCE = new RetrofitClientFactory();

    private RetrofitClientFactory() {
    }
}
