/*
 * Shows a full-screen, bottom-anchored dialog where the user picks a date range and a type
 * requirement, plus a length requirement in one mode, then reports them through OnConfirmListener
 * when sure is tapped. onCreateView inflates and binds the views, builds two date pickers through
 * initDatePickers, and fills one or two single-choice grids from DictHelper dictionaries depending
 * on the running app's package name. The picker listeners and setDateRange share startMillis and
 * endMillis, which hold the range passed to onConfirm. confirmListener must be assigned before
 * sure is tapped, or the selection is dropped when the dialog closes.
 */
package com.dorrotor.jpptbaselibrary.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseCargoRequireAdapter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 创建货源的车辆要求
 */
public class JpptSourceCreateRequireDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * these views are only usable between those two calls.
     */
    @BindView(R2.id.carTypeRecycler)
    public RecyclerView carTypeRecycler;
    @BindView(R2.id.carLengthTip)
    public TextView carLengthTip;
    @BindView(R2.id.carLengthRecycler)
    public RecyclerView carLengthRecycler;
    @BindView(R2.id.sure)
    public TextView sure;
    @BindView(R2.id.dateFrom)
    public TextView dateFrom;
    @BindView(R2.id.dateTo)
    public TextView dateTo;
    public View rootView;
    public JpptBaseCargoRequireAdapter carTypeAdapter;
    /**
     * Stays null in the ship branch of onCreateView, which is why onClick checks it before use.
     */
    public JpptBaseCargoRequireAdapter carLengthAdapter;
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    public Activity activity;
    public Unbinder unbinder;
    public OnConfirmListener confirmListener;
    /**
     * Epoch milliseconds of the chosen range. Both start at the moment initDatePickers runs, and
     * after that they change only through setDateRange or a picker selection that passes its order
     * check.
     */
    public long startMillis;
    public long endMillis;
    public TimePickerView dateFromPicker;
    public TimePickerView dateToPicker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        rootView = LayoutInflater.from(activity).inflate(R.layout.jpptbase_dialog_filter, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Must run after the bind, because setDateRange writes into the bound dateFrom and dateTo
        // labels.
        initDatePickers();
        // On the vehicle package, the dialog shows vehicle type and length grids. On any other
        // package it shows only a ship type grid and hides the length section.
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            //车身类型
            carTypeRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            ((SimpleItemAnimator) carTypeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            List<DictionaryResult.Dictionary> carTypes = DictHelper.getInstance().get("MtMatchVehicleType").getItems();
            // Prepends an entry with an empty code labelled "不限" at index 0, and selectPosition(0)
            // makes it the starting selection.
            carTypes.add(0, new DictionaryResult.Dictionary("", "不限"));
            carTypeAdapter = new JpptBaseCargoRequireAdapter(carTypes);
            carTypeAdapter.multiSelect = false;
            carTypeAdapter.selectPosition(0);
            carTypeRecycler.setAdapter(carTypeAdapter);
            //车长要求
            carLengthRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            ((SimpleItemAnimator) carLengthRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            List<DictionaryResult.Dictionary> carLengths = DictHelper.getInstance().get("MtVehicleLengthType").getItems();
            carLengths.add(0, new DictionaryResult.Dictionary("", "不限"));
            carLengthAdapter = new JpptBaseCargoRequireAdapter(carLengths);
            carLengthAdapter.multiSelect = false;
            carLengthAdapter.selectPosition(0);
            carLengthRecycler.setAdapter(carLengthAdapter);
        } else {
            //船型
            carTypeRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            ((SimpleItemAnimator) carTypeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            List<DictionaryResult.Dictionary> carTypes = DictHelper.getInstance().get("MtMatchShipType").getItems();
            carTypes.add(0, new DictionaryResult.Dictionary("", "不限"));
            carTypeAdapter = new JpptBaseCargoRequireAdapter(carTypes);
            carTypeAdapter.multiSelect = false;
            carTypeAdapter.selectPosition(0);
            carTypeRecycler.setAdapter(carTypeAdapter);
            //隐藏车长
            carLengthTip.setVisibility(View.GONE);
            carLengthRecycler.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R2.id.sure, R2.id.dateFrom, R2.id.dateTo})
    @Override
    public void onClick(View view) {
        // ButterKnife routes taps on the three bound views here. They are matched against R.id
        // values, while the annotation uses the R2 copies of the same ids.
        int id = view.getId();
        if (id == R.id.sure) {
            DictionaryResult.Dictionary carTypeItem = carTypeAdapter.getSelectedItem();
            // Yields null when the length grid was never set up (ship mode).
            DictionaryResult.Dictionary carLengthItem = carLengthAdapter != null ? carLengthAdapter.getSelectedItem() : null;
            if (confirmListener != null)
                confirmListener.onConfirm(startMillis, endMillis, carTypeItem, carLengthItem);
            // Dismisses after notifying, and also when no listener is set.
            dismiss();
        } else if (id == R.id.dateFrom) {
            dateFromPicker.show();
        } else if (id == R.id.dateTo) {
            dateToPicker.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs once the dialog window exists, so getDialog is expected to be non-null
        // here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A transparent window background with MATCH_PARENT width and height lets the inflated
        // layout cover the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.gravity = Gravity.BOTTOM;
        //设置dialog宽度为屏幕的
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置dialog高度为屏幕的
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * For example, a Date on 5 March formats as "03-05".
     */
    public final String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Writes both ends and both labels without the start-before-end check that the picker
     * listeners apply.
     */
    public final void setDateRange(Calendar from, Calendar to) {
        startMillis = from.getTimeInMillis();
        dateFrom.setText(formatDate(new Date(startMillis)));
        endMillis = to.getTimeInMillis();
        dateTo.setText(formatDate(new Date(endMillis)));
    }

    public final void initDatePickers() {
        Calendar selectedDate = Calendar.getInstance(Locale.getDefault());
        Calendar endDate = Calendar.getInstance(Locale.getDefault());
        endDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        // 结束时间
        Calendar endDate1 = Calendar.getInstance();
        endDate1.set(2100, 12, 31);
        //设置默认选时区间
        setDateRange(selectedDate, endDate);
        OnTimeSelectListener dateFromListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects a start later than the current end, showing a toast and keeping the old
                // start. For example, with the end still at today, picking tomorrow as the start
                // is refused.
                if (date.getTime() > endMillis) {
                    ToastUtils.showShort("开始时间必须小于结束时间");
                } else {
                    startMillis = date.getTime();
                    dateFrom.setText(formatDate(date));
                }
            }
        };
        // 时间选择器
        TimePickerBuilder dateFromBuilder = new TimePickerBuilder(getContext(), dateFromListener);
        // isDialog(true) puts the picker in its own Dialog, which setupPicker then restyles. The
        // type flags show only the year, month and day wheels.
        dateFromBuilder.isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate1)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary));
        dateFromPicker = dateFromBuilder.build();
        setupPicker(dateFromPicker);
        OnTimeSelectListener dateToListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirrors the start check: an end earlier than startMillis is refused, and
                // endMillis and its label stay unchanged.
                if (date.getTime() < startMillis) {
                    ToastUtils.showShort("结束时间必须大于开始时间");
                } else {
                    endMillis = date.getTime();
                    dateTo.setText(formatDate(date));
                }
            }
        };
        TimePickerBuilder dateToBuilder = new TimePickerBuilder(getContext(), dateToListener);
        dateToBuilder.isDialog(true)
                .setDate(endDate)
                .setRangDate(startDate, endDate1)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary));
        dateToPicker = dateToBuilder.build();
        setupPicker(dateToPicker);
    }

    public final void setupPicker(TimePickerView picker) {
        // The null check covers pickers that are not built in dialog mode and have no Dialog.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Stretches the picker content to full width at the bottom with no side margins.
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                // Slides the picker in from the bottom with only a light dim behind it.
                window.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Receives the range in epoch milliseconds and the selected type and length entries. The
     * length entry is null in ship mode, despite the ship-named parameters being used in both
     * modes.
     */
    public interface OnConfirmListener {
        void onConfirm(long dateFrom, long dateTo, DictionaryResult.Dictionary shipType, DictionaryResult.Dictionary shipLength);
    }
}
