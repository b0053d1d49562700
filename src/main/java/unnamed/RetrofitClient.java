package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.peldera.restapicommunicator.models.ConfigData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one factory of the app's Retrofit clients (RetrofitClientFactory is the same factory).
 * Each client has a JSON converter, the timeouts below, callbacks on the main thread (as on a
 * device; the screens build dialogs in them) and, when a pin ("sha256/...") is given, a
 * certificate pin for its host.
 *
 * When the system property {@code api.host} is set (e.g. {@code http://127.0.0.1:8089}), every
 * request of every client made here, whatever host its URL names, goes to that scheme, host and
 * port instead; without it the URLs stand as the code names them.
 */
public class RetrofitClient {
    public static final String API_HOST_PROPERTY = "api.host";
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    protected RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /** An OkHttp builder with the host setting applied, for code that builds its own client. */
    public static OkHttpClient.Builder newHttpClientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(RetrofitClient::redirectToApiHost)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

    /** Rewrites scheme, host and port of the request to the {@code api.host} setting, if set. */
    public static Response redirectToApiHost(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String setting = System.getProperty(API_HOST_PROPERTY);
        HttpUrl target = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** A client for baseUrl; null when there is no base URL. */
    public static Retrofit createRetrofitForHost(String baseUrl, String host, Object pin) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            return null;
        }
        OkHttpClient.Builder client = newHttpClientBuilder();
        String pinValue = pin instanceof ConfigData ? ((ConfigData) pin).getSSL_KEY() : (String) pin;
        if (pinValue != null && pinValue.startsWith("sha256/") && host != null && !host.isEmpty()) {
            client.certificatePinner(new CertificatePinner.Builder().add(host, pinValue).build());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static Retrofit createRetrofit(String baseUrl, Object pin) {
        return createRetrofitForHost(baseUrl, hostOf(baseUrl), pin);
    }

    public static Retrofit getRetrofit(String baseUrl, Object pin) {
        return createRetrofit(baseUrl, pin);
    }

    public static Retrofit getRetrofit(ConfigData environment, Object pin) {
        return createRetrofit(environment.getBASE_URL(), pin);
    }

    public static Retrofit getRetrofitForUrl(String baseUrl) {
        return createRetrofit(baseUrl, null);
    }

    public static Retrofit getClient(String baseUrl, Object pin) {
        return createRetrofit(baseUrl, pin);
    }

    public static Retrofit getClientForHost(String baseUrl, String host, Object pin) {
        return createRetrofitForHost(baseUrl, host, pin);
    }

    public static Retrofit createSkinProdRetrofit(String baseUrl, String host, Object pin) {
        return createRetrofitForHost(baseUrl, host, pin);
    }

    private static String hostOf(String baseUrl) {
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        return url == null ? null : url.host();
    }
}
