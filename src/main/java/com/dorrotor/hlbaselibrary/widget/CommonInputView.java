package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrotor.hlbaselibrary.R;

/**
 * A form row: a label on the left and an input on the right. The mode decides whether the input
 * is typed into, picked through the row's click listener, or only shown.
 */
public class CommonInputView extends LinearLayout {
    /** Picked: the row takes the clicks and shows an arrow; the text is set by the caller. */
    public static final int MODE_CHOOSE = 1;
    /** Shown only: no typing and no clicks. */
    public static final int MODE_READ_ONLY = 2;
    /** Typed into. */
    public static final int MODE_EDIT = 3;

    public static final int INPUT_TEXT = 1;
    public static final int INPUT_NUMBER = 2;
    public static final int INPUT_PHONE = 4;
    public static final int INPUT_DECIMAL = 5;
    public static final int INPUT_ID_CARD = 6;

    public TextView label;
    public EditText input;
    public ImageView ivArrow;
    public int mode = MODE_EDIT;
    /** Set once setMode is called, after which a click listener no longer changes the mode. */
    private boolean modeSet;

    public CommonInputView(Context context) {
        this(context, null);
    }

    public CommonInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ConvertUtils.dp2px(50));
        if (getPaddingStart() == 0 && getPaddingEnd() == 0) {
            setPaddingRelative(ConvertUtils.dp2px(15), getPaddingTop(), ConvertUtils.dp2px(15), getPaddingBottom());
        }
        LayoutInflater.from(context).inflate(R.layout.hlbase_view_common_input, this);
        label = findViewById(R.id.label);
        input = findViewById(R.id.input);
        ivArrow = findViewById(R.id.ivArrow);
        // A layout names the row with android:text (the label) and may give android:hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        label.setText(a.getText(0));
        if (a.hasValue(1)) {
            input.setHint(a.getText(1));
        }
        a.recycle();
        // android:onClick set a listener in the View constructor, before the children existed.
        setMode(hasOnClickListeners() ? MODE_CHOOSE : MODE_EDIT);
        modeSet = false;
    }

    /**
     * A row given a click listener is a picker unless a mode was chosen explicitly, so layouts
     * need no mode attribute for their pick fields.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // The View constructor may get here (android:onClick) before the children exist.
        if (l != null && !modeSet && input != null) {
            applyMode(MODE_CHOOSE);
        }
    }

    /**
     * @param mode MODE_CHOOSE (1), MODE_READ_ONLY (2) or MODE_EDIT (3)
     */
    public void setMode(int mode) {
        modeSet = true;
        applyMode(mode);
    }

    private void applyMode(int mode) {
        this.mode = mode;
        boolean editable = mode == MODE_EDIT;
        input.setFocusable(editable);
        input.setFocusableInTouchMode(editable);
        input.setCursorVisible(editable);
        if (!editable) {
            input.clearFocus();
        }
        ivArrow.setVisibility(mode == MODE_CHOOSE ? VISIBLE : GONE);
    }

    /**
     * Outside edit mode the row itself handles every touch, so a tap on the input reaches the
     * row's click listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mode != MODE_EDIT || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MODE_READ_ONLY) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param type INPUT_TEXT (1), INPUT_NUMBER (2), INPUT_PHONE (4), INPUT_DECIMAL (5) or
     *             INPUT_ID_CARD (6); anything else means plain text
     */
    public void setInputType(int type) {
        switch (type) {
            case INPUT_NUMBER:
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_PHONE:
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case INPUT_DECIMAL:
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUT_ID_CARD:
                input.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
                // Keeps a letter keyboard so that the final X can be typed.
                input.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                input.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
                break;
            default:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    public EditText getInput() {
        return input;
    }

    /**
     * The untrimmed input text, e.g. for placing the cursor at its end.
     */
    public String getInput_() {
        return input.getText().toString();
    }

    public String getInputValue() {
        return input.getText().toString().trim();
    }

    public boolean isInputEmpty() {
        return TextUtils.isEmpty(getInputValue());
    }

    public boolean isEmpty() {
        return isInputEmpty();
    }
}
