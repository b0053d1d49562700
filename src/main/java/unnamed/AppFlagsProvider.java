/*
 * Process-wide holder of one AppFlags object: the AppFlagsImpl is built when INSTANCE is created
 * and wrapped in a memoizing supplier, and the static isEnabled reads its flag through get.
 */
package unnamed;

public final class AppFlagsProvider implements HostComponent {
  public static final AppFlagsProvider INSTANCE = new AppFlagsProvider();
  public final HostComponent attachmentSpecFactory = SupplierFactory.memoize(SupplierFactory.ofInstance(new AppFlagsImpl()));

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  public AppFlagsProvider() {}

  @Override
  public final AppFlags get() {
    return (AppFlags) attachmentSpecFactory.get();
  }
}
