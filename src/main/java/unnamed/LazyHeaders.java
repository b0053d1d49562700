/*
 * Holds named lists of header-value factories. On first request it turns them into one string per
 * header name by joining each list's non-empty values with commas. The joined map is built once
 * under the instance lock and cached in a volatile field, so factories run at most once per
 * instance. Equality and hashing use only the factory lists. Builder starts from a default map
 * that has a sanitized User-Agent when the system supplies one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements Headers {
  public final Map<String, List<LazyHeaderFactory>> headers;
  public volatile Map<String, String> combinedHeaders;

  public LazyHeaders(Map<String, List<LazyHeaderFactory>> headers) {
    this.headers = Collections.unmodifiableMap(headers);
  }

  @Override
  public Map<String, String> getHeaders() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check stops two threads from both building.
    if (combinedHeaders == null) {
      synchronized (this) {
        if (combinedHeaders == null) {
          combinedHeaders = Collections.unmodifiableMap(buildHeaders());
        }
      }
    }
    return combinedHeaders;
  }

  /**
   * Skips empty values; for "a", "" and "b" the builder holds "a,", then is unchanged, then "a,b".
   */
  public final String joinValues(List<LazyHeaderFactory> factories) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0, size = factories.size(); i < size; i++) {
      String value = factories.get(i).buildHeader();
      if (!TextUtils.isEmpty(value)) {
        sb.append(value);
        if (i != factories.size() - 1) {
          sb.append(',');
        }
      }
    }
    return sb.toString();
  }

  public final Map<String, String> buildHeaders() {
    Map<String, String> combinedHeaders = new HashMap<>();
    for (Map.Entry<String, List<LazyHeaderFactory>> entry : headers.entrySet()) {
      String value = joinValues(entry.getValue());
      // A name whose factories all produce empty values is left out of the map.
      if (!TextUtils.isEmpty(value)) {
        combinedHeaders.put(entry.getKey(), value);
      }
    }
    return combinedHeaders;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LazyHeaders) {
      LazyHeaders that = (LazyHeaders) o;
      return headers.equals(that.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public String toString() {
    return "LazyHeaders{headers=" + headers + '}';
  }

  public static final class Builder {
    public static final String DEFAULT_USER_AGENT = defaultUserAgent();
    /**
     * Declared after DEFAULT_USER_AGENT, so that field is already set when getSafeDefaultHeaders
     * reads it during class initialization.
     */
    public static final Map<String, List<LazyHeaderFactory>> DEFAULT_HEADERS =
        Collections.unmodifiableMap(getSafeDefaultHeaders());

    private static Map<String, List<LazyHeaderFactory>> getSafeDefaultHeaders() {
      Map<String, List<LazyHeaderFactory>> headers = new HashMap<>(2);
      if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
        headers.put("User-Agent", Collections.<LazyHeaderFactory>singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
      }
      return headers;
    }

    // Replaces control characters (except tab) and non-ASCII characters with '?'.
    public static String defaultUserAgent() {
      // A missing property gives null, which isEmpty treats as empty. Null is then returned and
      // the default map has no User-Agent.
      String defaultUserAgent = System.getProperty("http.agent");
      if (!TextUtils.isEmpty(defaultUserAgent)) {
        int length = defaultUserAgent.length();
        StringBuilder sb = new StringBuilder(defaultUserAgent.length());
        for (int i = 0; i < length; i++) {
          char c = defaultUserAgent.charAt(i);
          // For example, "Agént/1" comes out as "Ag?nt/1".
          sb.append((c > '\u001f' || c == '\t') && c < '\u007f' ? c : '?');
        }
        defaultUserAgent = sb.toString();
      }
      return defaultUserAgent;
    }

    public boolean copyOnModify = true;

    public boolean useDefaults = true;

    public Map<String, List<LazyHeaderFactory>> headers = DEFAULT_HEADERS;

    /**
     * Without changes, the built instance uses DEFAULT_HEADERS, wrapped unmodifiable by the
     * constructor.
     */
    public LazyHeaders build() {
      copyOnModify = true;
      return new LazyHeaders(headers);
    }
  }

  /**
   * Supplies the same fixed string on every buildHeader call; equality and hashing follow that
   * string.
   */
  public static final class StringHeaderFactory implements LazyHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
      this.value = value;
    }

    @Override
    public String buildHeader() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof StringHeaderFactory) {
        StringHeaderFactory that = (StringHeaderFactory) o;
        return value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
    }
  }
}
