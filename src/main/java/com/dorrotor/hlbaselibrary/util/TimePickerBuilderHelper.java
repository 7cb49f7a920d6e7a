/*
 * Builds date-only pickers (year, month and day wheels) from the Android-PickerView library, each
 * shown as a bottom-anchored dialog. initTimePicker creates a fresh helper per picker to hold the
 * caller's listeners. That helper is handed to the library as both its OnTimeSelectListener and
 * its CustomListener, so selections and clicks on the custom layout reach onTimeSelect and
 * customLayout on that helper, which forward them to the stored listeners. The instance that makes
 * the call keeps the date-range calendars and the last built picker in its public fields.
 * getTimePickerView applies the shared dialog settings to every builder.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器的工具类
 */
public class TimePickerBuilderHelper implements OnTimeSelectListener, CustomListener {


    /**
     * Last picker built without a custom-layout listener; each such call replaces it.
     */
    public TimePickerView timePickerView;

    /**
     * Last picker built with the custom layout; each such call replaces it.
     */
    public TimePickerView customizePickerView;

    /**
     * Reassigned to a new Calendar on every initTimePicker call, together with endDate.
     */
    public Calendar startDate;

    public Calendar endDate;

    /**
     * Read by the click handlers wired in customLayout; initTimePicker sets it on the per-picker
     * helper, not on the instance it is called on.
     */
    public onCustomLayoutClickListener onCustomLayoutClickListener;

    /**
     * Read by onTimeSelect; like the click listener, it is set on the per-picker helper.
     */
    public onTimeSelectListener onTimeSelectListener;

    /**
     * 单例
     */
    public static TimePickerBuilderHelper instance;

    /**
     * Method is already synchronized, so the inner block adds no further guarding. Each
     * initTimePicker call binds its listeners to its own picker.
     */
    public static synchronized TimePickerBuilderHelper getInstance() {
        synchronized (TimePickerBuilderHelper.class) {
            if (instance == null) {
                instance = new TimePickerBuilderHelper();
            }
        }
        return instance;
    }


    /**
     * Callbacks for the three TextViews of the custom layout: cancel, the long text view, and
     * finish.
     */
    public interface onCustomLayoutClickListener {
        void cancelClick(View view);

        void finishClick(View view);

        void tvLongClick(View view);
    }


    /**
     * 参数打包，时间选择器
     *
     * @param pickerViewBuilder 时间选择构造器
     * @return timePickerView  时间选择控件
     */
    public static TimePickerView getTimePickerView(com.bigkoo.pickerview.builder.TimePickerBuilder pickerViewBuilder) {

        // Dialog mode makes build produce a picker backed by a Dialog, which is what lets
        // getDialog below return one.
        pickerViewBuilder.isDialog(true);
        // Overrides any type the caller set: year, month and day are shown, and hour, minute and
        // second are hidden.
        pickerViewBuilder.setType(new boolean[]{true, true, true, false, false, false});

        TimePickerView timePickerView = pickerViewBuilder.build();
        Dialog dialog = timePickerView.getDialog();
        // Without a Dialog the layout and window changes are skipped and the picker is returned as
        // built.
        if (dialog != null) {

            // The container spans the full width, wraps its content height and sits at the bottom,
            // with side margins zeroed.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.3 darkens the content behind the dialog lightly.
                dialogWindow.setDimAmount(0.3f);//设置半透明
            }
        }
        return timePickerView;
    }


    /**
     * 设置选择器的布局
     */
    @Override
    public void customLayout(View v) {

        // The layout must contain views with the ids tvCancel, tvLong and tvFinish, because each
        // result is used without a null check.
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvLong = v.findViewById(R.id.tvLong);
        TextView tvFinish = v.findViewById(R.id.tvFinish);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field of the helper bound to this picker's layout.
                if (onCustomLayoutClickListener != null) {
                    onCustomLayoutClickListener.cancelClick(v);
                }
            }
        });
        tvLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when no custom-layout listener has been set.
                if (onCustomLayoutClickListener != null) {
                    onCustomLayoutClickListener.tvLongClick(v);
                }
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomLayoutClickListener != null) {
                    onCustomLayoutClickListener.finishClick(v);
                }
            }
        });


    }

    /**
     * 初始化一个时间选择器
     *
     * @param context                上下文
     * @param onTimeSelectListener   点击时间条目的监听事件
     */
    public TimePickerView initTimePicker(Context context, onTimeSelectListener onTimeSelectListener) {

        // Passing null as the custom listener selects the plain picker branch.
        return initTimePicker(context, onTimeSelectListener, null);
    }

    /**
     * Caller-facing callback that receives the chosen date and the view passed by the library.
     */
    public interface onTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Forwards to the listener stored on the helper bound to this picker.
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(date, v);
        }
    }


    /**
     * 初始化一个时间选择器
     *
     * @param context                上下文
     * @param onTimeSelectListener   点击时间条目的监听事件
     * @param onCustomLayoutListener 点击自定义布局控件的监听事件
     * @return 返回一个自定义的时间选择器
     */
    public TimePickerView initTimePicker(Context context, onTimeSelectListener onTimeSelectListener, onCustomLayoutClickListener onCustomLayoutListener) {
        // Stored on a helper owned by this picker, so each picker keeps its own listeners.
        TimePickerBuilderHelper helper = new TimePickerBuilderHelper();
        // The listeners go on the new helper, so a later call cannot replace the listeners of a
        // picker that already exists.
        helper.onCustomLayoutClickListener = onCustomLayoutListener;
        helper.onTimeSelectListener = onTimeSelectListener;


        /*** 时间选择器参数设置*/
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);

        // A non-null custom listener selects this module's layout with its three buttons;
        // otherwise the library's default layout is used.
        if (onCustomLayoutListener != null) {
            // The helper is passed as the OnTimeSelectListener, so the chosen dates reach its
            // onTimeSelect.
            com.bigkoo.pickerview.builder.TimePickerBuilder customizePickerViewBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, helper);
            // The wheels start on the current date.
            customizePickerViewBuilder.setDate(Calendar.getInstance());
            customizePickerViewBuilder.setType(new boolean[]{true, true, true, false, false, false});
            customizePickerViewBuilder.isCenterLabel(false);
            // The library inflates this layout and passes it to helper.customLayout, which wires
            // the buttons.
            customizePickerViewBuilder.setLayoutRes(R.layout.hlbase_pickerview_custom_time, helper);
            customizePickerViewBuilder.setRangDate(startDate, endDate);
            customizePickerViewBuilder.setDividerColor(context.getResources().getColor(R.color.colorPrimary));
            // Stored in customizePickerView on this instance; getTimePickerView then applies
            // dialog mode and the bottom placement.
            customizePickerView = getTimePickerView(customizePickerViewBuilder);
            return customizePickerView;
        } else {
            // Same setup as the custom branch, with no custom layout.
            com.bigkoo.pickerview.builder.TimePickerBuilder timePickerViewBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, helper);
            timePickerViewBuilder.setDate(Calendar.getInstance());
            timePickerViewBuilder.setType(new boolean[]{true, true, true, false, false, false});
            timePickerViewBuilder.isCenterLabel(false);
            timePickerViewBuilder.setRangDate(startDate, endDate);
            timePickerViewBuilder.setDividerColor(context.getResources().getColor(R.color.colorPrimary));
            // Stored in timePickerView on this instance before it is returned.
            timePickerView = getTimePickerView(timePickerViewBuilder);
            return timePickerView;

        }
    }

}
