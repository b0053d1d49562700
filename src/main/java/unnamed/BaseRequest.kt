package unnamed

/**
 * Base of request models sent to the backend (create opportunity).
 */
open class BaseRequest
