/*
 * Shows the user's vehicles in three status tabs, each backed by a CarsListFragment. Each fragment
 * reports its loaded total back through onDataLoaded, which adds the count to the matching tab
 * label. The base top-tab activity takes its layout, toolbar title, titles and fragments from the
 * overrides here. getFragments fills both fragments and tabNames, and onDataLoaded and
 * getOffscreenPageLimit read them, so they rely on it having run first. The submit button opens
 * owner selection or the add-vehicle screen, depending on the current role.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTopTabActivity;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.mine.fragment.CarsListFragment;

import app.roles.UserRoleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的车辆
 */
public class CarsManagerActivity extends HLBaseTopTabActivity implements HlBaseListFragment.ListDataListener {
    @BindView(R.id.toolbar)
    public HLCommonToolbar titleBar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    public List<Fragment> fragments;
    /**
     * The order sets the index given to each fragment as its list type, and that same index later
     * picks the tab to relabel.
     */
    public String[] tabTitles = {"已通过", "待审核", "未通过"};
    /**
     * getFragments appends to this list and never clears it, so its entries line up with the
     * fragments by index.
     */
    public List<String> tabNames = new ArrayList<>();

    @Override
    public String getToolbarTitle() {
        return "我的车辆";
    }

    @Override
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        // The role is read once and passed to all three fragments.
        boolean isEnterpriseRole = UserRoleHelper.isCurrentEnterpriseRole();
        for (int i = 0; i < tabTitles.length; i++) {
            HlBaseListFragment f = CarsListFragment.newInstance(i, tabTitles[i], isEnterpriseRole);
            // Registers this activity so the fragment's load result comes back to onDataLoaded
            // along with its index.
            f.setListDataListener(this);
            f.setListType(i);
            fragments.add(f);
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
        return null;
    }

    @Override
    public int getOffscreenPageLimit() {
        // Derived from the list built in getFragments, so three tabs give 2. fragments is null
        // until getFragments has run.
        return fragments.size() - 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cars_manager;
    }

    @Override
    public void initView() {
        super.initView();
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onDataLoaded(int currentIndex, List result, int totalSize) {
        // Example: a total of 5 reported for index 1 relabels the second tab as its title followed
        // by "(5)". requireNonNull throws if no tab exists at that index.
        Objects.requireNonNull(tabLayout.getTabAt(currentIndex)).setText(tabNames.get(currentIndex) + "(" + totalSize + ")");
    }

    @OnClick(R.id.tvSubmit)
    public void onClick() {
        // The role check picks the flow: this role first chooses an owner, and any other role goes
        // straight to entering vehicle details.
        if (UserRoleHelper.isCurrentRoleCode2()) {
            ActivityUtils.startActivity(ChooseCarOwnerActivity.class);
        } else {
            ActivityUtils.startActivity(AddCarInfoActivity.class);
        }

    }
}
