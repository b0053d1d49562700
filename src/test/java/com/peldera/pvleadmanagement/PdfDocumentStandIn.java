/*
 * Replaces the platform PdfDocument under Robolectric so app code can draw pages and save a PDF
 * that can be read back. startPage gives each page a Canvas over a new white bitmap, kept in
 * order. writeTo turns those bitmaps into a PDF: a catalog, a page tree, then three objects per
 * page, followed by the cross-reference table and trailer. Object numbers come from the order of
 * object() calls, so the writes in writeTo must keep that order.
 */
package com.peldera.pvleadmanagement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The platform's PDF writer (android.graphics.pdf.PdfDocument), whose native part can't run on
 * this host: a plain stand-in whose pages are drawn on white bitmaps of the page's size and written
 * as a PDF of one image per page (RGB, deflated), the page's size its media box.
 */
@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
    private final List<Bitmap> pages = new ArrayList<>();

    /** The document is open (the real class treats a zero handle as closed). */
    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Drawing on the returned Page's canvas lands in this bitmap, which writeTo reads later.
        Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        pages.add(page);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(page)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        text(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i's dictionary is object 3 + 3i. With two pages the kids are "3 0 R 6 0 R", and
            // pages 0 and 1 use contents 4 and 7 and images 5 and 8.
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight();
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (4 + 3 * i)
                    + " 0 R /Resources << /XObject << /Im " + (5 + 3 * i) + " 0 R >> >> >>", null);
            // The content stream scales the unit-square image to w by h, so the image covers the
            // media box exactly.
            object(pdf, offsets, "/Filter /FlateDecode", deflated(("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.ISO_8859_1)));
            object(pdf, offsets, "/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", deflated(rgb(page)));
        }
        // The byte offset of "xref" is kept for startxref; each object's offset was taken by
        // object() before it was written.
        int xref = pdf.size();
        // The size is the object count plus one because entry 0 is the free-list head. Each entry
        // line is 20 bytes, since %010d pads every offset to ten digits.
        text(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            text(pdf, String.format("%010d 00000 n \n", offset));
        }
        text(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    /** Object number offsets.size() + 1: a dictionary, or a stream with these entries. */
    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
        // The object number is the list size after its offset is added, so the first call writes
        // object 1, the second object 2, and so on.
        offsets.add(pdf.size());
        text(pdf, offsets.size() + " 0 obj\n");
        if (stream == null) {
            text(pdf, dictionary + "\nendobj\n");
            return;
        }
        // /Length is the byte count of the already-deflated data that sits between the stream and
        // endstream keywords.
        text(pdf, "<< " + dictionary + " /Length " + stream.length + " >>\nstream\n");
        pdf.write(stream);
        text(pdf, "\nendstream\nendobj\n");
    }

    private static byte[] rgb(Bitmap page) {
        // Pixels come row by row from the top. Alpha is dropped and each pixel becomes three
        // bytes, so a 2 by 1 white page yields six bytes of 0xFF.
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[3 * i] = (byte) Color.red(pixels[i]);
            rgb[3 * i + 1] = (byte) Color.green(pixels[i]);
            rgb[3 * i + 2] = (byte) Color.blue(pixels[i]);
        }
        return rgb;
    }

    private static byte[] deflated(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the zlib stream, so toByteArray runs only
        // after all the compressed data, with its zlib header, is in out.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(data);
        }
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream pdf, String text) throws IOException {
        // ISO-8859-1 maps each char to one byte, so pdf.size() counts the characters written and
        // the recorded offsets are byte offsets.
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
