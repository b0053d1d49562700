/*
 * Computes a long extent for a widget node along one orientation of a layout pass by walking a
 * graph of anchors that depend on each other. computeOffset chooses a case from which of the
 * owner's anchors target the pass's start and end anchors. It then calls computeMaxExtent from the
 * start anchor and computeMinExtent from the end anchor. Each instance also takes a sequence
 * number from a shared static counter when it is built.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintSolver
{

    /**
     * Shared by all instances; each constructor copies its current value into startOffset and then
     * increments it, so the third solver built gets 2.
     */
    public static int instanceCounter;
    public int index = 0;
    public int startOffset;
    public boolean visited = false;
    public ConstraintWidgetHelper owner = null;
    /**
     * Starts as the owner and then follows the latest child passed to addChild.
     */
    public ConstraintWidgetHelper target = null;
    public ArrayList children = new ArrayList();
    public int size;

    public ConstraintSolver(ConstraintWidgetHelper owner, int size)
    {
        startOffset = instanceCounter;
        instanceCounter = startOffset + 1;
        this.owner = owner;
        target = owner;
        this.size = size;
    }

    public void addChild(ConstraintWidgetHelper child)
    {
        children.add(child);
        target = child;
    }

    /**
     * Returns 0 when the owner does not belong to this orientation: an IndexedNode must carry the
     * same orientation; otherwise orientation 0 needs a StartNode and any other orientation needs
     * an EndNode.
     */
    public long computeOffset(LayoutPass pass, int orientation)
    {
        if ((owner instanceof IndexedNode))
        {
            if (((IndexedNode)owner).orientation != orientation)
            {
                return 0L;
            }
        }
        else if (orientation == 0)
        {
            if (!(owner instanceof StartNode))
            {
                return 0L;
            }
        }
        else if (!(owner instanceof EndNode))
        {
            return 0L;
        }
        Anchor passStart = (orientation == 0 ? pass.horizontalRun : pass.verticalRun).startAnchor;
        Anchor passEnd = (orientation == 0 ? pass.horizontalRun : pass.verticalRun).endAnchor;
        boolean startConnected = owner.startAnchor.targets.contains(passStart);
        boolean endConnected = owner.endAnchor.targets.contains(passEnd);
        long resolvedValue = owner.getResolvedValue();
        // With one side attached, the extent reachable from that side is compared with its margin
        // plus the resolved value; with neither side attached, the result is just the resolved
        // value plus the start margin minus the end margin.
        if ((!startConnected) || (!endConnected))
        {
            if (startConnected)
            {
                long maxExtent = computeMaxExtent(owner.startAnchor, owner.startAnchor.margin);
                return Math.max(maxExtent, owner.startAnchor.margin + resolvedValue);
            }
            if (endConnected)
            {
                long minExtent = computeMinExtent(owner.endAnchor, owner.endAnchor.margin);
                return Math.max(-minExtent, -owner.endAnchor.margin + resolvedValue);
            }
            return owner.startAnchor.margin + owner.getResolvedValue() - owner.endAnchor.margin;
        }
        // both ends are connected: split the free space on both sides by the widget's bias
        long maxExtent = computeMaxExtent(owner.startAnchor, 0L);
        long minExtent = computeMinExtent(owner.endAnchor, 0L);
        long endSide = maxExtent - resolvedValue;
        if (endSide >= -owner.endAnchor.margin)
        {
            endSide += owner.endAnchor.margin;
        }
        long startSide = -minExtent - resolvedValue - owner.startAnchor.margin;
        if (startSide >= owner.startAnchor.margin)
        {
            startSide -= owner.startAnchor.margin;
        }
        float bias = owner.widget.getBias(orientation);
        // Rescales both sides by the bias: with bias 0.5 and both sides 10, total is 40 and
        // distance is 20 + resolved + 20. A bias of 0 or less makes total 0, so distance equals
        // resolvedValue.
        float total = bias > 0.0F ? (long) (startSide / bias + endSide / (1.0F - bias)) : 0L;
        long distance = (long) (total * bias + 0.5F) + resolvedValue + (long) (total * (1.0F - bias) + 0.5F);
        return owner.startAnchor.margin + distance - owner.endAnchor.margin;
    }

    /**
     * Recurses through the anchor's Anchor dependencies that belong to other nodes, adding each
     * one's margin to offset and keeping the smallest value. Non-Anchor entries are skipped, and a
     * RootNode anchor returns offset unchanged. From an owner's end anchor, it also subtracts the
     * resolved value and continues from the start anchor.
     */
    public final long computeMinExtent(Anchor anchor, long offset)
    {
        ConstraintWidgetHelper anchorOwner = anchor.owner;
        if ((anchorOwner instanceof RootNode)) {
            return offset;
        }
        int count = anchor.dependencies.size();
        long result = offset;
        for (int i = 0; i < count; i++)
        {
            Object dependency = anchor.dependencies.get(i);
            if ((dependency instanceof Anchor))
            {
                Anchor next = (Anchor)dependency;
                if (next.owner != anchorOwner) {
                    result = Math.min(result, computeMinExtent(next, next.margin + offset));
                }
            }
        }
        if (anchor == anchorOwner.endAnchor)
        {
            long resolved = anchorOwner.getResolvedValue();
            long start = offset - resolved;
            result = Math.min(Math.min(result, computeMinExtent(anchorOwner.startAnchor, start)), start - anchorOwner.startAnchor.margin);
        }
        return result;
    }

    /**
     * Mirror of computeMinExtent that keeps the largest value and crosses from a start anchor to
     * the end anchor; with offset 5, resolved 30 and end margin 4, the crossing gives at least 31.
     */
    public final long computeMaxExtent(Anchor anchor, long offset)
    {
        ConstraintWidgetHelper anchorOwner = anchor.owner;
        if ((anchorOwner instanceof RootNode)) {
            return offset;
        }
        int count = anchor.dependencies.size();
        long result = offset;
        for (int i = 0; i < count; i++)
        {
            Object dependency = anchor.dependencies.get(i);
            if ((dependency instanceof Anchor))
            {
                Anchor next = (Anchor)dependency;
                if (next.owner != anchorOwner) {
                    result = Math.max(result, computeMaxExtent(next, next.margin + offset));
                }
            }
        }
        if (anchor == anchorOwner.startAnchor)
        {
            long resolved = anchorOwner.getResolvedValue();
            long end = offset + resolved;
            result = Math.max(Math.max(result, computeMaxExtent(anchorOwner.endAnchor, end)), end - anchorOwner.endAnchor.margin);
        }
        return result;
    }
}
