/*
 * A reduced lazy-load delegate for Fragments implementing SimpleImmersionOwner. Activity creation,
 * configuration changes and hidden-state changes all go through dispatchLazyLoad. It calls
 * onLazyLoad only when the Fragment is still set, its activity was created, its visible hint is
 * true and the owner asks for the load. There are no once-only flags, so onLazyLoad can run on
 * every such event.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 简单的按需加载
 */
public class SimpleImmersionDelegate {
    public SimpleImmersionOwner owner;
    public Fragment fragment;

    public boolean isActivityCreated;

    public SimpleImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            owner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isActivityCreated = true;
        dispatchLazyLoad();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        dispatchLazyLoad();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void setUserVisibleHintCompat(boolean isVisibleToUser) {
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public final void dispatchLazyLoad() {
        if (fragment != null && isActivityCreated && fragment.getUserVisibleHint()) {
            if (owner.needLazyLoad()) {
                owner.onLazyLoad();
            }
        }
    }

    /**
     * The hidden argument is ignored; the decision rests on the user-visible hint alone.
     */
    public void onHiddenChanged(boolean hidden) {
        dispatchLazyLoad();
    }
}
