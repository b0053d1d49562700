package unnamed

/**
 * Text helpers for amounts (SafeDoubleParser checks its input with isBlank).
 */
object CurrencyFormatter {
    fun isBlank(input: String?): Boolean = input.isNullOrBlank()

    /** A quote value as it goes into a terms text: empty when the quote has none. */
    fun format(value: String?): String = value ?: ""
}
