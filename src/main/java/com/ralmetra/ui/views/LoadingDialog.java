/*
 * Holds one lazily built AlertDialog used as a loading indicator. showLoadingDialog builds it,
 * shows it only for a live activity and then sets its content view; show, dismiss, isShowing and
 * release run as native calls instead.
 */
package com.ralmetra.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bangcle.andJni.JniLib1604572629;
import com.ralmetra.R;

public class LoadingDialog {

	public static final String TAG = "cobp_isfxdf";
	public Dialog dialog = null;

	/**
	 * 弹出加载对话框
	 */
	private void showLoadingDialog(Activity activity) {
		// Once created, the dialog is reused, so later calls keep the first activity and theme.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(activity, R.style._cobp_Ccb_Theme_Dialog)
					.create();
		}

		// A finishing activity gets no show call, but the view is still inflated and set on the
		// dialog's window.
		if (null != activity && !activity.isFinishing()) {
			dialog.show();
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.cobp_kfpt_loading_dialog, null);

		dialog.setCancelable(true);// 设置进度条是否可以按退回键取消
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();//得到dialog的window对象
		window.setContentView(view);
		
	}
	
	
	// 实现位于原生库
	public boolean isShowing(){
		return JniLib1604572629.cZ(this, 176);
	}

	/**
	 * 隐藏对话框
	 */
	public void dismiss() {
		JniLib1604572629.cV(this, 177);
	}
	
	/**
	 * 弹出对话框
	 */
	public void show(Activity activity) {
		JniLib1604572629.cV(this, activity, 178);
	}

	private void release() {
		JniLib1604572629.cV(this, 179);
	}
}
