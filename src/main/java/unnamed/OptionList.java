/*
 * Protobuf-lite message holding a name and a repeated list of OptionItem entries, with a shared
 * default instance registered at class load; dynamicMethod answers the runtime's requests by
 * numeric code.
 */
package unnamed;

import java.util.List;

public final class OptionList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final OptionList DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";
    private ProtobufList options_ = GeneratedMessageLite.emptyProtobufList();

    static {
        final OptionList optionList = new OptionList();
        GeneratedMessageLite.registerDefaultInstance(OptionList.class, optionList);
        DEFAULT_INSTANCE = optionList;
    }

    public static OptionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return name_;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List getOptionsList() {
        return options_;
    }

    @Override
    public final Object dynamicMethod(int n, Object o, Object o2) {
        int i;
        // Codes are shifted by one: 1 yields byte 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance; 2 and anything else yield null.
        i = n - 1;
        

        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            final String s = "";
            final Object[] args = new Object[] { s, "", "", OptionItem.class };
            return GeneratedMessageLite.newMessageInfo(OptionList.DEFAULT_INSTANCE, s, args);
        } else if (i == 3) {
            return new OptionList();
        } else if (i != 4) {
            if (i == 5) {
                return OptionList.DEFAULT_INSTANCE;
            }
            return null;
        } else {
            return new OptionListBuilder(null);
        }

    }
}
