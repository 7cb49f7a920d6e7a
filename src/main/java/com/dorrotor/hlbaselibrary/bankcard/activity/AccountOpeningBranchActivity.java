/*
 * Lists the bank branches of a bank passed in through start, filtered by a region chosen in
 * AddressActivity and an optional search keyword, and lets the user mark one branch and return it.
 * The region arrives as an EventBus message with code 1008, which stores the Address and reloads
 * the list. fetchData builds a paged BankRequest from the bank id, the city code and the keyword.
 * Submitting posts the marked branch as a message with code 5 and closes the screen.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.BankAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.BankRequest;
import com.dorrotor.hlbaselibrary.model.result.BankResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;

import app.net.api.ApiManager;
import ui.dialog.SimpleDialogs;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡绑定 添加银行卡-选择开户支行
 */

public class AccountOpeningBranchActivity extends HlBaseListActivity<BankResult.Branch> {

  @BindView(R2.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R2.id.cvAccountBankCard)
  public CommonInputView cvAccountBankCard;
  @BindView(R2.id.cvAccountBank)
  public CommonInputView cvAccountBank;
  @BindView(R2.id.etSearch)
  public EditText etSearch;
  @BindView(R2.id.ivBack)
  public ImageView ivBack;
  /**
   * 选中的开户银行
   */
  public DictionaryResult.Dictionary selectedDictionary;
  /**
   * 选中的地区
   */
  public Address selectedAddress;
  /**
   * 选中的支行
   */
  public BankResult.Branch selectedBranch;

  /**
   * The bank is passed under the key "item" and read back with getSerializableExtra in initView.
   */
  public static void start(Context context, DictionaryResult.Dictionary itemSelected) {
    Intent intent = new Intent(context, AccountOpeningBranchActivity.class);
    intent.putExtra("item", itemSelected);
    context.startActivity(intent);
  }

  /**
   * Returning false asks the base list activity not to load during setup; loads are triggered from
   * onMessageReceived and from the tvRight click instead.
   */
  @Override
  public boolean shouldLoadOnInit() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.hlbase_activity_account_opening_branch;
  }

  @Override
  public void initView() {
    // This is null when the activity is started without the "item" extra, and then the bank card
    // field keeps its layout text.
    selectedDictionary = (DictionaryResult.Dictionary) getIntent().getSerializableExtra("item");
    if (selectedDictionary != null) {
      cvAccountBankCard.setText(selectedDictionary.getText());
    }
    super.initView();
    // Single selection: tapping a row sets click on that branch, clears it on every other branch,
    // then redraws all rows so the previous mark disappears.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
          if (position == i) {
            ((BankResult.Branch) adapter.getData().get(i)).setClick(true);
          } else {
            ((BankResult.Branch) adapter.getData().get(i)).setClick(false);
          }
        }
        adapter.notifyDataSetChanged();
      }
    });
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers for MessageEvent posts; the matching unregister in onDestroy stops the bus from
    // holding this activity.
    EventBus.getDefault().register(this);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public BaseQuickAdapter<BankResult.Branch, BaseViewHolder> createAdapter() {
    return new BankAdapter(new ArrayList<BankResult.Branch>());
  }

  /**
   * Delivered on the main thread, so the views can be updated directly; only code 1008 is handled
   * and any other code is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageReceived(MessageEvent messageEvent) {
    switch (messageEvent.what) {
      case 1008:
        // 地址选择
        selectedAddress = (Address) messageEvent.obj;
        // The three names are joined with no separator, so "A", "B" and "C" display as "ABC".
        cvAccountBank.setText(
                selectedAddress.getProvince().getName() +
                selectedAddress.getCity().getName() +
                selectedAddress.getCounty().getName()
        );
        loadData(true);
        break;
    }
  }


  @Override
  public Observable<CommonResponse<CommonList<BankResult.Branch>>> fetchData() {
    BankRequest bankRequest = new BankRequest();
    bankRequest.setBankType(selectedDictionary.getId());
    if (selectedAddress != null) {
      bankRequest.setAdcode(selectedAddress.getCity().getCode());
    }
    if (!TextUtils.isEmpty(etSearch.getText().toString().trim()))
      bankRequest.setKeyWords(etSearch.getText().toString());
    bankRequest.setPage(currentPage);
    bankRequest.setPageSize(20);
    return ApiManager.getService().queryBankBranches(bankRequest);
  }


  @OnClick({R2.id.cvAccountBank, R2.id.tvSubmit, R2.id.tvRight})
  public void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.cvAccountBank) {
      // Opens the region picker with request code 1008, which matches the case handled in
      // onMessageReceived.
      AddressActivity.startWithOnlyCity(mContext,"选择支行地址",1,false,null,1008,true);

    } else if (i == R.id.tvSubmit) {
      // Takes the first branch whose click flag is set; the row click handler keeps at most one
      // flag set.
      if (!ListUtil.isEmpty(adapter.getData())) {
        for (BankResult.Branch branch : adapter.getData())
          if (branch.isClick()) {
            selectedBranch = branch;
            break;
          }
      }
      if (selectedBranch != null) {
        // Message code 5 carries the chosen branch to whichever subscriber handles that code.
        EventBus.getDefault().post(new MessageEvent(5, selectedBranch));
        finish();
      } else {
        showToast("请选择支行");
      }
    }
    // This is a separate if rather than an else-if, but the ids are distinct, so only one branch
    // runs per click. tvRight reloads with the current keyword only after a region has been
    // chosen.
    if (i == R.id.tvRight) {
      if (selectedAddress == null) {
        SimpleDialogs.showAlert(mContext, "提示", "请先选择支行地址");
      } else {
        loadData(true);
      }
    }

  }

}
