/*
 * A Future that also takes a listener Runnable to be run on a given Executor.
 */
package g.h.b.d.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
