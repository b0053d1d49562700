package unnamed

/** AppUtils under the name some screens call it by. */
typealias Analytics = AppUtils
