package unnamed;

/**
 * Marker interface extending BaseApi that declares no members of its own.
 */
public interface ClientApi extends BaseApi {
}
