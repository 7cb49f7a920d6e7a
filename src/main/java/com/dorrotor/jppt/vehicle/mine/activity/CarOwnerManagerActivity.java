package com.dorrotor.jppt.vehicle.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTopTabActivity;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.mine.fragment.CarOwnerListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的车主 (driver side): one CarOwnerListFragment per tab; approve, reject and unbind live in the
 * fragment. The tab index is the fragment's state code, and tab 3 holds the links waiting for my
 * confirmation.
 * <p>
 * There is no _ViewBinding for this class: ButterKnife falls back to HLBaseTopTabActivity_ViewBinding
 * (titleBar, tabLayout, viewPager), and the submit button is looked up here.
 */
public class CarOwnerManagerActivity extends HLBaseTopTabActivity implements HlBaseListFragment.ListDataListener {

    /**
     * Order matters: each index is the state code given to newInstance and setListType, so
     * reordering these changes what each tab lists.
     */
    public String[] tabTitles = {"已通过", "待车主确认", "已拒绝", "待我确认"};
    public List<Fragment> fragments;
    public List<String> tabNames;
    public TextView tvSubmit;

    @Override
    public String getToolbarTitle() {
        return "我的车主";
    }

    @Override
    public List<Fragment> getFragments() {
        // Both lists are rebuilt on every call; tabNames must follow tabTitles so onDataLoaded's
        // index names the right tab.
        fragments = new ArrayList<>();
        tabNames = new ArrayList<>();
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        for (int i = 0; i < tabTitles.length; i++) {
            HlBaseListFragment fragment = CarOwnerListFragment.newInstance(i, tabTitles[i]);
            fragment.setListDataListener(this);
            fragment.setListType(i);
            fragments.add(fragment);
            tabNames.add(tabTitles[i]);
        }
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public FragmentStateAdapter createAdapter() {
        // null lets the base class build its TopTabPagerAdapter from getFragments().
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_owner_manager;
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps all four tabs alive so each keeps its count in the title.
        viewPager.setOffscreenPageLimit(4);
        // The layout may lack tvSubmit, hence the null check.
        tvSubmit = findViewById(R.id.tvSubmit);
        if (tvSubmit != null) {
            tvSubmit.setText("关联车主");
            // Search type 0 looks the phone up as a car owner (SearchPhoneActivity).
            tvSubmit.setOnClickListener(v -> SearchPhoneActivity.launch(mContext, 0, "关联车主"));
        }
    }

    @Override
    public void onDataLoaded(int index, List list, int total) {
        // Builds the title from tabNames rather than the tab's current text, so counts never
        // stack: 12 rows on tab 0 give "已通过(12)". An index with no tab throws.
        Objects.requireNonNull(tabLayout.getTabAt(index)).setText(tabNames.get(index) + "(" + total + ")");
    }
}
