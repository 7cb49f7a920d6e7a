package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Turns Base64 image text from the server into a Bitmap.
 */
public class Base64Bitmap {

    /**
     * Accepts plain Base64 or a data URL ("data:image/png;base64,..."). Returns null for empty or
     * undecodable text.
     */
    public static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64.trim();
        if (data.startsWith("data:")) {
            int comma = data.indexOf(',');
            // A data URL without a comma has no payload and is decoded as empty text.
            data = comma >= 0 ? data.substring(comma + 1) : "";
        }
        try {
            // Text that is not Base64 throws IllegalArgumentException, caught below.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Bytes that are no image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
