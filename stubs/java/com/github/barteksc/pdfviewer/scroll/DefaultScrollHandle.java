// Stand-in for AndroidPdfViewer (PDF rendering needs pdfium's native library): the default
// scroll handle; nothing is drawn, so it only holds its place in the call.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
