package unnamed;

/** Which month-to-date list BookingFragment asks for; the name is sent as the list type. */
public enum MtdType {
    yf_mtd,
    gf_mtd,
    retail_mtd
}
