/*
 * Lists drivers in expandable rows and chooses which action buttons to show from the current user
 * id, a status code and an editable flag. The user's own row shows a "me" marker and no agree or
 * disagree buttons. In editable mode only the agree button can appear, pinned to the right, and
 * only for status 0. Otherwise both buttons appear for status 0 or 3 and are relabelled 同意 and 拒绝
 * for status 3. setItemExpand changes one row's expand flag and rebinds just that row.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.model.Driver;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<Driver, BaseViewHolder> {

    public boolean editable;

    public String currentUid;
    public int status;


    public DriverListAdapter(@Nullable List<Driver> data, String currentUid, int status, boolean editable) {
        super(data);
        this.currentUid = currentUid;
        this.status = status;
        this.editable = editable;
        mLayoutResId = R.layout.listitem_vehicle_added_drivers;
    }

    @Override
    public void convert(BaseViewHolder helper, Driver item) {
        helper.setText(R.id.tv_carownername, item.getName())
                .setText(R.id.tv_carownertel, item.getTel())
                .addOnClickListener(R.id.tv_edit, R.id.tv_delete, R.id.iv_expand, R.id.btn_agree, R.id.btn_disagree,
                        R.id.tv_drivingLicense, R.id.tv_qualifyCertUrl);

        // The expand flag stored on each Driver drives both the details section and the arrow
        // image, so the state survives recycling.
        helper.setGone(R.id.rl_details, item.isExpand())
                .setImageResource(R.id.iv_expand, item.isExpand() ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black);
        // currentUid must be non-null; it is compared with the driver's uid in string form.
        if (currentUid.equals(item.getStringUid())) {
            helper.setGone(R.id.tv_driver_is_me, true).setGone(R.id.btn_agree, false)
                    .setGone(R.id.btn_disagree, false);
        } else {
            helper.setGone(R.id.tv_driver_is_me, false);
            if (editable) {
                TextView btnAgreen = helper.getView(R.id.btn_agree);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) btnAgreen.getLayoutParams();
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Example: editable with status 3 hides both buttons, because only status 0 makes
                // the agree button visible in this branch.
                helper.setGone(R.id.btn_agree, status == 0)
                        .setGone(R.id.btn_disagree, false);
                btnAgreen.setLayoutParams(relativeParams);
            } else {
                helper.setGone(R.id.btn_agree, status == 0 || status == 3)
                        .setGone(R.id.btn_disagree, status == 0 || status == 3);
                if (status == 3) {
                    // Only status 3 writes these labels; status 0 uses whatever text is already on
                    // the buttons.
                    helper.setText(R.id.btn_agree, "同意").setText(R.id.btn_disagree, "拒绝");
                }
            }
        }
    }

    /**
     * 展开和收缩
     *
     * @param position 位置
     * @param isExpand 是否展开
     */
    public void setItemExpand(int position, boolean isExpand) {
        // position must be a valid index into the data list or get() throws; notifyItemChanged
        // then rebinds only that row so that convert() reads the new flag.
        getData().get(position).setExpand(isExpand);
        this.notifyItemChanged(position);
    }
}
