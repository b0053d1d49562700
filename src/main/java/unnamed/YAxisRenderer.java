/*
 * Draws the parts of a chart's y axis on a Canvas: labels, a vertical axis line, horizontal grid
 * lines and an extra horizontal line. Each part is controlled by yAxis flags and placed using a_4
 * bounds. getGridPositions fills a shared float array with one pair per entry, the value at the
 * odd index, then hands it to c.e. renderAxisLabels and renderGridLines both draw from that array.
 * The Path, RectF and float[] fields are scratch objects reused on every draw instead of being
 * allocated each time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class YAxisRenderer extends pp {

    public ic4 yAxis;

    /** buffer for the transformed grid positions */
    public float[] gridPositions = new float[2];
    /** the line path for drawing the grid lines */
    public Path linePath = new Path();

    /**
     * getGridClipBounds returns this same object, so each call overwrites what the previous caller
     * received.
     */
    public RectF clipRectF = new RectF();
    public Path axisLinePath = new Path();

    public RectF axisClipRect = new RectF();

    /**
     * Created only in the constructor branch where a_4 is non-null.
     */
    public Paint axisLinePaint;

    public Path limitPath = new Path();

    public float[] limitPoints = new float[2];

    public RectF limitRect = new RectF();


    public YAxisRenderer(t84 viewPortHandler, ic4 yAxis, hz3 trans) {
        super(viewPortHandler, trans, yAxis);

        this.yAxis = yAxis;

        if(a_4 != null) {

            e.setColor(Color.BLACK);
            e.setTextSize(p64.e(10f));

            axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            axisLinePaint.setColor(Color.GRAY);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * draws the y-labels on the specified x-position
     */
    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        // Entry i's y is read from positions[i * 2 + 1]. V() and W() decide whether the first and
        // last entries are drawn. For example, with yAxis.n of 5 and both returning false, i runs
        // from 1 to 3.
        final int from = !yAxis.V() ? 1 : 0;
        final int to = yAxis.W() ? yAxis.n : yAxis.n - 1;

        for (int i = from; i < to; i++) {

            String text = yAxis.l(i);

            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, e);
        }
    }

    public void drawAxisLine(Canvas c) {

        // Saving and restoring keeps the widened clip from affecting later drawing.
        int clipRestoreCount = c.save();
        axisClipRect.set(a_4.o());
        // A negative inset grows the rect above and below by U(), the same value used below as
        // stroke width.
        axisClipRect.inset(0.f, - this.yAxis.U());
        c.clipRect(axisClipRect);

        // Only the d member of the point for (0, 0) is used, as the y of a horizontal line from
        // a_4.h() to a_4.i().
        i52 position = this.c.a(0f, 0f);

        axisLinePaint.setColor(yAxis.T());
        axisLinePaint.setStrokeWidth(yAxis.U());


        Path path = axisLinePath;
        path.reset();
        path.moveTo(a_4.h(), (float) position.d);
        path.lineTo(a_4.i(), (float) position.d);

        c.drawPath(path, axisLinePaint);

        c.restoreToCount(clipRestoreCount);
    }

    /**
     * draws the y-labels on the specified x-position
     */
    public void renderAxisLabels(Canvas c) {

        // Nothing is drawn unless both f() and y() return true.
        if (!yAxis.f() || !yAxis.y())
            return;

        float[] positions = getGridPositions();

        e.setTypeface(yAxis.c());
        e.setTextSize(yAxis.b());
        e.setColor(yAxis.a());

        final float xoffset = yAxis.d();
        // The offset is p64.a of "A" divided by 2.5 plus yAxis.e(). For example, 25 with e() of 2
        // moves every label down 12.
        final float yoffset = p64.a(e, "A") / 2.5f + yAxis.e();

        ic4.a dependency = yAxis.M();
        ic4.b labelPosition = yAxis.N();

        float xPos = 0f;

        // The labels either sit left of the x or start at it, depending on alignment. On the LEFT
        // side, outside labels are right-aligned ending xoffset before E(), and inside labels
        // start xoffset after it. The other side mirrors this around i().
        if (dependency == ic4.a.LEFT) {

            if (labelPosition == ic4.b.OUTSIDE_CHART) {
                e.setTextAlign(Paint.Align.RIGHT);
                xPos = a_4.E()
                        - xoffset;
            } else {
                e.setTextAlign(Paint.Align.LEFT);
                xPos = a_4.E()
                        + xoffset;
            }

        } else {

            if (labelPosition == ic4.b.OUTSIDE_CHART) {
                e.setTextAlign(Paint.Align.LEFT);
                xPos = a_4.i()
                        + xoffset;
            } else {
                e.setTextAlign(Paint.Align.RIGHT);
                xPos = a_4.i()
                        - xoffset;
            }
        }

        drawYLabels(c, xPos, positions, yoffset);
    }

    public void renderAxisLine(Canvas c) {

        // The vertical line runs from a_4.j() to a_4.f() at a_4.h() for LEFT and at a_4.i()
        // otherwise.
        if (!yAxis.f() || !yAxis.v())
            return;

        f.setColor(yAxis.i());
        f.setStrokeWidth(yAxis.k());

        if (yAxis.M() == ic4.a.LEFT) {

            c.drawLine(a_4.h(), a_4.j(), a_4.h(), a_4.f(), f);
        } else {

            c.drawLine(a_4.i(), a_4.j(), a_4.i(), a_4.f(), f);
        }
    }

    /**
     * draws the grid lines to the axis
     */
    public void renderGridLines(Canvas c) {

        if (!yAxis.f())
            return;

        if (yAxis.x()) {
            // The clip applies only to the grid lines and is restored before the optional axis
            // line.
            int clipRestoreCount = c.save();
            c.clipRect(getGridClipBounds());

            float[] positions = getGridPositions();

            d.setColor(yAxis.n());
            d.setStrokeWidth(yAxis.p());
            d.setPathEffect(yAxis.o());

            Path gridLinePath = linePath;
            gridLinePath.reset();

            // Each pair gives one line from a_4.E() to a_4.i() at its y. The path is reset after
            // every draw so earlier lines are not drawn again.
            for (int i = 0; i < positions.length; i += 2) {

                c.drawPath(createGridPath(gridLinePath, i, positions), d);
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        // Drawn after the grid clip has been restored, with its own widened clip.
        if (yAxis.X()) {
            drawAxisLine(c);
        }
    }

    public RectF getGridClipBounds() {

        clipRectF.set(a_4.o());
        // A negative inset widens the rect above and below by b_3.p().
        clipRectF.inset(0, -b_3.p());

        return clipRectF;
    }

    public Path createGridPath(Path path, int positionIndex, float[] positions) {

        float x = a_4.E();
        float y = positions[positionIndex + 1];

        path.moveTo(x, y);
        path.lineTo(a_4.i(), y);

        return path;
    }

    public float[] getGridPositions() {

        // The array is reallocated only when its size differs from twice yAxis.n. For example,
        // yAxis.n of 6 needs 12 floats, and slots 1, 3 through 11 receive yAxis.l[0] to
        // yAxis.l[5]. Even slots are not written here.
        if (gridPositions.length != yAxis.n * 2) {
            gridPositions = new float[yAxis.n * 2];
        }

        float[] positions = gridPositions;

        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = yAxis.l[i / 2];
        }

        c.e(positions);
        return positions;
    }

    public void renderLimitLines(Canvas c) {

        List limitLines = yAxis.r();

        // A null or empty list returns without drawing.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] position = limitPoints;

        // The scratch point is zeroed before use.
        position[0] = 0;
        position[1] = 0;

        Path limitLinePath = limitPath;
        limitLinePath.reset();

        // a limit line entry is not rendered; this path always ends in an exception
        if (limitLines.size() > 0) {
            Casts.cast(limitLines.get(0));
            throw null;
        }
    }

}
