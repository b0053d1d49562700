/*
 * Supplies fixed month-name lists built once at class load. One list holds twelve three-letter
 * abbreviations running from April to March. Four lists each hold three full month names, one per
 * quarter, with Q1 covering April to June. The getters return the shared static lists themselves,
 * so a change made through one is seen by every caller.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class MonthGroups {

    public static final MonthGroups INSTANCE;

    public static final ArrayList fiscalMonths;
    public static final ArrayList q1Months;
    public static final ArrayList q2Months;
    public static final ArrayList q3Months;
    public static final ArrayList q4Months;

    static {
        INSTANCE = new MonthGroups();

        String[] months = new String[]{
                "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC", "JAN", "FEB", "MAR"
        };
        // These abbreviations ("APR", "JUN") differ in form from the quarter lists' names
        // ("APRIL", "JUNE"), so the same month does not compare equal across the two kinds of
        // list.
        fiscalMonths = CollectionsKt.arrayListOf(months);

        String[] q1 = new String[]{
                "APRIL", "MAY", "JUNE"
        };
        q1Months = CollectionsKt.arrayListOf(q1);

        String[] q2 = new String[]{
                "JULY", "AUGUST", "SEPTEMBER"
        };
        q2Months = CollectionsKt.arrayListOf(q2);

        String[] q3 = new String[]{
                "OCTOBER", "NOVEMBER", "DECEMBER"
        };
        q3Months = CollectionsKt.arrayListOf(q3);

        String[] q4 = new String[]{
                "JANUARY", "FEBRUARY", "MARCH"
        };
        q4Months = CollectionsKt.arrayListOf(q4);
    }

    public final ArrayList getQ1Months() {
        return q1Months;
    }

    public final ArrayList getQ2Months() {
        return q2Months;
    }

    public final ArrayList getQ3Months() {
        return q3Months;
    }

    public final ArrayList getQ4Months() {
        return q4Months;
    }

    public final ArrayList getFiscalYearMonths() {
        return fiscalMonths;
    }
}
