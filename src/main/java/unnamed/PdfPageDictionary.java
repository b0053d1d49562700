/*
 * Builds the dictionary for one PDF page. It holds the media box from the page size, the
 * resources, a rotation when it is non-zero, and whichever of the crop, trim, art and bleed boxes
 * the caller supplied. The constructor throws DocumentException for a page wider or taller than
 * 14400 units.
 */
package unnamed;

import java.util.HashMap;

public class PdfPageDictionary extends PdfDictionary {
    public static final String[] boxNames = { "crop", "trim", "art", "bleed" };
    /**
     * Parallel to boxNames: at index k, the name looked up in boxSizes maps to its dictionary key,
     * for example trim to TRIMBOX.
     */
    public static final PdfName[] boxKeys = { PdfName.CROPBOX, PdfName.TRIMBOX, PdfName.ARTBOX, PdfName.BLEEDBOX };

    public static final PdfNumber ROTATION_0 = new PdfNumber(0);
    public static final PdfNumber ROTATION_90 = new PdfNumber(90);
    public static final PdfNumber ROTATION_180 = new PdfNumber(180);
    public static final PdfNumber ROTATION_270 = new PdfNumber(270);

    public PdfRectangle rect;

    public PdfPageDictionary(PdfRectangle pageSize, HashMap<String, PageBox> boxSizes, PdfDictionary resources, int rotate) throws DocumentException {
        super(PAGE);
        rect = pageSize;
        if (pageSize != null && (pageSize.width() > 14400 || pageSize.height() > 14400))
            throw new DocumentException(MessageLocalization.getComposedMessage("the.page.size.must.be.smaller.than.14400.by.14400.its.1.by.2", pageSize.width(), pageSize.height()));
        put(PdfName.MEDIABOX, pageSize);
        put(PdfName.RESOURCES, resources);
        // A rotation of 0 is left out of the dictionary rather than written as zero.
        if (rotate != 0)
            put(PdfName.ROTATE, new PdfNumber(rotate));
        for (int k = 0; k < boxNames.length; ++k) {
            PageBox box = boxSizes.get(boxNames[k]);
            if (box != null) {
                put(boxKeys[k], box);
            }
        }
    }

    public void setGroup(PdfGroup group) {
        put(PdfName.GROUP, group);
    }
}
