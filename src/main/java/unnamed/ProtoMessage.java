/*
 * Message holding flags, a count and a byte payload, filled by mergeFrom, which reads an int,
 * bytes and an int in that order.
 */
package unnamed;

import java.io.IOException;

public class ProtoMessage extends BaseMessage {
	public int flags = 0;
	public int count;
	public ByteString payload = ByteString.EMPTY;

	public ProtoMessage() {
		version = 2;
	}

	public ByteString getPayload() {
		return payload;
	}

	public int getFlags() {
		return flags;
	}

	/**
	 * The reads must follow the order flags, payload, count, or each field gets the wrong data.
	 */
	public void mergeFrom(CodedReader reader) throws IOException {
		flags = reader.readInt();
		payload = reader.readBytes();
		count = reader.readInt();
	}
}
