/*
 * A NamedBase whose data is a Boolean; the name and flag go straight to the base constructor.
 */
package unnamed;

public final class NamedFlag extends NamedBase {

    public NamedFlag(
            final String name,
            final Boolean data) {

        super(name, data);
    }
}
