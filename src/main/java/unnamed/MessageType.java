package unnamed;

/**
 * The msg_type values of a system notification that NotificationAdapter matches by name.
 */
public enum MessageType {
    vehicle_offtake
}
