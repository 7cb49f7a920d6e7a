/*
 * Turns a Fragment's lifecycle and visibility callbacks into lazy-load events for a Fragment that
 * implements ImmersionOwner. The hosting Fragment forwards its lifecycle calls here, and each one
 * checks getUserVisibleHint and the shared flags before calling the owner. Nothing here resets
 * isCreateViewLazyDispatched or isFirstVisibleDispatched, so onCreateViewLazy and onFirstVisible
 * fire at most once per delegate. isActivityCreated holds back hidden-state dispatch until the
 * activity exists. After onDestroy clears both references, no later callback reaches the owner.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载代理类
 */
public class ImmersionDelegate {
    public ImmersionOwner owner;
    public Fragment fragment;

    public boolean isFirstVisibleDispatched;
    public boolean isCreateViewLazyDispatched;
    public boolean isActivityCreated;

    /**
     * A Fragment that does not implement ImmersionOwner, null included, throws
     * IllegalArgumentException, so owner is set whenever fragment is.
     */
    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * The flag is set before the null check so that later onHiddenChanged calls can dispatch; a
     * Fragment that is already visible may lazy load and gets first visibility marked.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isActivityCreated = true;
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            if (owner.needLazyLoad()) {
                owner.onLazyLoad();
            }
            if (!isFirstVisibleDispatched) {
                owner.onFirstVisible();
                isFirstVisibleDispatched = true;
            }
        }
    }

    /**
     * A visible Fragment may lazy load again and always gets onVisible; onFirstVisible is not
     * involved here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            if (owner.needLazyLoad()) {
                owner.onLazyLoad();
            }
            owner.onVisible();
        }
    }

    /**
     * Fires onCreateViewLazy only if the view is created while visible; otherwise onHiddenChanged
     * fires it when the Fragment is first shown.
     */
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint() && !isCreateViewLazyDispatched) {
            owner.onCreateViewLazy();
            isCreateViewLazyDispatched = true;
        }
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

    /**
     * onInvisible is reported on every pause, whether or not the Fragment was visible.
     */
    public void onPause() {
        if (fragment == null) return;
        owner.onInvisible();
    }

    public void onResume() {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    /**
     * Showing a visible Fragment fires onCreateViewLazy once, then, only after activity creation,
     * the lazy load, onFirstVisible once and onVisible. Hiding it, or showing it with a false
     * hint, reports onInvisible once the activity exists.
     */
    public void onHiddenChanged(boolean hidden) {
        if (fragment == null) return;
        if (!hidden && fragment.getUserVisibleHint()) {
            if (!isCreateViewLazyDispatched) {
                owner.onCreateViewLazy();
                isCreateViewLazyDispatched = true;
            }
            if (isActivityCreated && fragment.getUserVisibleHint()) {
                if (owner.needLazyLoad()) {
                    owner.onLazyLoad();
                }
                if (!isFirstVisibleDispatched) {
                    owner.onFirstVisible();
                    isFirstVisibleDispatched = true;
                }
                owner.onVisible();
            }
        } else if (isActivityCreated) {
            owner.onInvisible();
        }
    }
}
