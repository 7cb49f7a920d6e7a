/*
 * Keeps one lazily built DispatchApi: getService creates the holder under a class lock on first
 * use, which builds the service from factory slot 1 and registers on EventBus. release, called
 * directly or on a main-thread MessageEvent with what 37, clears the holder, drops slot 1 and
 * unregisters, so the next getService builds a fresh service.
 */
package app.dispatch.api;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import app.net.api.ApiServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchApiHolder {
    public static DispatchApiHolder instance;
    public DispatchApi apiService;

    public DispatchApiHolder() {
        apiService = ApiServiceFactory.getInstance(1).create(DispatchApi.class);
        EventBus.getDefault().register(this);
    }

    public static DispatchApi getService() {
        synchronized (DispatchApiHolder.class) {
            if (instance == null) {
                instance = new DispatchApiHolder();
            }
            // Read inside the lock, so a release on another thread cannot clear instance between
            // the check and here.
            return instance.apiService;
        }
    }

    public void release() {
        synchronized (DispatchApiHolder.class) {
            instance = null;
            apiService = null;
            // Slot 1 matches the index used in the constructor, and the two must stay the same or
            // a stale service survives release.
            ApiServiceFactory.removeInstance(1);
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // event 37 drops the cached service
        if (messageEvent.what == 37) {
            release();
        }
    }
}
