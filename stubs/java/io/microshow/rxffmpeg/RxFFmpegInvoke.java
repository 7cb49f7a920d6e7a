// Stand-in for RxFFmpeg (native FFmpeg video compression): there is no FFmpeg here, so a run
// COPIES the input named by "-i <in>" to the output path (the last argument), reporting progress
// up to 100 and then finish; a missing input is reported as an error. exit() cancels a run.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private volatile boolean debug;
    private volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public RxFFmpegInvoke setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void exit() {
        cancelled = true;
    }

    /** Runs on an io thread and delivers on the main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            cancelled = false;
            long start = System.currentTimeMillis();
            String in = null;
            // Only -i and the last argument are read, so codec, size and bitrate options have no
            // effect and the output is a byte copy, while real FFmpeg re-encodes by them; with
            // several -i, the last one wins.
            for (int i = 0; i + 1 < command.length; i++) {
                if ("-i".equals(command[i])) {
                    in = command[i + 1];
                }
            }
            if (in == null || command.length < 2) {
                throw new IllegalArgumentException("no -i <input> <output> in the command");
            }
            File input = new File(in);
            File output = new File(command[command.length - 1]);
            if (!input.isFile()) {
                throw new FileNotFoundException(in + ": No such file or directory");
            }
            // Debug only adds this one log line; real RxFFmpeg turns on FFmpeg's own log output.
            if (debug) {
                android.util.Log.d("RxFFmpeg", "stand-in copies " + input + " to " + output);
            }
            File parent = output.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = Math.max(1, input.length());
            long done = 0;
            int lastPercent = -1;
            try (InputStream is = new FileInputStream(input); OutputStream os = new FileOutputStream(output)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = is.read(buf)) > 0) {
                    if (cancelled) {
                        break;
                    }
                    os.write(buf, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent,
                                System.currentTimeMillis() - start));
                    }
                }
            } catch (IOException e) {
                output.delete();
                throw e;
            }
            if (cancelled) {
                output.delete();
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
            } else {
                long time = System.currentTimeMillis() - start;
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, 100, time));
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, time));
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
