/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy. FACTORY
 * supplies it only when the raw type is exactly java.sql.Date and returns null otherwise, so Gson
 * moves on to other factories. JSON null and Java null map to each other. Every use of the shared
 * SimpleDateFormat, which is not thread-safe, is synchronized on the adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter() : null;
        }
    };
    /**
     * Built with the default locale and time zone, so month abbreviations and the parsed midnight
     * follow the device settings.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateTypeAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public Date read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String s = jsonReader.nextString();
        try {
            java.util.Date date;
            synchronized (this) {
                date = this.dateFormat.parse(s);
            }
            return new Date(date.getTime());
        } catch (ParseException e) {
            // The message carries the unparsed text and the JSON path needed to locate it.
            throw new JsonSyntaxException(("Failed parsing '" + s + "' as SQL Date; at path " + jsonReader.getPreviousPath()), e);
        }
    }

    public void writeDate(JsonWriter jsonWriter, Date date) throws IOException {
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        String format;
        synchronized (this) {
            format = this.dateFormat.format((java.util.Date) date);
        }
        jsonWriter.value(format);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A value that is not a java.sql.Date fails here with ClassCastException.
        writeDate(jsonWriter, (Date) o);
    }
}
