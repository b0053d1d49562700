package unnamed;

/**
 * 检查选项是否启用
 * Checks whether an option is enabled
 */
public class AccessChecker {

    /**
     * 未注册 helper 时默认允许
     * Allowed by default when no helper is registered
     *
     * @return true 如果允许，false 如果不允许
     *         true if allowed, false if not allowed
     */
    public boolean isAllowed() {
        AccessHelper helper = (AccessHelper) Registry.get(AccessHelper.class);
        // No registered helper counts as allowed; otherwise Options.CHECKED decides.
        return helper == null || 
               helper.isEnabled(Options.CHECKED);
    }

    /**
     * 另外要求目标类型为 256
     * Additionally requires the target type to be 256
     *
     * @param target 目标对象
     *               target object
     * @return true 如果允许，false 如果不允许
     *         true if allowed, false if not allowed
     */
    public boolean isAllowedFor(AccessTarget target) {
        AccessHelper helper = (AccessHelper) Registry.get(AccessHelper.class);
        // target is read only when the option check passes, so a null target throws only then.
        return (helper == null || helper.isEnabled(Options.CHECKED)) && 
                target.getType() == 256;
    }
}
