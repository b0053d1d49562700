package unnamed

/**
 * What the signed-in session decided about the device: whether the phone layout is used.
 */
object AppSession {
    var phone: Boolean = true
        private set

    @JvmStatic
    fun setPhoneLayout(value: Boolean) {
        phone = value
    }
}
