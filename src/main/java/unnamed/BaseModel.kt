package unnamed

import java.io.Serializable

/**
 * Base of the request models that the app also keeps offline (contacts, accounts).
 */
open class BaseModel : Serializable
