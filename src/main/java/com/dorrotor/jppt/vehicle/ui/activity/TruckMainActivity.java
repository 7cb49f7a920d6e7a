/*
 * Hosts the four main tabs of the truck app and reacts to app-wide events. The base tab activity
 * takes its titles, icons and fragments from three parallel arrays, where index i describes the
 * same tab in each. On creation it registers with EventBus, may show a notification-settings
 * prompt and deletes two cache directories on a pool thread. When it is launched with an
 * awakeParam naming this activity and TransportPlatformFragment, it opens tab 1, and onNewIntent
 * applies the same check to later intents. EventBus messages start or stop LocationService, and
 * the back key must be pressed twice within two seconds to close.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.model.AwakeParam;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.ThreadPoolManager;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.service.locationservice.LocationService;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.dorrotor.jpptbaselibrary.base.JpptBaseTabActivity;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportCombinationFragment;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportPlatformFragment;

import app.paths.AppDirs;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class TruckMainActivity extends JpptBaseTabActivity {

  /**
   * Returns the same array every time; it is built once when the activity object is constructed.
   */
  @Override
  public Fragment[] createFragments() {
    return tabFragments;
  }

  /**
   * Order must match tabIcons and tabFragments: position 1 is the TransportPlatformFragment tab
   * that selectTab(1) and onTabChanged refer to.
   */
  public String[] tabTitles = new String[]{"主页", "货源公告", "撮合货源", "我的"};
  public int[] tabIcons = new int[]{
      2131231338,
      2131231341,
      2131231340,
      2131231339,
  };
  /**
   * Built in a field initializer, so each new activity instance creates four new fragments before
   * onCreate runs.
   */
  public Fragment[] tabFragments = new Fragment[]{
      TruckHomeFragment.newInstance(),
      TransportPlatformFragment.newInstance(),
      TransportCombinationFragment.newInstance(),
      TruckMineFragment.newInstance(),
  };

  @Override
  public int[] getTabIcons() {
    return tabIcons;
  }

  @Override
  public String[] getTabTitles() {
    return tabTitles;
  }

  @Override
  public void onTabChanged(TabLayout.Tab tab) {
    // Only positions 1 and 2 post a MessageEvent, with codes 38 and 39; selecting tab 0 or 3 posts
    // nothing.
    if (tab.getPosition() == 1) {
      EventBus.getDefault().post(new MessageEvent(38));
    } else if (tab.getPosition() == 2) {
      EventBus.getDefault().post(new MessageEvent(39));
    }
  }

  @Override
  public void initView() {
    super.initView();
    // Deletion runs on a pool thread so the directory walks do not block the main thread; nothing
    // waits for it to finish.
    ThreadPoolManager.getThreadPool().execute(new Runnable() {
      @Override
      public void run() {
        FileUtils.deleteAllInDir(AppDirs.externalCachePath);
        FileUtils.deleteAllInDir(AppDirs.rootDir + "/Pictures");
      }
    });
    // An empty or missing extra skips parsing; only the exact activity name and fragment name
    // together lead to the tab switch.
    if (getIntent() != null) {
      String awakeParam = getIntent().getStringExtra("awakeParam");
      if (!TextUtils.isEmpty(awakeParam)) {
        AwakeParam param = GsonUtils.fromJson(awakeParam, AwakeParam.class);
        if ("TruckMainActivity".equals(param.getActivity())
            && "TransportPlatformFragment".equals(param.getFragment())) {
          //跳到货源公告页
          selectTab(1);
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy; without this registration onMessageReceived is
    // never called.
    EventBus.getDefault().register(this);
    showNotificationSettingsDialog(mContext);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
   * the first press always shows the toast.
   */
  public long lastBackPressTime = 0;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Example: a press at time t shows the toast and stores t; a press at t+1500 finishes the
    // activity, while a press at t+2500 shows the toast again and stores the new time. Returning
    // true consumes the key, so the default back handling does not run.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        showToast("再按一次退出程序");
        lastBackPressTime = System.currentTimeMillis();
      } else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * POST_INVOICE_SUCCESS starts LocationService with the Waybill in event.obj; POST_RECEIPT_SUCCESS
   * stops that service if it is running.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageReceived(MessageEvent event) {
    switch (event.what) {
      case MessageEvent.POST_INVOICE_SUCCESS:
        Waybill waybill = (Waybill) event.obj;
        Intent intent = new Intent(this, LocationService.class);
        intent.putExtra("data", waybill);
        // From Android 8.0, background apps may not start ordinary services, so the foreground
        // variant is used there; the service is then required to call startForeground soon after
        // starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          startForegroundService(intent);
        } else {
          startService(intent);
        }
        break;
      case MessageEvent.POST_RECEIPT_SUCCESS:
        if (ServiceUtils.isServiceRunning(LocationService.class)) {
          ServiceUtils.stopService(LocationService.class);
        }
        break;
    }
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String awakeParam = intent.getStringExtra("awakeParam");
    if (!TextUtils.isEmpty(awakeParam)) {
      AwakeParam param = GsonUtils.fromJson(awakeParam, AwakeParam.class);
      if ("TruckMainActivity".equals(param.getActivity())
          && "TransportPlatformFragment".equals(param.getFragment())) {
        //跳到货源公告页
        selectTab(1);
      }
    }
  }

  /**
   * A null params still adds the extra; it reads back as null, so the main screen selects no tab.
   */
  public static void start(Context context, @Nullable String params) {
    Intent intent = new Intent(context, TruckMainActivity.class);
    intent.putExtra("awakeParam", params);
    context.startActivity(intent);
  }


  /**
   * 通知权限设置提示框
   *
   * @param context Activity Context
   */
  public static void showNotificationSettingsDialog(Context context) {
    // The dialog appears only when the JPush check returns 0. It cannot be cancelled by back or an
    // outside touch, so the user must choose yes, which opens the app's notification settings, or
    // no, which just closes it.
    if (JPushInterface.isNotificationEnabled(context) == 0) {
      new AlertDialog.Builder(context).setCancelable(false)
          .setMessage("通知权限未打开，是否前去打开？")
          .setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              JPushInterface.goToAppNotificationSettings(context);
            }
          })
          .setNegativeButton("否", null).show();
    }
  }
}
