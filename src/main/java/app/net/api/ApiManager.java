/*
 * Keeps one lazily built ApiService for the whole app: getService() creates the manager on first
 * use, and a MessageEvent whose what is 37 triggers release(), which clears it so that the next
 * getService() builds and registers a fresh one.
 */
package app.net.api;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Api manager.
 *
 */
public class ApiManager {
    public static ApiManager instance;

    public ApiService service;

    public ApiManager() {
        service = ApiServiceFactory.getInstance(1).create(ApiService.class);
        // Registering here is what lets onMessageReceived receive events; release() undoes it.
        EventBus.getDefault().register(this);
    }

    public static ApiService getService() {
        synchronized (ApiManager.class) {
            if (instance == null) {
                instance = new ApiManager();
            }
        }
        return instance.service;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            case 37:
                release();
                break;
            default:
                break;
        }
    }

    public void release(){
        // Clearing instance first means the next getService() call constructs a new manager and
        // service.
        instance = null;
        service = null;
        ApiServiceFactory.removeInstance(1);
        EventBus.getDefault().unregister(this);
    }
}
