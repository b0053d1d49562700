package unnamed;

/**
 * Builder for ContactEntry, starting from its default instance. Each mutator first copies the
 * instance if it has already been built, so a built ContactEntry is not changed by later calls on
 * this builder. The flag is then reset, so further calls skip the copy.
 */
public final class ContactEntryBuilder extends GeneratedBuilder implements MessageAccessor {
    public ContactEntryBuilder(BuilderAccess access) {
        super(ContactEntry.getDefaultInstance());
    }

    public final ContactEntryBuilder setCreatedAt(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.setCreatedAt((ContactEntry)this.instance, value);
        return this;
    }

    public final ContactEntryBuilder setTitle(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.setTitle((ContactEntry)this.instance, value);
        return this;
    }

    public final ContactEntryBuilder setDescription(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.setDescription((ContactEntry)this.instance, value);
        return this;
    }

    /**
     * The clear methods follow the same copy rule as the setters.
     */
    public final ContactEntryBuilder clearTitle() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.clearTitle((ContactEntry)this.instance);
        return this;
    }

    public final ContactEntryBuilder setCount(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.setCount((ContactEntry)this.instance, value);
        return this;
    }

    public final ContactEntryBuilder clearCount() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.clearCount((ContactEntry)this.instance);
        return this;
    }

    public final ContactEntryBuilder setScore(double value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.setScore((ContactEntry)this.instance, value);
        return this;
    }

    public final ContactEntryBuilder clearScore() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ContactEntry.clearScore((ContactEntry)this.instance);
        return this;
    }
}
