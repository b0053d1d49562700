/*
 * Inserts a fixed EXIF block, ending in a caller-chosen orientation byte, into a byte stream right
 * after its first two bytes. Both read paths and skip advance position by what they return, and
 * that count alone decides where the next byte comes from. With the 29-byte segment, positions 0
 * and 1 come from the source, 2 to 30 from the segment, and 31 is the orientation byte. Later
 * positions resume the source where it stopped.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Passes the stream through, replaying EXIF_SEGMENT and then the orientation byte after the first two bytes.
public final class ExifOrientationStream extends FilterInputStream {
         // APP1 marker, length 28, "Exif\0\0", a big-endian TIFF header with its first IFD at 8, and one
         // entry: orientation (0x0112), format 2, count 1, then the value's high byte 0; the orientation
         // byte that follows ends the segment.
         public static final byte[] EXIF_SEGMENT = new byte[] {
                  (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00,
                  0x4D, 0x4D, 0x00, 0x2A, 0x00, 0x00, 0x00, 0x08,
                  0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00
         };

         public static final int EXIF_SEGMENT_LENGTH;
         public static final int EXIF_END_OFFSET;

         /**
          * Stored as a byte after the constructor limits it to the range -1 through 8.
          */
         public final byte orientation;
         /**
          * Count of bytes handed out so far, injected ones included; it only ever grows.
          */
         public int position;

         public ExifOrientationStream(InputStream in, int orientation) {
                  super(in);

                  if(orientation < -1 || orientation > 8) {
                           throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
                  } else {
                           this.orientation = (byte)orientation;
                  }
         }

         /**
          * Mark and reset throw because position only moves forward and cannot be rewound to a
          * mark.
          */
         @Override
         public void mark(int readlimit) {
                  throw new UnsupportedOperationException();
         }

         @Override
         public boolean markSupported() {
                  return false;
         }

         @Override
         public int read() throws IOException {
                  int bytesRead;

                  if(position >= 2 && position <= EXIF_END_OFFSET) {
                           if(position == EXIF_END_OFFSET) {
                                    bytesRead = orientation;
                           } else {
                                    // Subtracting 2 maps position 2 to the segment's first byte.
                                    bytesRead = EXIF_SEGMENT[position - 2] & 255;
                           }
                  } else {
                           bytesRead = super.read();
                  }

                  // At end of stream, -1 is returned and position does not advance.
                  if(bytesRead != -1) {
                           ++position;
                  }

                  return bytesRead;
         }

         @Override
         public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
                  int bytesRead;

                  if(position > EXIF_END_OFFSET) {
                           bytesRead = super.read(buffer, byteOffset, byteCount);
                  } else if(position == EXIF_END_OFFSET) {
                           buffer[byteOffset] = orientation;
                           bytesRead = 1;
                  } else if(position < 2) {
                           // Reads at most the bytes left before position 2, so the source never
                           // supplies bytes that belong after the injection point.
                           bytesRead = super.read(buffer, byteOffset, 2 - position);
                  } else {
                           // Copies up to the byte before the orientation field at most; a later
                           // call hands out that byte on its own.
                           bytesRead = Math.min(EXIF_END_OFFSET - position, byteCount);
                           System.arraycopy(EXIF_SEGMENT, position - 2, buffer, byteOffset, bytesRead);
                  }

                  if(bytesRead > 0) {
                           position += bytesRead;
                  }

                  return bytesRead;
         }

         @Override
         public void reset() {
                  throw new UnsupportedOperationException();
         }

         /**
          * Skipped source bytes advance position just as read ones do.
          */
         @Override
         public long skip(long byteCount) throws IOException {
                  long skipped = super.skip(byteCount);
                  if(skipped > 0L) {
                           position = (int)(position + skipped);
                  }

                  return skipped;
         }

         static{
                  // Runs after EXIF_SEGMENT is assigned because static initializers execute in
                  // text order; here the end offset is 29 + 2 = 31.
                  EXIF_SEGMENT_LENGTH = EXIF_SEGMENT.length;
                  EXIF_END_OFFSET = EXIF_SEGMENT_LENGTH + 2;
         }
}
