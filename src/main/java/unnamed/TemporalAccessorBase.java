/*
 * Gives default get, range and query behavior to TemporalAccessor implementations on top of
 * getLong and isSupported.
 */
package unnamed;

public abstract class TemporalAccessorBase implements TemporalAccessor {
    @Override
    public int get(TemporalField field) {
        // Reads the value as a long and checks it against the field's range. A value outside that
        // range, or one that does not fit in an int, makes checkValidIntValue fail.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (!(field instanceof ChronoFieldType)) {
            // A field that is not a ChronoFieldType computes its own range for this accessor.
            return field.rangeRefinedBy(this);
        }
        if (isSupported(field)) {
            return field.range();
        }
        // A ChronoFieldType that this accessor does not support throws with the field named in the
        // message.
        throw new TextException("Unsupported field: " + field);
    }

    @Override
    public Object query(TemporalQuery query) {
        // The zone, chronology and precision queries answer null, and every other query is asked
        // to read its value from this accessor.
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() || query == TemporalQueries.precision()) {
            return null;
        }
        return query.queryFrom(this);
    }
}
