/*
 * Callbacks for SimpleImmersionDelegate: whether a lazy load is wanted, and the load itself.
 */
package app.immersion;

public interface SimpleImmersionOwner {
    void onLazyLoad();

    boolean needLazyLoad();
}
