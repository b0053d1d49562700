package unnamed;

/** A value the date and time picker callbacks of a dialog share and replace (the picked time or date). */
public final class TimeHolder {
    public Object value;
}
