package com.dorrotor.jpptbaselibrary.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.MessageResult;

/**
 * 消息详情: title, time and content of one message; a message with a (mobile) link offers
 * 查看详情, which opens it in the web screen. Read-marking is done by the lists before launching.
 */
public class JpptMessageDetailActivity extends JpptBaseActivity {
    public HLCommonToolbar toolbar;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvContent;
    public TextView tvMessageLink;
    public MessageResult message;

    public static void launch(Context context, MessageResult message) {
        Intent intent = new Intent(context, JpptMessageDetailActivity.class);
        intent.putExtra("data", message);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_message_detail;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
        tvMessageLink = findViewById(R.id.tvMessageLink);
        toolbar.setTitle("消息详情");
        // A missing extra closes the screen before any view is filled.
        message = (MessageResult) getIntent().getSerializableExtra("data");
        if (message == null) {
            showToast("消息不存在");
            finish();
            return;
        }
        tvTitle.setText(message.getMsgTitle());
        // A time of 0 or less is treated as unset and shown blank rather than as the epoch.
        tvTime.setText(message.getCreatedTime() > 0 ? TimeUtils.millis2String(message.getCreatedTime()) : "");
        tvContent.setText(message.getMsgContent());
        // The mobile link wins when it is non-empty. Otherwise the plain link is used.
        String link = !TextUtils.isEmpty(message.getMobileLink()) ? message.getMobileLink() : message.getLink();
        // With neither link, the 查看详情 entry is hidden and gets no listener.
        if (TextUtils.isEmpty(link)) {
            tvMessageLink.setVisibility(View.GONE);
        } else {
            tvMessageLink.setVisibility(View.VISIBLE);
            tvMessageLink.setOnClickListener(v -> WebActivity.launch(mContext, link, message.getMsgTitle()));
        }
    }
}
