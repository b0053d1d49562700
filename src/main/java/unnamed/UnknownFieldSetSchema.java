/*
 * Adapts UnknownFields to the UnknownFieldsSchema operations: building, attaching to and reading
 * from a LiteMessage, merging, sizing and writing.
 */
package unnamed;

public final class UnknownFieldSetSchema extends UnknownFieldsSchema {

    /**
     * Stores the value under a protobuf tag built as fieldNumber << 3, leaving the low three bits
     * zero, the varint wire type; field 5 gives tag 40.
     */
    @Override
    public final void addVarint(Object fields, int fieldNumber, long value) {
        ((UnknownFields) fields).storeField(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    public final Object newBuilder() {
        return UnknownFields.newInstance();
    }

    @Override
    public final void setToMessage(Object message, Object fields) {
        ((LiteMessage) message).unknownFields = (UnknownFields) fields;
    }

    @Override
    public final Object getFromMessage(Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override
    public final void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.makeImmutable();
    }

    @Override
    public final Object merge(Object target, Object source) {
        UnknownFields other = (UnknownFields) source;
        // A source equal to the default instance adds nothing, so target is returned as is;
        // otherwise mutableCopyOf builds the combined set.
        return other.equals(UnknownFields.getDefaultInstance()) ? target : UnknownFields.mutableCopyOf((UnknownFields) target, other);
    }

    @Override
    public final int getSerializedSize(Object fields) {
        return ((UnknownFields) fields).getSerializedSize();
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object fields) {
        return ((UnknownFields) fields).getSerializedSizeAsMessageSet();
    }

    @Override
    public final void writeTo(Object fields, FieldWriter writer) {
        ((UnknownFields) fields).writeTo(writer);
    }
}
