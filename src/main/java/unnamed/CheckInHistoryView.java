package unnamed;

/** The history screens under the name their lists use. */
public interface CheckInHistoryView extends CheckInRegistrationHistoryView {
}
