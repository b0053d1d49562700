package unnamed;

/** The priority a resource load is asked with (ResourceFetcher.loadData). */
public enum LoadPriority {
}
