// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the outcome of a focus request; with no lens nothing ever comes into focus.
package androidx.camera.core;

public class FocusMeteringResult {
    private final boolean focusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
