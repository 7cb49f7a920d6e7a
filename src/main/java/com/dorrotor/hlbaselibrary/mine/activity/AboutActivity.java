/*
 * Shows the about screen. initView puts the version in its label and builds two clickable links
 * without underlines, which open the service agreement and the privacy policy in WebActivity on
 * the current file host. onViewClicked takes taps from three views and picks an action by resource
 * id: a company history web page, a preview of a partner image, or the phone dialer.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;

import app.net.api.AppConfig;

public class AboutActivity extends HLBaseActivity {
    @BindView(2683)
    public TextView tvProtocol;
    @BindView(2697)
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_about;
    }

    @Override
    public void initView() {
        // Puts a V before the version name, so a version name of 2.1.0 is shown as V2.1.0.
        tvVersion.setText(String.format("V%s", AppUtils.getAppVersionName()));
        // Both links go into one TextView, and the newline at the start of the second text puts
        // the privacy link on its own line.
        SpanUtils.with(tvProtocol)
                .append("服务协议")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.serviceAgreement, "服务协议");
                    }

                    // Removes the underline a ClickableSpan draws by default, leaving only the
                    // primary colour to mark the link.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                .append("\n隐私政策")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.privacyPolicyAgreement, "隐私政策");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                .create();
    }

    @OnClick({2064, 2066, 2701})
    public void onViewClicked(View view) {
        // All three bound views share this handler, so the id decides the action, and any other id
        // does nothing.
        int id = view.getId();
        if (id == R.id.aboutCompanyHistory) {
            WebActivity.launch(mContext, "http://www.company.example/company/companyHistory.html", "");
        } else if (id == R.id.aboutPartner) {
            // Wraps the partner image address in a FileResult with an empty first argument for the
            // preview screen.
            PreviewActivity.jump(mActivity, new FileResult("", AppConfig.currentFileHost + "jp/partner_pic.png"), true);
        } else if (id == R.id.tv_call) {
            // Opens the dialer with the number held in the phone string resource.
            PhoneUtils.dial(getString(R.string.phone));
        }
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }
}
