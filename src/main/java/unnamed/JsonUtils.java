package unnamed;

import com.google.gson.Gson;

/** Gson conversion of request parts that travel as JSON text. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
