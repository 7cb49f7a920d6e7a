/*
 * Shows a one-second countdown on the launch screen, starts the constants-loading service, then
 * opens the first screen that the stored flags call for. initView reads an optional json query
 * parameter from the launch URI, and that value is passed on only if routing reaches the main
 * activity. Each tick is an Rx timer added to rxDisposable. Tapping the countdown text cancels the
 * timer and routes at once, and the navigated flag makes routing happen only once.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

import app.platform.base.config.AppConfig;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */

public class TruckSplashActivity extends TruckBaseActivity {

  /**
   * Starts at 1, so the text first shows 1, and the first tick brings it to 0 and triggers
   * navigation.
   */
  public int countDown = 1;//剩余秒数
  @BindView(2131362862)
  public TextView tvCountDown;

  /**
   * Guards navigateNext against running twice, for example when a tap and the final tick both
   * reach it.
   */
  public boolean navigated = false;

  public String jsonParam;

  @Override
  public void initView() {
    Uri parse = getIntent().getData();
    if (parse != null) {
      parse.toString();
      jsonParam = parse.getQueryParameter("json");
    }
    //加载常量
    ServiceUtils.startService(LoadConstantsService.class);
    tvCountDown.bringToFront();
    tvCountDown.setText(getString(2131886447, countDown));
    startCountDown();
  }

  /**
   * 开始倒计时
   */
  public final void startCountDown() {
    scheduleTick();
  }

  /**
   * Decrements before formatting so the shown number matches the value being checked; it
   * reschedules itself until the count reaches exactly 0.
   */
  public final void onTick() {
    tvCountDown.bringToFront();
    tvCountDown.setText(getString(2131886447, --countDown));
    if (countDown == 0) {
      navigateNext();
    } else {
      scheduleTick();
    }
  }

  /**
   * Chains one-shot one-second timers instead of a repeating interval; results are delivered on
   * the main thread because onTick changes views.
   */
  public final void scheduleTick() {
    rxDisposable.add(Observable.timer(1L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tick -> onTick()));
  }

  /**
   * Checks run in this order: privacy policy accepted, guide seen, cached ad image missing, then
   * login state; the first unmet step decides the next screen. The splash then finishes with no
   * transition animation.
   */
  public final void navigateNext() {
    if (!navigated) {
      navigated = true;
      if (MMKVHelper.getInstance("common").getBoolean("policy", false)) {
        if (MMKVHelper.getInstance("common").getBoolean(AppConfig.GuideKey.guideKey, false)) {
          if (ImageUtils.getBitmap(AppConfig.adImageUrl) == null) {
            if (UserSession.isLoggedIn()) {
              TruckMainActivity.start(mContext, jsonParam);
            } else {
              ActivityUtils.startActivity(TruckLoginActivity.class);
            }
          } else {
            ActivityUtils.startActivity(TruckAdActivity.class);
          }
        } else {
          ActivityUtils.startActivity(TruckGuideActivity.class);
        }
      } else {
        ActivityUtils.startActivity(PrivacyPolicyActivity.class);
      }
      finish();
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    startCountDown();
  }

  @Override
  public int getLayoutId() {
    return 2131558720;
  }

  @OnClick(2131362862)
  public void onViewClicked() {
    // Disposing here stops a pending timer from calling onTick after this manual navigation.
    rxDisposable.dispose();
    navigateNext();
  }
}
