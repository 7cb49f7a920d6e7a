// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs).
// Not part of the CameraX API the app calls: the plumbing the camera stand-ins share. There is
// no camera here; "recording" hands back the newest file that the user or a test put in
// <external files dir>/standin-camera/ or <files dir>/standin-camera/ (newest of both wins).
package androidx.camera.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public final class CameraX {
    public static final String FOLDER = "standin-camera";
    static volatile Context context;

    private CameraX() {
    }

    /** Called by ProcessCameraProvider.getInstance. */
    public static void init(Context context) {
        CameraX.context = context.getApplicationContext();
    }

    /** Called by ProcessCameraProvider.bindToLifecycle. */
    public static Camera bind() {
        return new StandInCamera();
    }

    /** The folders searched, for messages. */
    static String folders() {
        Context c = context;
        if (c == null) {
            return "<files dir>/" + FOLDER;
        }
        File ext = c.getExternalFilesDir(null);
        return (ext == null ? "" : new File(ext, FOLDER) + " or ") + new File(c.getFilesDir(), FOLDER);
    }

    /** The newest file in the stand-in folders whose name ends with one of the suffixes, or null. */
    static File newest(String... suffixes) {
        Context c = context;
        if (c == null) {
            return null;
        }
        File best = null;
        for (File dir : new File[]{c.getExternalFilesDir(null), c.getFilesDir()}) {
            File[] files = dir == null ? null : new File(dir, FOLDER).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String suffix : suffixes) {
                    // Ties on modification time keep the earlier find, so the external folder
                    // wins.
                    if (f.isFile() && name.endsWith(suffix)
                            && (best == null || f.lastModified() > best.lastModified())) {
                        best = f;
                    }
                }
            }
        }
        return best;
    }

    static void copy(File from, File to) throws IOException {
        File parent = to.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
