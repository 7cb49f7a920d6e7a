// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the frame-analysis use case; the app builds it but never binds it, so the analyzer is never called.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        // Executor dropped and analyzer never called.
        this.analyzer = analyzer;
    }

    public static class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
