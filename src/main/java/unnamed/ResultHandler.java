/*
 * Result holder with a static factory; set and setException delegate to AbstractResultHandler and
 * return its boolean.
 */
package unnamed;

public final class ResultHandler extends AbstractResultHandler {

    public static ResultHandler create() {
        return new ResultHandler();
    }

    public ResultHandler() {
        super();
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable exception) {
        return super.setException(exception);
    }
}
