// Stand-in for the app's QR scanner module com.dorrotor.scanlibrary (device: camera; no source is
// available). There is no camera: while scanning, the frame is the newest image (*.jpg, *.jpeg,
// *.png) that the user or a test put in <external files dir>/standin-camera/ or
// <files dir>/standin-camera/. It is decoded off the main thread; a code found goes to
// onScanResult on the main thread and scanning stops. With no image there it reports
// onCameraOpenError; an image without a code gives no result, and the folder is looked at again
// every second until stopScan. It never makes a result up.
package com.dorrotor.scanlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout {
    private static final String FOLDER = "standin-camera";
    private static final long RETRY_MILLIS = 1000;

    public interface Delegate {
        void onScanResult(String result);

        void onBrightnessChanged(boolean isDark);

        void onCameraOpenError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Delegate delegate;
    private boolean scanning;
    private String lastFrame;

    private final Runnable look = this::lookAtFolder;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes one frame; null when it holds no code. Runs off the main thread. */
    protected abstract String processFile(File file);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        lastFrame = null;
        main.post(look);
    }

    public void stopScan() {
        scanning = false;
        main.removeCallbacks(look);
    }

    public void destroy() {
        stopScan();
        delegate = null;
        decoder.shutdownNow();
    }

    private void lookAtFolder() {
        if (!scanning) {
            return;
        }
        File frame = newestImage();
        if (frame == null) {
            scanning = false;
            Log.w("QRCodeView", "no camera on this machine: no image in the " + FOLDER + " folders");
            if (delegate != null) {
                delegate.onCameraOpenError();
            }
            return;
        }
        String key = frame.getPath() + "@" + frame.lastModified();
        if (key.equals(lastFrame)) {
            main.postDelayed(look, RETRY_MILLIS);
            return;
        }
        lastFrame = key;
        try {
            decoder.execute(() -> {
                String text = processFile(frame);
                main.post(() -> deliver(text));
            });
        } catch (RuntimeException e) {
            scanning = false;
        }
    }

    private void deliver(String text) {
        if (!scanning) {
            return;
        }
        if (text == null) {
            main.postDelayed(look, RETRY_MILLIS);
            return;
        }
        scanning = false;
        if (delegate != null) {
            delegate.onScanResult(text);
        }
    }

    private File newestImage() {
        Context c = getContext();
        File best = null;
        for (File dir : new File[]{c.getExternalFilesDir(null), c.getFilesDir()}) {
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
