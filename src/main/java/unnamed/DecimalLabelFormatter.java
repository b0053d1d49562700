/*
 * Formats chart values with grouping separators and a fixed number of decimal places.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalLabelFormatter implements rm1 {

    public int decimalPlaces;
    public DecimalFormat formatter;

    public DecimalLabelFormatter(int decimalPlaces){
        this.decimalPlaces = decimalPlaces;
        StringBuffer stringbuffer = new StringBuffer();

        // The decimal point is added only before the first zero. For 2 places the pattern is
        // "###,###,###,##0.00", and 1234.5f formats as "1,234.50". With 0 or negative places there
        // is no fraction part.
        for(int i = 0; i < decimalPlaces; ++i) {
            if (i == 0) {
                stringbuffer.append(".");
            }

            stringbuffer.append("0");
        }

        this.formatter = new DecimalFormat("###,###,###,##0" + stringbuffer.toString());

    }

    public int getDecimalPlaces() {
        return this.decimalPlaces;
    }

    @Override
    public String format(float value, op viewPortHandler) {
        return this.formatter.format((double)value);
    }
}
