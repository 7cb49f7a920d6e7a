// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the video use case (removed from CameraX 1.3, so a stand-in either way). There is no
// camera: startRecording fails with "no camera on this machine" unless an .mp4 is waiting in the
// stand-in folder (see CameraX); stopRecording then copies the newest .mp4 there to the requested
// output file and reports onVideoSaved. Callbacks run on the executor the app passes.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {
    private static final int ERROR_RECORDING_IN_PROGRESS = 3;
    private static final int ERROR_FILE_IO = 4;
    private static final int ERROR_INVALID_CAMERA = 5;

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        OutputFileResults() {
        }
    }

    private OutputFileOptions recordingTo;
    private Executor executor;
    private OnVideoSavedCallback callback;

    VideoCapture() {
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        if (recordingTo != null) {
            deliver(executor, () -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "recording in progress", null));
            return;
        }
        if (CameraX.newest(".mp4") == null) {
            String message = "no camera on this machine: put an .mp4 in " + CameraX.folders();
            deliver(executor, () -> callback.onError(ERROR_INVALID_CAMERA, message, null));
            return;
        }
        recordingTo = options;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        OutputFileOptions options = recordingTo;
        OnVideoSavedCallback cb = callback;
        Executor ex = executor;
        recordingTo = null;
        callback = null;
        executor = null;
        if (options == null) {
            return;
        }
        // Output is a copy of the newest .mp4 at stop time, not of frames since start.
        deliver(ex, () -> {
            File source = CameraX.newest(".mp4");
            if (source == null) {
                cb.onError(ERROR_INVALID_CAMERA, "no camera on this machine: put an .mp4 in " + CameraX.folders(), null);
                return;
            }
            try {
                CameraX.copy(source, options.file);
            } catch (Exception e) {
                cb.onError(ERROR_FILE_IO, "cannot write " + options.file + ": " + e.getMessage(), e);
                return;
            }
            cb.onVideoSaved(new OutputFileResults());
        });
    }

    private static void deliver(Executor executor, Runnable r) {
        try {
            executor.execute(r);
        } catch (RuntimeException e) {
            android.util.Log.w("VideoCapture", "callback executor refused the result: " + e);
        }
    }

    public static class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        /**
         * Ignored, like bit rate; the copy keeps the source's encoding.
         */
        public Builder setVideoFrameRate(int frameRate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
