package com.dorrotor.hlbaselibrary.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window placement for dialogs.
 */
public class DialogHelper {

    /**
     * Docks the dialog to the bottom edge at full screen width, without the default window inset.
     * Call it once the dialog has a window (e.g. from onStart or onResume); a null dialog or window
     * is ignored.
     */
    public static void setShowAtBottom(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent background removes the default dialog frame. Zero decor padding removes
        // the inset, so the content reaches both screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes are applied to the window only through setAttributes.
        window.setAttributes(attributes);
    }
}
