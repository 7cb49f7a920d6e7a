/*
 * Shows the designated-delist layout and does no view setup of its own.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;

public class JpptBaseDesignatedDelistActivity extends JpptBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_designated_delist;
    }

    @Override
    public void initView() {
    }
}
