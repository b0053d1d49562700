/*
 * Keeps a physical left/right pair that start/end maps onto depending on text direction. Defaults
 * are physical values. Overrides are given as start/end, with Integer.MIN_VALUE meaning "unset,
 * keep the other value".
 */
package unnamed;

public class DirectionalRange {
    public boolean rtl = false;
    public boolean hasOverride = false;
    public int left = 0;
    public int right = 0;
    public int overrideLeft = Integer.MIN_VALUE;
    public int overrideRight = Integer.MIN_VALUE;
    public int defaultLeft = 0;
    public int defaultRight = 0;

    public int getStart() {
        if (rtl) {
            return right;
        }
        return left;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getEnd() {
        if (rtl) {
            return left;
        }
        return right;
    }

    public void setDefaults(int left, int right) {
        hasOverride = false;

        if (left != Integer.MIN_VALUE) {
            defaultLeft = left;
            this.left = left;
        }
        if (right != Integer.MIN_VALUE) {
            defaultRight = right;
            this.right = right;
        }
    }

    /**
     * Rebuilds left/right from scratch when the direction flips; an unset override falls back to
     * its default. Example: overrides start=10, end=MIN, defaults 0/5, switching to RTL gives
     * left=0, right=10.
     */
    public void setRtl(boolean rtl) {
        if (rtl == this.rtl) {
            return;
        }
        this.rtl = rtl;

        if (hasOverride) {
            if (rtl) {
                left = overrideRight == Integer.MIN_VALUE ? defaultLeft : overrideRight;
                right = overrideLeft == Integer.MIN_VALUE ? defaultRight : overrideLeft;
            } else {
                left = overrideLeft == Integer.MIN_VALUE ? defaultLeft : overrideLeft;
                right = overrideRight == Integer.MIN_VALUE ? defaultRight : overrideRight;
            }
        } else {
            left = defaultLeft;
            right = defaultRight;
        }
    }

    /**
     * Example: in RTL, setOverrides(10, 20) yields left=20, right=10, so getStart() returns 10.
     */
    public void setOverrides(int start, int end) {
        overrideLeft = start;
        overrideRight = end;
        hasOverride = true;

        if (rtl) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }
}
