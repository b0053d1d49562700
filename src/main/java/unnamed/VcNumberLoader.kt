package unnamed

/**
 * Entry of the VC number data. The sync downloads the VC file but stores none of it, so there is
 * nothing to load yet: initialize only logs that the VC data was handed over.
 */
object VcNumberLoader {
    @JvmStatic
    fun initialize() {
        AppLogger.log("VC number data received")
    }
}
