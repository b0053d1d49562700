/*
 * toWords parses the trimmed text and hands the magnitude to the recursive words function. words
 * splits a number into crore, lakh, thousand and hundred parts, recursing on the quotient and the
 * remainder. The two tables cover 0 to 19 and the tens.
 */
package unnamed

/**
 * Spells a whole number of rupees or paise in words, Indian style (crore, lakh, thousand,
 * hundred): "2800" gives "Two Thousand Eight Hundred".
 */
object NumberToWords {
    private val units = arrayOf(
        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
        "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
    )
    private val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

    fun toWords(number: String): String {
        // Text that does not parse comes back unchanged. Long.MIN_VALUE is also returned as given,
        // because negating it on the next line would overflow back to itself.
        val value = number.trim().toLongOrNull()?.takeIf { it != Long.MIN_VALUE } ?: return number
        if (value < 0L) return "Minus " + words(-value).trim()
        return if (value == 0L) "Zero" else words(value).trim()
    }

    /**
     * A crore quotient can itself exceed a crore and is spelled recursively. For example,
     * 1000000000 gives words(100) + " Crore" = "One Hundred Crore".
     */
    private fun words(n: Long): String = when {
        n < 20 -> units[n.toInt()]
        // 45 gives "Forty Five". For 40 the remainder is 0, so no trailing word is added.
        n < 100 -> tens[(n / 10).toInt()] + (if (n % 10 != 0L) " " + units[(n % 10).toInt()] else "")
        n < 1000 -> units[(n / 100).toInt()] + " Hundred" + (if (n % 100 != 0L) " " + words(n % 100) else "")
        // Trace for 2800: words(2) + " Thousand" + " " + words(800) gives "Two Thousand Eight
        // Hundred".
        n < 100000 -> words(n / 1000) + " Thousand" + (if (n % 1000 != 0L) " " + words(n % 1000) else "")
        n < 10000000 -> words(n / 100000) + " Lakh" + (if (n % 100000 != 0L) " " + words(n % 100000) else "")
        else -> words(n / 10000000) + " Crore" + (if (n % 10000000 != 0L) " " + words(n % 10000000) else "")
    }
}
