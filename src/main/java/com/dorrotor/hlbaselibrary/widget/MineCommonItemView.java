/*
 * Builds a profile-list row by inflating a layout into this LinearLayout, letting ButterKnife fill
 * the annotated view fields, then applying the MineCommonItemView XML attributes for text, icon
 * and divider. Both construction paths end in initAttributes, and the public setters can be called
 * later to change the same three things.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;

/**
 * 个人中心列表项控件
 */
public class MineCommonItemView extends LinearLayout {


    @BindView(R2.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R2.id.tvContent)
    public TextView tvContent;

    @BindView(R2.id.ivArrow)
    public ImageView ivArrow;

    @BindView(R2.id.rvContent)
    public RelativeLayout rvContent;

    @BindView(R2.id.line)
    public View line;

    public Context context;

    /**
     * Passes null attributes, so the styled-attribute defaults apply and the divider stays
     * visible.
     */
    public MineCommonItemView(Context context) {
        super(context);
        this.context = context;
        initAttributes(context, null);
    }


    public MineCommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, which already inflates and binds; the
        // context assignment only stores the same value again.
        this(context, attrs, 0);
        this.context = context;
    }

    public MineCommonItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.hlbase_mine_item_view, this);
        // Must follow the inflate: ButterKnife finds MineCommonItemView_ViewBinding by name and
        // looks the ids up in this view tree, and the annotated fields stay null until it runs.
        ButterKnife.bind(this, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MineCommonItemView);
        String strContent = array.getString(R.styleable.MineCommonItemView_mineCommonItemContent);
        Drawable icon = array.getDrawable(R.styleable.MineCommonItemView_icon);
        // The divider is visible when the attribute is absent.
        boolean lineVisible = array.getBoolean(R.styleable.MineCommonItemView_lineVisible, true);
        setString(strContent);
        setIcon(icon);
        setLineVisible(lineVisible);
    }

    /**
     * 设置左边图标
     */
    public void setIcon(Drawable icon) {
        // Null keeps the current icon.
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }
    }

    /**
     * 是否展示下方分割线
     */
    public void setLineVisible(boolean lineVisible) {
        if (lineVisible) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }

    /**
     * 设置显示文字
     */
    public void setString(String content) {
        // Null or empty content keeps the current text instead of clearing it.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }
}
