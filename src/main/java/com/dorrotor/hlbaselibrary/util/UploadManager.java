/*
 * Uploads one file as a multipart form field named "file" through the ApiManager service,
 * optionally with extra parameters, and reports the outcome to an UploadListener on the main
 * thread. The path-based and shorter overloads wrap the path in a File and pass null for
 * parameters or context, ending in one of the two full methods. startUpload sends the file body
 * directly. startUploadWithProgress wraps the body in ProgressRequestBody to drive a
 * ProgressDialog. A response whose codeSuccess is false is thrown as an exception inside the
 * success consumer, and RxJava routes it to the error consumer, so it reaches uploadFail just like
 * a network error.
 */
package com.dorrotor.hlbaselibrary.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import com.dorrotor.hlbaselibrary.model.result.FileResult;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <b>描述:</b>文件上传管理类
 */
public class UploadManager {

    /**
     * uploadSuccess receives the response's data; uploadFail receives network errors and server
     * failure codes.
     */
    public interface UploadListener {
        void uploadSuccess(FileResult result);

        void uploadFail(Throwable throwable);
    }

    /**
     * Called by ProgressRequestBody; the dialog code turns the two values into a percentage.
     */
    public interface UploadProgressListener {
        public void onLoading(long total, long current);

    }


    /**
     * Only wraps the path in a File; nothing checks that the path exists.
     */
    public static void startUpload(String filePath, UploadListener uploadListener) {
        startUpload(new File(filePath), uploadListener); }

    public static void startUploadWithProgress(String filePath, UploadListener uploadListener, Context context) {
        startUploadWithProgress(new File(filePath), uploadListener, context);
    }

    @SuppressLint("CheckResult")
    public static void startUpload(File file, final UploadListener uploadListener) {
        // Null parameters select the uploadSingleFile endpoint.
        startUpload(file, uploadListener, null);
    }

    @SuppressLint("CheckResult")
    public static void startUploadWithProgress(File file, final UploadListener uploadListener, Context context) {
        startUploadWithProgress(file, uploadListener, null, context);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    public static void startUpload(File file, final UploadListener uploadListener, Map<String, Object> params) {
        // The part uses MultipartBody.FORM as its media type and the file's own name as the sent
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        // Extra parameters select uploadFileWithParams; null selects uploadSingleFile.
        if (params != null) {

            ApiManager.getService().uploadFileWithParams(part, params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            fileResultCommonResponse -> {
                                // uploadFail then receives an Exception whose message is the
                                // server's error message.
                                if (!fileResultCommonResponse.codeSuccess()) {
                                    throw new Exception(fileResultCommonResponse.getErrorMessage());
                                } else {
                                    uploadListener.uploadSuccess(fileResultCommonResponse.getData());
                                }
                            }, uploadListener::uploadFail
                    );
        } else {
            // This branch sends only the file part.
            ApiManager.getService().uploadSingleFile(part)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            fileResultCommonResponse -> {
                                if (!fileResultCommonResponse.codeSuccess()) {
                                    throw new Exception(fileResultCommonResponse.getErrorMessage());
                                } else {
                                    uploadListener.uploadSuccess(fileResultCommonResponse.getData());
                                }
                            }, uploadListener::uploadFail
                    );
        }

    }

    @SuppressLint("CheckResult")
    public static void startUploadWithProgress(File file, final UploadListener uploadListener, Map<String, Object> params, Context context) {
        // The dialog is created before the request; it is closed in both the success and the error
        // consumer.
        final ProgressDialog progressDialog = ProgressDialogHelper.newProgressDialog(context);
        // The raw file body, wrapped next so that the amount written can be reported.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        ProgressRequestBody pr = new ProgressRequestBody(requestBody, new UploadProgressListener() {
            @Override
            public void onLoading(long total, long current) {
                // Computes current divided by total as a percentage: 1000 total with 250 sent
                // gives 25.
                progressDialog.setProgress((int) (((double) current / (double) total) * 100));
            }
        });
        // The wrapping body, not the raw one, goes into the part, so that progress is reported
        // while the request is written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), pr);

        if (params != null) {
            ApiManager.getService().uploadFileWithParams(part, params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            fileResultCommonResponse -> {
                                // The dialog is closed before the code check, so it also closes
                                // when the check throws; the error consumer then calls
                                // stopProgressBar a second time.
                                ProgressDialogHelper.stopProgressBar(progressDialog);
                                if (!fileResultCommonResponse.codeSuccess()) {
                                    throw new Exception(fileResultCommonResponse.getErrorMessage());
                                } else {
                                    uploadListener.uploadSuccess(fileResultCommonResponse.getData());
                                }
                            }, throwable -> {
                                // Covers both network errors and the exception thrown for a
                                // failure code.
                                ProgressDialogHelper.stopProgressBar(progressDialog);
                                uploadListener.uploadFail(throwable);
                            }
                    );
        } else {
            // Same handling as the branch above, without extra parameters.
            ApiManager.getService().uploadSingleFile(part)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            fileResultCommonResponse -> {
                                ProgressDialogHelper.stopProgressBar(progressDialog);
                                if (!fileResultCommonResponse.codeSuccess()) {
                                    throw new Exception(fileResultCommonResponse.getErrorMessage());
                                } else {
                                    uploadListener.uploadSuccess(fileResultCommonResponse.getData());
                                }
                            }, throwable -> {
                                ProgressDialogHelper.stopProgressBar(progressDialog);
                                uploadListener.uploadFail(throwable);
                            }
                    );
        }

    }

}
