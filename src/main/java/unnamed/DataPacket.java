/*
 * Carries a type-1 packet whose version, count and payload start at 0, 1 and ByteData.DEFAULT
 * until readFrom replaces them with values from a PacketReader.
 */
package unnamed;

import java.io.IOException;

public class DataPacket extends BasePacket {
    public ByteData payload;
    public int count;
    public int version;

    public DataPacket() {
        this.version = 0;
        this.count = 1;
        this.payload = ByteData.DEFAULT;
        type = 1;
    }

    public ByteData getPayload() {
        return this.payload;
    }

    public int getCount() {
        return this.count;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * The reads must follow the stream's field order; moving any one of them shifts every later
     * value into the wrong field.
     */
    public void readFrom(PacketReader reader) throws IOException {
        this.version = reader.readInt();
        this.count = reader.readCount();
        // skipped value
        reader.readInt();
        this.payload = reader.readBytes();
    }
}
