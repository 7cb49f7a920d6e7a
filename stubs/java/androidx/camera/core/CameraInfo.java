// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): read-only camera state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
