package unnamed;

/** The history details screens under the name their fragments use. */
public interface CheckInView extends CheckInRegistrationHistoryView {
}
