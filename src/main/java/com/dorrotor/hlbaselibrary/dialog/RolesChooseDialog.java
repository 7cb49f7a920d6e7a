/*
 * Centred dialog fragment that shows a title and a list of strings, both taken from its argument
 * bundle. newInstance stores the strings and title in the bundle, and onCreateView reads them back
 * before building the list. A tap calls the listener with the dialog, the position and the string,
 * but does not dismiss the dialog. The listener is a plain field, so it is not kept in the
 * arguments bundle.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.itemdecoration.DividerItemTopDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class RolesChooseDialog extends DialogFragment {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    private Context context;
    private OnRoleChosenListener roleChosenListener;
    private Unbinder unbinder;
    private String[] roles;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private String dialogTitle;

    /**
     * The varargs are stored under "strings" and the title under "title"; onCreateView reads back
     * these same keys.
     */
    public static RolesChooseDialog newInstance(String title, String... data) {
        Bundle args = new Bundle();
        args.putStringArray("strings", data);
        args.putString("title", title);
        RolesChooseDialog fragment = new RolesChooseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        tvTitle.setText(dialogTitle);
        // Row dividers are added in initViews, so they depend on this running once per created
        // view.
        rvRecyclerView.addItemDecoration(new DividerItemTopDecoration());
        // The adapter gets its own copy of the roles, while clicks read from the roles array by
        // position, which stays aligned as long as the list is not changed.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hlbase_item_dialog_bottom_list, new ArrayList<>(Arrays.asList(roles))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.dialog_list_text)).setTextSize(16.f);
                // Each row's text is tinted with the primary colour, and the line above sets its
                // size to 16.
                helper.setTextColor(R.id.dialog_list_text, ContextCompat.getColor(mContext, R.color.colorPrimary));
                helper.setText(R.id.dialog_list_text, item);
            }
        };
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerView.setAdapter(adapter);
        // The dialog stays open after a tap; closing it is up to the listener.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (roleChosenListener != null) {
                roleChosenListener.onRoleSelected(RolesChooseDialog.this, position, roles[position]);
            }
        });
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public RolesChooseDialog setRoleChosenListener(OnRoleChosenListener roleChosenListener) {
        this.roleChosenListener = roleChosenListener;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hlbase_dialog_roles_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments there is an empty list and a null title.
        this.roles = getArguments() != null ? getArguments().getStringArray("strings") : new String[]{};
        dialogTitle = getArguments() != null ? getArguments().getString("title") : null;
        // Runs after the bind and after reading the arguments, because it uses both the bound
        // views and roles.
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, for example when the fragment is not shown as a dialog, so window
        // setup is skipped then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is two thirds of the screen width; for example, 1080 px gives 720.
            attributes.width = ScreenUtils.getScreenWidth() * 2 / 3;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface OnRoleChosenListener {
        /**
         * The dialog is passed as a DialogFragment so the listener can dismiss it.
         */
        void onRoleSelected(DialogFragment role, int position, String data);
    }
}
