/*
 * Builds a chart label. The text of the entry's a() result is used only when the entry is an hq
 * and the value is positive; otherwise the label is an empty string.
 */
package unnamed;

public final class ConditionalLabelFormatter implements fn1 {

    @Override
    public String format(float value, yy0 e, int dAxisIndex, ItemModel viewPortHandler) {
        if (e instanceof hq) {
            hq candleEntry = ((hq) e);
            Object shadowsValues = candleEntry.a();
            if (value > 0) {
                return shadowsValues.toString();
            }
        }
        return "";
    }
}
