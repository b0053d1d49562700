package unnamed;

import java.io.InputStream;

/** A file kept with a session report (FileAsset). */
public interface SessionFile {
    InputStream openStream();

    String getName();

    CrashReport.FilePayload.FileEntry toPayload();
}
