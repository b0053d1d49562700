/*
 * Provides the ordering, adjustment and query behavior shared by date types whose place on the
 * timeline is a single epoch-day count. Subclasses supply toEpochDay() and getChronology().
 * isBefore, isAfter, adjustInto, the localDate query and DATE_COMPARATOR all work from the epoch
 * day alone, while compareDate also breaks ties by chronology.
 */
package unnamed;

import java.util.Comparator;

/**
 * A date without a time-zone in a given chronology.
 */
public abstract class ChronoDateBase extends TemporalAccessorBase2 implements DateTimeAdjuster, Comparable {

    public abstract ChronoZone getChronology();

	/**
	 * Copies only the epoch day onto temporal through its with() method; the chronology is not
	 * transferred.
	 */
	@Override
    public DateTimeObject adjustInto(DateTimeObject temporal) {
        return temporal.with(ChronoFieldType.EPOCH_DAY, toEpochDay());
    }

    public abstract ChronoDateBase plusUnit(long amountToAdd, DateTimeUnit unit);

    public abstract ChronoDateBase minusUnit(long amountToAdd, DateTimeUnit unit);

    public abstract long toEpochDay();

    /**
     * Compares epoch days only, so two dates in different chronologies on the same day are neither
     * before nor after each other, even though compareDate() would order them.
     */
    public boolean isBefore(ChronoDateBase other) {
        return toEpochDay() < other.toEpochDay();
    }

    public boolean isAfter(ChronoDateBase other) {
        return toEpochDay() > other.toEpochDay();
    }

    /**
     * The epoch day decides first: days 100 and 101 give a negative result whatever the
     * chronologies. Only equal days fall through to compareZone() on the two chronologies.
     */
    public int compareDate(ChronoDateBase other) {
        int cmp = ComparisonUtils.compare(toEpochDay(), other.toEpochDay());
        if (cmp == 0) {
            cmp = getChronology().compareZone(other.getChronology());
        }
        return cmp;
    }

    @Override
    public boolean isSupported(DateTimeField field) {
        // Built-in fields are supported exactly when they are date-based; other fields decide for
        // themselves, and null yields false.
        if (field instanceof ChronoFieldType) {
            return field.isDateBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public Object query(DateTimeQuery query) {
        if (query == DateTimeQueries.chronology()) {
            return getChronology();
        } else if (query == DateTimeQueries.precision()) {
            return TimeUnit2.DAYS;
        } else if (query == DateTimeQueries.localDate()) {
            return LocalDate.ofEpochDay(toEpochDay());
        } else if (query == DateTimeQueries.zoneId() || query == DateTimeQueries.offset() ||
                query == DateTimeQueries.localTime() || query == DateTimeQueries.zone()) {
            return null;
        }
        return super.query(query);
    }

    /**
     * A comparator that orders dates by their epoch day.
     */
    public static final Comparator DATE_COMPARATOR =
            new Comparator() {
                @Override
                public int compare(Object date1, Object date2) {
                    return compareLocalDates((ChronoDateBase) date1, (ChronoDateBase)date2);
                }

                public int compareLocalDates(ChronoDateBase date1, ChronoDateBase date2) {
                    return ComparisonUtils.compare(date1.toEpochDay(), date2.toEpochDay());
                }
            };
}
