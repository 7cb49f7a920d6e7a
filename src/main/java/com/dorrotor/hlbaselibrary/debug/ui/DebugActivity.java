/*
 * Debug screen with two rows. Tapping the current-user row builds a text summary from UserSession
 * and the "userModule" MMKV store. Tapping the network-log row reads NetworkErrorLog.txt from the
 * app's external files directory. Both texts reach TextActivity through openTextPage, with the log
 * opened scrolled to the bottom. A long press on the log row asks NetworkErrorLogger to clear the
 * log and toasts whether that succeeded.
 */
package com.dorrotor.hlbaselibrary.debug.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.debug.NetworkErrorLogger;
import app.user.UserSession;

import java.io.File;

public class DebugActivity extends HLBaseActivity {

    @BindView(R2.id.tvNetworkErrorLog)
    public TextView tvNetworkErrorLog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void initView() {
        // Returning true consumes the long press, so lifting the finger does not also fire the
        // click that would open the log.
        tvNetworkErrorLog.setOnLongClickListener(v -> {
            showToast(NetworkErrorLogger.getInstance().clear() ? "清除成功" : "清除失败");
            return true;
        });
    }

    @OnClick({R2.id.tvCurrentUserInfo,
            R2.id.tvNetworkErrorLog})
    public void onClick(View view) {
        // This compares against R.id while the annotation uses R2.id; the view ids seen at runtime
        // are the R.id values.
        if (view.getId() == R.id.tvCurrentUserInfo) {
            openTextPage(getLoginInfoText(), false);
        } else if (view.getId() == R.id.tvNetworkErrorLog) {
            openTextPage(FileIOUtils.readFile2String(
                    new File(Utils.getApp().getExternalFilesDir(null), "NetworkErrorLog.txt")), true);
        }
    }

    public final String getLoginInfoText() {
        StringBuilder builder = new StringBuilder();
        // login type 0 means phone login
        builder.append("当前用户登录方式：").append(
                UserSession.getLoginType() == 0 ? "手机号登录" : "密码登录").append("\n");

        // Any login type other than 0 takes the else branch, which reads the stored user name and
        // password instead of the phone number.
        if (UserSession.getLoginType() == 0) {
            String phone = MMKVHelper.getInstance("userModule").getString("userPhone");
            builder.append("手机号：").append(phone).append("\n");
        } else {
            String userName = MMKVHelper.getInstance("userModule").getString("userName");
            String password = MMKVHelper.getInstance("userModule").getString("password");
            builder.append("用户名：").append(userName).append("\n");
            builder.append("密码：").append(password).append("\n");
        }

        // getUserInfo() is dereferenced directly, so a null user info here throws
        // NullPointerException.
        builder.append("用户Id：").append(UserSession.getUserInfo().getUserId()).append("\n");
        return builder.toString();
    }

    public final void openTextPage(String text, boolean scrollToBottom) {
        // The extra keys "text" and "scrollToBottom" must match the ones TextActivity.initView
        // reads.
        Intent intent = new Intent(mContext, TextActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("scrollToBottom", scrollToBottom);
        startActivity(intent);
    }
}
