package unnamed;

/** Loads the data of one resource and hands it to a callback (LocalUriFetcher). */
public interface ResourceFetcher {

    void loadData(LoadPriority priority, Callback callback);

    void cleanup();

    void cancel();

    DataOrigin getDataSource();

    interface Callback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }
}
