package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Tracks the time of the last refresh and tells whether an hour has passed since. */
public final class HourlyRefreshGate {
  /**
   * 60 × 60 × 1000 = 3,600,000 ms.
   */
  private static final long ONE_HOUR_MS = 60L * 60L * 1000L;

  public final TimeProvider clock;
  public long lastRefreshMillis;

  public HourlyRefreshGate(final TimeProvider clock) {
    Preconditions.checkNotNull(clock);
    this.clock = clock;
  }

  public final void markRefreshed() {
    lastRefreshMillis = clock.nowMillis();
  }

  public final void clear() {
    lastRefreshMillis = 0L;
  }

  /** @return true if at least one hour has passed since the last refresh (or none has been made yet). */
  public final boolean shouldRefresh(final long nowMillis) {
    // 0 means never refreshed, and clear() restores that state. 3,599,999 ms after a refresh still
    // gives false.
    if (lastRefreshMillis == 0L) return true;
    return (nowMillis - lastRefreshMillis) >= ONE_HOUR_MS;
  }
}
