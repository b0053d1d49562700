package unnamed;

import org.threeten.bp.Instant;

/**
 * Rules of a zone that can be compared with fixed rules.
 */
public interface ZoneRulesProvider {
    boolean isFixedOffset();

    ZoneRegion getOffset(Instant instant);
}
