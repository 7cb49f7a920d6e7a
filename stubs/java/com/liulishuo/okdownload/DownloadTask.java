// Stand-in for okdownload (unserved library): a small working replacement that really downloads
// the URL over OkHttp on a background thread into <parentDir>/<filename>, reporting started,
// connected, progress and completed / error / canceled to the listener on the main thread.
package com.liulishuo.okdownload;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private final int minIntervalMillis;
    private final boolean passIfAlreadyCompleted;
    private volatile boolean canceled;
    private volatile Call call;

    DownloadTask(Builder b) {
        this.url = b.url;
        String name = b.filename;
        if (name == null || name.isEmpty()) {
            name = Uri.parse(b.url).getLastPathSegment();
        }
        this.file = new File(b.parentDir, name == null || name.isEmpty() ? "download" : name);
        this.minIntervalMillis = b.minIntervalMillis;
        this.passIfAlreadyCompleted = b.passIfAlreadyCompleted;
    }

    public File getFile() {
        return file;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public void enqueue(DownloadListener3 listener) {
        Thread worker = new Thread(() -> run(listener), "okdownload-standin");
        worker.setDaemon(true);
        worker.start();
    }

    private void run(DownloadListener3 l) {
        boolean wrote = false;
        main.post(() -> l.started(this));
        if (passIfAlreadyCompleted && file.isFile() && file.length() > 0) {
            main.post(() -> l.completed(this));
            return;
        }
        try {
            if (canceled) {
                throw new CanceledException();
            }
            call = CLIENT.newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                long total = body == null ? -1 : body.contentLength();
                main.post(() -> l.connected(this, 1, 0, total));
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                long done = 0;
                long lastReport = 0;
                wrote = true;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        if (canceled) {
                            throw new CanceledException();
                        }
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= minIntervalMillis) {
                            lastReport = now;
                            long current = done;
                            main.post(() -> l.progress(this, current, total));
                        }
                    }
                }
                long size = done;
                main.post(() -> l.progress(this, size, total < 0 ? size : total));
            }
            main.post(() -> l.completed(this));
        } catch (CanceledException e) {
            if (wrote) {
                file.delete();
            }
            main.post(() -> l.canceled(this));
        } catch (Exception e) {
            if (wrote) {
                file.delete();
            }
            if (canceled) {
                main.post(() -> l.canceled(this));
            } else {
                main.post(() -> l.error(this, e));
            }
        }
    }

    private static class CanceledException extends Exception {
    }

    public static class Builder {
        final String url;
        final File parentDir;
        String filename;
        int minIntervalMillis = 3000;
        boolean passIfAlreadyCompleted = true;

        public Builder(String url, File parentDir) {
            this.url = url;
            this.parentDir = parentDir;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setMinIntervalMillisCallbackProcess(int millis) {
            this.minIntervalMillis = millis;
            return this;
        }

        /** One connection is all this stand-in ever uses. */
        public Builder setConnectionCount(int count) {
            return this;
        }

        public Builder setPassIfAlreadyCompleted(boolean pass) {
            this.passIfAlreadyCompleted = pass;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
