// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the bound camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
