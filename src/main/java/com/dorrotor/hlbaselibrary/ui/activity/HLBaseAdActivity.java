/*
 * Splash-ad screen that shows a bitmap read from AppConfig.adImageUrl. The skip button and a
 * three-second timer both lead to next, which runs navigateNext and finishes at most once.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrotor.hlbaselibrary.R;

import java.util.concurrent.TimeUnit;

import app.platform.base.config.AppConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows the cached ad image for three seconds, or until it is skipped, then moves on.
 */
public abstract class HLBaseAdActivity extends HLBaseActivity {
    /**
     * Both the timer and a skip tap can fire, and this flag lets only the first one navigate.
     */
    public boolean navigated = false;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_ad;
    }

    @Override
    public void initView() {
        ImageView ivAd = findViewById(R.id.ivAd);
        TextView tvSkip = findViewById(R.id.tvSkip);
        ivAd.setImageBitmap(ImageUtils.getBitmap(AppConfig.adImageUrl));
        tvSkip.setOnClickListener(v -> next());
        // The timer is held in rxDisposable, so it is cancelled if the screen is destroyed first.
        // It is observed on the main thread because next starts navigation and finishes the
        // activity.
        rxDisposable.add(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> next()));
    }

    /**
     * Final, so a subclass cannot bypass the once-only guard.
     */
    public final void next() {
        if (!navigated) {
            navigated = true;
            navigateNext();
            finish();
        }
    }

    public abstract void navigateNext();
}
