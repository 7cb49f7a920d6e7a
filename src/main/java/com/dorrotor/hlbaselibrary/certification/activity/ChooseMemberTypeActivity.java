/*
 * Lists two member types, built from paired title and icon arrays, and opens a certification
 * screen when a row is tapped. The first row starts IndividualCertificationActivity with no
 * extras. Any other row starts CompanyCertificationActivity with a userType extra of 2.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.certification.adapter.MemberAdapter;
import com.dorrotor.hlbaselibrary.certification.model.Identity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseMemberTypeActivity extends HLBaseActivity {

    @BindView(R2.id.rvMember)
    public RecyclerView rvMember;

    public List<Identity> identities;

    /**
     * titles and icons are paired by index. The title count sets the number of rows, so icons
     * needs at least as many entries as titles, or initView throws while building the list.
     */
    public String[] titles = new String[]{"个人", "公司"};
    public int[] icons = new int[]{R.drawable.hlbase_icon_personal, R.drawable.hlbase_icon_company};
    public MemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_choose_member_type;
    }

    /**
     * Requires rvMember to be bound before this runs, since the list is configured directly
     * through it. A new list and adapter replace any earlier ones on each call.
     */
    @Override
    public void initView() {
        identities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Identity identity = new Identity();
            identity.setResPic(icons[i]);
            identity.setTitle(titles[i]);
            identities.add(identity);
        }
        adapter = new MemberAdapter(identities);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows match titles by index. With two titles, position 1 is the only other case,
                // and it passes userType 2 to the company screen.
                if (position == 0) {
                    ActivityUtils.startActivity(IndividualCertificationActivity.class);
                } else {
                    ActivityUtils.startActivity(new Intent(ChooseMemberTypeActivity.this, CompanyCertificationActivity.class).putExtra("userType", 2));
                }
            }
        });
    }
}
