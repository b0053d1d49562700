package unnamed;

/**
 * CallbackAdapter - 回调基类，所有方法默认为空实现
 * Callback base class; all methods are no-ops by default
 */
public abstract class CallbackAdapter {

    /**
     * Subclasses override only the callbacks they need; the others stay no-ops.
     */
    public void onStart() {
        // 默认实现 - 可由子类重写
        // Default implementation - can be overridden by subclasses
    }

    /**
     * @param event 事件对象 / event object
     */
    public void onEvent(CallbackEvent event) {
        // 默认实现 - 可由子类重写
        // Default implementation - can be overridden by subclasses
    }

    /**
     * @param exception 错误对象 / error object
     */
    public void onError(CallbackError exception) {
        // 默认实现 - 可由子类重写
        // Default implementation - can be overridden by subclasses
    }
}
