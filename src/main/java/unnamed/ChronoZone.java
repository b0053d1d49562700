/*
 * Abstract zone identified only by the string from getId: ordering, equality and toString all read
 * it. from asks a TemporalSource for its zone through ValueQueries.chronoZone() and substitutes
 * DefaultChronoZone.INSTANCE when the answer is null, and QUERY wraps from as a reusable query
 * object. A static block looks up Locale.getUnicodeLocaleType reflectively once, at class load.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ChronoZone implements Comparable {
    /**
     * Never yields null for a temporal that has no zone, because from falls back to the default
     * zone.
     */
    public static final ValueQuery QUERY = new ValueQuery() {
        @Override
        public ChronoZone queryFrom(TemporalSource temporal) {
            return ChronoZone.from(temporal);
        }
    };
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final ConcurrentHashMap aliasCache = new ConcurrentHashMap();
    public static final Method unicodeLocaleTypeMethod;

    static {
        // Looked up reflectively; stays null where the method is missing
        Method method;
        try {
            method = Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable th) {
            method = null;
        }
        unicodeLocaleTypeMethod = method;
    }

    public abstract String getId();

    public abstract ChronoDateBase resolve(TemporalSource temporal);

    public abstract ZonedDateTimeValue createFormatter(Instant instant, ChronologyType chronology);

    public static ChronoZone from(TemporalSource temporal) {
        ComparisonUtils.requireNonNull(temporal, "temporal");
        ChronoZone zone = (ChronoZone) temporal.query(ValueQueries.chronoZone());
        return zone == null ? DefaultChronoZone.INSTANCE : zone;
    }

    /**
     * Lexicographic order of ids, so "A" sorts before "B"; a null other throws
     * NullPointerException when its id is read.
     */
    public int compareTo(ChronoZone other) {
        return getId().compareTo(other.getId());
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((ChronoZone) other);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality goes through compareTo, so any ChronoZone with a matching id counts as equal.
        if (obj instanceof ChronoZone) {
            return compareTo((ChronoZone) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() ^ getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }

}
