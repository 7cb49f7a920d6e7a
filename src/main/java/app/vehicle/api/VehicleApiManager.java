/*
 * Keeps a single shared VehicleApi proxy, built from the ApiServiceFactory client at index 1.
 * getApi creates the manager on first use under a class lock, and the constructor registers the
 * manager on the default EventBus. When a MessageEvent whose what equals 37 arrives, release
 * clears the singleton, removes client 1 and unregisters the manager. The next getApi call then
 * builds a new manager and proxy.
 */
package app.vehicle.api;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import app.net.api.ApiServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleApiManager {
    /**
     * Assigned only inside getApi and reset to null by release.
     */
    public static VehicleApiManager instance;

    public VehicleApi api;

    public VehicleApiManager() {
        // Client index 1 must be the same index passed to ApiServiceFactory.removeInstance in release().
        api = ApiServiceFactory.getInstance(1).create(VehicleApi.class);
        // EventBus keeps a reference to registered subscribers, which is why release must
        // unregister this manager.
        EventBus.getDefault().register(this);
    }

    public static VehicleApi getApi() {
        synchronized (VehicleApiManager.class) {
            // Only the first call, or the first call after a release, constructs a manager. Every
            // other call reuses the existing manager's proxy.
            if (null == instance) {
                instance = new VehicleApiManager();
            }
        }
        return instance.api;
    }


    /**
     * 结束模块使用
     */
    public void release() {
        // Clearing the singleton forces the next getApi call to build, and re-register, a new
        // manager.
        instance = null;
        api = null;
        ApiServiceFactory.removeInstance(1);
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN thread mode means release is delivered on the Android main thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // Only this event code ends the module; any other what value falls through the switch
            // and is ignored.
            case 37:
                release();
                break;
        }
    }
}
