/*
 * Protocol-buffer-lite message holding two strings, firstValue and secondValue. One default
 * instance is created and registered at class load and returned by getDefaultInstance;
 * dynamicMethod serves the base class's requests.
 */
package unnamed;

public final class KeyValuePair extends GeneratedMessageLite implements MessageOrBuilder {
         private static final KeyValuePair DEFAULT_INSTANCE;
         private int bitField0;
         private String firstValue;
         private String secondValue;

         /**
          * Both strings start empty, so the getters never return null on a fresh instance.
          */
         public KeyValuePair() {
                  firstValue = "";
                  secondValue = "";
         }

         public static KeyValuePair getDefaultInstance() {
                  return DEFAULT_INSTANCE;
         }

         @Override
         public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
                  // Uses the same numbering as FeatureList. Code 1 yields the byte 1, 3 message
                  // info with a three-entry table, 4 a new KeyValuePair, 5 a new builder and 6 the
                  // default; other codes yield null.
                  switch(methodToInvoke - 1) {
                           case 0:
                                    return (byte)1;
                           case 1:
                           default:
                                    return null;
                           case 2:
                                    Object[] objects = new Object[]{"", "", ""};
                                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                           case 3:
                                    return new KeyValuePair();
                           case 4:
                                    return new KeyValuePairBuilder(null);
                           case 5:
                                    return DEFAULT_INSTANCE;
                  }
         }

         public final String getFirstValue() {
                  return this.firstValue;
         }

         public final String getSecondValue() {
                  return this.secondValue;
         }

         static{
                  // Runs at class load, so DEFAULT_INSTANCE is set before getDefaultInstance or
                  // dynamicMethod reads it.
                  KeyValuePair pair = new KeyValuePair();
                  DEFAULT_INSTANCE = pair;
                  registerDefaultInstance(KeyValuePair.class, pair);
         }
}
