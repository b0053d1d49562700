/*
 * Abstract CancelHandler whose subclasses receive failures as a Throwable through onFailure.
 */
package unnamed;

public abstract class FailureCallback
    implements CancelHandler
{
    public abstract void onFailure(Throwable throwable);
}
