/*
 * Loads a named CMap from a fixed classpath resource folder, parses it with CMapReader and wraps
 * the parsed data in a CMapHolder; a resource that opens as null is reported as an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CMapLocator implements CMapSource {
    @Override
    public CMapHolder loadCMap(String name) throws IOException {
        String cmapFile = "com/itextpdf/text/pdf/fonts/cmaps/" + name;
        InputStream is = ResourceLoader.open(cmapFile);
        if(is == null) {
            throw new IOException(MessageFormatter.format("the.cmap.1.was.not.found", cmapFile));
        }
        CMapReader rd = new CMapReader();
        CMapData data;
        try {
            data = new CMapData(rd.parse(is));
        } finally {
            is.close();
        }
        CMapHolder h = new CMapHolder(data);
        return h;
    }
}
