/*
 * Keeps one shared log file in the app's external files directory and creates it on first
 * construction if it is missing. append adds each entry after a newline and clear empties the
 * file; both write through FileIOUtils and report success as a boolean.
 */
package app.debug;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 网络异常日志记录工具，日志写入应用外部文件目录下的 NetworkErrorLog.txt。
 */
public class NetworkErrorLogger {
    public static NetworkErrorLogger instance;
    public File logFile;

    /**
     * If file creation fails, only an error is logged; logFile is still kept for later writes.
     */
    public NetworkErrorLogger() {
        logFile = new File(Utils.getApp().getExternalFilesDir(null), "NetworkErrorLog.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                LogUtils.e("LogFileHelper    创建文件失败");
            }
        }
    }

    /**
     * Creates the shared instance on first use; synchronized so that concurrent first calls build
     * only one.
     */
    public static synchronized NetworkErrorLogger getInstance(){
        if (instance == null) {
            instance = new NetworkErrorLogger();
        }
        return instance;
    }

    /**
     * 清空日志
     */
    public boolean clear() {
        return FileIOUtils.writeFileFromString(logFile, "", false);
    }

    /**
     * 换行追加一条日志
     */
    public synchronized boolean append(String log) {
        // The newline goes before the entry, so appending "a" to an empty file gives "\na": the
        // file starts with a blank line and has no trailing newline.
        return FileIOUtils.writeFileFromString(logFile, "\n" + log, true);
    }
}
