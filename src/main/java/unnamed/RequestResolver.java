package unnamed;

/**
 * Resolves a request into a task.
 */
public interface RequestResolver {

	Task resolve(Request request);
}
