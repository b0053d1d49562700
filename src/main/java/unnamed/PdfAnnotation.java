/*
 * Builds annotation dictionaries for a PdfWriter and also keeps a separate PropertyHolder state.
 * The constructors and createScreen write entries such as SUBTYPE, RECT and A straight into the
 * dictionary. The indirect reference, the page link and the resources are fetched or created on
 * first use. The rotation, flag and visibility fields, as well as the properties map and the
 * subtype field, are kept apart from the dictionary entries. When serialized, the annotation
 * passes the writer's conformance check with the code 13 before the superclass writes it.
 */
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;

/**
 * {@code PdfAnnotation} is an annotation dictionary created through a {@link PdfWriter}.
 */
public class PdfAnnotation extends PdfDictionary implements PropertyHolder {

    public static final PdfName HIGHLIGHT_NONE = PdfName.N;

    public static final PdfName HIGHLIGHT_INVERT = PdfName.I;

    public static final PdfName HIGHLIGHT_OUTLINE = PdfName.O;

    public static final PdfName HIGHLIGHT_PUSH = PdfName.P;

    public static final PdfName HIGHLIGHT_TOGGLE = PdfName.T;

    /**
     * This is the same PdfName instance as HIGHLIGHT_NONE, so the two compare equal by identity.
     */
    public static final PdfName APPEARANCE_NORMAL = HIGHLIGHT_NONE;

    public static final PdfName APPEARANCE_ROLLOVER = PdfName.R;

    public static final PdfName APPEARANCE_DOWN = PdfName.D;

    public static final PdfName AA_ENTER = PdfName.E;

    public static final PdfName AA_EXIT = PdfName.X;

    /**
     * This is the same instance as APPEARANCE_DOWN.
     */
    public static final PdfName AA_DOWN = APPEARANCE_DOWN;

    public static final PdfName AA_UP = PdfName.U;

    public static final PdfName AA_FOCUS = PdfName.FO;

    public static final PdfName AA_BLUR = PdfName.BL;

    public static final PdfName AA_JS_KEY = PdfName.K;

    public static final PdfName AA_JS_FORMAT = PdfName.F;

    public static final PdfName AA_JS_CHANGE = PdfName.V;

    public static final PdfName AA_JS_OTHER_CHANGE = PdfName.C;

    /** reference of this annotation, created on first use */
    public PdfIndirectReference document;

    /**
     * -1 is the value that means no rotation was set. Nothing in this class changes it.
     */
    public int rotation = -1;

    /**
     * Nothing in this class assigns it, so getFlags returns null unless other code sets the field.
     */
    public HashSet flags;

    public boolean hidden = false;

    public boolean visible = true;

    /**
     * Starts false, and markPrinted is the only method here that sets it.
     */
    public boolean printed = false;

    /**
     * Used by getDocument and setDocumentTitle to obtain a reference and the current page.
     */
    public PdfWriter writer_;

    // constructors

    /**
     * Creates an annotation with a rectangle, an action, a border and a color.
     */
    public PdfAnnotation(final PdfWriter writer, final float lx, final float ly, final float ux, final float uy, final PdfAction title) {
        writer_ = writer;
        // SUBTYPE, RECT, A, BORDER and C are written into the dictionary, but the subtype field
        // stays null.
        put(PdfName.SUBTYPE, PdfName.LINK);
        put(PdfName.RECT, new PdfRectangle(lx, ly, ux, uy));
        put(PdfName.A, title);
        // The three-zero border array gives the link no visible border.
        put(PdfName.BORDER, new PdfBorderArray((float)0.0, (float)0.0, (float)0.0));
        // The color components are 0, 0 and 255.
        put(PdfName.C, new PdfColor(0, 0, 255));
    }

    public PdfAnnotation(final PdfWriter writer, final Rectangle rect) {
        writer_ = writer;
        // With a null rect no RECT entry is written, so a later applyTransform returns without
        // doing anything.
        if (rect != null) {
            put(PdfName.RECT, new PdfRectangle(rect));
        }
    }

    /**
     * Creates a text annotation
     *
     * @param lx lower left x corner
     * @param ly lower left y corner
     * @param ux upper right x corner
     * @param uy upper right y corner
     * @param contents the value stored under the T key
     * @param name the value stored under the CONTENTS key
     */
    public PdfAnnotation(final PdfWriter writer, final float lx, final float ly, final float ux, final float uy, final PdfString contents, final PdfString name) {
        writer_ = writer;
        put(PdfName.SUBTYPE, PdfName.TEXT);
        // As the javadoc says, contents goes under T and name under CONTENTS.
        put(PdfName.T, contents);
        put(PdfName.RECT, new PdfRectangle(lx, ly, ux, uy));
        put(PdfName.CONTENTS, name);
    }

    public void applyTransform(final AffineTransform matrix) {
        final PdfArray r = getAsArray(PdfName.RECT);
        // With no RECT entry, the method returns and changes nothing.
        if (r == null)
            return;
        final PdfRectangle orig;
        // A four-entry array is rebuilt from its four numbers. Any other size uses only the first
        // two numbers. For example, [0 0 100 50] becomes a rectangle from (0,0) to (100,50) before
        // it is transformed.
        if (r.size() ==  4)
            orig = new PdfRectangle(r.getAsNumber(0).floatValue(),
                    r.getAsNumber(1).floatValue(),
                    r.getAsNumber(2).floatValue(),
                    r.getAsNumber(3).floatValue());
        else
            orig = new PdfRectangle(r.getAsNumber(0).floatValue(),
                    r.getAsNumber(1).floatValue());
        // Replaces the old RECT entry with the transformed rectangle.
        put(PdfName.RECT, orig.transform(matrix));
    }

    // methods

    public static PdfAnnotation createScreen(final PdfWriter writer, final Rectangle rect, final String contents, final PdfFileSpecification iconName, final String title, final boolean open) {
        // The writer creates the annotation with the SCREEN subtype name.
        final PdfAnnotation annot = writer.createAnnotation(rect, PdfName.SCREEN);
        // The flag entry is set to the number 4.
        annot.put(PdfName.F, new PdfNumber(4));
        annot.put(PdfName.TYPE, PdfName.ANNOT);
        // Sets P to the writer's current page, so the annotation must be created while the
        // intended page is current.
        annot.setDocumentTitle();
        // getDocument reserves this annotation's indirect reference so the rendition action can
        // point back to it before the annotation itself is written.
        final PdfIndirectReference pdfo = writer.addToBody(PdfAction.rendition(contents, iconName, title, annot.getDocument())).getIndirectReference();
        // When open is true, the same action reference is also stored under PV in an AA
        // dictionary. It is always stored under A.
        if (open) {
            final PdfDictionary pv = new PdfDictionary();
            pv.put(new PdfName("PV"), pdfo);
            annot.put(PdfName.AA, pv);
        }
        annot.put(PdfName.A, pdfo);
        return annot;
    }

    @Override
    public void toPdf(final PdfWriter writer, final OutputStream os) {
        // The check runs before the superclass writes anything.
        PdfWriter.checkPdfIsoConformance(writer, 13, this);
        super.toPdf(writer, os);
    }

    /**
     * Gets the reference of this annotation, asking the writer for one on first use.
     */
    public PdfIndirectReference getDocument() {
        // The first call asks the writer for a reference, and later calls return the stored one.
        if (document == null) {
            document = writer_.getPdfIndirectReference();
        }
        return document;
    }

    /**
     * Gets the rotation.
     *
     * @return the rotation, -1 if none was set
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Gets the set of flags.
     *
     * @return the set of flags
     */
    public HashSet getFlags() {
        return flags;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setDocumentTitle() {
        // Stores whatever the writer reports as the current page at the moment of this call.
        put(PdfName.P, writer_.getCurrentPage());
    }

    /**
     * Stays null until the first setProperty call, so getProperties can return null.
     */
    public HashMap properties = null;
    @Override
    public void setProperty(final PdfName key, final PdfObject obj) {
        if (properties == null) properties = new HashMap();
        properties.put(key, obj);
    }

    public void markPrinted() {
        printed = true;
    }

    // methods implementing PropertyHolder

    public ResourceSet resources = null;
    @Override
    public ResourceSet getResources() {
        // Created on first access. After setResources(null), the next call creates a fresh, empty
        // set.
        if (resources == null) resources = new ResourceSet();
        return resources;
    }

    /**
     * This field is separate from the SUBTYPE dictionary entry. The constructors write that entry
     * but never set this field, so it stays null until setSubtype is called.
     */
    public PdfName subtype = null;
    @Override
    public PdfName getSubtype() {
        return subtype;
    }

    @Override
    public PdfObject getProperty(final PdfName key) {
        // Returns null both when no property was ever set and when the key is absent.
        if (properties != null) return (PdfObject)properties.get(key);
        return null;
    }

    @Override
    public void setResources(final ResourceSet resources) {
        this.resources = resources;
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
        // Changes only the field, not the SUBTYPE entry in the dictionary.
        this.subtype = subType;
    }
}
