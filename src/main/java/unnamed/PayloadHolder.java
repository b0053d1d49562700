package unnamed;

/**
 * Holds the payload a CallbackRunner reads when it runs.
 */
public abstract class PayloadHolder {
    public Object payload;
}
