/*
 * Moves an already built TimePickerView's dialog to the bottom of the screen at full width, with a
 * slide animation and a light 0.1 dim.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;

import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerViewHelper {


    public static void setDialogFromBottom(TimePickerView timePickerView) {
        Dialog dialog = timePickerView.getDialog();

        // A picker that was not built in dialog mode has no Dialog, and then nothing changes.
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The style comes from the picker library's own R class, not from this module's
                // resources.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // 0.1 dims the background less than the 0.3 used in TimePickerBuilderHelper.
                dialogWindow.setDimAmount(0.1f);//设置半透明
            }
        }
    }
}
