package com.dorrotor.jpptbaselibrary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.dialog.ListBottomDialogX;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.BidDetailInfo;
import com.dorrotor.jpptbaselibrary.model.BidInfo;
import com.dorrotor.jpptbaselibrary.model.CarAvailable;
import com.dorrotor.jpptbaselibrary.model.CarrierContract;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.ShipAvailable;
import com.dorrotor.jpptbaselibrary.model.request.ModifyBiddingRequest;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseBiddingVehicleAdapter;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import org.greenrobot.eventbus.EventBus;

import app.dispatch.api.DispatchApiHolder;
import app.ui.item.TitledItem;
import app.roles.UserRoleHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grab (fixed price) or bid on one platform cargo source. A fixed-price source is booked with a
 * chosen vehicle and driver, or a vessel, through fixedTrade; a bidding source shows the current
 * round's quotes and a countdown and sends the carrier's unit price through modifyBidding.
 */
public class JpptBaseBookActivity extends JpptBaseActivity {

    /**
     * Package of the ship app. Inside it, every source is treated as a ship source.
     */
    private static final String SHIP_PACKAGE = "com.dorrotor.jppt.ship";

    @BindView(R2.id.sourceView)
    public SourceDetailView sourceView;
    @BindView(R2.id.tvCarType)
    public TextView tvCarType;
    @BindView(R2.id.tvShipAllTransport)
    public TextView tvShipAllTransport;
    @BindView(R2.id.tvCarrierSelector)
    public TextView tvCarrierSelector;
    @BindView(R2.id.tvShipSelector)
    public TextView tvShipSelector;
    @BindView(R2.id.tvDriverSelector)
    public TextView tvDriverSelector;
    @BindView(R2.id.biddingRecyclerView)
    public RecyclerView biddingRecyclerView;
    @BindView(R2.id.cvBiddingVehicle)
    public CardView cvBiddingVehicle;
    @BindView(R2.id.tvAuctionVehicle)
    public TextView tvAuctionVehicle;
    @BindView(R2.id.tvCountDown)
    public TextView tvCountDown;
    @BindView(R2.id.submitBT)
    public TextView submitBT;
    @BindView(R2.id.iconRefresh)
    public ImageView iconRefresh;
    @BindView(R2.id.cvCarrier)
    public CommonInputView cvCarrier;
    @BindView(R2.id.cvCarrierPrice)
    public CommonInputView cvCarrierPrice;
    @BindView(R2.id.cvTotalRevenue)
    public CommonInputView cvTotalRevenue;
    @BindView(R2.id.cvOil)
    public CommonInputView cvOil;
    @BindView(R2.id.cvGas)
    public CommonInputView cvGas;
    @BindView(R2.id.llCarrier)
    public LinearLayout llCarrier;
    @BindView(R2.id.llShipCarrier)
    public LinearLayout llShipCarrier;
    @BindView(R2.id.llDriver)
    public LinearLayout llDriver;
    @BindView(R2.id.tvLetterOfCommitment)
    public TextView tvLetterOfCommitment;

    public PlatformSource source;
    /** True when the source is carried by ship (ship app, or a source whose transport type is not road). */
    public boolean isShip;
    /**
     * True for a bidding source. It decides whether submit sends a quote or books a fixed-price
     * trade.
     */
    public boolean isBid;

    public CarAvailable selectedVehicle;
    public ShipAvailable selectedVessel;
    public BasicMember selectedDriver;

    public JpptBaseBiddingVehicleAdapter biddingAdapter;
    /**
     * Round from the last answer that was codeSuccess. It may be null when that answer carried no
     * data.
     */
    public BidInfo bidInfo;
    /** This carrier's own quote in the current round, or null before it has quoted. */
    public BidDetailInfo myBid;
    /**
     * Running countdown, or null when none. Each round load cancels and replaces it.
     */
    public CountDownTimer countDownTimer;

    public static void launch(Context context, PlatformSource source) {
        Intent intent = new Intent(context, JpptBaseBookActivity.class);
        intent.putExtra("data", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_book;
    }

    @Override
    public void initView() {
        source = (PlatformSource) getIntent().getSerializableExtra("data");
        if (source == null) {
            showToast("货源信息不存在");
            finish();
            return;
        }
        // initStaticViews sets isShip and isBid, which bindSource and the bid check below read, so
        // it must run first.
        initStaticViews();
        bindSource();
        // The passed source is shown first, then replaced when the server answer arrives.
        loadSource();
        if (isBid) {
            loadBidRound();
        }
    }

    public final void initStaticViews() {
        // Worked out once from the launched source. The reload in loadSource does not recompute
        // isShip or isBid.
        isShip = SHIP_PACKAGE.equals(AppUtils.getAppPackageName()) || !source.isVehicleTransport();
        isBid = source.isBidSource();

        tvCarType.setText(isShip ? "船舶" : "车辆");
        llCarrier.setVisibility(isShip ? View.GONE : View.VISIBLE);
        llDriver.setVisibility(isShip ? View.GONE : View.VISIBLE);
        llShipCarrier.setVisibility(isShip ? View.VISIBLE : View.GONE);
        tvShipAllTransport.setVisibility(isShip ? View.VISIBLE : View.GONE);

        cvCarrier.setInputType(CommonInputView.INPUT_DECIMAL);
        cvCarrierPrice.setInputType(CommonInputView.INPUT_DECIMAL);
        // A fixed price comes from the source. Only a bid lets the carrier type the unit price.
        cvCarrierPrice.setMode(isBid ? CommonInputView.MODE_EDIT : CommonInputView.MODE_READ_ONLY);
        cvTotalRevenue.setMode(CommonInputView.MODE_READ_ONLY);
        cvOil.setMode(CommonInputView.MODE_READ_ONLY);
        cvGas.setMode(CommonInputView.MODE_READ_ONLY);
        cvTotalRevenue.setLabel("运费总计(元)");
        cvOil.setLabel("油卡(元)");
        cvGas.setLabel("气卡(元)");

        // A change to either input recomputes the total and the oil and gas amounts.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateRevenue();
            }
        };
        cvCarrier.getInput().addTextChangedListener(watcher);
        cvCarrierPrice.getInput().addTextChangedListener(watcher);

        // Bidding: the quotes of the round are listed in the card, and only the unit price is sent.
        cvBiddingVehicle.setVisibility(isBid ? View.VISIBLE : View.GONE);
        biddingAdapter = new JpptBaseBiddingVehicleAdapter(new ArrayList<>(), unit());
        biddingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        biddingRecyclerView.setAdapter(biddingAdapter);
        // Bidding hides every carrier selector set above. Volume becomes read-only because only
        // the unit price is sent.
        if (isBid) {
            llCarrier.setVisibility(View.GONE);
            llDriver.setVisibility(View.GONE);
            llShipCarrier.setVisibility(View.GONE);
            cvCarrier.setMode(CommonInputView.MODE_READ_ONLY);
            tvAuctionVehicle.setText(isShip ? "竞价船舶" : "竞价车辆");
        }
        submitBT.setText(isBid ? "提交报价" : "立即抢单");

        tvLetterOfCommitment.setText("提交即表示您已阅读并同意《承运承诺书》");
        tvLetterOfCommitment.setOnClickListener(v -> showLetterOfCommitment());
    }

    public final String unit() {
        String unit = source.getVolumeUnit_();
        // A null unit becomes empty, so labels read "承运量()" instead of containing "null".
        return unit == null ? "" : unit;
    }

    /** Fills the source card and the price rows from the current source. */
    public final void bindSource() {
        sourceView.setSource(source);
        sourceView.bindData();
        tvShipAllTransport.setText(source.isAllTransport() ? "全程运输" : "非全程运输");
        cvCarrier.setLabel("承运量(" + unit() + ")");
        cvCarrierPrice.setLabel("承运单价(元/" + unit() + ")");
        if (!isBid) {
            // In bidding the price field is left for the carrier or for its own earlier quote.
            cvCarrierPrice.setText(NumberUtil.format2f(source.getCarrierUnitPrice()));
        }
        // Card rows show only for a positive ratio. Their amounts are still computed by
        // calculateRevenue.
        cvOil.setVisibility(source.getOilRatio() > 0 ? View.VISIBLE : View.GONE);
        cvGas.setVisibility(source.getGasRatio() > 0 ? View.VISIBLE : View.GONE);
        calculateRevenue();
    }

    public final double parse(String text) {
        try {
            // Empty or unparsable input such as "." or "-" counts as 0, so totals never throw
            // while the user is typing.
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Total = volume x unit price; the oil and gas card parts follow the source's ratios. */
    public final void calculateRevenue() {
        // For example, 30 units at 45.5 gives 1365.00. With an oil ratio of 0.2 the oil card shows
        // 273.00.
        double total = parse(cvCarrier.getInputValue()) * parse(cvCarrierPrice.getInputValue());
        cvTotalRevenue.setText(NumberUtil.format2f(total));
        cvOil.setText(NumberUtil.format2f(total * source.getOilRatio()));
        cvGas.setText(NumberUtil.format2f(total * source.getGasRatio()));
    }

    /** Reloads the source so the remaining volume and prices are current. */
    public final void loadSource() {
        // Without an id there is nothing to reload, and the launched copy stays.
        if (TextUtils.isEmpty(source.getId())) {
            return;
        }
        rxDisposable.add(DispatchApiHolder.getService()
                .viewPlatformSource(new IdRequest(source.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // A successful answer without data keeps the current source rather than
                        // clearing it.
                        if (response.getData() != null) {
                            source = response.getData();
                            bindSource();
                        }
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }

    /** Loads the quotes of the current bidding round and restarts the countdown. */
    public final void loadBidRound() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService()
                .getBidRoundParticipant(source.getRountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showBidRound(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public final void showBidRound(BidInfo info) {
        bidInfo = info;
        // A missing answer or a missing list is shown as an empty round with count 0.
        List<BidDetailInfo> dtos = info == null || info.getDtos() == null ? new ArrayList<>() : info.getDtos();
        biddingAdapter.setNewData(dtos);
        tvAuctionVehicle.setText((isShip ? "竞价船舶" : "竞价车辆") + "(" + dtos.size() + ")");

        // Reset before matching, so a quote found by an earlier load is never reused.
        myBid = null;
        long memberId = currentMemberId();
        for (BidDetailInfo dto : dtos) {
            // memberId 0 means there is no current role. It must not match a quote whose carrier
            // id is also 0.
            if (memberId != 0 && dto.getCarrierMemberId() == memberId) {
                myBid = dto;
                break;
            }
        }
        if (myBid != null) {
            // The carrier's own quote always sets the volume.
            cvCarrier.setText(NumberUtil.formatInteger(myBid.getFreightVolume()));
            // The price is filled only when the field is empty, so a price being typed is not
            // overwritten by a refresh.
            if (cvCarrierPrice.isInputEmpty()) {
                cvCarrierPrice.setText(NumberUtil.format2f(myBid.getCarrierUnitPrice()));
            }
        }

        // The old timer is cancelled first, so repeated refreshes never leave two timers writing
        // to tvCountDown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Outside a round, submission is disabled and the server's status text, or 竞价已结束, replaces
        // the countdown.
        boolean inRound = info != null && info.isInRound();
        submitBT.setEnabled(inRound);
        if (!inRound) {
            String status = info == null ? null : info.getRoundStatus_();
            tvCountDown.setText(TextUtils.isEmpty(status) ? "竞价已结束" : status);
            return;
        }
        // endDate is compared with System.currentTimeMillis, so it is epoch milliseconds. A round
        // already past its end shows the deadline and starts no timer.
        long left = info.getEndDate() - System.currentTimeMillis();
        if (left <= 0) {
            tvCountDown.setText(TextUtils.isEmpty(info.getEndTime()) ? "竞价已结束" : "截止时间 " + info.getEndTime());
            return;
        }
        // Ticks every second. onFinish disables submission even if no reload happens.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText("剩余 " + formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tvCountDown.setText("竞价已结束");
                submitBT.setEnabled(false);
            }
        };
        countDownTimer.start();
    }

    public static String formatDuration(long millis) {
        // For example, 90061000 ms is 90061 s, shown as "1天 01:01:01". Under a day only "HH:mm:ss"
        // appears.
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // The locale is fixed so the formatted digits do not depend on the device locale.
        String hms = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天 " + hms : hms;
    }

    /** Member id of the current role, 0 when there is none. */
    public final long currentMemberId() {
        RolesAndInfoResult.UserRolesBean role = UserRoleHelper.getCurrentRole();
        return role == null || role.getData() == null ? 0 : role.getData().getId();
    }

    @OnClick({R2.id.submitBT, R2.id.iconRefresh, R2.id.llCarrier, R2.id.llShipCarrier, R2.id.llDriver})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.submitBT) {
            submit();
        } else if (id == R.id.iconRefresh) {
            loadBidRound();
        } else if (id == R.id.llCarrier) {
            chooseVehicle();
        } else if (id == R.id.llShipCarrier) {
            chooseVessel();
        } else if (id == R.id.llDriver) {
            chooseDriver();
        }
    }

    public final void chooseVehicle() {
        showSelector(DispatchApiHolder.getService().getVehicleSelector(source.getId()), "暂无可用车辆",
                selectedVehicle, chosen -> {
                    // Picking the same vehicle again keeps the chosen driver.
                    if (selectedVehicle == null || !TextUtils.equals(selectedVehicle.getVehicleId(), chosen.getVehicleId())) {
                        // Drivers are offered per vehicle, so a new vehicle clears the driver.
                        selectedDriver = null;
                        tvDriverSelector.setText("请选择司机");
                    }
                    selectedVehicle = chosen;
                    tvCarrierSelector.setText(chosen.getPlateNumber());
                });
    }

    public final void chooseVessel() {
        showSelector(DispatchApiHolder.getService().getVesselSelector(source.getId()), "暂无可用船舶",
                selectedVessel, chosen -> {
                    selectedVessel = chosen;
                    tvShipSelector.setText(chosen.getName());
                });
    }

    public final void chooseDriver() {
        // Drivers are requested for the chosen vehicle, so a vehicle must be picked first.
        if (selectedVehicle == null) {
            showToast("请先选择车辆");
            return;
        }
        showSelector(DispatchApiHolder.getService().getDriverSelector(source.getId(), selectedVehicle.getVehicleId()),
                "该车辆暂无可用司机", selectedDriver, chosen -> {
                    selectedDriver = chosen;
                    tvDriverSelector.setText(chosen.getName());
                });
    }

    /**
     * Loads one selector list and offers it in a bottom dialog; an empty list shows emptyText.
     */
    @SuppressWarnings("unchecked")
    public final <T extends TitledItem> void showSelector(Observable<CommonResponse<List<T>>> request, String emptyText,
                                                         T selected, Consumer<T> onChosen) {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (!response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        return;
                    }
                    List<T> items = response.getData();
                    if (items == null || items.isEmpty()) {
                        showToast(emptyText);
                        return;
                    }
                    ListBottomDialogX<T> dialog = new ListBottomDialogX<>(mContext);
                    // Preselects the current choice, which is null before anything has been
                    // picked.
                    dialog.setSelectedItem(selected);
                    dialog.setItems(items);
                    // The dialog hands back its item untyped. It comes from items, so the cast to
                    // T holds.
                    dialog.setItemListener((dialogInterface, index, value) -> onChosen.accept((T) value));
                    dialog.show();
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public final void submit() {
        if (isBid) {
            submitBidding();
        } else {
            submitFixedTrade();
        }
    }

    /** Sends this carrier's unit price for the current round. */
    public final void submitBidding() {
        // The price is checked before the round, so an empty field gets its own message. Zero and
        // negative prices are refused.
        if (cvCarrierPrice.isInputEmpty() || parse(cvCarrierPrice.getInputValue()) <= 0) {
            showToast("请输入承运单价");
            return;
        }
        // Uses the round state from the last successful load. A failed reload leaves the earlier
        // state in place.
        if (bidInfo == null || !bidInfo.isInRound()) {
            showToast("当前不在竞价时间内");
            return;
        }
        // With an earlier quote of its own, the request carries that quote's id. Otherwise it
        // carries the round id.
        String bidId = myBid != null && !TextUtils.isEmpty(myBid.getId()) ? myBid.getId() : source.getRountId();
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService()
                .modifyBidding(new ModifyBiddingRequest(cvCarrierPrice.getInputValue(), bidId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("报价成功");
                        // Tells source lists to refresh, then reloads this round so the new quote
                        // shows.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_PLATFORM_SOURCE_LIST));
                        loadBidRound();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    /** Books the fixed-price source with the chosen vehicle and driver, or vessel. */
    public final void submitFixedTrade() {
        // Ship bookings need only a vessel. Road bookings need both a vehicle and a driver.
        if (isShip) {
            if (selectedVessel == null) {
                showToast("请选择船舶");
                return;
            }
        } else {
            if (selectedVehicle == null) {
                showToast("请选择车辆");
                return;
            }
            if (selectedDriver == null) {
                showToast("请选择司机");
                return;
            }
        }
        double volume = parse(cvCarrier.getInputValue());
        if (volume <= 0) {
            showToast("请输入承运量");
            return;
        }
        // carrierFreightVolume caps the booking when it is positive, otherwise the remaining
        // volume does. With neither above 0 there is no cap. For example, a surplus of 50 refuses
        // 60 with 承运量不能大于50 plus the unit.
        double max = source.getCarrierFreightVolume() > 0 ? source.getCarrierFreightVolume() : source.getSurplusFreightVolume();
        if (max > 0 && volume > max) {
            showToast("承运量不能大于" + NumberUtil.formatInteger(max) + unit());
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cargoId", source.getId());
        params.put("roundId", source.getRountId());
        params.put("transportType", source.getTransportType());
        params.put("bookNum", volume);
        // Fixed trades send the read-only price shown, parsed to a number, so an unparsable value
        // becomes 0.
        params.put("bookUnitAmt", parse(cvCarrierPrice.getInputValue()));
        if (isShip) {
            params.put("carrierId", selectedVessel.getVesselId());
            params.put("carrierNo", selectedVessel.getName());
            params.put("subjectId", selectedVessel.getSubjectId());
        } else {
            params.put("carrierId", selectedVehicle.getVehicleId());
            params.put("carrierNo", selectedVehicle.getPlateNumber());
            params.put("subjectId", selectedVehicle.getSubjectId());
            params.put("driverId", selectedDriver.getStringId());
            params.put("driver", selectedDriver.getName());
        }
        // Member fields are left out when there is no current role.
        RolesAndInfoResult.UserRolesBean role = UserRoleHelper.getCurrentRole();
        if (role != null && role.getData() != null) {
            params.put("memberId", role.getData().getStringId());
            params.put("memberCode", role.getData().getCode());
            params.put("memberName", role.getData().getName());
        }

        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService()
                .fixedTrade(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("抢单成功");
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_PLATFORM_SOURCE_LIST));
                        // The screen closes inside openCarrierContract, so it stays open until the
                        // contract lookup answers.
                        openCarrierContract();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    /**
     * After a booking, looks up the carrier contract it produced for this cargo and opens it; the
     * screen closes either way.
     */
    public final void openCarrierContract() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // Only the first page of 20 contracts is searched. The first contract whose cargo id
        // matches is opened.
        params.put("pageSize", 20);
        params.put("cargoId", source.getId());
        rxDisposable.add(DispatchApiHolder.getService()
                .getCarrierContract(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && response.getData() != null && response.getData().getList() != null) {
                        for (CarrierContract contract : response.getData().getList()) {
                            if (TextUtils.equals(contract.getCargoId(), source.getId())) {
                                JpptBaseTransportContractActivity.start(mContext, contract.getId());
                                break;
                            }
                        }
                    }
                    // Closes whether or not a contract matched, and also when the request fails.
                    finish();
                }, throwable -> finish()));
    }

    public final void showLetterOfCommitment() {
        new AlertDialog.Builder(mContext)
                .setTitle("承运承诺书")
                .setMessage("本承运人承诺：所提供的车辆、船舶及司机信息真实有效，证照齐全；"
                        + "将按照货源约定的装货时间、运输要求及运损标准完成运输，"
                        + "确保货物安全送达；如有违约，愿承担相应责任。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // A running timer would keep ticking and writing to views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
