/*
 * Shows one cargo source by id. start puts the id in the intent, initView reads it back, and
 * loadSource fetches the source on an IO thread. The result is then handed to the SourceDetailView
 * on the main thread. A progress dialog runs for the length of the request, and a response with a
 * failure code shows its error message as a toast.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class JpptBaseSourceActivity extends JpptBaseActivity {
    public String cargoId;
    public PlatformSource source;
    @BindView(R2.id.sourceView)
    public SourceDetailView sourceView;

    public static void start(Context context, String cargoId) {
        Intent intent = new Intent(context, JpptBaseSourceActivity.class);
        intent.putExtra("cargoId", cargoId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_source_detail;
    }

    @Override
    public void initView() {
        // Null if the activity was started without the "cargoId" extra; the request is still sent
        // with that value.
        cargoId = getIntent().getStringExtra("cargoId");
        loadSource();
    }

    public final void loadSource() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService()
                .viewPlatformSource(new IdRequest(cargoId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        source = response.getData();
                        // A successful response with null data leaves the view as it was and shows
                        // no toast.
                        if (source != null) {
                            sourceView.setSource(source);
                            sourceView.bindData();
                        }
                    } else showToast(response.getErrorMessage());
                }));
    }
}
