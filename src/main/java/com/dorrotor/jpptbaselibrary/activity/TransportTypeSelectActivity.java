/*
 * Lets the user pick a vehicle or vessel type and returns the choice to the calling activity as a
 * TransportType result. The intent's type extra selects one of three modes. In all mode, car and
 * ship tabs appear in the title bar; in truck mode only vehicle types, fetched from the server,
 * are shown; any other value shows only vessel types from the local dictionary. The two lists work
 * as a master and detail pair: leftItems holds the categories and rightItems holds the children of
 * the chosen category. Both adapters wrap these same list objects, so every change is followed by
 * a notify call.
 */
package com.dorrotor.jpptbaselibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.adapter.TransportTypeLeftListAdapter;
import com.dorrotor.jpptbaselibrary.adapter.TransportTypeRightListAdapter;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.TransportType;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class TransportTypeSelectActivity extends JpptBaseActivity {
    @BindView(R2.id.titleBar)
    public HLCommonToolbar titleBar;
    @BindView(R2.id.rvLeft)
    public RecyclerView rvLeft;
    @BindView(R2.id.rvRight)
    public RecyclerView rvRight;
    public TextView carTabView;
    public TextView shipTabView;
    /**
     * Decides whether a right-list tap is reported as a vehicle or a vessel choice, and lets the
     * tab methods tell which lists are on screen.
     */
    public boolean carMode = true;

    public List<StumpListDictionaryResult> carTypes = new ArrayList<>();

    public List<DictionaryResult> shipTypes = new ArrayList<>();

    public List<BaseDictionary> leftItems = new ArrayList<>();
    public List<BaseDictionary> rightItems = new ArrayList<>();

    public TransportTypeLeftListAdapter leftAdapter;
    public TransportTypeRightListAdapter rightAdapter;

    /**
     * Position of the last tapped car category in carTypes, so switching back from the ship tab
     * restores its children; with showUnlimited set, 0 is the any-type entry.
     */
    public int selectedCarIndex = 0;

    /**
     * Defaults used when the intent carries no type extra.
     */
    public String typeMode = "all";
    public boolean showUnlimited = true;
    /**
     * Opens the picker with request code 700. The context is cast to Activity, so it must be one.
     * The result comes back under the extra_result key.
     */
    public static void start(Context context, String type, Boolean showUnlimited) {
        Intent intent = new Intent(context, TransportTypeSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showUnlimited", showUnlimited);
        ((Activity)context).startActivityForResult(intent, 700);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_transport_type_select;
    }

    @Override
    public void initView() {
        // A missing or empty type keeps mode all and showUnlimited true, even if a showUnlimited
        // value was passed.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            this.typeMode = getIntent().getStringExtra("type");
            this.showUnlimited = getIntent().getBooleanExtra("showUnlimited", true);
        }
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapters hold the same list objects as leftItems and rightItems, so later code edits
        // those lists in place rather than replacing them.
        leftAdapter = new TransportTypeLeftListAdapter(leftItems);
        rvLeft.setAdapter(leftAdapter);

        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        rightAdapter = new TransportTypeRightListAdapter(rightItems);
        rvRight.setAdapter(rightAdapter);


        if (typeMode.equals("all")) {
            View centerView = LayoutInflater.from(mContext).inflate(R.layout.jpptbase_view_platform_source_transtype, null);
            carTabView = centerView.findViewById(R.id.tvCar);
            shipTabView = centerView.findViewById(R.id.tvShip);
            titleBar.setCenterView(centerView);
            // A missing VesselType dictionary closes the screen before any listeners are bound.
            DictionaryResult shipDict = DictHelper.getInstance().get("VesselType");
            if (shipDict == null) {
                showToast("参数获取异常");
                finish();
                return;
            }
            addShipType(shipDict);
            // The car lists are filled later by the request; until it answers, both lists stay
            // empty.
            loadCarTypes();
        } else if(typeMode.equals("truck")) {
            titleBar.setTitle("车辆类型");
            loadCarTypes();
        } else {
            titleBar.setTitle("船舶类型");
            DictionaryResult shipDict = DictHelper.getInstance().get("VesselType");
            if (shipDict == null) {
                showToast("参数获取异常");
                finish();
                return;
            }
            addShipType(shipDict);
            // There are no tabs in this mode, so carMode is set once here.
            carMode = false;
            // The left list gets a single ship row, whose items are the selectable vessel types.
            leftItems.addAll(shipTypes);
            leftAdapter.notifyDataSetChanged();

            // The first vessel dictionary's items fill the right list.
            rightItems.addAll(shipTypes.get(0).getItems());
            rightAdapter.notifyDataSetChanged();
        }

        bindListeners();
    }

    /**
     * Fetches the VehicleType tree on an IO thread and fills both lists on the main thread. An
     * unsuccessful or empty response is thrown inside the success handler, and RxJava routes that
     * to the error handler, so any failure shows the toast and closes the screen.
     */
    public final void loadCarTypes() {
        ProgressDialogManager.startProgressBar(this);
        rxDisposable.add(
                ApiManager.getService().getDictionaryTree("VehicleType")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (!response.codeSuccess() || ListUtil.isEmpty(response.getData())) {
                                        throw new Exception(response.getErrorMessage());
                                    }
                                    // Prepends an any-type category, already marked chosen,
                                    // holding one child with an empty code. This makes index 0 and
                                    // the first right list the unlimited choice.
                                    if (showUnlimited) {
                                        StumpListDictionaryResult carAll = new StumpListDictionaryResult("", "车型不限", true);
                                        List<StumpListDictionaryResult> allItems = new ArrayList<>();
                                        allItems.add(new StumpListDictionaryResult("", "车型不限", false));
                                        carAll.setItems(allItems);
                                        carTypes.add(0, carAll);
                                    }
                                    carTypes.addAll(response.getData());

                                    leftItems.addAll(carTypes);
                                    leftAdapter.notifyDataSetChanged();
                                    // The right list starts with the children of the first
                                    // category, which is the unlimited one when showUnlimited is
                                    // set.
                                    rightItems.addAll(((StumpListDictionaryResult) leftItems.get(0)).getItems());
                                    rightAdapter.notifyDataSetChanged();
                                },throwable -> {
                                    ProgressDialogManager.stopProgressBar();
                                    showToast("参数获取异常");
                                    finish();
                                }
                        )
        );
    }

    /**
     * When showUnlimited is set, inserts an any-type entry with an empty id at the head of the
     * dictionary's item list, then stores the dictionary as a ship category.
     */
    public final void addShipType(DictionaryResult source) {
        if (showUnlimited) {
            DictionaryResult.Dictionary shipAll = new DictionaryResult.Dictionary("", "船型不限");
            source.getItems().add(0, shipAll);
        }
        shipTypes.add(source);
    }

    /**
     * The tab views exist only in all mode. Each tab listener calls its show method before
     * updating carMode, because those methods compare against the previous mode to decide whether
     * to reload the lists.
     */
    public final void bindListeners() {
        if (carTabView != null) {
            carTabView.setOnClickListener(view -> {
                showCarTab();
                carMode = true;
            });
        }

        if (shipTabView != null) {
            shipTabView.setOnClickListener(view -> {
                showShipTab();
                carMode = false;
            });
        }

        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ship rows are ignored. When a car category is tapped, leftItems holds only car
            // types, so the casts in the loop hold.
            if (leftAdapter.getItem(position) instanceof StumpListDictionaryResult) {
                // Clearing every flag first keeps at most one category marked as chosen.
                for (BaseDictionary bd : leftItems) {
                    StumpListDictionaryResult ld = (StumpListDictionaryResult) bd;
                    if (ld.isChosen()) {
                        ld.setChosen(false);
                    }
                }
                StumpListDictionaryResult item = (StumpListDictionaryResult) leftAdapter.getItem(position);
                item.setChosen(true);
                leftAdapter.notifyDataSetChanged();
                rightItems.clear();
                rightItems.addAll(item.getItems());
                rightAdapter.notifyDataSetChanged();

                selectedCarIndex = position;
            }
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransportType type = new TransportType();
            // Example: in car mode, a tap on a child with code C gives transCode 1 and carCode C.
            // In ship mode, transCode is 2 and shipCode is the entry's id.
            if (carMode) {
                type.setTransCode("1");
                type.setTransText("车辆运输");
                type.setCarCode(((StumpListDictionaryResult) adapter.getItem(position)).getDictCode());
                type.setCarText(((StumpListDictionaryResult) adapter.getItem(position)).getDictName());
            } else {
                type.setTransCode("2");
                type.setTransText("船舶运输");
                type.setShipCode(((DictionaryResult.Dictionary) adapter.getItem(position)).getId());
                type.setShipText(((DictionaryResult.Dictionary) adapter.getItem(position)).getText());
            }
            // The chosen type is returned as extra_result with RESULT_OK, and the screen closes.
            Intent intent = new Intent();
            intent.putExtra("extra_result", type);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Highlights the car tab and dims the ship tab. The lists are swapped only when the ship lists
     * are showing, so tapping the active tab changes nothing else. The right list is restored from
     * selectedCarIndex.
     */
    public final void showCarTab() {
        carTabView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        carTabView.setBackgroundResource(R.drawable.cargo_bg_tab_left_selector);

        shipTabView.setTextColor(ContextCompat.getColor(this, R.color.white));
        shipTabView.setBackgroundResource(R.drawable.cargo_bg_tab_right_un_selector);

        if (!carMode) {
            leftItems.clear();
            leftItems.addAll(carTypes);
            leftAdapter.notifyDataSetChanged();

            rightItems.clear();
            rightItems.addAll(carTypes.get(selectedCarIndex).getItems());
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like showCarTab but for ships. The right list always shows the first ship dictionary's
     * items, since no ship selection is remembered.
     */
    public final void showShipTab() {
        carTabView.setTextColor(ContextCompat.getColor(this, R.color.white));
        carTabView.setBackgroundResource(R.drawable.cargo_bg_tab_left_un_selector);

        shipTabView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        shipTabView.setBackgroundResource(R.drawable.cargo_bg_tab_right_selector);
        if (carMode) {
            leftItems.clear();
            leftItems.addAll(shipTypes);
            leftAdapter.notifyDataSetChanged();

            rightItems.clear();
            rightItems.addAll(shipTypes.get(0).getItems());
            rightAdapter.notifyDataSetChanged();
        }
    }
}
