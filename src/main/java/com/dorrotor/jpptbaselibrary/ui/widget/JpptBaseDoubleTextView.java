/*
 * Shows a pair of text views, left and right, inflated from a layout and bound by ButterKnife.
 * Each constructor inflates the layout before any text is set, so the bound fields exist when they
 * are written. The two-argument XML constructor then fills both texts from the InfoTextView
 * styleable attributes. Callers write the left view through setLeftText and the right view through
 * setText.
 */
package com.dorrotor.jpptbaselibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;

public class JpptBaseDoubleTextView extends LinearLayout {
    @BindView(R2.id.leftText)
    public TextView leftText;
    @BindView(R2.id.rightText)
    public TextView rightText;

    /**
     * info of create java code.
     */
    public JpptBaseDoubleTextView(Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * Inflates the layout with this view as its parent, then binds leftText and rightText. It must
     * run before either setter, because both setters dereference those fields.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jpptbase_view_double_textview, this);
        ButterKnife.bind(this);
    }

    public void setLeftText(String strLeftText) {
        leftText.setText(strLeftText);
    }

    public void setText(String strRightText) {
        rightText.setText(strRightText);
    }

    /**
     * info of create xml code.
     *
     * @param attrs   xml attrs
     */
    public JpptBaseDoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The attributes are read after initView because their values go straight into the text
        // views that initView has just bound. After recycle the TypedArray must not be read again.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoTextView);
        leftText.setText(typedArray.getString(R.styleable.InfoTextView_leftText));
        rightText.setText(typedArray.getString(R.styleable.InfoTextView_rightText));
        typedArray.recycle();
    }

    /**
     * info of create xml code.
     *
     * @param attrs      xml attrs
     */
    public JpptBaseDoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
