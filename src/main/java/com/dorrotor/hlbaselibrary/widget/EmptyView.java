/*
 * Shows one of several placeholder states in an inflated layout with an icon, a label and an
 * optional action button. setState picks which of the icon and label are visible and what the
 * label says. The text, stateIconRes and textVisible fields are read only by state 1, so call
 * setText, setStateIcon or setTextVis before it to change what that state shows. initView must run
 * before the other methods, since they use the views it looks up.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;

/**
 * 页面状态展示：网络错误、无数据、定位中等缺省状态
 */
public class EmptyView extends FrameLayout {

    public TextView stateText; //缺省图布局里使用的文本
    public ImageView stateIcon;
    public String text;
    public int stateIconRes;
    public View parentLayout;
    //操作按钮 可用于重新加载等功能
    public TextView operateButton;
    public boolean textVisible = true;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hlbase_empty_view, this);
        stateText = findViewById(R.id.hlbaseEmptyTVState);
        stateIcon = findViewById(R.id.hlbaseEmptyIVState);
        parentLayout = findViewById(R.id.hlbaseEmptyLLParent);
        operateButton = findViewById(R.id.tvOperate);
        // Starting with -1 hits the default branch, so the icon and the label both begin hidden.
        setState(-1);
    }

    /**
     * 设置操作按钮
     *
     * @param text      按钮文字
     * @param clickLis  按钮点击事件
     */
    public void setOperateButton(String text, OnClickListener clickLis) {
        operateButton.setText(text);
        operateButton.setOnClickListener(clickLis);
    }

    public void setOnStateClickListener(OnClickListener listener) {
        if (null != parentLayout) {
            parentLayout.setOnClickListener(listener);
        }
    }

    /**
     * 改变operateButton 显示状态，true 为显示
     */
    public void setOperateGone(boolean visible) {
        // True makes the button visible, and false removes it from the layout.
        operateButton.setVisibility(visible ? VISIBLE : GONE);
    }


    /**
     * 设置当前页面状态：0 网络错误，1 无数据，2 定位中，3 仅显示文本，其他值全部隐藏
     */
    public void setState(int state) {
        // Only state 1 sets the icon image. States 0 and 3 keep whatever image is already shown,
        // and state 3 also keeps the current label text.
        switch (state) {
            case 0:
                stateIcon.setVisibility(VISIBLE);
                stateText.setVisibility(VISIBLE);
                stateText.setText("网络错误");
                break;
            case 2:
                stateIcon.setVisibility(GONE);
                stateText.setVisibility(VISIBLE);
                stateText.setText("定位中");
                break;
            case 1:
                stateIcon.setVisibility(VISIBLE);
                // A stateIconRes of 0 means no custom icon was set, so the default no-data
                // drawable is used.
                if (stateIconRes == 0) {
                    stateIcon.setImageResource(R.drawable.hlbase_no_data);
                } else {
                    stateIcon.setImageResource(stateIconRes);
                }
                if (textVisible){
                    stateText.setVisibility(VISIBLE);
                }else{
                    stateText.setVisibility(GONE);
                }
                // Null or empty text falls back to the default label.
                if (TextUtils.isEmpty(text)){
                    stateText.setText("没有数据");
                }else{
                    stateText.setText(text);
                }
                break;
            case 3:
                stateIcon.setVisibility(GONE);
                stateText.setVisibility(VISIBLE);
                break;
            default:
                stateIcon.setVisibility(GONE);
                stateText.setVisibility(GONE);
                break;
        }
    }

    public void setStateIcon(int stateIcon) {
        this.stateIconRes = stateIcon;
    }

    public EmptyView(Context context, String text) {
        super(context);
        // text is stored before initView, but the initial setState(-1) still hides the label until
        // a state that shows it is set.
        this.text = text;
        initView(context);
    }

    /**
     * The label changes at once, and the stored text is applied again whenever setState(1) runs.
     */
    public void setText(String text) {
        this.text = text;
        if (null != stateText) {
            stateText.setText(text);
        }

    }

    public void setTextVis(boolean isTextVis){
        this.textVisible = isTextVis;
    }
}
