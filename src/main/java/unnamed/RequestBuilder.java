/*
 * Each factory creates a new RequestBuilder, applies one inherited BaseRequest setting and casts
 * the result back, which throws ClassCastException if that setter returns an object that is not a
 * RequestBuilder.
 */
package unnamed;

/**
 * Static factories for {@link RequestBuilder}s.
 */
public class RequestBuilder extends BaseRequest {
    public static RequestBuilder ofIndexRange(IndexRange indexRange) {
        RequestBuilder builder = new RequestBuilder();
        return (RequestBuilder) builder.withIndexRange(indexRange);
    }

    public static RequestBuilder ofFeatures(Features features) {
        RequestBuilder builder = new RequestBuilder();
        return (RequestBuilder) builder.withFeatures(features);
    }

    public static RequestBuilder ofClass(Class clazz) {
        RequestBuilder builder = new RequestBuilder();
        return (RequestBuilder) builder.withClass(clazz);
    }
}
