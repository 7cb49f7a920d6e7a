// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): aspect ratio constants.
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
}
