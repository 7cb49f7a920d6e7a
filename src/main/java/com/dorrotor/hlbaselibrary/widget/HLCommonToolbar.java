/*
 * Builds a title bar by inflating a fixed layout into this FrameLayout, looking up its back, left,
 * title, right-text and right-icon views, then applying TitleBar XML attributes through the
 * setters in a set order. All constructors end in the three-argument one, which alone calls
 * initView, so the views exist before any setter runs. The back icon gets a default listener that
 * finishes the hosting Activity, which is known only when the construction context is itself an
 * Activity. The chainable setters can be called later to change texts, icons, listeners and
 * visibility.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorrotor.hlbaselibrary.R;

/**
 * 项目公用标题栏，用于统一导航栏样式
 */
public class HLCommonToolbar extends FrameLayout {

    /**
     * Set only when the construction context is an Activity; it stays null for any other context,
     * and then the default back click does nothing.
     */
    public Activity activity;
    public Context context;

    public ImageView backImage, rightImage, rightTextLeftIcon, leftImage;
    public TextView titleView, rightText;
    public RelativeLayout titleBarRoot;
    public View centerView;
    public FrameLayout centerContainer;

    public HLCommonToolbar(@NonNull Context context) {
        // Delegates down the chain to the three-argument constructor, which already sets context
        // and activity and inflates the layout; the assignments below only store the same values
        // again.
        this(context, null);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public HLCommonToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public HLCommonToolbar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        initView(context, attrs);
    }

    /**
     * 初始化view，参数
     */
    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout as a child, so the lookups below find
        // their views under rvTitleBarRoot.
        LayoutInflater.from(context).inflate(R.layout.hlbase_widget_title_bar, this);
        titleBarRoot = findViewById(R.id.rvTitleBarRoot);
        titleView = titleBarRoot.findViewById(R.id.tvCenterText);
        backImage = titleBarRoot.findViewById(R.id.ivBack);
        rightText = titleBarRoot.findViewById(R.id.tvRight);
        rightImage = titleBarRoot.findViewById(R.id.moreImage);
        rightTextLeftIcon = titleBarRoot.findViewById(R.id.ivLeftRightText);
        leftImage = titleBarRoot.findViewById(R.id.ivLeftImage);
        centerContainer = titleBarRoot.findViewById(R.id.flCentreViewContainer);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        Drawable backImg = typedArray.getDrawable(R.styleable.TitleBar_backImg);
        Drawable rightImg = typedArray.getDrawable(R.styleable.TitleBar_rightIcon);
        Drawable rightTextLeftIconImg = typedArray.getDrawable(R.styleable.TitleBar_rightTextLeftIcon);
        Drawable leftImg = typedArray.getDrawable(R.styleable.TitleBar_leftImg);
        String title = typedArray.getString(R.styleable.TitleBar_title);
        String rightTextString = typedArray.getString(R.styleable.TitleBar_rightText);
        // Unset colors fall back to colorPrimary for the background and white for the texts.
        int backGroudColor = typedArray.getColor(R.styleable.TitleBar_backGroundColor, ContextCompat.getColor(this.context, R.color.colorPrimary));
        int textColor = typedArray.getColor(R.styleable.TitleBar_textColor, ContextCompat.getColor(this.context, R.color.white));
        // Defaults: the back icon is shown, while the right text, right icon and left image are
        // hidden.
        boolean backImgVisible = typedArray.getBoolean(R.styleable.TitleBar_backVisible, true);
        boolean rightTextVisible = typedArray.getBoolean(R.styleable.TitleBar_rightTextVisible, false);
        boolean rightIconVisible = typedArray.getBoolean(R.styleable.TitleBar_rightIconVisible, false);
        boolean leftImgVisible = typedArray.getBoolean(R.styleable.TitleBar_leftImgVisible, false);
        // Recycled once every value has been read, so the typed array must not be used after this
        // point.
        typedArray.recycle();
        // Order matters: setLeftImage hides the back icon when a left drawable is given, but
        // setBackVisible and setLeftImgVisible run afterwards and decide the final state. With
        // leftImg set and both flags at their defaults, the back icon ends VISIBLE again and the
        // left image GONE, so showing a left image also takes leftImgVisible true and backVisible
        // false.
        setBackImage(backImg);
        setLeftImage(leftImg);
        setRightImage(rightImg);
        setTitle(title);
        setBackVisible(backImgVisible);
        setLeftImgVisible(leftImgVisible);
        setRightTextVisible(rightTextVisible);
        setRightIconVisible(rightIconVisible);
        // Runs after setRightTextVisible; an empty or missing attribute leaves the current text
        // unchanged.
        setRightText(rightTextString);
        // Installs the default finish-on-back behaviour; a later setLeftClickListener replaces it.
        bindBackClick();
        applyColors(backGroudColor, textColor);
        // The icon beside the right text is made visible only here, and only when the attribute
        // supplies a drawable; otherwise its visibility from the layout is kept.
        if (rightTextLeftIconImg != null) {
            rightTextLeftIcon.setVisibility(VISIBLE);
            rightTextLeftIcon.setImageDrawable(rightTextLeftIconImg);
        }
    }

    /**
     * 绑定返回按钮对应点击事件,Activtiy需要关闭操作
     */
    public final void bindBackClick() {
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is looked up at click time, so a null activity makes the click do
                // nothing.
                if (null != backImage && getActivity(HLCommonToolbar.this) != null) {
                    getActivity(HLCommonToolbar.this).finish();
                }
            }
        });
    }

    /**
     * Returns the stored field, which is null when the toolbar was built from a non-Activity
     * context.
     */
    public static Activity getActivity(HLCommonToolbar toolBar) {
        return toolBar.activity;
    }

    /**
     * A null drawable falls back to the library's default back icon, so the back icon always has
     * an image.
     */
    private void setBackImage(Drawable drawable) {
        if (drawable != null) {
            backImage.setImageDrawable(drawable);
        } else {
            backImage.setImageResource(R.drawable.hlbase_icon_back_white);
        }
    }

    private void setRightImage(Drawable drawable) {
        if (drawable != null) {
            rightImage.setImageDrawable(drawable);
        } else {
            rightImage.setImageResource(R.drawable.hlbase_icon_contact_customer_service);
        }
    }

    /**
     * 为导航栏左图标设置点击事件
     */
    public HLCommonToolbar setLeftClickListener(OnClickListener listener) {
        // Also replaces the listener on the back icon, so the finish call set by bindBackClick no
        // longer runs and the given listener must close the screen itself if that is wanted.
        leftImage.setOnClickListener(listener);
        backImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 为导航栏右图标设置点击事件
     */
    public HLCommonToolbar setRightImageClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置导航栏最右边的文字
     */
    public HLCommonToolbar setRightText(String rightText) {
        // Null or empty input is ignored rather than clearing the label.
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText.setText(rightText);
        }
        return this;
    }

    /**
     * 为导航栏最右边的文字点击事件
     */
    public HLCommonToolbar setRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    public View getCenterView() {
        return centerView;
    }

    public ImageView getLeftImageView() {
        return leftImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTvRightText() {
        return rightText;
    }


    /**
     * 改变颜色
     */
    public final void applyColors(int backgroudColor, int color) {
        // Only the bar background and the two texts are recoloured; the icons keep their
        // drawables' colors.
        titleBarRoot.setBackgroundColor(backgroudColor);
        titleView.setTextColor(color);
        rightText.setTextColor(color);
    }

    /**
     * 设置标题栏中间的文字
     */
    public HLCommonToolbar setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * 设置返回按钮是否展示，展示用visivle ,否则INVISIBLE
     */
    public void setBackVisible(boolean backImgVisible) {
        // Hiding uses INVISIBLE, so the back icon keeps its space in the layout; the visibility
        // checks skip setVisibility calls that would change nothing.
        if (backImgVisible) {
            if (backImage.getVisibility() != VISIBLE) {
                backImage.setVisibility(VISIBLE);
            }
        } else {
            if (backImage.getVisibility() == VISIBLE) {
                backImage.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 设置标题栏中间的布局
     */
    public void setCenterView(View centerView) {
        // Each non-null call adds another child to the container without removing earlier ones,
        // while centerView holds only the latest; the title is made INVISIBLE and nothing in this
        // class shows it again. Null is ignored.
        if (centerView != null) {
            titleView.setVisibility(INVISIBLE);
            this.centerView = centerView;
            centerContainer.addView(centerView);
        }
    }

    /**
     * 修改左侧图标
     */
    public void setLeftImage(Drawable drawable) {
        // A null drawable changes nothing; otherwise the back icon becomes GONE and the left image
        // is shown, though later calls to setBackVisible or setLeftImgVisible can undo this.
        if (drawable != null) {
            backImage.setVisibility(GONE);
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageDrawable(drawable);
        }
    }

    /**
     * 设置左侧图表是否可见
     */
    public void setLeftImgVisible(boolean leftImgVisible) {
        // Unlike the back and right icons, hiding here uses GONE, so the left image gives up its
        // space.
        if (leftImgVisible) {
            leftImage.setVisibility(VISIBLE);
        } else {
            leftImage.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧图标是否展示，展示用VISIBLE ,否则INVISIBLE
     */
    public void setRightIconVisible(boolean visibility) {
        if (visibility) {
            if (rightImage.getVisibility() != VISIBLE) {
                rightImage.setVisibility(VISIBLE);
            }
        } else {
            if (rightImage.getVisibility() == VISIBLE) {
                rightImage.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 设置最右边文字是否可⻅
     */
    public void setRightTextVisible(boolean visible) {
        // Hiding uses GONE, unlike the right icon's INVISIBLE, so the right text frees its width.
        if (visible) {
            if (rightText.getVisibility() != VISIBLE) {
                rightText.setVisibility(VISIBLE);
            }
        } else {
            if (rightText.getVisibility() != GONE) {
                rightText.setVisibility(GONE);
            }
        }
    }
}
