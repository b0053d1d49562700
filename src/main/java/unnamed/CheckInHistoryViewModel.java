package unnamed;

/** The check-in history presenter under the name its screen uses. */
public final class CheckInHistoryViewModel extends CheckInHistoryPresenter {
}
