package app.paths;

import com.blankj.utilcode.util.PathUtils;

public class AppDirs {

    /**
     * All three paths are resolved once, when the class loads, and never refreshed.
     */
    public static final String internalCachePath = PathUtils.getInternalAppCachePath();
    public static final String externalCachePath;
    public static final String externalFilesPath;

    static {
        PathUtils.getInternalAppFilesPath();
        externalCachePath = PathUtils.getExternalAppCachePath();
        externalFilesPath = PathUtils.getExternalAppFilesPath();
    }
}
