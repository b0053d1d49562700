/*
 * Wraps a file on disk as a session file, offering it as a raw stream, a name and a
 * gzip-compressed crash-report entry. toPayload calls gzipCompress, which copies openStream in 8
 * KB chunks through a GZIP stream into an in-memory buffer. A missing, non-regular or unopenable
 * file, or an IOException, yields null at each step, so toPayload then returns null instead of an
 * entry. The entry is named with cacheKey, whereas getName returns contentName.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class FileAsset implements SessionFile
{
    public final String cacheKey;
    public final String contentName;
    public final File file;
    
    public FileAsset(final String cacheKey, final String contentName, final File file) {
        this.cacheKey = cacheKey;
        this.contentName = contentName;
        this.file = file;
    }
    
    @Override
    public InputStream openStream() {
        // Both the existence and regular-file checks return null before opening, so directories
        // never reach FileInputStream.
        if (!this.file.exists()) {
            return null;
        }
        if (!this.file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(this.file);
        }
        catch (FileNotFoundException ex) {
            return null;
        }
    }
    
    @Override
    public String getName() {
        return this.contentName;
    }
    
    @Override
    public CrashReport.FilePayload.FileEntry toPayload() {
        final byte[] gzipCompress = this.gzipCompress();
        if (gzipCompress != null) {
            return CrashReport.FilePayload.FileEntry.builder().setContents(gzipCompress).setName(this.cacheKey).build();
        }
        return null;
    }
    
    public final byte[] gzipCompress() {
        final byte[] buf = new byte[8192];
        try (final InputStream input = this.openStream();
             final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
             final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            // A null resource is allowed in try-with-resources and is simply not closed, so this
            // early return is legal.
            if (input == null) {
                return null;
            }
            while (true) {
                final int read = input.read(buf);
                // read returns -1 at end of stream, which ends the copy loop.
                if (read <= 0) {
                    break;
                }
                gzipOutputStream.write(buf, 0, read);
            }
            // finish writes the gzip trailer now; the streams close only after toByteArray runs,
            // so without this the returned bytes would lack the trailer.
            gzipOutputStream.finish();
            return outputStream.toByteArray();
        }
        catch (IOException ex) {
            return null;
        }
    }
}
