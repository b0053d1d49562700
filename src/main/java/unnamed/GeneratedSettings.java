/*
 * A protobuf-lite message with a string label and a long timestamp. Each static setter records in
 * a bit mask that its field is present. One shared default instance is registered when the class
 * loads, and it serves builders and the runtime as the prototype.
 */
package unnamed;

import java.util.Objects;

public final class GeneratedSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final GeneratedSettings DEFAULT_INSTANCE = new GeneratedSettings();
   private int bitField0;
   private String label = "";
   private long timestamp;

   static {
      GeneratedMessageLite.registerDefaultInstance(GeneratedSettings.class, DEFAULT_INSTANCE);
   }

   public static RecordBuilder newBuilder() {
      return (RecordBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static GeneratedSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setLabel(GeneratedSettings message, String value) {
      Objects.requireNonNull(value);
      // Bit 1 marks the label present and bit 2 marks the timestamp, so presence is tracked apart
      // from the stored values.
      message.bitField0 |= 1;
      message.label = value;
   }

   public static void setTimestamp(GeneratedSettings message, long value) {
      message.bitField0 |= 2;
      message.timestamp = value;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method codes start at 1, so subtracting 1 maps code 1 to the "initialized" answer; any
      // unlisted code returns null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new GeneratedSettings();
         case 4:
            return new RecordBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
