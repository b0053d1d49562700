package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public abstract class GzipFileUtils {

    public static void gzipStreamToFile(InputStream inputStream, File file) throws IOException {
        // A null stream writes nothing and creates no file. The input stream is never closed here;
        // the caller owns it.
        if (inputStream == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(new FileOutputStream(file));
            while (true) {
                int read = inputStream.read(buffer);
                // Stops at end of stream (-1); a read of 0 also ends the copy.
                if (read <= 0) {
                    break;
                }
                gzipOutputStream.write(buffer, 0, read);
            }
            // Writes the gzip trailer, which the file needs to decompress fully. The close in
            // finally runs even on failure.
            gzipOutputStream.finish();
        } finally {
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static void writeAllToDirectory(File file, List<StreamEntry> list) {
        // An entry whose stream is null or fails with IOException is skipped, and later entries
        // still run. A partly written file may remain. Each stream is closed in finally.
        for (StreamEntry entry : list) {
            InputStream inputStream = null;
            try {
                inputStream = entry.openStream();
                if (inputStream != null) {
                    gzipStreamToFile(inputStream, new File(file, entry.getFileName()));
                }
            } catch (IOException ignored) {
                // an entry that fails is skipped
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }
    }
}
