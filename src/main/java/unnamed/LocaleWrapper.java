package unnamed;

import java.util.Locale;

/**
 * Wraps a platform locale list.
 */
public interface LocaleWrapper {
    Object getLocaleList();

    Locale get(int index);
}
