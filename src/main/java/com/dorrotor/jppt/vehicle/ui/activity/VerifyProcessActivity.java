/*
 * Shows the approval flow for one loan: the applicant name, the application time and a list of
 * flow steps. initView reads loanId from the intent, installs an empty adapter, shows a progress
 * dialog and requests the flow on an IO thread. The response is handled on the main thread, which
 * hides the dialog and, on a success code, fills the two text views and replaces the adapter's
 * data.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.adapter.ApplyProcessAdapter;
import com.dorrotor.jppt.vehicle.model.result.ApplyProcess;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 审核流程
 */

public class VerifyProcessActivity extends TruckBaseActivity {

  @BindView(2131362793)
  public HLCommonToolbar titleBar;
  @BindView(2131362914)
  public TextView tvName;
  @BindView(R.id.time)
  public TextView time;
  @BindView(2131362608)
  public RecyclerView recyclerView;
  /**
   * Holds -1 when the launching intent has no loanId; start always supplies one.
   */
  public long loanId;

  @Override
  public int getLayoutId() {
    return 2131558456;
  }

  @Override
  public void initView() {
    loanId = getIntent().getLongExtra("loanId", -1);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter starts empty so the list is attached before the network result arrives;
    // setNewData later swaps in the flow steps.
    processAdapter = new ApplyProcessAdapter(new ArrayList<>());
    recyclerView.setAdapter(processAdapter);
    ProgressDialogManager.startProgressBar(mContext);
    rxDisposable.add(VehicleApiManager.getApi().getApplyFlow(loanId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<CommonResponse<ApplyProcess>>() {
          @Override
          public void accept(CommonResponse<ApplyProcess> result) {
            ProgressDialogManager.stopProgressBar();
            if (result.codeSuccess()) {
              tvName.setText(result.getData().getApplyName());
              // The label is followed by the timestamp in year-month-day hour:minute:second form.
              time.setText(String.format("申请时间: %s", TimeUtils.millis2String(result.getData().getApplyDateTime(),
                  "yyyy-MM-dd HH:mm:ss")));
              // Runs only when codeSuccess is true, so getData is read for successful responses only.
              processAdapter.setNewData(result.getData().getFlowList());
            }
          }
        }));
  }

  /**
   * The loan id is the only extra this screen reads.
   */
  public static void start(Context context, long loanId) {
    Intent intent = new Intent(context, VerifyProcessActivity.class);
    intent.putExtra("loanId", loanId);
    context.startActivity(intent);
  }

  public ApplyProcessAdapter processAdapter;

}
