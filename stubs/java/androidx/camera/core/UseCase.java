// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): base of the use cases bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
}
