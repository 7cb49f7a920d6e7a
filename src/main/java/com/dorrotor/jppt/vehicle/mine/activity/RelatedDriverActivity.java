/*
 * Lets the current vehicle owner bind the driver passed in through the launch intent, along with a
 * chosen set of authorizable vehicles. initView reads the driver from the intent, fills the
 * read-only fields, wires the car list and, for enterprise roles, fetches the vehicles. Submitting
 * only proceeds once the agreement checkbox is ticked. bindDriver then collects the ticked rows
 * into a request, and on success it broadcasts an event and closes the screen. carList, carAdapter
 * and driver are shared state set up in initView before any other method runs.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.adapter.ChooseCarAdapter;
import com.dorrotor.jppt.vehicle.model.request.BoundDriverRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;

import app.roles.UserRoleHelper;
import app.net.api.AppConfig;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联司机
 */
public class RelatedDriverActivity extends TruckBaseActivity {
    @BindView(R2.id.cv_name)
    public CommonInputView cvName;
    @BindView(R2.id.cv_id_card)
    public CommonInputView cvIDCard;
    @BindView(R2.id.cv_phone)
    public CommonInputView cvPhone;
    @BindView(R2.id.cb)
    public CheckBox cb;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_tip)
    public TextView tvTip;

    /**
     * Deserialized from the "data" extra in initView; bindDriver and loadAuthorizedCars read its
     * ids without a null check.
     */
    public BasicMember driver;
    public ChooseCarAdapter carAdapter;
    /**
     * The same list instance is given to carAdapter in initView, so loadAuthorizedCars appends
     * here and then notifies the adapter.
     */
    public List<AuthorizeCar> carList;

    /**
     * 关联司机
     *
     * @param context 当前上下文
     * @param driver  被关联的司机
     */
    public static void launch(Context context, BasicMember driver) {
        Intent intent = new Intent(context, RelatedDriverActivity.class);
        // The key "data" must match the one read by getSerializableExtra in initView.
        intent.putExtra("data", driver);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131558718;
    }

    /**
     * Sends the bind request for the driver and every car row the user ticked. A progress bar is
     * started here and stopped when a response arrives or, on a failed call, by the application's
     * RxJava error handler.
     */
    public final void bindDriver() {
        ProgressDialogManager.startProgressBar(mContext);
        BoundDriverRequest request = new BoundDriverRequest();
        // With no current role or role data, the owner id is left unset and the request is still
        // sent.
        if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null) {

            request.setVehicleOwnerId(UserRoleHelper.getCurrentRole().getData().getId());
        }
        request.setDriverId(driver.getId());

        // Ids of rows whose isClick flag is set, in adapter order; if nothing is ticked an empty
        // list is sent.
        List<String> list = new ArrayList();
        list.clear();
        for (int change = 0; change < carAdapter.getData().size(); change++) {
            if (carAdapter.getData().get(change).isClick()) {
                list.add(carAdapter.getData().get(change).getStringVehicleId());
            }
        }
        request.setVehicleIdList(list);


        rxDisposable.add(VehicleApiManager.getApi()
                .launchBindDriver(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {

                    @Override
                    public void accept(CommonResponse commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        // The server message is shown for both outcomes; only a success code
                        // broadcasts and closes.
                        showToast(commonResponse.getErrorMessage());
                        if (commonResponse.codeSuccess()) {
                            // Posts a MessageEvent with code 35 on the default EventBus so
                            // subscribers elsewhere can react to the new binding.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(35));
                            finish();
                        }
                    }
                }));
    }

    public final void loadAuthorizedCars() {
        // Fetches the vehicles that can be authorized for this driver, keyed by the driver's
        // string id.
        rxDisposable.add(VehicleApiManager.getApi().listAuthorizableVehiclesByDriver(driver.getStringId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<List<AuthorizeCar>>>() {
                    @Override
                    public void accept(CommonResponse<List<AuthorizeCar>> commonResponse) {
                        if (commonResponse.codeSuccess()) {
                            // Appends rather than replaces; this is safe because initView calls it
                            // once.
                            carList.addAll(commonResponse.getData());
                            carAdapter.notifyDataSetChanged();
                        } else {
                            showToast(commonResponse.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Builds the checkbox label so that only the bracketed agreement title is tinted and tappable,
     * opening the contract page in WebActivity.
     */
    public final void setupAgreementText() {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append("本人已阅读并同意《雇佣协议》");

        int aColor = getResources().getColor(R.color.colorPrimary);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is the file host joined with the contract path; the empty third argument
                // is passed through as given.
                WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.employmentContract, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops the default link colour and underline, so
                // the colour comes only from the ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        };

        // The label has 14 characters: 8 of lead-in text, then the 6-character bracketed title at
        // indices 8 to 13, so the range 8 to 14 covers exactly the title.
        spanString.setSpan(clickableSpan1,
                8,
                14,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spanString.setSpan(new ForegroundColorSpan(aColor),
                8,
                14,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        cb.setText(spanString);
        // Without a LinkMovementMethod the ClickableSpan would not receive taps on the checkbox
        // text.
        cb.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        driver = (BasicMember) getIntent().getSerializableExtra("data");
        carList = new ArrayList();
        carAdapter = new ChooseCarAdapter(carList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its selection flag, and only that row is redrawn.
                carAdapter.getData().get(position).setClick(!carAdapter.getData().get(position).isClick());
                carAdapter.notifyItemChanged(position);
            }
        });

        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view of a row shows that vehicle's hint text instead of
                // toggling it.
                showToast(carAdapter.getData().get(position).getHints());
            }
        });

        // With no driver extra, the fields stay empty, no cars load and the tip stays visible.
        if (driver != null) {
            cvName.setText(driver.getName());
            cvIDCard.setText(driver.getCertNo());
            cvPhone.setText(driver.getTel());
            // Only enterprise roles fetch vehicles; other roles hide the tip and submit with an
            // empty vehicle list.
            if (UserRoleHelper.isCurrentEnterpriseRole()) {
                loadAuthorizedCars();
            } else {
                tvTip.setVisibility(View.GONE);
            }
        }
        setupAgreementText();
    }

    @OnClick(R2.id.tv_submit)
    public void onViewClicked() {
        // The agreement checkbox gates submission; an unticked box shows a prompt and sends
        // nothing.
        if (!cb.isChecked()) {
            showToast("请阅读雇佣协议");
            return;
        }
        bindDriver();
    }
}
