// Stand-in for AndroidPdfViewer's PDFView (PDF rendering needs pdfium's native library): a plain
// View that opens the file, checks that it starts with %PDF and counts its pages (objects of
// "/Type /Page", not "/Pages"); it draws nothing. A missing or non-PDF file goes to onError.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void open(File file, OnErrorListener onError) {
        pageCount = 0;
        Throwable error = null;
        try {
            if (file == null || !file.isFile()) {
                throw new FileNotFoundException((file == null ? "null" : file.getPath()) + " (No such file)");
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                throw new IOException("file not in PDF format or corrupted: " + file.getName());
            }
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pageCount++;
            }
            setContentDescription("PDF " + file.getName() + ", " + pageCount + " pages");
        } catch (IOException e) {
            error = e;
        }
        if (error != null && onError != null) {
            Throwable t = error;
            new Handler(Looper.getMainLooper()).post(() -> onError.onError(t));
        }
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Swipe and scroll-handle settings are ignored here; the library applies both.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        /**
         * Reads the whole file on the calling thread; the library decodes in the background.
         */
        public void load() {
            open(file, onError);
        }
    }
}
