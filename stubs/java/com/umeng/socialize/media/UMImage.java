// Stand-in for Umeng share (outside service): a share thumbnail given as a resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
