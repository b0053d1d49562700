package unnamed

import com.peldera.restapicommunicator.models.ConfigData

/**
 * The API settings in force: the configuration App.onCreate sets from AppConfig (base URL,
 * device, version, the SSL pin the client factory applies) and the platform string. The many
 * names the clients read them by all stand for these values.
 */
object ApiConfig {
    private var config = ConfigData()

    @JvmStatic
    fun setConfig(configData: ConfigData) {
        config = configData
    }

    /** The whole configuration. */
    @JvmStatic
    val environment: ConfigData
        get() = config

    @JvmStatic
    fun setPlatform(platform: String) {
        config.setPLATFORM(platform)
    }

    @JvmStatic
    fun getPlatform(): String = config.getPLATFORM()

    // ---- base URL ----

    @JvmStatic
    val baseUrl: String
        @JvmName("baseUrlValue") get() = config.getBASE_URL()

    @JvmStatic
    fun getBaseUrl(): String = config.getBASE_URL()

    @JvmStatic
    fun url(): String = config.getBASE_URL()

    // ---- the SSL pin of the API host, handed to the client factory ----

    @JvmStatic
    val basePin: String
        get() = config.getSSL_KEY()

    @JvmStatic
    val tablePin: String
        get() = config.getSSL_KEY()

    @JvmStatic
    fun secret(): String = config.getSSL_KEY()

    @JvmStatic
    fun getApiKey(): String = config.getSSL_KEY()

    @JvmStatic
    fun getClient(): String = config.getSSL_KEY()

    @JvmStatic
    fun getClientOptions(): String = config.getSSL_KEY()

    @JvmStatic
    fun getClientConfig(): String = config.getSSL_KEY()

    @JvmStatic
    fun getClientType(): String = config.getSSL_KEY()

    @JvmStatic
    fun getClientSettings(): String = config.getSSL_KEY()

    @JvmStatic
    fun getLoginClientSettings(): String = config.getSSL_KEY()

    @JvmStatic
    fun getHttpClient(): String = config.getSSL_KEY()

    @JvmStatic
    fun getTimeout(): String = config.getSSL_KEY()

    @JvmStatic
    fun getApiVersion(): String = config.getSSL_KEY()

    @JvmStatic
    fun getSkinProdKey(): String = config.getSSL_KEY_2()

    // ---- version and device ----

    @JvmStatic
    fun getVersion(): String = config.getVERSION_NO()

    @JvmStatic
    fun appVersionName(): String = config.getVERSION_NO()

    /** Whether the device is a phone (not a tablet), as requests send it in is_phone. */
    @JvmStatic
    fun getDeviceStatus(): Boolean = config.getIS_PHONE()

    @JvmStatic
    fun isDebug(): Boolean = config.getIS_PHONE()

    @JvmStatic
    fun loadData(): Boolean = config.getIS_PHONE()

    @JvmStatic
    fun isEnabled(): Boolean = config.getIS_PHONE()

    @JvmStatic
    fun fetchFlag(): Boolean = config.getIS_PHONE()

    // ---- the signed-in user's access token ----

    @JvmStatic
    fun getAccessToken(): String? = AppDatabase.getInstance().getToken().getACCESS_TOKEN()
}
