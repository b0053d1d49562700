package unnamed;

/**
 * Instances are built only through builder(). Both getters are abstract, so the values come from
 * the implementation that builder() creates.
 */
public abstract class ClientInfo {

    /** Represents the type of supported clients */
    public enum ClientType {
        /**
         * value holds each type's numeric code: 0 for UNKNOWN and 23 for ANDROID_FIREBASE.
         */
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        ClientType(int value) {
            this.value = value;
        }
    }

    /** Returns the client type. */
    public abstract ClientType getClientType();

    /** Returns the Android client info. */
    public abstract AndroidClientInfo getAndroidClientInfo();

    /** Returns a new ClientInfo.Builder used to construct ClientInfo. */
    public static Builder builder() {
        // Each call returns a new builder.
        return new ClientInfoImpl.Builder();
    }

    /** Builder for ClientInfo. */
    public abstract static class Builder {
        // Sets the client type used in ClientInfo.
        public abstract Builder setClientType(ClientType clientType);

        // Sets the AndroidClientInfo used in ClientInfo.
        public abstract Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo);

        // Constructs a new ClientInfo.
        public abstract ClientInfo build();
    }
}
