package unnamed

/** AppUtils under the name some screens call it by. */
typealias Analytics = AppUtils

/** AppUtils under another name some screens use. */
typealias ApplicationUtils = AppUtils
