// Stand-in for AndroidPdfViewer (PDF rendering needs pdfium's native library): load errors.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
