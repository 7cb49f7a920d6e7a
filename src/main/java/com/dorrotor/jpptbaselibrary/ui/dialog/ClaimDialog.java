/*
 * Filter dialog shown at the bottom of the screen. The user picks a transport mode, a vehicle or
 * ship type, a vehicle length and optionally a from/to date, and the choices go to
 * OnClaimConfirmListener. Each choice grid is a JpptBaseCargoRequireAdapter filled from a
 * DictHelper dictionary, and every list except transport gets a leading '不限' entry at position 0,
 * which starts selected. onCreateView builds the grids once, and picking transport index 0 or 1
 * later swaps the type grid between vehicle and ship dictionaries. The date pickers write
 * dateFromMillis and dateToMillis, which stay 0 until chosen.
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
import com.dorrotor.hlbaselibrary.util.DialogHelper;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseCargoRequireAdapter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 货源筛选对话框
 */
public class ClaimDialog extends DialogFragment implements View.OnClickListener {

    //时间选择器部分
    public boolean showTimeSelector;
    /**
     * The whole date-range row; it is visible only when showTimeSelector is true.
     */
    @BindView(2588)
    public View timeSelectorParent;
    @BindView(2362)
    public TextView dateFrom;
    @BindView(2363)
    public TextView dateTo;
    /**
     * Created only in initDatePickers, so both stay null when showTimeSelector is false, and in
     * that case the date views get no click listeners.
     */
    public TimePickerView dateFromPicker;
    public TimePickerView dateToPicker;
    /**
     * Epoch milliseconds of the chosen dates, where 0 means not chosen; each picker skips its
     * order check while the other side is still 0.
     */
    public long dateFromMillis = 0;
    public long dateToMillis = 0;

    @BindView(2837)
    public TextView tipTransport;
    @BindView(2858)
    public RecyclerView transportRecycler;

    /**
     * 单选or多选
     */
    public boolean multiSelect;

    /**
     * 是否隐藏运输方式选择
     */
    public boolean hideTransport;

    /**
     * Window dim level, applied in onStart after the transparent background is set; the
     * no-argument constructor uses 0.1.
     */
    public float dimAmount;


    @BindView(2275)
    public RecyclerView carTypeRecycler;

    @BindView(2274)
    public TextView carLengthTip;
    @BindView(2273)
    public RecyclerView carLengthRecycler;

    @BindView(2798)
    public TextView sure;


    @BindView(2836)
    public TextView tip;

    @BindView(2875)
    public TextView tvCancel;


    /**
     * transportAdapter stays null when hideTransport is true, and carLengthAdapter stays null in
     * the ship app; onClick then passes null for those values.
     */
    public JpptBaseCargoRequireAdapter transportAdapter;
    public JpptBaseCargoRequireAdapter carTypeAdapter;
    public JpptBaseCargoRequireAdapter carLengthAdapter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * The attaching context, cast in onAttach; attaching to a context that is not an Activity
     * throws ClassCastException there.
     */
    public Activity activity;
    public OnClaimConfirmListener listener;


    /**
     * Formats with the month-day pattern only, e.g. 5 March of any year becomes 03-05.
     */
    public final String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Resets only the two labels to '不限'; dateFromMillis and dateToMillis keep their values.
     */
    public final void resetDateRange(){
        dateFrom.setText("不限");
        dateTo.setText("不限");
    }
    /**
     * Builds two year-month-day pickers that open on the current date within fixed bounds. A start
     * later than a set end, or an end earlier than a set start, shows a toast and is discarded, so
     * the old value and label stay. Example: with the end at 10 June, picking 12 June as the start
     * is rejected, while picking 10 June itself passes both checks because they compare strictly.
     */
    public final void initDatePickers() {
        Calendar startDate = Calendar.getInstance(Locale.getDefault());
        Calendar endDate = Calendar.getInstance(Locale.getDefault());
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
        Calendar minDate = Calendar.getInstance();
        minDate.set(2000, 1, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2100, 12, 31);
        resetDateRange();
        TimePickerBuilder fromDatePickerBuilder = new TimePickerBuilder(getContext(), (date, v) -> {
            if (dateToMillis != 0 && date.getTime()>dateToMillis){
                ToastUtils.showShort("开始时间必须小于结束时间");
                return;
            }
            dateFromMillis = date.getTime();
            dateFrom.setText(formatDate(date));
        });
        fromDatePickerBuilder.isDialog(true);
        fromDatePickerBuilder.setDate(startDate);
        fromDatePickerBuilder.setRangDate(minDate, maxDate);
        // The six flags show year, month and day and hide hour, minute and second.
        fromDatePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        fromDatePickerBuilder.isCenterLabel(false);
        fromDatePickerBuilder.setDividerColor(getResources().getColor(R.color.colorPrimary));
        dateFromPicker = fromDatePickerBuilder.build();
        // stylePicker reads the built picker's dialog, so it must run after build().
        stylePicker(dateFromPicker);

        TimePickerBuilder toDatePickerBuilder = new TimePickerBuilder(getContext(), (date, v) -> {
            if (dateFromMillis != 0 && date.getTime()<dateFromMillis){
                ToastUtils.showShort("结束时间必须大于开始时间");
                return;
            }
            dateToMillis = date.getTime();
            dateTo.setText(formatDate(date));
        });
        toDatePickerBuilder.isDialog(true);
        toDatePickerBuilder.setDate(endDate);
        toDatePickerBuilder.setRangDate(minDate, maxDate);
        toDatePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        toDatePickerBuilder.isCenterLabel(false);
        toDatePickerBuilder.setDividerColor(getResources().getColor(R.color.colorPrimary));
        dateToPicker = toDatePickerBuilder.build();
        stylePicker(dateToPicker);
    }

    /**
     * True only when the running package name equals the ship app's id. This decides between ship
     * and vehicle types and whether the length grid is built.
     */
    public final boolean isShipApp() {
        return AppUtils.getAppPackageName().equals("com.dorrotor.jppt.ship");
    }

    /**
     * The pattern has no year, so dates in different years get the same label.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with the attaching Activity; attachToRoot is false because the fragment adds
        // the returned view itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.jpptbase_dialog_claim, container, false);
        // Every @BindView field is null until this call, so binding must come before any view
        // access below.
        unbinder = ButterKnife.bind(this, view);

        if (hideTransport) {
            transportRecycler.setVisibility(View.GONE);
            tipTransport.setVisibility(View.GONE);
        } else {
            // Four cells per row, and change animations are off so that reselecting a cell does
            // not cross-fade.
            transportRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
            ((SimpleItemAnimator) transportRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            List<DictionaryResult.Dictionary> transportTypes = DictHelper.getInstance()
                    .get("MtTransportType")
                    .getItems();
            // The transport list gets no '不限' entry; it is single-select and starts at position 0.
            transportAdapter = new JpptBaseCargoRequireAdapter(transportTypes);
            transportAdapter.multiSelect = false;
            transportAdapter.selectPosition(0);
            transportRecycler.setAdapter(transportAdapter);
            // Each pick of index 0 or 1 replaces carTypeAdapter with a fresh grid from the
            // matching dictionary, so earlier type choices are dropped; any other index leaves the
            // grids unchanged.
            transportAdapter.setOnChooseListener(index -> {
                if (index == 0) {
                    List<DictionaryResult.Dictionary> carDicts = DictHelper.getInstance()
                            .get("MtMatchVehicleType")
                            .getItems();
                    // Inserting at 0 shifts every dictionary entry one place, so position 0, which
                    // is selected next, is always the '不限' entry.
                    carDicts.add(0, new DictionaryResult.Dictionary("", "不限"));
                    carTypeAdapter = new JpptBaseCargoRequireAdapter(carDicts);
                    carTypeAdapter.multiSelect = multiSelect;
                    carTypeRecycler.setAdapter(carTypeAdapter);
                    carTypeAdapter.selectPosition(0);
                    tip.setText("车型");
                    carLengthTip.setVisibility(View.VISIBLE);
                    carLengthRecycler.setVisibility(View.VISIBLE);

                    // carLengthAdapter is only created in the non-ship branch below. In the ship
                    // app it is null here, so the length reset is skipped.
                    if (carLengthAdapter != null) {
                        carLengthAdapter.selectPosition(0);
                        carLengthAdapter.notifyDataSetChanged();
                    }
                } else if(index == 1) {
                    List<DictionaryResult.Dictionary> carDicts = DictHelper.getInstance()
                            .get("MtMatchShipType")
                            .getItems();
                    carDicts.add(0, new DictionaryResult.Dictionary("", "不限"));
                    carTypeAdapter = new JpptBaseCargoRequireAdapter(carDicts);
                    carTypeAdapter.multiSelect = multiSelect;
                    carTypeRecycler.setAdapter(carTypeAdapter);
                    carTypeAdapter.selectPosition(0);
                    tip.setText("船型");
                    carLengthTip.setVisibility(View.GONE);
                    carLengthRecycler.setVisibility(View.GONE);

                    carLengthAdapter.selectPosition(-1);
                }
            });
        }

        //船运版本只显示船型,不显示车长
        if (isShipApp()) {
            tip.setText("船型");
            carLengthTip.setVisibility(View.GONE);
            carLengthRecycler.setVisibility(View.GONE);
        }else {
            // Non-ship builds create the length grid here, after the transport listener is
            // registered; the listener reads carLengthAdapter only when a later click happens, so
            // it sees this instance.
            carLengthRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
            ((SimpleItemAnimator) carLengthRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            List<DictionaryResult.Dictionary> carLength2Dicts = DictHelper.getInstance()
                    .get("MtVehicleLengthType")
                    .getItems();
            carLength2Dicts.add(0, new DictionaryResult.Dictionary("", "不限"));
            carLengthAdapter = new JpptBaseCargoRequireAdapter(carLength2Dicts);
            carLengthAdapter.multiSelect = multiSelect;
            carLengthAdapter.selectPosition(0);
            carLengthRecycler.setAdapter(carLengthAdapter);
        }

        // The starting type list follows the package check, not the transport selection, and is
        // replaced whenever the transport listener fires.
        carTypeRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) carTypeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        List<DictionaryResult.Dictionary> carDicts = DictHelper.getInstance()
                .get(isShipApp() ? "MtMatchShipType" : "MtMatchVehicleType")
                .getItems();
        carDicts.add(0, new DictionaryResult.Dictionary("", "不限"));
        carTypeAdapter = new JpptBaseCargoRequireAdapter(carDicts);
        carTypeAdapter.multiSelect = multiSelect;
        carTypeAdapter.selectPosition(0);
        carTypeRecycler.setAdapter(carTypeAdapter);

        // The pickers are built only when the row is shown; otherwise the date labels keep their
        // layout text and both millis stay 0.
        timeSelectorParent.setVisibility(showTimeSelector ? View.VISIBLE : View.GONE);
        if (showTimeSelector) {
            initDatePickers();
            dateFrom.setOnClickListener(v -> dateFromPicker.show());
            dateTo.setOnClickListener(v -> dateToPicker.show());
        }

        return view;
    }

    /**
     * Wired to the confirm and cancel views through the generated binding; any view other than
     * sure only dismisses.
     */
    @OnClick({2798,
            2875})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons dismiss the dialog, but only "sure" reports the choices: single-select
        // reports the highlighted item alone. An unset date is reported as 0. listener must be set
        // before the dialog is confirmed.
        if (id == R.id.sure) {
            listener.onConfirm(transportAdapter!=null ? transportAdapter.getSelectedItem() : null,
                    carTypeAdapter!=null ? carTypeAdapter.getChosenItems() : null,
                    carLengthAdapter!=null ? carLengthAdapter.getChosenItems() : null,
                    dateFromMillis,
                    dateToMillis);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; unbinder is set in onCreateView, so that method must have run
        // first.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom placement is applied again each time the dialog
        // comes back to the foreground.
        DialogHelper.setShowAtBottom(getDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // setup is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Full width and content height; the transparent background lets the layout's own
            // background show at the edges.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置完dialog再追加一下暗化背景
            window.setDimAmount(dimAmount);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OnClaimConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Moves a dialog-mode picker to the bottom edge at full width, with a slide animation and a
     * light dim. A picker without a dialog is left as built.
     */
    public final void stylePicker(TimePickerView picker){
        Dialog pickerDialog = picker.getDialog();
        if (pickerDialog!=null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置遮罩透明度
            }
        }
    }

    /**
     * The flags are read in onCreateView and onStart, so they must be set before the dialog is
     * shown; when the system recreates the fragment, the no-argument constructor runs and its
     * defaults apply instead.
     */
    public ClaimDialog(boolean showTimeSelector, boolean hideTransport, boolean multiSelect, float dimAmount) {
        this.showTimeSelector = showTimeSelector;
        this.multiSelect = multiSelect;
        this.hideTransport = hideTransport;
        this.dimAmount = dimAmount;
    }

    /**
     * Defaults: no date row, transport grid shown, multi-select, dim 0.1.
     */
    public ClaimDialog() {
        this(false, false, true, 0.1f);
    }

    /**
     * dateStart and dateEnd are epoch milliseconds, 0 when not picked; the three dictionary
     * arguments are null when their adapters were never created.
     */
    public interface OnClaimConfirmListener {
        void onConfirm(DictionaryResult.Dictionary transportType,
                       List<DictionaryResult.Dictionary> carTypes,
                       List<DictionaryResult.Dictionary> carLengths,
                       long dateStart,
                       long dateEnd);
    }
}
