// Stand-in for the Baidu OCR camera UI (device: camera). There is no camera: on create it copies
// the newest image (*.jpg, *.jpeg, *.png) that the user or a test put in
// <external files dir>/standin-camera/ or <files dir>/standin-camera/ to the "outputFilePath"
// extra and finishes with RESULT_OK and the request's "contentType" in the result; with no image
// there it finishes with RESULT_CANCELED. It never makes an image up.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    private static final String FOLDER = "standin-camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String output = request.getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = request.getStringExtra(KEY_CONTENT_TYPE);
        File image = newestImage();
        if (output == null || image == null) {
            Log.w("CameraActivity", "no camera on this machine: no image in " + FOLDER + " folders");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File out = new File(output);
            File parent = out.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(image.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            Log.w("CameraActivity", "cannot write " + output + ": " + e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, contentType);
        setResult(RESULT_OK, result);
        finish();
    }

    private File newestImage() {
        File best = null;
        for (File dir : new File[]{getExternalFilesDir(null), getFilesDir()}) {
            File[] files = dir == null ? null : new File(dir, FOLDER).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (f.isFile() && image && (best == null || f.lastModified() > best.lastModified())) {
                    best = f;
                }
            }
        }
        return best;
    }
}
