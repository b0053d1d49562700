/*
 * Abstract date-time with a zone offset whose instant is derived from its date, local time and
 * offset. Two orderings exist: CHRONO_ORDER compares instants only, while compareTo adds
 * tie-breakers so that values at the same instant are still ordered by time and chronology. Field
 * and query lookups are answered from the same parts.
 */
package unnamed;

import java.util.Comparator;

public abstract class ZonedDateTimeValue extends TemporalAccessorBase2 implements Comparable {

    public static Comparator CHRONO_ORDER;

    static {
        // Compares epoch seconds first and, when they are equal, local time of day in nanoseconds;
        // chronology is not consulted. The raw arguments are cast, so objects of other types throw
        // ClassCastException.
        CHRONO_ORDER = new Comparator() {
            public int compareDateTime(ZonedDateTimeValue first, ZonedDateTimeValue second) {
                int result = CompareUtils.compareLongs(first.toEpochSecond(), second.toEpochSecond());
                if (result == 0) {
                    result = CompareUtils.compareLongs(first.getLocalTime().toNanoOfDay(), second.getLocalTime().toNanoOfDay());
                }

                return result;
            }

            @Override
            public int compare(Object first, Object second) {
                return this.compareDateTime((ZonedDateTimeValue) first, (ZonedDateTimeValue) second);
            }
        };
    }

    public abstract OffsetValue getZone();

    public abstract ChronologyType getChronology();

    @Override
    public int compareTo(Object other) {
        return this.compareValues((ZonedDateTimeValue) other);
    }

    public int compareValues(ZonedDateTimeValue other) {
        int result = CompareUtils.compareLongs(this.toEpochSecond(), other.toEpochSecond());
        if (result == 0) {
            // Nano values lie between 0 and 999,999,999, so this subtraction cannot overflow an
            // int.
            result = this.getLocalTime().getNano() - other.getLocalTime().getNano();
            if (result == 0) {
                result = this.getTime().compareWith(other.getTime());
                if (result == 0) {
                    result = this.getChronology().getId().compareTo(other.getChronology().getId());
                    if (result == 0) {
                        result = this.getDate().getChronology().compareWith(other.getDate().getChronology());
                    }
                }
            }
        }

        return result;
    }

    public abstract LocalTimeValue getTime();

    public abstract ChronoDateBase getDate();

    public abstract TimeOfDay getLocalTime();

    /**
     * Local seconds since the epoch minus the offset. Example: epoch day 1, second of day 3600 and
     * offset +3600 give 86400 + 3600 - 3600 = 86400.
     */
    public long toEpochSecond() {
        long localSeconds = this.getDate().toEpochDay() * 86400L + this.getLocalTime().toSecondOfDay();
        return localSeconds - this.getZone().getTotalSeconds();
    }

    @Override
    public Object query(DateTimeQuery query) {
        return query != DateTimeQueries.zoneId() && query != DateTimeQueries.zone() ? (query == DateTimeQueries.chronology() ? this.getDate().getChronology() : (query == DateTimeQueries.precision() ? TimeUnit2.NANOS : (query == DateTimeQueries.offset() ? this.getZone() : (query == DateTimeQueries.localDate() ? CalendarDate.ofEpochDay(this.getDate().toEpochDay()) : (query == DateTimeQueries.localTime() ? this.getLocalTime() : super.query(query)))))) : this.getChronology();
    }

    /**
     * INSTANT_SECONDS throws because epoch seconds can exceed an int; OFFSET_SECONDS comes from
     * the zone; other chrono fields go to getTime(), and non-chrono fields go to the superclass.
     */
    @Override
    public int get(DateTimeField field) {
        if (field instanceof ChronoFieldType) {
            switch ((ChronoFieldType) field) {
                case INSTANT_SECONDS:
                    throw new TextException("Field too large for an int: " + field);
                case OFFSET_SECONDS:
                    return this.getZone().getTotalSeconds();
                default:
                    return this.getTime().get(field);
            }
        } else {
            return super.get(field);
        }
    }
}
