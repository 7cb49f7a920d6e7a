/*
 * Shows the user's fleet bosses in three tabs by review status: passed, pending and rejected. Each
 * tab is a TruckBossListFragment built in getFragments with its index as the list type. A fragment
 * reports loaded data through onDataLoaded, which writes the total into its tab title. The submit
 * button opens SearchPhoneActivity with type 2 to look up a fleet boss by phone.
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
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckBossListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 车队老板管理
 */
public class TruckBossManagerActivity extends HLBaseTopTabActivity implements HlBaseListFragment.ListDataListener {
    public String[] tabTitles = {"已通过", "待审核", "审核不通过"};
    public List<Fragment> fragments;
    public List<String> titles;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar titleBar;
    @BindView(R2.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R2.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public List<Fragment> getFragments() {
        // Both lists are rebuilt on every call. The same index i is used as the fragment position,
        // the list type and the title slot, and onDataLoaded relies on that alignment.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            HlBaseListFragment fragment = TruckBossListFragment.newInstance(i, tabTitles[i]);
            // Registering this activity as listener is what lets each fragment report its total
            // back.
            fragment.setListDataListener(this);
            fragment.setListType(i);
            fragments.add(fragment);
            titles.add(tabTitles[i]);
        }
        return fragments;
    }

    @Override
    public FragmentStateAdapter createAdapter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        tvSubmit.setText("关联车队老板");
        // A limit of 4 is more than the three tabs, so every page is kept alive once created and
        // keeps its loaded list and count.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ph_truck_boss_manager;
    }

    @Override
    public String getToolbarTitle() {
        return "我的车队老板";
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Type 2 sends the search to the fleet-boss endpoint and gives its result screen type 2.
        SearchPhoneActivity.launch(mContext, 2, "关联车队老板");
    }

    @Override
    public void onDataLoaded(int position, List newList, int total) {
        // For example, position 1 with total 5 sets the tab text to "待审核(5)". requireNonNull
        // throws if no tab exists at that position.
        Objects.requireNonNull(tabLayout.getTabAt(position)).setText(titles.get(position) + "(" + total + ")");

    }
}
