/*
 * Contract for turning a JSONObject, together with a ParserContext, into a ParsedValue; malformed
 * data surfaces as JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2 {

    ParsedValue parse(ParserContext context, JSONObject data) throws JSONException;
}
