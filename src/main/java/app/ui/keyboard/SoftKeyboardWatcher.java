package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes an activity's content shrink above the soft keyboard even when adjustResize has no effect,
 * as in full-screen or translucent-status-bar (immersive) windows. Attach it once, after
 * setContentView.
 */
public class SoftKeyboardWatcher {

    private final View content;
    private final ViewGroup.LayoutParams contentParams;
    private final int originalHeight;
    /**
     * Starts at 0, so the first layout pass always runs the check.
     */
    private int lastVisibleBottom;

    private SoftKeyboardWatcher(Activity activity) {
        FrameLayout contentFrame = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view given to setContentView; attach has
        // checked that it exists.
        content = contentFrame.getChildAt(0);
        contentParams = content.getLayoutParams();
        // Restored as is when the keyboard closes, including a constant such as MATCH_PARENT.
        originalHeight = contentParams.height;
        // Never removed, so the watcher lives as long as the view tree.
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeIfNeeded);
    }

    /**
     * Does nothing when the activity has no content view yet.
     */
    public static void attach(Activity activity) {
        FrameLayout contentFrame = activity.findViewById(android.R.id.content);
        if (contentFrame == null || contentFrame.getChildCount() == 0) {
            return;
        }
        new SoftKeyboardWatcher(activity);
    }

    /**
     * The visible frame shrinks when the keyboard opens; a loss of more than a quarter of the root
     * height is taken as the keyboard, smaller changes (status or navigation bars) are not. The
     * content then ends where the visible frame ends, and gets its own height back when the
     * keyboard closes.
     */
    private void resizeIfNeeded() {
        int visibleBottom = visibleHeight();
        // Layout passes caused by the resize itself see the same bottom and stop here, so
        // requestLayout does not loop.
        if (visibleBottom == lastVisibleBottom) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboardHeight = fullHeight - visibleBottom;
        // Root 2000 px: bottom 1200 leaves 800 > 500, the keyboard; bottom 1900 leaves 100, a bar.
        if (keyboardHeight > fullHeight / 4) {
            int[] location = new int[2];
            content.getLocationOnScreen(location);
            // Content top at screen y 80 and visible bottom 1200 give a height of 1120.
            contentParams.height = visibleBottom - location[1];
        } else {
            contentParams.height = originalHeight;
        }
        content.requestLayout();
        lastVisibleBottom = visibleBottom;
    }

    /**
     * The screen y where the visible window area ends, above the keyboard when it is open.
     */
    private int visibleHeight() {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        return frame.bottom;
    }
}
