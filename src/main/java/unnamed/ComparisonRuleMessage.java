/*
 * Holds a rule message with a comparison type, a boolean flag and three text fields, in the
 * generated lite message style. A single shared default instance is registered in the static
 * block. Presence is tracked by bits in bitField0_, and each getter returns the stored value even
 * when unset, which is then 0, false or an empty string.
 */
package unnamed;

public final class ComparisonRuleMessage extends GeneratedMessageLite implements MessageOrBuilder
{
    private static final ComparisonRuleMessage DEFAULT_INSTANCE = new ComparisonRuleMessage();
    /**
     * Bit map: 0x1 comparison type, 0x2 flag, 0x4 first text, 0x8 second text, 0x10 third text;
     * has-methods test one bit each.
     */
    private int bitField0_;
    private int comparisonType_;
    private boolean flag_;
    private String firstText_ = "";
    private String secondText_ = "";
    private String thirdText_ = "";
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ComparisonRuleMessage.class, DEFAULT_INSTANCE);
    }
    
    public static ComparisonRuleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Returns the same shared object as getDefaultInstance, not a fresh message.
     */
    public static ComparisonRuleMessage emptyInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public final boolean hasFirstText() {
        return (this.bitField0_ & 0x4) != 0x0;
    }
    
    public final String getFirstText() {
        return this.firstText_;
    }
    
    public final boolean hasSecondText() {
        return (this.bitField0_ & 0x8) != 0x0;
    }
    
    public final String getSecondText() {
        return this.secondText_;
    }
    
    public final boolean hasThirdText() {
        return (this.bitField0_ & 0x10) != 0x0;
    }
    
    public final String getThirdText() {
        return this.thirdText_;
    }
    
    // Lifecycle hook selected by a method code (1-based).
    @Override
    public final Object dynamicMethod(final int method, final Object arg0, final Object arg1) {
        // Shifts the code to zero-based. Method 1 gives n=0 and returns byte 1. Method 3 builds
        // message info, method 4 a new message, method 5 a SchedulerBackedSource, and method 6 the
        // default instance. Any other code, including 2 (n=1), falls through to null.
        final int n = method - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SchedulerBackedSource(null);
                }
                return new ComparisonRuleMessage();
            }
            final Object[] array = { "", "", ComparisonType.verifier(), "", "", "", "" };
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", array);
        }
        return (byte) 1;
    }
    
    public final boolean hasComparisonType() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public final ComparisonType getComparisonType() {
        // A null from fromNumber, for a number it does not map, is replaced by
        // UNKNOWN_COMPARISON_TYPE, so this getter does not return null.
        final ComparisonType type = ComparisonType.fromNumber(this.comparisonType_);
        return type == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : type;
    }
    
    public final boolean hasFlag() {
        return (this.bitField0_ & 0x2) != 0x0;
    }
    
    public final boolean getFlag() {
        return this.flag_;
    }
}
