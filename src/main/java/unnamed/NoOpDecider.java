/*
 * Decider that never accepts. accept returns false without using its callback, and the factory
 * returns one shared instance whatever download info or flag it receives.
 */
package unnamed;

public class NoOpDecider implements Decider {

    public static final DeciderFactory FACTORY = new Factory();
    public static final NoOpDecider INSTANCE = new NoOpDecider();

    @Override
    public boolean accept(Object data, Decider.Callback callback) {
        return false;
    }

    public static class Factory implements DeciderFactory {
        @Override
        public Decider create(DownloadInfo downloadInfo, boolean proceed) {
            return NoOpDecider.INSTANCE;
        }
    }

    public static DeciderFactory getFactory() {
        return FACTORY;
    }
}
