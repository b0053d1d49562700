package unnamed;

/**
 * Options a decoder receives.
 */
public abstract class qo2 {
}
