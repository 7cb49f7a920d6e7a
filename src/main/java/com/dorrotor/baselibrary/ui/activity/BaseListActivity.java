package com.dorrotor.baselibrary.ui.activity;

/**
 * 列表的Activity
 */
public abstract class BaseListActivity extends BaseActivity {
}
