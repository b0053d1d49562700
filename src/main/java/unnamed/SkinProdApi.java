package unnamed;

/**
 * Retrofit service of the skin-prod host that LeadRemoteDataSource builds with its own key. No
 * call goes through it yet.
 */
public interface SkinProdApi {
}
