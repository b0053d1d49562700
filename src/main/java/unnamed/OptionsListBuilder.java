/*
 * Builds an ItemListMessage that starts from a fresh instance. Every mutator first checks
 * needsCopy, and if it is set, copies the message and clears the flag. The mutator then applies
 * its change through a static ItemListMessage method and returns this for chaining. For example,
 * in setVersion(1).setLimit(5) only setVersion copies, and setLimit writes into that same copy.
 */
package unnamed;

public final class OptionsListBuilder extends GeneratedBuilder implements MessageOrBuilder {
    public OptionsListBuilder(BuilderParent parent) {
        super(ItemListMessage.newInstance());
    }

    public final OptionsListBuilder addAllItems(Iterable values) {
        // Copy the shared message once before the first change
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        // Runs only after the copy step, so the change lands on the builder's own message rather
        // than a shared one.
        ItemListMessage.addAllItems((ItemListMessage) message, values);
        return this;
    }

    public final OptionsListBuilder clearItems() {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        // Empties only the items list; tags, labels, ids, version and limit are left as they are.
        ItemListMessage.clearItems((ItemListMessage) message);
        return this;
    }

    public final OptionsListBuilder addAllTags(Iterable values) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.addAllTags((ItemListMessage) message, values);
        return this;
    }

    public final OptionsListBuilder clearTags() {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.clearTags((ItemListMessage) message);
        return this;
    }

    public final OptionsListBuilder addAllLabels(Iterable values) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.addAllLabels((ItemListMessage) message, values);
        return this;
    }

    /**
     * The same copy-then-write order applies to scalar fields, and a later call overwrites an
     * earlier value.
     */
    public final OptionsListBuilder setVersion(int value) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.setVersion((ItemListMessage) message, value);
        return this;
    }

    public final OptionsListBuilder addAllIds(Iterable values) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.addAllIds((ItemListMessage) message, values);
        return this;
    }

    /**
     * Resetting needsCopy after copying means a chain of calls costs one copy, not one copy per
     * call.
     */
    public final OptionsListBuilder setLimit(int value) {
        if (needsCopy) {
            copyMessage();
            needsCopy = false;
        }
        ItemListMessage.setLimit((ItemListMessage) message, value);
        return this;
    }
}
