/*
 * The static setters and clearers change a value and its bit in bitField0_ together. The instance
 * registered at class load supplies defaults, and dynamicMethod hands out that instance, new
 * instances or a ContactEntryBuilder.
 */
package unnamed;

/**
 * A lite message entry that ContactEntryBuilder fills (and MessageBuilder adds to a Message): a
 * time, a title, a description, a count and a score; each set field has its presence bit.
 */
public final class ContactEntry extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ContactEntry DEFAULT_INSTANCE = new ContactEntry();
    /**
     * Bits are 0x1 createdAt, 0x2 title, 0x4 description, 0x8 count and 0x10 score. setTitle then
     * setCount gives 0xA, and clearTitle then leaves 0x8.
     */
    private int bitField0_;
    private long createdAt_;
    private String title_ = "";
    private String description_ = "";
    private long count_;
    private double score_;

    static {
        registerDefaultInstance(ContactEntry.class, DEFAULT_INSTANCE);
    }

    public static ContactEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ContactEntry();
            case 5:
                return new ContactEntryBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setCreatedAt(ContactEntry entry, long value) {
        entry.bitField0_ |= 0x1;
        entry.createdAt_ = value;
    }

    public static void setTitle(ContactEntry entry, String value) {
        // Throws NullPointerException for a null title before the bit or the field changes, so a
        // null is never stored.
        value.getClass();
        entry.bitField0_ |= 0x2;
        entry.title_ = value;
    }

    public static void clearTitle(ContactEntry entry) {
        entry.bitField0_ &= ~0x2;
        // Takes the default instance's title rather than a literal, so the cleared value matches
        // an unset one.
        entry.title_ = DEFAULT_INSTANCE.title_;
    }

    public static void setDescription(ContactEntry entry, String value) {
        value.getClass();
        entry.bitField0_ |= 0x4;
        entry.description_ = value;
    }

    public static void setCount(ContactEntry entry, long value) {
        entry.bitField0_ |= 0x8;
        entry.count_ = value;
    }

    public static void clearCount(ContactEntry entry) {
        entry.bitField0_ &= ~0x8;
        entry.count_ = 0L;
    }

    public static void setScore(ContactEntry entry, double value) {
        entry.bitField0_ |= 0x10;
        entry.score_ = value;
    }

    public static void clearScore(ContactEntry entry) {
        entry.bitField0_ &= ~0x10;
        entry.score_ = 0.0;
    }
}
