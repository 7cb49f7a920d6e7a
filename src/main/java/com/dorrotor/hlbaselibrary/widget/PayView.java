/*
 * Implements six-digit payment-password entry: six text boxes, each paired with a dot image, are
 * filled from a VirtualKeyboardView whose adapter clicks go through bindKeyboardListener. A digit
 * key writes into the next box, and that box's TextWatcher calls handleInput, which rebuilds
 * password from all six boxes and reports it to the PasswordFinishListener. Backspace clears the
 * last filled box and reports the rebuilt password directly. index and password are the shared
 * state; the other setters adjust the title texts and the next-step button.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.KeyBoardItem;

/**
 * 支付密码输入控件，布局只在带AttributeSet的构造方法中加载
 */
public class PayView extends RelativeLayout {

    /**
     * Both arrays hold exactly six entries, filled in box order by initViews; slot i of one pairs
     * with slot i of the other.
     */
    public TextView[] passwordTexts;
    public ImageView[] passwordImages;
    /**
     * Invariant: boxes 0 through index hold digits and later boxes are empty; -1 means nothing
     * entered and 5 means all six filled.
     */
    public int index = -1;//第几个文本框有数值输入 0-5 6个文本框
    public String password; //6次输入得密码
    public TextView tipsView, titleView;
    public Button nextStepButton;
    public PasswordFinishListener finishListener;
    public VirtualKeyboardView keyboardView;

    public PayView(Context context) {
        super(context, null);
    }

    public PayView(Context context, AttributeSet attr) {
        super(context, attr);

        // Inflated unattached and added only at the end, after all lookups and listeners are
        // wired.
        View v = LayoutInflater.from(context).inflate(R.layout.hlbase_layout_pay_show, this, false);
        tipsView = v.findViewById(R.id.tips);
        titleView = v.findViewById(R.id.title);
        nextStepButton = v.findViewById(R.id.next_step);
        keyboardView = v.findViewById(R.id.virtualKeyboardView);
        // initViews must run before bindTextWatchers and bindKeyboardListener, which index into
        // the arrays it creates.
        initViews(v);
        bindTextWatchers();
        bindKeyboardListener();

        addView(v);
    }

    public final void initViews(View view) {
        passwordTexts = new TextView[6];
        passwordImages = new ImageView[6];
        passwordTexts[0] = view.findViewById(R.id.tv_pass1);
        passwordTexts[1] = view.findViewById(R.id.tv_pass2);
        passwordTexts[2] = view.findViewById(R.id.tv_pass3);
        passwordTexts[3] = view.findViewById(R.id.tv_pass4);
        passwordTexts[4] = view.findViewById(R.id.tv_pass5);
        passwordTexts[5] = view.findViewById(R.id.tv_pass6);
        passwordImages[0] = view.findViewById(R.id.img_pass1);
        passwordImages[1] = view.findViewById(R.id.img_pass2);
        passwordImages[2] = view.findViewById(R.id.img_pass3);
        passwordImages[3] = view.findViewById(R.id.img_pass4);
        passwordImages[4] = view.findViewById(R.id.img_pass5);
        passwordImages[5] = view.findViewById(R.id.img_pass6);
    }

    public void updateTexts(String statue) {
        // An exact match on the first-step label selects the set-password texts; any other
        // non-null value selects the confirm texts, and null throws because equals is called on
        // it.
        if (statue.equals("设置支付密码")) {
            nextStepButton.setText("下一步");
            titleView.setText("请设置示例支付密码");
            tipsView.setText("设置支付密码");
        } else {
            nextStepButton.setText("提交");
            titleView.setText("请再次填写以确认");
            tipsView.setText("设置支付密码");
        }
    }

    public Button getNextStep() {
        return nextStepButton;
    }

    public final void handleInput(Editable s, int password) {
        // Only one-character text counts as an entry; a box cleared to an empty string by
        // backspace arrives here with length 0 and is ignored.
        if (s.toString().length() == 1) {
            // 拼接当前已输入的密码
            PayView.this.password = "";
            // The parameter password shadows the field, hence the qualified name. Example: after
            // keys 1, 2, 3 the boxes give 1, 2, 3 and three empty strings, so password becomes
            // 123.
            for (int i = 0; i < 6; i++) {
                PayView.this.password += passwordTexts[i].getText().toString().trim();
            }
            // 最后一个密码输入框输入后标记为输入完成
            if (finishListener != null) {
                // isLastOne is true only when the box just filled is the sixth, position 5.
                if (password == 5) {
                    finishListener.onPasswordComplete(PayView.this.password, true);
                } else {
                    finishListener.onPasswordComplete(PayView.this.password, false);
                }
            }
        }
    }

    public final void bindTextWatchers() {
        // Each watcher passes its own box position to handleInput; the six watchers differ only in
        // that number.
        passwordTexts[0].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 0);
            }
        });
        passwordTexts[1].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 1);
            }
        });

        passwordTexts[2].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 2);
            }
        });

        passwordTexts[3].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 3);
            }
        });

        passwordTexts[4].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 4);
            }
        });

        passwordTexts[5].addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                handleInput(s, 5);
            }
        });
    }

    //绑定键盘点击事件
    public final void bindKeyboardListener() {
        // The listener is attached only if the keyboard already has an adapter when this runs
        // during construction; otherwise key presses go unhandled.
        if (keyboardView.getKeyBoardAdapter() != null) {
            keyboardView.getKeyBoardAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions 0 to 8 and 10 are treated as digit keys and 11 as backspace; 9
                    // does nothing.
                    if (position < 11 && position != 9) { // 点击0~9按钮
                        // Allows index -1 through 4, so the pre-increment targets boxes 0 to 5 and
                        // a seventh digit is dropped. setText fires that box's watcher at once, so
                        // handleInput reports before the box is swapped for its dot.
                        if (index >= -1 && index < 5) {
                            passwordTexts[++index].setText(((KeyBoardItem) keyboardView.getKeyBoardItems().get(position)).getTextName());
                            passwordTexts[index].setVisibility(View.INVISIBLE);
                            passwordImages[index].setVisibility(View.VISIBLE);
                        }
                    } else if (position == 11) { // 点击退格键
                        // True for index 0 through 5; at -1 there is nothing to delete and the
                        // press is ignored. Example: with index 2, box 2 is emptied and shown
                        // again, its dot hidden, and index drops to 1.
                        if (index - 1 >= -1) {
                            passwordTexts[index].setText("");
                            passwordTexts[index].setVisibility(View.VISIBLE);
                            passwordImages[index].setVisibility(View.INVISIBLE);
                            index--;

                            // 重新拼接剩余的密码
                            PayView.this.password = "";
                            // Rebuilt here because the emptied box's watcher skips length-0 text,
                            // so handleInput sends no update on delete.
                            for (int i = 0; i < 6; i++) {
                                PayView.this.password += passwordTexts[i].getText().toString().trim();
                            }

                            if (finishListener != null) {
                                // Reports the password rebuilt from the remaining boxes.
                                finishListener.onPasswordComplete(password, false);
                            }
                        }
                    }
                }
            });
        }
    }

    public void setShowButton(boolean isShow) {
        // GONE takes the button out of the layout rather than only hiding it.
        nextStepButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setNextStepShow(boolean isSelect) {
        // The enabled and disabled looks are paired with clickability, so the grey button also
        // ignores taps.
        if (isSelect) {
            nextStepButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            nextStepButton.setBackgroundResource(R.drawable.hlbase_pay_button_canclick_background);
            nextStepButton.setClickable(true);
        } else {
            nextStepButton.setTextColor(ContextCompat.getColor(getContext(), R.color.fontColorLightBlack));
            nextStepButton.setBackgroundResource(R.drawable.hlbase_pay_button_grey_background);
            nextStepButton.setClickable(false);
        }
    }

    public void setPayPasswordFinishListener(PasswordFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface PasswordFinishListener {
        /**
         * password is the concatenation of the filled boxes and may be shorter than six digits;
         * isLastOne is true only after a digit lands in the sixth box, never on backspace.
         */
        void onPasswordComplete(String password, boolean isLastOne);
    }
}
