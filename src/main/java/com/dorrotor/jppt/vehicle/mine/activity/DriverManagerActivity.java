/*
 * Shows the user's drivers in status tabs, three for a personal role and four otherwise. Each tab
 * is backed by a DriverListFragment that receives the tab index, title, current user id and role.
 * Loaded totals come back through onDataLoaded and are appended to the tab label. The layout is
 * shared with the vehicle screen, so initView relabels its submit button, and a tap on it opens
 * the phone search screen with argument 1. getFragments fills fragments and tabNames, which
 * onDataLoaded reads.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTopTabActivity;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.mine.fragment.DriverListFragment;

import app.user.UserSession;
import app.roles.UserRoleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的驾驶员
 */
public class DriverManagerActivity extends HLBaseTopTabActivity implements HlBaseListFragment.ListDataListener {
    @BindView(R.id.toolbar)
    public HLCommonToolbar titleBar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    public List<Fragment> fragments;
    public String[] allTabTitles = {"已通过", "待驾驶员确认", "已拒绝", "待我确认"};
    /**
     * Holds the same first three titles as allTabTitles, so indices 0 to 2 name the same tab in
     * both sets.
     */
    public String[] limitedTabTitles = {"已通过", "待驾驶员确认", "已拒绝"};
    /**
     * Rebuilt on every getFragments call, so it always matches the fragments list index by index.
     */
    public List<String> tabNames;

    @Override
    public String getToolbarTitle() {
        return "我的驾驶员";
    }

    @Override
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        tabNames = new ArrayList<>();
        // The role decides which title set is used, and so how many tabs are built.
        boolean isPersonalRole = UserRoleHelper.isCurrentPersonalRole();
        String currentUserId = UserSession.getUserInfo().getUserId();
        if (isPersonalRole) {
            tabLayout.setTabMode(TabLayout.MODE_AUTO);
            for (int i = 0; i < limitedTabTitles.length; i++) {
                // Index i serves both as the list type and as the tab position reported back in
                // onDataLoaded.
                HlBaseListFragment f = DriverListFragment.newInstance(i, limitedTabTitles[i], currentUserId, isPersonalRole);
                f.setListDataListener(this);
                f.setListType(i);
                fragments.add(f);
                tabNames.add(limitedTabTitles[i]);
            }
        } else {
            tabLayout.setTabMode(TabLayout.MODE_AUTO);
            for (int i = 0; i < allTabTitles.length; i++) {
                HlBaseListFragment f = DriverListFragment.newInstance(i, allTabTitles[i], currentUserId, isPersonalRole);
                f.setListDataListener(this);
                f.setListType(i);
                fragments.add(f);
                tabNames.add(allTabTitles[i]);
            }
        }
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        return allTabTitles;
    }

    @Override
    public FragmentStateAdapter createAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cars_manager;
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is reused from the vehicle screen, so the button text is replaced here, after
        // super.initView.
        tvSubmit.setText("关联驾驶员");
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onDataLoaded(int currentIndex, List result, int totalSize) {
        // Example: with four tabs, a total of 3 for index 3 appends "(3)" to the last tab's title.
        // requireNonNull fails if no tab exists at that index.
        Objects.requireNonNull(tabLayout.getTabAt(currentIndex)).setText(tabNames.get(currentIndex) + "(" + totalSize + ")");
    }

    @OnClick({R.id.tvSubmit})
    public void onClick() {
        SearchPhoneActivity.launch(mContext, 1, "关联驾驶员");
    }
}
