// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): focus and zoom controls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> setZoomRatio(float ratio);
}
