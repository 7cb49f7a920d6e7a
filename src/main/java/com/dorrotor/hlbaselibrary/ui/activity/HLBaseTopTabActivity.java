/*
 * Base class for screens with a titled toolbar, a top TabLayout and a ViewPager2 of fragments.
 * initView sets the toolbar title when that view exists and picks the adapter. If createAdapter
 * returns null, getFragments is wrapped in TopTabPagerAdapter; otherwise the subclass adapter is
 * used. TabLayoutMediator then links the tabs to the pages.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import java.util.List;

public abstract class HLBaseTopTabActivity extends HLBaseActivity {

    public abstract List<Fragment> getFragments();

    public abstract FragmentStateAdapter createAdapter();

    public abstract String[] getTabTitles();

    public abstract String getToolbarTitle();

    @Nullable
    @BindView(R2.id.titleBar)
    public HLCommonToolbar titleBar;
    @BindView(R2.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager2 viewPager;
    public FragmentStateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_top_tab_activity;
    }

    @Override
    public void initView() {

        // The toolbar is optional in the layout, so a layout without it still works.
        if (titleBar != null) {
            titleBar.setTitle(getToolbarTitle());
        }

        if (createAdapter() == null) {
            adapter = new TopTabPagerAdapter(this, getFragments());
        } else {
            adapter = createAdapter();
        }

        viewPager.setAdapter(adapter);
        // Subclasses can change how many neighbouring pages stay alive by overriding
        // getOffscreenPageLimit; the default keeps one on each side.
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());

        // The mediator creates one tab per adapter item and labels it from getTabTitles by
        // position, so the titles need at least as many entries as the adapter has items.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(getTabTitles()[position]);
                    }
                }).attach();


    }

    public int getOffscreenPageLimit(){
        return 1;
    }

    public static class TopTabPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public TopTabPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

}
