package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base-class of all ChartData classes.
 */
public abstract class ChartData {

    /**
     * MAX_VALUE sentinels mean "no value yet". Each max starts at the lowest float and each min at
     * the highest, so the first set always replaces them.
     */
    public float yMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;

    public float yMaxLeft = -Float.MAX_VALUE;
    public float yMinLeft = Float.MAX_VALUE;

    public float yMaxRight = -Float.MAX_VALUE;
    public float yMinRight = Float.MAX_VALUE;

    /**
     * list that holds all DataSets this ChartData object represents
     */
    public List dataSets;

    /**
     * This constructor does not call init(), so the bounds stay at the sentinels until calcMinMax
     * runs.
     */
    public ChartData() {
        dataSets = new ArrayList<>();
    }

    /**
     * ChartData constructor for a ChartData object with the given DataSets.
     */
    public ChartData(IDataSet... dataSets) {
        // The array is copied into a new ArrayList, so later changes to the array do not affect
        // this object.
        this.dataSets = arrayToList(dataSets);
        init();
    }

    public final List arrayToList(IDataSet[] sets) {
        List dataSets = new ArrayList<IDataSet>();
        for (IDataSet set : sets) {
            dataSets.add(set);
        }
        return dataSets;
    }

    /**
     * Recalculates the min and max values over all DataSets and
     * for the left and right axis.
     */
    public void calcMinMax() {
        if (dataSets == null) {
            return;
        }
        // Only the overall bounds are reset before the loop.
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        for (IDataSet set : (List<IDataSet>) dataSets) {
            calcMinMaxEntry(set);
        }

        // The axis bounds are reset after the loop, so whatever calcMinMaxEntry wrote into them is
        // discarded and rebuilt below from the sets on each side. With no set on a side, that
        // side's bounds stay at the sentinels.
        yMaxLeft = -Float.MAX_VALUE;
        yMinLeft = Float.MAX_VALUE;
        yMaxRight = -Float.MAX_VALUE;
        yMinRight = Float.MAX_VALUE;

        IDataSet firstLeft = getFirstLeftDataSet(dataSets);
        if (firstLeft != null) {
            // Seeding from the first left set and then comparing every left set gives the same
            // result as starting from the sentinels, as long as a left set exists.
            yMaxLeft = firstLeft.h();
            yMinLeft = firstLeft.w();
            for (IDataSet dataSet : (List<IDataSet>) dataSets) {
                if (dataSet.D() == YAxis.AxisDependency.LEFT) {
                    if (dataSet.w() < yMinLeft) {
                        yMinLeft = dataSet.w();
                    }
                    if (dataSet.h() > yMaxLeft) {
                        yMaxLeft = dataSet.h();
                    }
                }
            }
        }

        IDataSet firstRight = getFirstRightDataSet(dataSets);
        if (firstRight != null) {
            yMaxRight = firstRight.h();
            yMinRight = firstRight.w();
            for (IDataSet dataSet : (List<IDataSet>) dataSets) {
                if (dataSet.D() == YAxis.AxisDependency.RIGHT) {
                    if (dataSet.w() < yMinRight) {
                        yMinRight = dataSet.w();
                    }
                    if (dataSet.h() > yMaxRight) {
                        yMaxRight = dataSet.h();
                    }
                }
            }
        }

    }

    /**
     * Updates the min and max values of this object with the values of the given DataSet.
     *
     * @param d the DataSet whose values are taken into account
     */
    public void calcMinMaxEntry(IDataSet d) {
        if (yMax < d.h()) {
            yMax = d.h();
        }
        if (xMin > d.e()) {
            xMin = d.e();
        }
        if (xMax < d.v()) {
            xMax = d.v();
        }
        if (yMin > d.w()) {
            yMin = d.w();
        }
        // Any dependency other than LEFT counts toward the right bounds here.
        if (d.D() == YAxis.AxisDependency.LEFT) {
            if (yMaxLeft < d.h()) {
                yMaxLeft = d.h();
            }
            if (yMinLeft > d.w()) {
                yMinLeft = d.w();
            }
        } else {
            if (yMaxRight < d.h()) {
                yMaxRight = d.h();
            }
            if (yMinRight > d.w()) {
                yMinRight = d.w();
            }
        }
    }

    /**
     * Passes the given values on to every DataSet and recalculates the min and max values.
     */
    public void setOffsets(float offsetLeft, float offsetTop) {
        // Every set receives the values before recalculation, so calcMinMax sees the updated sets.
        for (IDataSet set : (List<IDataSet>) dataSets) {
            set.n(offsetLeft, offsetTop);
        }
        calcMinMax();
    }

    /**
     * Returns the DataSet object with the given index.
     * null if not available or invalid index.
     */
    public IDataSet getDataSetByIndex(int index) {
        // Returns null for a null list, a negative index or an index of size or more.
        return dataSets == null || index < 0 || index >= dataSets.size() ? null : (IDataSet) dataSets.get(index);
    }

    /**
     * Returns the number of DataSets this object represents.
     */
    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    /**
     * returns the current y-max value across all DataSets
     */
    public float getYMax() {
        return yMax;
    }

    /**
     * returns the current y-min value across all DataSets
     */
    public float getYMin() {
        return yMin;
    }

    /**
     * Returns the maximum y-value for the given axis dependency.
     * Falls back to the other axis if no value is set for the given one.
     */
    public float getYMaxForAxis(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            // Falls back to the other axis when this one is unset. If both are unset, the result
            // is -Float.MAX_VALUE.
            return yMaxLeft == -Float.MAX_VALUE ? yMaxRight : yMaxLeft;
        } else {
            return yMaxRight == -Float.MAX_VALUE ? yMaxLeft : yMaxRight;
        }
    }

    /**
     * Returns the minimum y-value for the given axis dependency.
     * Falls back to the other axis if no value is set for the given one.
     */
    public float getYMinForAxis(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            // If both are unset, the result is Float.MAX_VALUE.
            return yMinLeft == Float.MAX_VALUE ? yMinRight : yMinLeft;
        } else {
            return yMinRight == Float.MAX_VALUE ? yMinLeft : yMinRight;
        }
    }

    /**
     * returns the minimum x-value this ChartData object represents
     */
    public float getXMin() {
        return xMin;
    }

    /**
     * returns the maximum x-value this ChartData object represents
     */
    public float getXMax() {
        return xMax;
    }

    /**
     * Returns the number of entries across all DataSets.
     */
    public int getEntryCount() {
        int count = 0;
        // Unlike getDataSetCount, this needs dataSets to be non-null.
        for (IDataSet set : (List<IDataSet>) dataSets) {
            count += set.G();
        }
        return count;
    }

    /**
     * Returns the DataSets this ChartData object represents.
     */
    public List getDataSets() {
        return dataSets;
    }

    /**
     * Gets the Entry for a specific Highlight.
     *
     * @param high the Highlight to work with
     */
    public Entry getEntryForHighlight(Highlight high) {
        // Returns null when the highlight's index is past the last set.
        if (high.d() >= dataSets.size()) {
            return null;
        } else {
            IDataSet set = (IDataSet) dataSets.get(high.d());
            return set.m(high.f(), high.h());
        }
    }

    /**
     * Returns the DataSet with the maximum number of entries.
     */
    public IDataSet getMaxEntryCountSet() {
        if (dataSets == null || dataSets.isEmpty()) {
            return null;
        }
        IDataSet max = (IDataSet) dataSets.get(0);
        for (IDataSet set : (List<IDataSet>) dataSets) {
            // The comparison is strict, so ties keep the earlier set. For example, counts 5, 7, 7
            // return the second set.
            if (set.G() > max.G()) {
                max = set;
            }
        }
        return max;
    }

    /**
     * Returns the first DataSet of the given list that depends on the left axis.
     */
    public IDataSet getFirstLeftDataSet(List dataSets) {
        for (IDataSet dataSet : (List<IDataSet>) dataSets) {
            if (dataSet.D() == YAxis.AxisDependency.LEFT) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Returns the first DataSet of the given list that depends on the right axis.
     */
    public IDataSet getFirstRightDataSet(List dataSets) {
        for (IDataSet dataSet : (List<IDataSet>) dataSets) {
            if (dataSet.D() == YAxis.AxisDependency.RIGHT) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Recalculates all values this ChartData object holds.
     */
    public void init() {
        calcMinMax();
    }

    /**
     * Sets a custom ValueFormatter for all DataSets this data object contains.
     */
    public void setValueFormatter(ValueFormatter f) {
        // A null formatter is ignored, and the sets keep their current formatters.
        if (f == null) {
            return;
        } else {
            for (IDataSet set : (List<IDataSet>) dataSets) {
                set.d(f);
            }
        }
    }
}
