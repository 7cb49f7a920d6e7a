// Stand-in for CameraX (device: camera; the served camera-core needs a camera2 device and native libs): the camera handed back by bindToLifecycle. It has no lens: focus never succeeds and the
// zoom stays at 1x.
package androidx.camera.core;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class StandInCamera implements Camera, CameraControl, CameraInfo {
    private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>();

    StandInCamera() {
        setZoom(1f);
    }

    private void setZoom(float ratio) {
        ZoomState state = new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return 1f;
            }

            @Override
            public float getMinZoomRatio() {
                return 1f;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoom.setValue(state);
        } else {
            zoom.postValue(state);
        }
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return Futures.immediateFuture(new FocusMeteringResult(false));
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // Ignores the ratio; CameraX fails the future for ratios outside min–max.
        setZoom(1f);
        return Futures.immediateFuture(null);
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoom;
    }
}
