/*
 * Builder seeded with the default ActivityRecordMessage instance.
 */
package unnamed;

public final class DefaultDelegate extends GeneratedBuilder implements MessageOrBuilder {
   public DefaultDelegate(ConfigProvider2 configProvider) {
      super(ActivityRecordMessage.getDefaultInstance());
   }
}
