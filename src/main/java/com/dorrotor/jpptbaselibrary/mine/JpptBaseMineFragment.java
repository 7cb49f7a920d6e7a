package com.dorrotor.jpptbaselibrary.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.ReceivingAddressListActivity;
import com.dorrotor.hlbaselibrary.mine.activity.AboutActivity;
import com.dorrotor.hlbaselibrary.mine.activity.SettingActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseFragment;
import com.dorrotor.jpptbaselibrary.header.MineFragmentHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.dialog.CustomerServiceDialog;

/**
 * The "mine" tab: the user header, a container each app fills with its role entries, and the
 * common entries (addresses, online service, settings, about).
 */
public abstract class JpptBaseMineFragment extends JpptBaseFragment {
    @BindView(R2.id.mineHead)
    public MineFragmentHeader mineHead;
    @BindView(R2.id.llSpecialContainer)
    public LinearLayout llSpecialContainer;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_fragment_mine;
    }

    /**
     * Registers before the header is attached, because the header posts the current role (event 4)
     * from onAttachedToWindow.
     */
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again after onDestroyView. The check avoids a second registration,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /** Each return to the page reloads the certification state and the user's name and phone. */
    @Override
    public void onResume() {
        super.onResume();
        mineHead.loadRolesAndInfo();
        mineHead.getLatestUserInfo();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no event handler runs after mineHead and
        // the container are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Replaces the role entries with view.
     *
     * @param offset top margin in dp; negative values pull the block up over the header
     */
    public void setSpecialContainer(View view, int offset) {
        // Only one role block is shown at a time, so earlier views are removed first.
        llSpecialContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, offset -20 moves the block up 20 dp, which is 60 px at density 3.
        params.topMargin = ConvertUtils.dp2px(offset);
        llSpecialContainer.addView(view, params);
    }

    /**
     * Hook for EventBus messages while the view exists; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
    }

    /**
     * The same four ids are bound by JpptBaseMineFragment_ViewBinding, which routes their clicks
     * here.
     */
    @OnClick({R2.id.itemViewAddress, R2.id.itemViewOnlineService, R2.id.itemViewSetting, R2.id.itemViewAbout})
    public void onViewClicked(View view) {
        int id = view.getId();
        // R2 gives the annotations constant ids. The runtime comparison uses R, whose ids are not
        // final in a library module, so if/else is used instead of a switch.
        if (id == R.id.itemViewAddress) {
            ReceivingAddressListActivity.start(context, false);
        } else if (id == R.id.itemViewOnlineService) {
            CustomerServiceDialog.showCustomerService(context);
        } else if (id == R.id.itemViewSetting) {
            ActivityUtils.startActivity(SettingActivity.class);
        } else if (id == R.id.itemViewAbout) {
            ActivityUtils.startActivity(AboutActivity.class);
        }
    }
}
