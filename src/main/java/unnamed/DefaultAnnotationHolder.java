/*
 * Holds a PropertyHolder state on plain fields: a resource set, a subtype and a lazily created
 * property map. It writes no dictionary entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DefaultAnnotationHolder implements PropertyHolder {
    public ResourceSet defaultCollection = new ResourceSet();
    /**
     * Nothing in this class reads or assigns this list.
     */
    public ArrayList annotations = null;
    /**
     * TBODY is the starting subtype until setSubtype replaces it.
     */
    public PdfName subtype = PdfName.TBODY;
    /**
     * Stays null until the first setProperty call. Until then getProperties returns null and
     * getProperty returns null for every key.
     */
    public HashMap properties = null;

    @Override
    public void setProperty(final PdfName key, final PdfObject obj) {
        if (properties == null) {
            properties = new HashMap();
        }
        // A second put with the same key replaces the earlier object.
        properties.put(key, obj);
    }

    @Override
    public ResourceSet getResources() {
        return defaultCollection;
    }

    @Override
    public PdfName getSubtype() {
        return subtype;
    }

    @Override
    public PdfObject getProperty(final PdfName key) {
        if (properties != null) {
            return (PdfObject) properties.get(key);
        }
        return null;
    }

    @Override
    public void setResources(final ResourceSet resources) {
        // Replaces the ResourceSet created at construction. Passing null makes getResources return
        // null.
        defaultCollection = resources;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public HashMap getProperties() {
        return properties;
    }

    @Override
    public void setSubtype(final PdfName subType) {
        this.subtype = subType;
    }
}
