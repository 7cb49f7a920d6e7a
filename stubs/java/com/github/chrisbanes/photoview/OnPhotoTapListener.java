// Stand-in for PhotoView (not served by any registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Called when the photo is tapped; x and y are the tap's place relative to the photo's bounds
 * (0 to 1 inside the photo).
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
