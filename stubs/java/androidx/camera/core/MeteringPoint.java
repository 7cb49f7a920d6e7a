// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): a point to focus on.
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
