// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the still-capture use case; the app builds it but never binds or uses it.
package androidx.camera.core;

public class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    ImageCapture() {
    }

    public static class Builder {
        /**
         * Ignored; mode never reaches a capture.
         */
        public Builder setCaptureMode(int mode) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
