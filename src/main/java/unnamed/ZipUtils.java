/*
 * Computes a CRC32 over a ZIP file's central directory. It scans backward from the end of the file
 * for the end-of-central-directory record, reads the directory's size and offset from it, then
 * checksums exactly those bytes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public abstract class ZipUtils {
    public static long computeFileCrc(File file) {
        try {
            // The file is opened read-only and closed in finally, whether the search or the
            // checksum succeeds or throws.
            RandomAccessFile raf = new RandomAccessFile(file, "r");

            try {
                CentralDirectoryInfo centralDirectoryInfo = ZipUtils.findEndOfCentralDirectory(raf);
                return ZipUtils.computeCrc(raf, centralDirectoryInfo);
            }
            finally {
                raf.close();
            }
        }
        catch (Throwable thrown) {
            // Rethrows IOException and anything else unchanged, without wrapping and without a
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static long computeCrc(RandomAccessFile raf, CentralDirectoryInfo info) throws IOException {
        CRC32 crc32 = new CRC32();
        long remaining = info.centralDirSize;
        raf.seek(info.centralDirOffset);
        // Reads at most 16384 bytes at a time and never past the directory. A size of 40000 gives
        // reads of 16384, 16384 and 7232.
        int readSize = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];

        int numRead;
        while((numRead = raf.read(buffer, 0, readSize)) != -1) {
            crc32.update(buffer, 0, numRead);
            remaining -= (long) numRead;
            // A zero-size directory also ends here, after an empty read.
            if (remaining == 0L) {
                break;
            }
            readSize = (int) Math.min(16384L, remaining);
        }

        return crc32.getValue();
    }

    public static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile raf) throws IOException {
        // The record is at least 22 bytes, so it starts at length - 22 at the latest. The scan
        // goes back at most 65536 bytes further to allow for a trailing comment.
        long end = raf.length() - 22L;
        if (end < 0L) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        } else {
            long stop = end - 65536L;
            if (stop < 0L) {
                stop = 0L;
            }

            // readInt is big-endian while ZIP fields are little-endian, so the signature and both
            // size fields are byte-reversed.
            int endSigReversed = Integer.reverseBytes(101010256);

            do {
                raf.seek(end);
                if (raf.readInt() == endSigReversed) {
                    // Skips the four two-byte fields that come before the directory size.
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    CentralDirectoryInfo info = new CentralDirectoryInfo();
                    // Masking keeps the 32-bit values unsigned.
                    info.centralDirSize = Integer.reverseBytes(raf.readInt()) & 4294967295L;
                    info.centralDirOffset = Integer.reverseBytes(raf.readInt()) & 4294967295L;
                    return info;
                }

                --end;
            } while(end >= stop);

            throw new ZipException("End Of Central Directory signature not found");
        }
    }

    public static class CentralDirectoryInfo {
        public long centralDirSize;
        public long centralDirOffset;
    }
}
