/*
 * Protocol-buffer-lite message with a name, a repeated list of FeatureItem, an optional
 * ComparisonRuleMessage, several flags and an int version. Presence of some fields is tracked as
 * bits in bitField0. One shared default instance is created and registered at class load, and
 * newBuilder derives builders from it. dynamicMethod answers the base class's requests by number.
 */
package unnamed;

import java.util.List;

public final class FeatureList extends GeneratedMessageLite implements MessageOrBuilder {
         private static final FeatureList DEFAULT_INSTANCE;
         /**
          * Presence bits used here: 1 for version, 2 for name, 8 for metadata, 64 for description.
          */
         private int bitField0;
         private boolean enabled;
         private String name;
         private ProtobufList items;
         private ComparisonRuleMessage metadata;
         private boolean active;
         private boolean locked;
         private boolean visible;
         private int version;

         /**
          * items starts as an empty list rather than null, so getItemCount is 0 on a fresh
          * instance.
          */
         public FeatureList() {
                  this.name = "";
                  this.items = emptyProtobufList();
         }

         public static FeatureListBuilder newBuilder() {
                  return (FeatureListBuilder)DEFAULT_INSTANCE.createBuilder();
         }

         public static FeatureList getDefaultInstance() {
                  return DEFAULT_INSTANCE;
         }

         /**
          * Writes directly into the given message and marks name as present.
          */
         public static void setName(FeatureList feature, String name) {
                  feature.bitField0 |= 2;
                  feature.name = name;
         }

         public static void setItem(FeatureList feature, int index, FeatureItem item) {
                  // Throws NullPointerException for a null item before the list is touched.
                  item.getClass();
                  ProtobufList currentList = feature.items;
                  // If the current list reports itself unmodifiable, it is first replaced by a
                  // mutable copy so the earlier list object is not written to. The index must
                  // still be below getItemCount.
                  if(!currentList.isModifiable()) {
                           feature.items = mutableCopy(currentList);
                  }

                  feature.items.set(index, item);
         }

         public final int getItemCount() {
                  return this.items.size();
         }

         public final FeatureItem getItem(int index) {
                  return (FeatureItem)this.items.get(index);
         }

         public final boolean hasMetadata() {
                  return (this.bitField0 & 8) != 0;
         }

         /**
          * A missing metadata message reads as ComparisonRuleMessage's default, never null.
          */
         public final ComparisonRuleMessage getMetadata() {
                  ComparisonRuleMessage metadata = this.metadata;
                  return metadata == null ? ComparisonRuleMessage.getDefaultInstance() : metadata;
         }

         public final boolean isActive() {
                  return this.active;
         }

         public final boolean isLocked() {
                  return this.locked;
         }

         public final boolean hasDescription() {
                  return (this.bitField0 & 64) != 0;
         }

         public final boolean isVisible() {
                  return this.visible;
         }

         @Override
         public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
                  // Codes are shifted down by one. Code 1 gives the byte 1, 3 builds message info
                  // with FeatureItem as its only class entry, 4 a new empty FeatureList, 5 a new
                  // builder and 6 the shared default. Code 2 and unknown codes give null.
                  switch(methodToInvoke - 1) {
                           case 0:
                                    return (byte)1;
                           case 1:
                           default:
                                    return null;
                           case 2:
                                    Object[] objects = new Object[]{"", "", "", "", FeatureItem.class, "", "", "", "", ""};
                                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                           case 3:
                                    return new FeatureList();
                           case 4:
                                    return new FeatureListBuilder(null);
                           case 5:
                                    return DEFAULT_INSTANCE;
                  }
         }

         public final boolean hasVersion() {
                  return (this.bitField0 & 1) != 0;
         }

         public final int getVersion() {
                  return this.version;
         }

         public final String getName() {
                  return this.name;
         }

         public final List getItemsList() {
                  return this.items;
         }

         static{
                  // Registers this instance under FeatureList.class.
                  FeatureList feature = new FeatureList();
                  DEFAULT_INSTANCE = feature;
                  registerDefaultInstance(FeatureList.class, feature);
         }
}
