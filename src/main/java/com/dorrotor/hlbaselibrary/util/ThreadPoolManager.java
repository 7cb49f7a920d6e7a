/*
 * Lazily creates one shared ThreadPool wrapper and hands it out through getThreadPool, using a
 * double null check around a lock on the class. The wrapper only stores sizing values until its
 * first execute call, which builds the real ThreadPoolExecutor with an unbounded queue. cancel can
 * then drop tasks that are still waiting in that queue.
 */
package com.dorrotor.hlbaselibrary.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <b>描述:</b>自定义线程池
 */
public class ThreadPoolManager {

    public static ThreadPool mThreadPool;

    public static ThreadPool getThreadPool() {
        if (mThreadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (mThreadPool == null) {
                    int cpuCount = Runtime.getRuntime().availableProcessors();
                    // On an 8-core device this gives 8 * 2 + 1 = 17 core threads.
                    int corePoolSize = cpuCount * 2 + 1;// 核心线程数
                    // Maximum equals core, so with the unbounded queue extra tasks wait in the
                    // queue and no threads are added beyond the core count.
                    int maximumPoolSize = corePoolSize;// 最大线程数
                    // Interpreted as seconds when the executor is built; it only affects threads
                    // above the core size, and none exist here.
                    long keepAliveTime = 1;// 保持存活的时长
                    mThreadPool = new ThreadPool(corePoolSize, maximumPoolSize, keepAliveTime);
                }
            }
        }
        return mThreadPool;
    }


    public static class ThreadPool {

        public int corePoolSize;// 核心线程数

        public int maximumPoolSize;// 最大线程数

        public long keepAliveTime;// 保持存活的时长

        public ThreadPoolExecutor executor;

        private ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public void execute(Runnable runnable) {
            if (executor == null) {
                // The LinkedBlockingQueue has no capacity bound, so AbortPolicy rejects a task
                // only once the executor has been shut down.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }

            executor.execute(runnable);
        }


        /**
         * 移除任务
         *
         * @param runnable 单个线程任务
         */

        public void cancel(Runnable runnable) {
            if (null != executor) {
                // Removes the task only if it is still queued; a task that has started keeps
                // running, and an unknown task is ignored.
                executor.getQueue().remove(runnable);
            }
        }

    }
}
