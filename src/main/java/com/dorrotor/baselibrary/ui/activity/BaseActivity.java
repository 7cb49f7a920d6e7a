package com.dorrotor.baselibrary.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Bare base activity of the base library; only BaseListActivity (itself unused) extends it.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
