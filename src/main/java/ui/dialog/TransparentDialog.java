/*
 * A base dialog that removes the title bar, replaces the window background with a transparent
 * drawable, and sets the window's layout params to full height and centred gravity. Subclasses
 * call setContentView afterwards with layouts that draw their own background.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorrotor.hlbaselibrary.R;

/**
 * 继承该类实现dialog内容背景透明效果
 */

public class TransparentDialog extends Dialog {

    public WindowManager.LayoutParams mLayoutParams;

    public TransparentDialog(@NonNull Context context) {
        super(context);
        configureWindow(context);
    }

    public final void configureWindow(Context context) {
        // requestWindowFeature must run before any content is set, which is why it happens in the
        // constructor before subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.hlbase_transparent_bg);
        Window window = getWindow();
        mLayoutParams = window.getAttributes(); // 获得窗口当前的属性
        // Alpha 1 keeps the window fully opaque, so the only see-through area comes from the
        // transparent background drawable.
        mLayoutParams.alpha = 1f;   // 设置透明度，0.0为完全透明,1.0完全不透明
        window.setAttributes(mLayoutParams); // 设置
        if (mLayoutParams != null) {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER; // 设置dialog在屏幕中的位置
        }
    }

}
