// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): a camera frame; this stand-in has none to give.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
