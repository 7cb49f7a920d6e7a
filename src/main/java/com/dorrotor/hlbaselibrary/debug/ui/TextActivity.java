/*
 * Shows the "text" Intent extra and, when "scrollToBottom" is true, scrolls the NestedScrollView
 * to its end.
 */
package com.dorrotor.hlbaselibrary.debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

public class TextActivity extends HLBaseActivity {

    @BindView(R2.id.text)
    public TextView text;

    @BindView(R2.id.scrollView)
    public NestedScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        text.setText(getIntent().getStringExtra("text"));
        if (getIntent().getBooleanExtra("scrollToBottom", false)) {
            // The one-second delay lets the newly set text be laid out first;
            // fullScroll(FOCUS_DOWN) then moves to the bottom of the content.
            text.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 1000);
        }
    }
}
