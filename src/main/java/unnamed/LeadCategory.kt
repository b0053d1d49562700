package unnamed

/** Lead and customer categories, by the text the backend and the screens use for them. */
enum class LeadCategory(private val label: String) {
    SUPER_HOT("SUPER HOT"),
    HOT_PLUS("HOT+"),
    HOT("HOT"),
    WARM("WARM"),
    COLD("COLD"),
    POSTPONED("Postponed"),
    HIGH("HIGH"),
    MEDIUM("MEDIUM"),
    LOW("LOW");

    fun displayName(): String = label
}
