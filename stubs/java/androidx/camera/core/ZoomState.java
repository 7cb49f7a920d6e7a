// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the current zoom.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
