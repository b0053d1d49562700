/*
 * Wraps an Android LocaleList behind LocaleWrapper, forwarding lookup, equality, hashing and text
 * to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Object getLocaleList() {
        return localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their underlying lists are equal, which matches hashCode's
        // use of the same list.
        return localeList.equals(((LocaleWrapper)obj).getLocaleList());
    }

    @Override
    public Locale get(int i) {
        return localeList.get(i);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
