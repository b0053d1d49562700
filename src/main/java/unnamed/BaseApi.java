package unnamed;

/**
 * Base of ClientApi.
 */
public interface BaseApi {
}
