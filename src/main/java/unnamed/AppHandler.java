/*
 * A builder started from KeyValuePair's default instance; the AppComponent argument is not used.
 */
package unnamed;

public final class AppHandler extends GeneratedBuilder implements MessageSource {

    public AppHandler(AppComponent entityAppComponent) {
        super(KeyValuePair.getDefaultInstance());
    }
}
