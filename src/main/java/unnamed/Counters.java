/*
 * Holds five public long counters and no behavior.
 */
package unnamed;

public final class Counters {

    public long first;

    public long second;

    public long third;

    public long fourth;

    public long fifth;
}
