/*
 * Wraps an OkHttp RequestBody so the bytes written during upload are reported to an
 * UploadProgressListener on the Android main thread. writeTo skips the first call and then sets
 * mIsSecond. From the second call on it wraps the sink in a counting ForwardingSink, writes the
 * inner body through it and flushes. Each counted write posts the written and total byte counts
 * through RxJava's main-thread scheduler.
 */
package com.dorrotor.hlbaselibrary.util;

import android.annotation.SuppressLint;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传文件
 */
public class ProgressRequestBody extends RequestBody {
    public final RequestBody requestBody;
    public final UploadManager.UploadProgressListener progressListener;
    /**
     * Stays false only until the first writeTo returns; both writeTo and the counting sink check
     * it.
     */
    public boolean mIsSecond = false;
    /**
     * Progress-counting sink around the sink of the latest write; each write (a retry sends the
     * body again) wraps its own sink and counts from zero.
     */
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, UploadManager.UploadProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    /**
     * Each wrapper has its own counters, so a new writeTo starts counting from zero.
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {

            long totalBytesCount = 0L;
            long writtenBytesCount = 0L;

            @SuppressLint("CheckResult")
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Total is fetched lazily on the first write. For example, a 2,000,000-byte body
                // written in 8192-byte chunks reports 8192/2000000, then 16384/2000000, and so on.
                if (totalBytesCount == 0) {
                    totalBytesCount = contentLength();
                }
                //增加当前写入的字节数
                writtenBytesCount += byteCount;
                //回调
                if (mIsSecond) {
                    // 在主线程回调上传进度
                    Observable.just(writtenBytesCount)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long writtenBytesCount) {
                                    // The count was captured by just() when posted, so each
                                    // callback sees the value of its own write, not a later one.
                                    progressListener.onLoading(writtenBytesCount, totalBytesCount);
                                }
                            });
                }
            }
        };
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // 只在第二次及之后的调用中写入数据
        if (mIsSecond) {
            //包装完成BufferedSink
            this.bufferedSink = Okio.buffer(sink(bufferedSink));
            //写入
            requestBody.writeTo(this.bufferedSink);
            //必须调用flush,否则最后一部分数据可能不会被写入
            this.bufferedSink.flush();
        }
        // Set after the check, so the first call writes nothing and every later call writes and
        // reports progress.
        mIsSecond = true;
    }
}
