/*
 * Reads bytes at absolute positions from a RandomAccessFile by seeking before each read; the file
 * length used by length is captured once, at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileSource implements RandomAccessSource {
   public final RandomAccessFile file;
   public final long size;

   public RandomAccessFileSource(RandomAccessFile file) throws IOException {
      this.file = file;
      this.size = file.length();
   }

   @Override
   public int get(long position, byte[] buffer, int offset, int count) throws IOException {
      int result;
      // A position equal to size passes this check, but the read at end of file then returns -1,
      // so both cases give -1.
      if (position > this.size) {
         result = -1;
      } else {
         this.file.seek(position);
         result = this.file.read(buffer, offset, count);
      }

      return result;
   }

   @Override
   public int get(long position) throws IOException {
      int result;
      // Unlike the buffered overload, this overload compares against the file's current length
      // rather than the cached size.
      if (position > this.file.length()) {
         result = -1;
      } else {
         this.file.seek(position);
         int value = this.file.read();
         result = value;
      }

      return result;
   }

   @Override
   public void close() throws IOException {
      this.file.close();
   }

   @Override
   public long length() {
      return this.size;
   }
}
