// Stand-in for okdownload (unserved library): the listener the app implements; every callback
// arrives on the main thread.
package com.liulishuo.okdownload.core.listener;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public abstract class DownloadListener3 {
    public abstract void started(DownloadTask task);

    public abstract void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength);

    public abstract void progress(DownloadTask task, long currentOffset, long totalLength);

    public abstract void retry(DownloadTask task, ResumeFailedCause cause);

    public abstract void completed(DownloadTask task);

    public abstract void canceled(DownloadTask task);

    public abstract void error(DownloadTask task, Exception e);

    public abstract void warn(DownloadTask task);
}
