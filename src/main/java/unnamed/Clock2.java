/*
 * Abstract clock that supplies a time zone and the current instant. systemClock returns a
 * SystemClock fixed to the JVM default zone, which reads System.currentTimeMillis on each
 * getInstant call. Two SystemClocks are equal only when their zones are equal.
 */
package unnamed;

import java.io.Serializable;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public abstract class Clock2 {
    public static Clock2 systemClock() {
        return new SystemClock(ZoneId.systemDefault());
    }

    public abstract ZoneId getZone();

    public abstract Instant getInstant();

    public static final class SystemClock extends Clock2 implements Serializable {
        public final ZoneId zone;

        public SystemClock(ZoneId zone) {
            this.zone = zone;
        }

        @Override
        public ZoneId getZone() {
            return zone;
        }

        @Override
        public Instant getInstant() {
            // Gives millisecond resolution only, and each call reads the clock afresh, so two
            // calls can return different instants.
            long currentTimeMillis = currentMillis();
            return Instant.ofEpochMilli(currentTimeMillis);
        }

        public long currentMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SystemClock) {
                SystemClock otherZone = (SystemClock) obj;
                return zone.equals(otherZone.zone);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adding 1 makes the result differ from the bare zone's hash while staying consistent
            // with equals, which compares zones alone.
            return zone.hashCode() + 1;
        }

        @Override
        public String toString() {
            return "SystemClock[" + zone + "]";
        }
    }

}
