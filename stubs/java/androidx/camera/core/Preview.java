// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the preview use case; there are no frames to show.
package androidx.camera.core;

public class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        // Stored only; no frames ever sent.
        this.surfaceProvider = provider;
    }

    public static class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
