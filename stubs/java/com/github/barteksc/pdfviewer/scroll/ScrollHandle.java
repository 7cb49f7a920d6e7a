// Stand-in for AndroidPdfViewer (PDF rendering needs pdfium's native library): the scroll handle type.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
