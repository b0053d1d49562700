package unnamed;

/** Where a fetcher's data comes from (ResourceFetcher.getDataSource). */
public enum DataOrigin {
    LOCAL
}
