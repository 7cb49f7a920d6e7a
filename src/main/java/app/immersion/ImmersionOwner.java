/*
 * Callbacks a Fragment implements so ImmersionDelegate can drive its lazy loading and visibility
 * events.
 */
package app.immersion;

/**
 * 懒加载Fragment接口
 */
public interface ImmersionOwner {
    /**
     * 返回值表示是否需要懒加载
     */
    boolean needLazyLoad();

    void onLazyLoad();

    void onFirstVisible();

    void onVisible();

    void onInvisible();

    /**
     * Fragment可见时仅回调一次
     */
    void onCreateViewLazy();
}
