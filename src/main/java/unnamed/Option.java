package unnamed;

import java.security.MessageDigest;

/**
 * A class holding a key and an optional default value for a single optional parameter. Instances can be created
 * by calling one of the static factory methods.
 */
public final class Option {

    /**
     * Called with the option's encoded key, a value and a digest, so the option can contribute to
     * that digest.
     */
    public interface Updater {

        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

    /**
     * A no-op. Options built with ofKey or ofKeyAndDefault therefore leave the digest unchanged.
     */
    public static final Updater EMPTY_UPDATER = new Updater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) { }
    };
    public final Updater updater;
    public final String key;

    public final Object value;

    /**
     * Lazily filled cache. Threads racing on the first access may each encode the key, but they
     * produce equal arrays, and volatile publishes whichever array is written.
     */
    public volatile byte[] keyBytes;

    public Object getValue() {
        return value;
    }

    public Option(String key, Object value, Updater updater) {
        this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    public static Updater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    /**
     * Returns a new {@link Option} for the given name that uses the given {@link Updater} to update the digest.
     *
     * @param key The name of the option.
     * @param value The default value of the option.
     * @param updater The updater that will be called to update the digest.
     * @return the new option
     */

    public static Option of(String key, Object value, Updater updater) {
        return new Option(key, value, updater);
    }

    /**
     * Returns a new {@link Option} for the given name without a default value.
     * @param name name of the optional parameter.
     * @return the new option
     */
    public static Option ofKey(String name) {
        return new Option(name, null, Option.emptyUpdater());
    }

    /**
     * Returns a new {@link Option} for the given name with an optional default value.
     * @param name name of the optional parameter.
     * @param defaultValue the default value for the parameter (may be null).
     * @return the new option
     */
    public static  Option ofKeyAndDefault(String name, Object defaultValue) {
        return new Option(name, defaultValue, Option.emptyUpdater());
    }

    public final byte[] getKeyBytes() {
        // Encoded once with the mv1.a_4 charset and reused by every later update.
        if (keyBytes == null) {
            keyBytes = key.getBytes(com.bumptech.glide.load.Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use the key only, so options with the same key but different
        // values or updaters are equal.
        if (o instanceof Option) {
            return key.equals(((Option) o).key);
        }
        return false;
    }

    public void update(Object value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"  + "key='" + key + '\'' +'}';
    }
}
