/*
 * Chained builder that edits a ContactEntry field by field, starting from the default instance.
 * Every setter and clearer follows one copy-on-write step: if needsCopy is set, copyMessage runs
 * and the flag is cleared before the edit, so only the first edit after the flag is raised pays
 * for the copy. Each edit goes through a static ContactEntry helper on the current message and
 * returns this for chaining.
 */
package unnamed;

public final class ContactEntryBuilder extends GeneratedBuilder implements MessageOrBuilder {
    /**
     * The access argument is accepted but not used.
     */
    public ContactEntryBuilder(ConfigProvider2 access) {
        super(ContactEntry.getDefaultInstance());
    }

    public final ContactEntryBuilder setCreatedAt(long value) {
        // The copy has to precede the edit; otherwise the change would be written into the message
        // held before copying.
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.setCreatedAt((ContactEntry)this.message, value);
        return this;
    }

    public final ContactEntryBuilder setTitle(String value) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.setTitle((ContactEntry)this.message, value);
        return this;
    }

    public final ContactEntryBuilder setDescription(String value) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.setDescription((ContactEntry)this.message, value);
        return this;
    }

    public final ContactEntryBuilder clearTitle() {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.clearTitle((ContactEntry)this.message);
        return this;
    }

    public final ContactEntryBuilder setCount(long value) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.setCount((ContactEntry)this.message, value);
        return this;
    }

    public final ContactEntryBuilder clearCount() {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.clearCount((ContactEntry)this.message);
        return this;
    }

    public final ContactEntryBuilder setScore(double value) {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.setScore((ContactEntry)this.message, value);
        return this;
    }

    public final ContactEntryBuilder clearScore() {
        if (this.needsCopy) {
            this.copyMessage();
            this.needsCopy = false;
        }

        ContactEntry.clearScore((ContactEntry)this.message);
        return this;
    }
}
