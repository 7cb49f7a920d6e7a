/*
 * Binds each loan application to one list row. A row shows the submit time and status, and an
 * action label and icon chosen by the status code. Statuses 40 and 50 also show the granted
 * amount. The order status then picks one of two views: a waiting prompt with optional commission
 * entries, or a checklist of signing documents with done marks. Child views are registered for
 * clicks so the host's item-child click listener gets the taps; the only click this adapter
 * handles itself is the reason dialog for rejected statuses. Visibility is reset on every bind
 * because rows are recycled.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.LoanApplication;

import java.util.List;

public class LoanApplicationListAdapter extends BaseQuickAdapter<LoanApplication,BaseViewHolder> {

    /**
     * Every row inflates item_loan_application_list; BaseQuickAdapter treats a null list as an
     * empty one.
     */
    public LoanApplicationListAdapter( @Nullable List<LoanApplication> data) {
        super(R.layout.item_loan_application_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LoanApplication loanApplication) {
        // The apply date is in milliseconds and is formatted with TimeUtils' default pattern.
        // These three child ids are registered before the status switch, so they hold for every
        // status.
        holder.setText(R.id.tv_apply_time,"提交时间:"+ TimeUtils.millis2String(loanApplication.getApplyDate()))
                .setText(R.id.tv_apply_status,loanApplication.getStatusText())
                .addOnClickListener(R.id.negative_button)
                .addOnClickListener(R.id.positive_button)
                .addOnClickListener(R.id.car_part);
        // Status codes are compared as strings. A code that matches no case sets neither tv_post
        // nor iv_icon, so the row keeps whatever those views already showed.
        switch (loanApplication.getStatusCode()) {

            // Code "0" shows the submit label with the yellow commit icon.
            case "0":
                holder.setText(R.id.tv_post, "去提交");
                holder.setImageDrawable(R.id.iv_icon,
                        ContextCompat.getDrawable(mContext,R.drawable.ic_yellow_commit));
                break;
            // Codes 10 through 14 all share one label and one icon.
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                //审核中
                holder.setText(R.id.tv_post, "查看审核流程");
                holder.setImageDrawable(R.id.iv_icon,
                        ContextCompat.getDrawable(mContext,R.drawable.ic_soon_loan));
                break;
            // Codes 1, 41 and 51 reuse the submit label with the "no" icon, and turn the status
            // text into a link that opens the audit memo.
            case "1":
            case "41":
            case "51":
                holder.setText(R.id.tv_post, "去提交");
                holder.setImageDrawable(R.id.iv_icon,
                        ContextCompat.getDrawable(mContext,R.drawable.ic_icon_no));
                // SpanUtils rebuilds tv_apply_status as the status text plus a suffix. The color
                // and click span apply only to the last appended piece, so only the suffix is
                // colored and tappable. create() writes the result into the view and replaces the
                // plain status text set above.
                SpanUtils.with(holder.getView(R.id.tv_apply_status))
                        .append(loanApplication.getStatusText())
                        .append(" 查看原因")
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The dialog cannot be cancelled, so it closes only through its
                                // confirm button, which dismisses it. The message is the audit
                                // memo of the item captured when this row was bound.
                                new AlertDialog.Builder(mContext)
                                        .setTitle("原因")
                                        .setMessage(loanApplication.getAuditMemo())
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }).show();
                            }
                        }).create();
                break;
            // Codes 20, 30, 40 and 50 show the apply label; only 40 and 50 go on to the
            // granted-amount section below.
            case "20":
            case "30":
            case "40":
            case "50":
                holder.setText(R.id.tv_post, "去申请");
                holder.setImageDrawable(R.id.iv_icon,
                        ContextCompat.getDrawable(mContext,R.drawable.ic_for_loan));
                break;

        }

        // protocol holds the document name that depends on the guarantee code, and the mortgage
        // checklist entry reuses it. Any code other than "1" or "0" leaves protocol empty and
        // leaves the text of car_pay_mortgage unchanged.
        String protocol = "";
        if ("1".equals(loanApplication.getOrderIsGuaranteeCode())) {
            protocol = "担保协议";
            holder.setText(R.id.car_pay_mortgage, "担保协议");
        } else if ("0".equals(loanApplication.getOrderIsGuaranteeCode())) {
            protocol = "特约合作协议";
            holder.setText(R.id.car_pay_mortgage, "特约合作协议");
        }

        // Hidden or empty by default so a recycled row never keeps a contract view or a granted
        // amount shown for an earlier item.
        holder.setText(R.id.car_part, "");
        holder.setGone(R.id.contract,false);
        holder.setGone(R.id.front_commission, false);
        holder.setGone(R.id.down_commission, false);
        holder.setGone(R.id.ll_prompt, false);
        // Only statuses 40 and 50 reach the order section. Every other status hides the checklist
        // and both buttons in the final else.
        if ("40".equals(loanApplication.getStatusCode()) ||
                "50".equals(loanApplication.getStatusCode())) {
            // format0f formats the granted amount, which is appended in parentheses after the
            // fixed label.
            holder.setText(R.id.car_part, "示例贷款申请" + "  (授信金额：" + NumberUtil.format0f(loanApplication.getLoanGrantedAmt()) + "元)");
            // An empty or null order status code hides the checklist and both buttons. The
            // contract, prompt and commission views stay hidden from the reset above.
            if (!TextUtils.isEmpty(loanApplication.getOrderStatusCode())) {
                // The contract entry appears only when the order status is 4 and the orderer type
                // is "2". When isContract is true it gets a check mark and the fixed #A3A3A3
                // color; otherwise it gets colorPrimary. A non-numeric order status code makes
                // parseInt throw.
                if(Integer.parseInt(loanApplication.getOrderStatusCode())==4){
                    //显示合同模块
                    if("2".equals(loanApplication.getOrdererTypeCode())){
                        holder.setGone(R.id.contract,true);
                        holder.setText(R.id.contract,loanApplication.getOrderOperateStatusDto().isContract()?"网签汽车买卖合同 √":
                                "网签汽车买卖合同");
                        holder.setTextColor(R.id.contract,loanApplication.getOrderOperateStatusDto().isContract()?
                                Color.parseColor("#A3A3A3"): ContextCompat.getColor(mContext,R.color.colorPrimary));

                    }else{
                        holder.setGone(R.id.contract,false);
                    }
                }else{
                    holder.setGone(R.id.contract,false);
                }

                // An order status below 9 hides the document checklist and both buttons; 9 or
                // above shows them. For example, status 4 takes this branch and status 9 takes the
                // checklist branch.
                if (Integer.parseInt(loanApplication.getOrderStatusCode()) < 9) {
                    holder.setGone(R.id.sign_contract, false);
                    holder.setGone(R.id.ll_contract, false);
                    holder.setGone(R.id.negative_button,false);
                    holder.setGone(R.id.positive_button,false);
                    // Order statuses 1 through 8 show the waiting prompt with the granted amount;
                    // 0 or a negative value keeps the prompt hidden.
                    if (Integer.parseInt(loanApplication.getOrderStatusCode()) > 0) {
                        holder.setGone(R.id.ll_prompt, true);
                        holder.setText(R.id.tv_prompt, "您的授信已成功，授信金额：" + NumberUtil.format0f(loanApplication.getLoanGrantedAmt()) + "元，请您耐心等待经销商通知后续流程。");
                        // The commission entries are considered only at order status "4". Each one
                        // shows when the user has not yet authorized that commission and its payer
                        // value is 3. For example, front payer 3 with isUserFrontTrustCommission
                        // false makes front_commission visible.
                        if("4".equals(loanApplication.getOrderStatusCode())){
                            if (!loanApplication.getOrderOperateStatusDto().isUserFrontTrustCommission()
                            && loanApplication.getOrderFrontPayer() == 3) {
                                holder.setGone(R.id.front_commission, true);
                            } else {
                                holder.setGone(R.id.front_commission, false);
                            }
                            if (!loanApplication.getOrderOperateStatusDto().isUserDownTrustCommission()
                                    &&loanApplication.getOrderDownPayer() == 3) {
                                holder.setGone(R.id.down_commission, true);
                            } else {
                                holder.setGone(R.id.down_commission, false);
                            }
                        } else {
                            holder.setGone(R.id.front_commission, false);
                            holder.setGone(R.id.down_commission, false);

                        }
                    } else {
                        holder.setGone(R.id.ll_prompt, false);
                    }
                } else {
                    // Each of the five documents shows its name plus " √" in #A3A3A3 when its flag
                    // is set, and the plain name in colorPrimary otherwise. The mortgage entry
                    // uses protocol from above, so when protocol is empty it shows either nothing
                    // or just " √".
                    holder.setGone(R.id.sign_contract, true);
                    holder.setGone(R.id.ll_contract, true);
                    holder.setGone(R.id.negative_button,true);
                    holder.setGone(R.id.positive_button,true);
                    holder.setText(R.id.car_pay_mortgage, loanApplication.getOrderOperateStatusDto().isPersonMortgageGuarant() ? protocol + " √" : protocol);
                    holder.setTextColor(R.id.car_pay_mortgage, loanApplication.getOrderOperateStatusDto().isPersonMortgageGuarant() ?
                            Color.parseColor("#A3A3A3") : ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.setText(R.id.car_promise, loanApplication.getOrderOperateStatusDto().isPersonMortgageCommitment() ? "抵押承诺书 √" : "抵押承诺书");
                    holder.setTextColor(R.id.car_promise, loanApplication.getOrderOperateStatusDto().isPersonMortgageCommitment() ?
                            Color.parseColor("#A3A3A3") : ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.setText(R.id.car_contract, loanApplication.getOrderOperateStatusDto().isPersonSignPurchaseAgreement() ?
                            "购车协议 √" : "购车协议");
                    holder.setTextColor(R.id.car_contract, loanApplication.getOrderOperateStatusDto().isPersonSignPurchaseAgreement() ?
                            Color.parseColor("#A3A3A3") : ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.setText(R.id.car_rec, loanApplication.getOrderOperateStatusDto().isPersonProfReceipt() ? "收车证明 √" : "收车证明");
                    holder.setTextColor(R.id.car_rec, loanApplication.getOrderOperateStatusDto().isPersonProfReceipt() ?
                            Color.parseColor("#A3A3A3") : ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.setText(R.id.car_maintain, loanApplication.getOrderOperateStatusDto().isPersonRenewCommitment() ? "续保承诺书 √" : "续保承诺书");
                    holder.setTextColor(R.id.car_maintain, loanApplication.getOrderOperateStatusDto().isPersonRenewCommitment() ?
                            Color.parseColor("#A3A3A3") : ContextCompat.getColor(mContext, R.color.colorPrimary));

                }
            } else {
                holder.setGone(R.id.ll_contract, false);
                holder.setGone(R.id.sign_contract, false);
                holder.setGone(R.id.negative_button,false);
                holder.setGone(R.id.positive_button,false);
            }
        } else {
            holder.setGone(R.id.sign_contract, false);
            holder.setGone(R.id.ll_contract, false);
            holder.setGone(R.id.negative_button,false);
            holder.setGone(R.id.positive_button,false);
        }
        // All these ids are registered on every bind, including views hidden for this row; a GONE
        // view cannot be tapped, so hidden entries send no clicks. The numeric ids are registered
        // the same way as the named ones.
        holder.addOnClickListener(R.id.car_contract,
                R.id.car_rec,
                R.id.car_promise,
                R.id.car_maintain,
                2131362930,
                R.id.car_pay_mortgage,
                R.id.front_commission,
                R.id.down_commission,
                R.id.contract,
                // The row views HLLoanActivity's item-child handler dispatches on.
                R.id.tvLinkToLoan, R.id.tvPlayContractVideo, R.id.tvPlayPledgeVideo, R.id.tvPlayVehicleVideo,
                R.id.tvPersonPledgeGuarant, R.id.tvPersonRenewCommitment, R.id.tvSpouseCommitment,
                R.id.tvPersonPledgeCommitment, R.id.tvPersonProfInformReceipt,
                R.id.tvPersonEntrustedPaymentAgreement, R.id.tvPayCommitment, R.id.tvSpouseApplyClearance,
                2131362950
                );


    }
}
