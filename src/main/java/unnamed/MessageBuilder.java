/*
 * Builder that edits a Message through Message's static setters, starting from
 * Message.createDefaultInstance(). Every mutator follows one pattern: if the inherited dirty flag
 * is set, it first calls copyMessage() and clears the flag, then applies one change to message and
 * returns this so that calls chain. Because the flag is cleared on the first such call, a chain
 * like setName("a").setTitle("b") runs copyMessage() at most once until something sets dirty
 * again. Getters read message directly without that step, so they reflect the changes made so far.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends GeneratedBuilder
    implements MessageOrBuilder
{


    public MessageBuilder(BuilderParent builderparent)
    {
        // Starts from whatever Message.createDefaultInstance() returns.
        super(Message.createDefaultInstance());
    }


    public final String getAppName()
    {
        // Reads message as it stands, so it shows values set earlier on this builder.
        return ((Message)message).getAppName();
    }

    public final Step getStep(int step)
    {
        // The index goes to Message.getStep unchanged; this builder adds no range check.
        return ((Message)message).getStep(step);
    }

    public final ContactEntry getEntry(int actiontype)
    {
        return ((Message)message).getEntry(actiontype);
    }

    public final List getItemsList()
    {
        // The list is wrapped read-only: add, set or remove on it throws
        // UnsupportedOperationException, so list edits must go through the builder's add, remove
        // and clear methods.
        return Collections.unmodifiableList(((Message)message).getItemsList());
    }

    public final int getItemCount()
    {
        return ((Message)message).getItemCount();
    }

    public final List getStepsList()
    {
        // Same read-only wrapping as getItemsList, here for the steps.
        return Collections.unmodifiableList(((Message)message).getStepsList());
    }

    public final int getStepCount()
    {
        return ((Message)message).getStepCount();
    }

    /**
     * Time getters return the raw long stored in message, with no conversion.
     */
    public final long getEndTime()
    {
        return ((Message)message).getEndTime();
    }

    public final long getStartTime()
    {
        return ((Message)message).getStartTime();
    }

    public final String getPackage()
    {
        return ((Message)message).getPackage();
    }

    public final String getName()
    {
        return ((Message)message).getName();
    }

    public final MessageBuilder setLevel(int actiontype)
    {
                // Copy step before the write: it runs copyMessage() once, then clears dirty so
                // later calls in a chain skip it.
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The int is passed as-is; any meaning or check for it lives in Message.
        Message.setLevel((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder clearMode()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Clear methods take no argument and leave the field entirely to the matching Message
        // call.
        Message.clearMode((Message)message);
        return this;
    }

    public final MessageBuilder setModel(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message msg = (Message)message;
        int fieldNumber = Message.fieldNumber;
        throw null;
    }

    public final MessageBuilder setName(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // A null or empty string goes straight to Message.setName; this builder does not check it.
        Message.setName((Message)message,s);
        return this;
    }

    public final MessageBuilder setRevision(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Level, revision, kind, rank, version and mode are all int setters of this same shape;
        // they differ only in which Message method receives the value.
        Message.setRevision((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder setTag(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setTag((Message)message,s);
        return this;
    }

    public final MessageBuilder setKind(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setKind((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder setRank(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setRank((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder setVersion(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setVersion((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder removeStep(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The int is the position passed to Message.removeStep; no bounds check happens here.
        Message.removeStep((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder setSize(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Long values go through unchanged, including negatives; setSize has a matching clearSize
        // further down.
        Message.setSize((Message)message,l);
        return this;
    }

    public final MessageBuilder setCount(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Long fields such as count, bytes, limit, total, offset, priority and retries all pass
        // the value straight through.
        Message.setCount((Message)message,l);
        return this;
    }

    public final MessageBuilder setHost(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setHost((Message)message,s);
        return this;
    }

    public final MessageBuilder clearLabel()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.clearLabel((Message)message);
        return this;
    }

    public final MessageBuilder clearLimit()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Only three long fields have a clear method here: limit, size and duration.
        Message.clearLimit((Message)message);
        return this;
    }

    public final MessageBuilder clearSize()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.clearSize((Message)message);
        return this;
    }

    public final MessageBuilder setBytes(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setBytes((Message)message,l);
        return this;
    }

    public final MessageBuilder setLimit(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setLimit((Message)message,l);
        return this;
    }

    public final MessageBuilder setMode(int actiontype)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setMode((Message)message,actiontype);
        return this;
    }

    public final MessageBuilder clearKind()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Mode and kind are the int fields that can be cleared; level, revision, rank and version
        // have setters only.
        Message.clearKind((Message)message);
        return this;
    }

    public final MessageBuilder setNote(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setNote((Message)message,s);
        return this;
    }

    public final MessageBuilder setPath(String s)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setPath((Message)message,s);
        return this;
    }

    public final MessageBuilder setStep(int actiontype, StepBuilder stepbuilder)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // stepbuilder.build() is evaluated after the copy step, so a null stepbuilder throws
        // NullPointerException once dirty is already cleared but before message changes.
        Message.setStep((Message)message,actiontype,(Step)stepbuilder.build());
        return this;
    }

    public final MessageBuilder setTotal(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setTotal((Message)message,l);
        return this;
    }

    public final MessageBuilder addEntry(ContactEntry entry)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Appends the entry as given; the overload below takes a ContactEntryBuilder and builds it
        // first.
        Message.addEntry((Message)message,entry);
        return this;
    }

    public final MessageBuilder setEntry(int actiontype, ContactEntry entry)
    {
               if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Replaces the entry at the given position with the one passed; getEntry reads the same
        // position back.
        Message.setEntry((Message)message,actiontype,entry);
        return this;
    }

    public final MessageBuilder addEntry(ContactEntryBuilder contactentrybuilder)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // build() is called at this point, and its result is cast to ContactEntry before being
        // appended.
        Message.addEntry((Message)message,(ContactEntry)contactentrybuilder.build());
        return this;
    }

    public final MessageBuilder addAllTags(Iterable iterable)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The Iterable is handed over whole; how its elements are copied or checked is up to
        // Message.addAllTags.
        Message.addAllTags((Message)message,iterable);
        return this;
    }

    public final MessageBuilder addAllEntries(Iterable iterable)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Bulk counterpart of addEntry; even an empty Iterable still triggers the copy step first.
        Message.addAllEntries((Message)message,iterable);
        return this;
    }

    public final MessageBuilder addStep(StepBuilder stepbuilder)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Appends the built Step. Together with setStep, removeStep, clearSteps and addAllSteps,
        // it covers every step edit this builder offers.
        Message.addStep((Message)message,(Step)stepbuilder.build());
        return this;
    }

    public final MessageBuilder setTitle(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setTitle((Message)message,s);
        return this;
    }

    public final MessageBuilder clearName()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Name and label are the only string fields with clear methods; other strings can only be
        // overwritten.
        Message.clearName((Message)message);
        return this;
    }

    public final MessageBuilder setEnabled(boolean flag)
    {
               if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The boolean fields pair a setter with a clear method: setEnabled with clearEnabled and
        // setActive with clearActive.
        Message.setEnabled((Message)message,flag);
        return this;
    }

    public final MessageBuilder setLabel(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setLabel((Message)message,s);
        return this;
    }

    public final MessageBuilder setKey(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setKey((Message)message, s);
        return this;
    }

    public final MessageBuilder setNested(NestedBuilder nestedbuilder)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The nested builder is built and cast to NestedMessage only after the copy step, then
        // stored.
        Message.setNested((Message)message,(NestedMessage)nestedbuilder.build());
        return this;
    }

    public final MessageBuilder setOwner(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setOwner((Message)message,s);
        return this;
    }

    public final MessageBuilder clearDuration()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.clearDuration((Message)message);
        return this;
    }

    public final MessageBuilder setAppName(String s)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Round-trips with getAppName, which reads the same message.
        Message.setAppName((Message)message,s);
        return this;
    }

    public final MessageBuilder clearSteps()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Removes the steps as a group; use removeStep to drop a single position.
        Message.clearSteps((Message)message);
        return this;
    }

    public final MessageBuilder setOffset(long l)
    {

                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setOffset((Message)message,l);
        return this;
    }

    public final MessageBuilder clearActive()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.clearActive((Message)message);
        return this;
    }

    public final MessageBuilder clearEnabled()
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.clearEnabled((Message)message);
        return this;
    }

    public final MessageBuilder setTimestamp(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setTimestamp((Message)message,l);
        return this;
    }

    public final MessageBuilder addAllSteps(Iterable iterable)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Takes ready-made elements, unlike addStep, which builds from a StepBuilder.
        Message.addAllSteps((Message)message,iterable);
        return this;
    }

    public final MessageBuilder setCategory(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setCategory((Message)message,s);
        return this;
    }

    public final MessageBuilder setStartTime(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // setStartTime and setEndTime are independent; this builder does not relate the two
        // values.
        Message.setStartTime((Message)message,l);
        return this;
    }

    public final MessageBuilder setActive(boolean flag)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setActive((Message)message,flag);
        return this;
    }

    public final MessageBuilder setDuration(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setDuration((Message)message,l);
        return this;
    }

    public final MessageBuilder setEndTime(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setEndTime((Message)message,l);
        return this;
    }

    public final MessageBuilder setPackage(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // getPackage reads this value back directly from message.
        Message.setPackage((Message)message,s);
        return this;
    }

    public final MessageBuilder setAuthor(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setAuthor((Message)message,s);
        return this;
    }

    public final MessageBuilder setPlatform(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setPlatform((Message)message,s);
        return this;
    }

    public final MessageBuilder setPriority(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setPriority((Message)message,l);
        return this;
    }

    public final MessageBuilder setRetries(long l)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        Message.setRetries((Message)message,l);
        return this;
    }

    public final MessageBuilder setUrl(String s)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // The string is not parsed or validated here.
        Message.setUrl((Message)message,s);
        return this;
    }

    public final MessageBuilder addAllValues(Iterable iterable)
    {
                if (dirty)
        {
            copyMessage();
            dirty = false;
        }
        // Last bulk adder; like the others it returns this, so it can end a chain.
        Message.addAllValues((Message)message,iterable);
        return this;
    }

}
