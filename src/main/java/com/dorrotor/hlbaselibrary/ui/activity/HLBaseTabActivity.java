/*
 * Hosts a row of icon-and-text tabs over a ViewPager2 whose pages are fragments supplied by the
 * subclass. initView builds the pager adapter and one custom tab view per title, then keeps tabs
 * and pager in step. A page change selects the matching tab, and a tab selection moves the pager
 * there and calls onTabChanged. Swiping is turned off, so only tabs and selectTab switch pages,
 * and fragments, titles and icons are read by index and need matching lengths.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 该类为子Tab页面的宿主
 * <p>
 * 基于ViewPager2实现
 */
public abstract class HLBaseTabActivity extends HLBaseActivity {


    /**
     * 生成tabFragment
     */
    public abstract Fragment[] createFragments();

    /**
     * tab标题
     */
    public abstract String[] getTabTitles();

    /**
     * Drawable resource ids, one per title in the same order; createTabView indexes this array by
     * tab position.
     */
    public abstract
    int[] getTabIcons();

    /**
     * 默认的Fragment页面index，从零开始。
     * 默认为零
     */
    public int getDefaultTab() {
        return 0;
    }

    /**
     * 选择指定的tab页
     */
    public void selectTab(int index){
        // An index with no tab makes requireNonNull throw a NullPointerException.
        Objects.requireNonNull(mainTabLayout.getTabAt(index)).select();
    }
    /**
     * tab切换
     */
    public void onTabChanged(TabLayout.Tab tab) {

    }

    /**
     * 初始化tab标签
     */
    public final void initTabs() {
        // The array is copied into a list, from which the adapter serves pages by position.
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(createFragments()));
        TabPagerAdapter mTabAdapter = new TabPagerAdapter(this, fragments);
        hlBaseTabVP.setAdapter(mTabAdapter);
        // The number of tabs comes from the titles, not from the fragment array.
        for (int i = 0; i < getTabTitles().length; i++) {
            mainTabLayout.addTab(mainTabLayout.newTab());
        }
        for (int i = 0; i < getTabTitles().length; i++) {
            Objects.requireNonNull(mainTabLayout.getTabAt(i)).setCustomView(createTabView(i));
        }
        hlBaseTabVP.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab matching the page when the page is changed in code,
                // for example by the default tab set in initView.
                Objects.requireNonNull(mainTabLayout.getTabAt(position)).select();
            }
        });
        mainTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Jumps straight to the page without a scroll animation; reselecting the
                        // current tab does nothing.
                        hlBaseTabVP.setCurrentItem(tab.getPosition(), false);
                        HLBaseTabActivity.this.onTabChanged(tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
    }

    public final View createTabView(int position) {
        // Inflated without a parent; it becomes the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.hlbase_tab_tab, null);
        TextView tv = view.findViewById(R.id.tab_text);
        ImageView img = view.findViewById(R.id.tab_icon);
        tv.setText(getTabTitles()[position]);
        img.setImageResource(getTabIcons()[position]);
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.hlbase_tab_activity;
    }

    /**
     * Returns the prebuilt fragment at each position instead of creating a new one.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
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

    @Override
    public void initView() {
        initTabs();
        // Disables swiping, so page changes come only from tabs or selectTab.
        hlBaseTabVP.setUserInputEnabled(false);
        // Keeps up to four pages on each side of the current one alive, so switching among a
        // handful of tabs does not rebuild them.
        hlBaseTabVP.setOffscreenPageLimit(4);
        hlBaseTabVP.setCurrentItem(getDefaultTab());
    }
    /**
     * 分割线
     */
    @BindView(R2.id.divider)
    public View divider;
    /**
     * main content
     */
    @BindView(R2.id.hlBaseTabVP)
    public ViewPager2 hlBaseTabVP;
    /**
     * main tab menu
     */
    @BindView(R2.id.mainTabLayout)
    public TabLayout mainTabLayout;
}
