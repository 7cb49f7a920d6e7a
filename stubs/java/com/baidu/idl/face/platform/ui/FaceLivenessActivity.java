// Stand-in for the Baidu face liveness UI (device: camera). There is no camera: once started it
// takes the newest image (*.jpg, *.jpeg, *.png) that the user or a test put in
// <external files dir>/standin-camera/ or <files dir>/standin-camera/, base64-encodes it as
// "bestImage0" and calls onLivenessCompletion(OK, ...), which hands the map to saveImage. With
// no image there it reports Error_DetectTimeout. It never makes an image up.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;

public class FaceLivenessActivity extends Activity {
    private static final String FOLDER = "standin-camera";

    public TextView tvTitle;
    public boolean mIsEnableSound = true;
    private boolean livenessRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        tvTitle = new TextView(this);
        tvTitle.setText("\u4eba\u8138\u8bc6\u522b");
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!livenessRun) {
            livenessRun = true;
            new Handler(Looper.getMainLooper()).post(this::runLiveness);
        }
    }

    private void runLiveness() {
        if (isFinishing()) {
            return;
        }
        File image = newestImage();
        if (image == null) {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout,
                    "no camera on this machine: no image in " + FOLDER, null);
            return;
        }
        try {
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP));
            onLivenessCompletion(FaceStatusEnum.OK, "OK", images);
        } catch (IOException e) {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "cannot read " + image + ": " + e, null);
        }
    }

    /** On OK the captured images go to saveImage; other statuses are only logged here. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            saveImage(base64ImageMap);
        } else {
            Log.w("FaceLiveness", status + ": " + message);
        }
    }

    public void saveImage(HashMap<String, String> base64ImageMap) {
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
                boolean picture = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (f.isFile() && picture && (best == null || f.lastModified() > best.lastModified())) {
                    best = f;
                }
            }
        }
        return best;
    }
}
