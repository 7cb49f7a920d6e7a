package app.paths;

import com.blankj.utilcode.util.PathUtils;

public class AppDirs {

    /**
     * All three paths are resolved once, when the class loads, and never refreshed.
     */
    public static final String internalCachePath = PathUtils.getInternalAppCachePath();
    public static final String externalCachePath;
    public static final String externalFilesPath;
    /**
     * The app's own files directory. PDFs, the signature image, the ad image and the recorded
     * agreement video are written below it.
     */
    public static final String rootDir;
    /**
     * Recorded and compressed videos, below rootDir.
     */
    public static final String videoDir;
    /**
     * Downloaded update packages, below rootDir.
     */
    public static final String downloadDir;

    static {
        rootDir = PathUtils.getInternalAppFilesPath();
        externalCachePath = PathUtils.getExternalAppCachePath();
        externalFilesPath = PathUtils.getExternalAppFilesPath();
        videoDir = rootDir + "/video";
        downloadDir = rootDir + "/download";
    }
}
