package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a touch point in pixels to the nearest highlight. Only one result list exists per instance,
 * so a list returned from collectAllHits is cleared and refilled by the next call.
 */
public class ChartHighlighter implements PairMapper
{
    public AxisChartView chart;
    /**
     * Shared buffer that collectAllHits clears on every call, so callers must not keep it between
     * touches.
     */
    public List<Highlight> hits = new ArrayList<Highlight>();

    public ChartHighlighter(AxisChartView chart)
    {
        this.chart = chart;
    }

    /**
     * Returns a Highlight object corresponding to the given x- and y- touch positions in pixels.
     */
    @Override
    public Highlight compute(float x, float y)
    {
       PointD positions = transformTouch(x,y);
       float xPos = (float) positions.x;
       // The point goes back to its pool here, so only the copied x value may be used afterwards.
       // The data-space y is dropped, and the pixel y is used instead.
       PointD.recycleInstance(positions);
       return findNearest(xPos, x, y);
    }
    
    public Highlight findNearest(float xPos, float x, float y) {
        List<Highlight> closestValues = collectAllHits(xPos, x, y);
        if (closestValues.isEmpty()) {
            return null;
        }
        // Each side's distance is Float.MAX_VALUE when it has no hits. A tie, including both sides
        // empty, picks RIGHT.
        float leftDist = minDistanceToSide(closestValues, y, YAxis.AxisDependency.LEFT);
        float rightDist = minDistanceToSide(closestValues, y, YAxis.AxisDependency.RIGHT);
        YAxis.AxisDependency axis = leftDist < rightDist ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
        // This is a pixel limit. If no hit on the chosen axis is strictly closer than it, the
        // result is null.
        float minDist = chart.getMaxHighlightDistance();
        Highlight closest = findClosestEntry(closestValues, x, y, axis, minDist);
        return closest;
    }
	
	public float minDistanceToSide(List<Highlight> hits, float y, YAxis.AxisDependency axis) {
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < hits.size(); i++) {
            Highlight h = hits.get(i);
            if (h.getAxis() != axis) continue;
            // Compares pixel y with pixel y. For example, a hit drawn at 120 and a touch at 100
            // give 20.
            float diff = Math.abs(getHitDistance(h) - y);
            if (diff < minDistance) {
                minDistance = diff;
            }
        }
        return minDistance;
    }
    
    public float getHitDistance(Highlight h) {
        return h.getYPos();
    }
	
    public List<Highlight> collectAllHits(float xPos, float x, float y) {
        hits.clear();
        ChartData chartData = getChartData();
        if (chartData == null) {
            return hits;
        }
        for (int i = 0, count = chartData.getDataSetCount(); i < count; i++) {
            IDataSet dataSet = chartData.getDataSetByIndex(i);
            // Hidden sets are skipped, but i still advances, so dataSetIndex stays the set's
            // position in the chart data.
            if (!dataSet.isVisible()) continue;
            hits.addAll(collectHits(dataSet, i, xPos, DataSet.Rounding.CLOSEST));
        }
        return hits;
    }

    /**
     *  Return a list of points of intersection between a selected x value and the desired DataSet.
     *  In most cases the list returned has only one element but if there are duplicates in the x
     *  axis of the DataSet, then the list will contain each point that exists at that position.
     * @param set       the DataSet to collect points from
     * @param dataSetIndex the index of the DataSet
     * @param xPosition the selected x value
     * @param rounding  how to round to the closest x value
     * @return the highlights found at that position
     */
    public List<Highlight> collectHits(IDataSet set, int dataSetIndex, float xPosition, DataSet.Rounding rounding) {
        ArrayList<Highlight> ret = new ArrayList<>();
        List<Entry> entries = set.getEntriesForXValue(xPosition);
        // No entry sits exactly at this x, so snap to the nearest x by rounding and take every
        // entry at that x. A null closest leaves the list empty.
        if (entries.size() == 0) {
            // Try to find closest x-value and take all entries for that x-value
            final Entry closest = set.getEntryForXValue(xPosition, Float.NaN, rounding);
            if (closest != null) {
                entries = set.getEntriesForXValue(closest.getX());    
            }
        }
        if (entries.size() == 0) {
            return ret;
        }
        for (Entry e : entries) {
            PointD pt = chart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            Highlight h = new Highlight(e.getX(), e.getY(), (float) pt.x, (float) pt.y, dataSetIndex, set.getAxisDependency());
            ret.add(h);
        }
        return ret;
    }
	
	/**
     * transforms the given touch positions (original pixels) into x and y values on the chart.
     */
    public PointD transformTouch(float x, float y)
    {
        // take any transformer to determine the x-axis value
        return chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
    }
    
    /**
     * Returns the closest Highlight object of the given objects based on the touch position inside the chart.
     *
     * @param closestValues the candidate highlights
     * @param x original touch point xy
     * @param y original touch point xy
     * @param axis the axis to match, or null for any axis
     * @param minDistance only highlights closer than this distance are returned
     * @return the closest highlight, or null if none is close enough
     */
    public Highlight findClosestEntry(List<Highlight> closestValues, float x, float y, YAxis.AxisDependency axis, float minDistance)
    {
        Highlight closest = null;
        for (int i = 0; i < closestValues.size(); i++)
        {
            Highlight h = closestValues.get(i);
            if (axis == null || h.getAxis() == axis)
            {
                float cDistance = distance(x, y, h.getXPos(), h.getYPos());
                // Strict comparison: a hit exactly at the limit is rejected, and among equal
                // distances the first in list order wins.
                if (cDistance < minDistance)
                {
                    minDistance = cDistance;
                    closest = h;
                }
            }
        }

        return closest;
    }

    /**
     * Returns the distance between two points.
     */
    public float distance(float x1, float y1, float x2, float y2)
    {
        // Euclidean pixel distance, for example (0,0) to (3,4) gives 5.
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public AxisChartData getChartData(){
        return chart.getData();
    }
}
