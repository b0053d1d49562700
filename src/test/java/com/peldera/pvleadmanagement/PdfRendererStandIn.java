/*
 * Replaces the platform PdfRenderer and its Page under Robolectric by reading the whole file as
 * text when the renderer is built. The constructor checks the %PDF header, counts page objects and
 * takes the size from the first media box. openPage then builds a real PdfRenderer.Page, whose own
 * replaced constructor finds this object through extract and reports that one size for the page.
 * close closes the descriptor given at construction.
 */
package com.peldera.pvleadmanagement;

import static org.robolectric.shadow.api.Shadow.extract;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The platform's PDF renderer (android.graphics.pdf.PdfRenderer), whose native part can't run on
 * this host: a plain stand-in that reads the document's page count and page size from the file and
 * renders each page as a plain page (the bitmap is left as the caller prepared it).
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    /**
     * The lookahead rejects "/Type /Pages", so a page tree is not counted as a page.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject
    private PdfRenderer real;
    private ParcelFileDescriptor input;
    private int pageCount;
    /**
     * These sizes are kept when the file has no media box.
     */
    private int width = 612;
    private int height = 792;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        InputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns no bytes, so the whole file is in memory before any matching.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 maps each byte to one char, so the patterns see the file's bytes unchanged.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        // Each match is one page. A two-page file from PdfDocumentStandIn holds "/Type /Page"
        // twice besides its one "/Type /Pages", giving 2.
        for (Matcher pages = PAGE.matcher(text); pages.find(); ) {
            pageCount++;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            // The size is the box's upper corner minus its lower one, cut to int, so [0 0 595.5
            // 842] gives 595 by 842. Only the first box is read, so every page reports this size.
            width = (int) (Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = (int) (Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Any index outside 0 to pageCount - 1 throws, so a file with no page objects accepts no
        // index.
        if (index < 0 || index >= pageCount) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        input.close();
    }

    /**
     * Replaces the platform finalize so nothing runs when the renderer is collected.
     */
    @Implementation
    protected void finalize() {
    }

    /** A page of the stand-in: the document's page size, drawn as a plain page. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {
        private PdfRendererStandIn document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer document, int index) {
            // extract yields the renderer's shadow; getWidth and getHeight read its fields on each
            // call.
            this.document = extract(document);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
