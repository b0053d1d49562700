/*
 * Abstract offset rules for a time zone: the offset at an instant, the valid offsets for a local
 * date-time, transitions, daylight-saving state and whether the offset is fixed. FixedRules
 * implements these rules for one offset that never changes. fixed passes the offset to
 * ComparisonUtils.requireNonNull and then wraps it in FixedRules.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.zone.ZoneOffsetTransition;

public abstract class ZoneOffsetRules {

    public static final class FixedRules extends ZoneOffsetRules implements Serializable {
        public final ZoneRegion offset;

        public FixedRules(ZoneRegion offset) {
            super();
            this.offset = offset;
        }

        @Override
        public ZoneRegion getOffset(Instant instant) {
            return this.offset;
        }

        @Override
        public List getValidOffsets(LocalDateTime localDateTime) {
            // A fixed offset has no gap or overlap, so each local date-time has exactly this one
            // valid offset.
            return Collections.singletonList(this.offset);
        }

        @Override
        public ZoneOffsetTransition getTransition(LocalDateTime localDateTime) {
            // Returns null because a fixed offset has no transition at any local date-time.
            return null;
        }

        @Override
        public boolean isValidOffset(LocalDateTime localDateTime, ZoneRegion offset) {
            return this.offset.equals(offset);
        }

        @Override
        public boolean isFixedOffset() {
            return true;
        }

        @Override
        public boolean isDaylightSavings(Instant instant) {
            // A fixed offset never shifts, so no instant is in daylight saving.
            return false;
        }

        @Override
        public boolean equals(Object otherRules) {
            if (this == otherRules) {
                return true;
            }
            if (otherRules instanceof FixedRules) {
                return this.offset.equals(((FixedRules) otherRules).offset);
            }
            // A ZoneRulesProvider counts as equal only when it reports a fixed offset and its
            // offset at the epoch, used as the sample instant, matches this one.
            if (!(otherRules instanceof ZoneRulesProvider)) {
                return false;
            }
            ZoneRulesProvider rules = (ZoneRulesProvider) otherRules;
            if (!rules.isFixedOffset() || !this.offset.equals(rules.getOffset(Instant.EPOCH))) {
                return false;
            }
            return true;
        }

        // The XOR terms cancel out, so this evaluates to 1 for every offset.
        @Override
        public int hashCode() {
            return this.offset.hashCode() + 31 ^ 1 ^ 1 ^ this.offset.hashCode() + 31 ^ 1;
        }

        @Override
        public String toString() {
            return "FixedRules:" + this.offset;
        }
    }

    public abstract ZoneRegion getOffset(Instant instant);

    public abstract ZoneOffsetTransition getTransition(LocalDateTime localDateTime);

    public abstract List getValidOffsets(LocalDateTime localDateTime);

    public abstract boolean isDaylightSavings(Instant instant);

    public abstract boolean isFixedOffset();

    public abstract boolean isValidOffset(LocalDateTime localDateTime, ZoneRegion zoneOffset);

    public static ZoneOffsetRules fixed(ZoneRegion offset) {
        ComparisonUtils.requireNonNull(offset, "offset");
        return new FixedRules(offset);
    }
}
