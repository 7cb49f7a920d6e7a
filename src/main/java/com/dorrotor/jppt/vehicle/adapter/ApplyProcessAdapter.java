/*
 * Binds each step of an approval flow to a row showing its name, review time, result text and a
 * status icon. convert() first resets the date colour and hides the icon, because rows are
 * recycled, and then branches on the numeric result. A result of 2 shows a rejected icon and
 * appends a tappable " 查看原因" link that opens a dialog with the memo. A result of 1 shows a passed
 * icon, and any other value replaces the time with an unreviewed label in grey.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.ApplyProcess;

import java.util.List;

public class ApplyProcessAdapter extends BaseQuickAdapter<ApplyProcess.FlowListBean, BaseViewHolder> {

    public ApplyProcessAdapter(@Nullable List<ApplyProcess.FlowListBean> data) {
        super(data);
        // The layout id is assigned after super(data) because the one-argument constructor takes
        // none; convert() relies on the view ids in item_apply_process.
        mLayoutResId = R.layout.item_apply_process;
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyProcess.FlowListBean item) {
        // The date colour and icon visibility are reset on every bind because the branches below
        // change them, and a recycled row would otherwise keep the previous item's look.
        helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.txt_content));
        helper.setText(R.id.tv_date, "审核时间:" + TimeUtils.millis2String(item.getFlowDate()))
                .setText(R.id.tv_title, item.getFlowName());
        helper.setVisible(R.id.iv_message, false);
        String resultText = item.getResultText();
        TextView tvContent = helper.getView(R.id.tv_content);
        // Plain text is set first; in the result-2 branch SpanUtils rebuilds the same TextView's
        // content with the link appended.
        tvContent.setText(resultText);
        if (item.getResult() == 2) {
            helper.setVisible(R.id.iv_message, true);
            helper.setImageDrawable(R.id.iv_message, ContextCompat.getDrawable(mContext, R.drawable.ic_logs_unpassed));
            // Only the appended " 查看原因" segment gets the primary colour and the click span; the
            // result text before it stays plain.
            SpanUtils.with(tvContent).append(resultText)
                    .append(" 查看原因").setForegroundColor(ContextCompat.getColor(mContext, com.baidu.ocr.ui.R.color.colorPrimary))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The dialog cannot be cancelled with back or an outside tap, so the
                            // OK button is the only way to dismiss it.
                            new AlertDialog.Builder(mContext).setTitle("原因").setMessage(item.getMemo()).setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }).create();
        } else if (item.getResult() == 1) {
            helper.setVisible(R.id.iv_message, true);
            helper.setImageDrawable(R.id.iv_message, ContextCompat.getDrawable(mContext, R.drawable.ic_logs_passed));

        } else {
            // This overwrites the date text set above; for example, a result of 0 shows "审核时间:未审核"
            // in #CCCCCC with the icon still hidden.
            helper.setText(R.id.tv_date, "审核时间:未审核");
            helper.setTextColor(R.id.tv_date, Color.parseColor("#CCCCCC"));
        }
    }
}
