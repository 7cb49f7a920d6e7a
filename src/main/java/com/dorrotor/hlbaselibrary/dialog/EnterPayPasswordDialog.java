/*
 * Bottom-anchored dialog that shows a trade count and total and takes a six-digit payment password
 * from an on-screen keyboard. Each digit goes into a hidden TextView slot while a dot image is
 * shown in its place. inputIndex records the last filled slot. When the sixth slot gets a
 * character, the watcher joins all six slots, posts them on EventBus as EDIT_PAY_PASSWORD, and
 * dismisses. The dialog cannot be cancelled; it closes through the close button or after
 * submitting.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.pay.ui.activity.VerifyIdentidyActivity;
import com.dorrotor.hlbaselibrary.widget.VirtualKeyboardView;

import org.greenrobot.eventbus.EventBus;

public class EnterPayPasswordDialog extends DialogFragment implements View.OnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    private View rootView;
    @SuppressWarnings("FieldCanBeLocal")
    private ImageView closeButton;
    @SuppressWarnings("FieldCanBeLocal")
    private TextView forgetPasswordView;
    @SuppressWarnings("FieldCanBeLocal")
    private VirtualKeyboardView keyboardView;
    private TextView orderNumberView;
    private TextView orderTotalView;
    private String password;
    /**
     * -1 means no digit entered and 5 means all six slots are filled. It indexes both slot arrays.
     */
    private int inputIndex = -1;
    private TextView[] passwordViews;
    private ImageView[] passwordImages;
    private String totalAmount;
    private int count;

    /**
     * "total" and "num" are read back in onCreateView and shown in initKeyboard.
     */
    public static EnterPayPasswordDialog newInstance(String total, int num) {
        Bundle args = new Bundle();
        args.putString("total", total);
        args.putInt("num", num);
        EnterPayPasswordDialog fragment = new EnterPayPasswordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing does not post anything, so listeners get no password.
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.forgetPayPassword) {
            // Opens the identity check screen and leaves this dialog open under it.
            ActivityUtils.startActivity(VerifyIdentidyActivity.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            totalAmount = getArguments().getString("total");
            count = getArguments().getInt("num");
        }
        // The inflated view is cached, so if onCreateView runs again the same view is returned and
        // setup is skipped. The labels are filled only on that first pass.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hlbase_dialog_enter_pay_password, container);
            closeButton = rootView.findViewById(R.id.close);
            forgetPasswordView = rootView.findViewById(R.id.forgetPayPassword);
            keyboardView = rootView.findViewById(R.id.virtualKeyboardView);
            orderNumberView = rootView.findViewById(R.id.tvOrderNumber);
            orderTotalView = rootView.findViewById(R.id.tvOrderTotal);
            setCancelable(false);
            closeButton.setOnClickListener(this);
            forgetPasswordView.setOnClickListener(this);
            initPasswordViews();
            addPasswordWatcher();
            initKeyboard();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied every time the dialog starts. It anchors the window to the bottom at full width
        // with a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(0));
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    private void initPasswordViews() {
        // Array index i holds slot i+1. The order has to match the keyboard's use of inputIndex,
        // which fills both arrays in step.
        passwordViews = new TextView[6];
        passwordImages = new ImageView[6];
        passwordViews[0] = rootView.findViewById(R.id.tv_pass1);
        passwordViews[1] = rootView.findViewById(R.id.tv_pass2);
        passwordViews[2] = rootView.findViewById(R.id.tv_pass3);
        passwordViews[3] = rootView.findViewById(R.id.tv_pass4);
        passwordViews[4] = rootView.findViewById(R.id.tv_pass5);
        passwordViews[5] = rootView.findViewById(R.id.tv_pass6);
        passwordImages[0] = rootView.findViewById(R.id.img_pass1);
        passwordImages[1] = rootView.findViewById(R.id.img_pass2);
        passwordImages[2] = rootView.findViewById(R.id.img_pass3);
        passwordImages[3] = rootView.findViewById(R.id.img_pass4);
        passwordImages[4] = rootView.findViewById(R.id.img_pass5);
        passwordImages[5] = rootView.findViewById(R.id.img_pass6);
    }

    private void addPasswordWatcher() {
        // Only the last slot is watched. It becomes one character long only when the sixth digit
        // is typed; backspace sets it to "", which never submits.
        passwordViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    password = "";
                    // Joins the slots in order; digits 1 to 6 give "123456".
                    for (int i = 0; i < 6; i++) {
                        password = password + passwordViews[i].getText().toString().trim();
                    }
                        /*你输入的密码*/
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EDIT_PAY_PASSWORD, password));
                    dismiss();
                }
            }
        });
    }

    private void initKeyboard() {
        orderNumberView.setText("交易笔数 " + count);
        orderTotalView.setText("￥" + totalAmount);

        // Without an adapter no key presses are handled, and the password cannot be entered.
        if (keyboardView.getKeyBoardAdapter() != null) {
            keyboardView.getKeyBoardAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions 0 to 8 and 10 are digits, 11 is backspace, and 9 does nothing. The
                    // digit text is read from the keyboard item at the tapped position.
                    if (position < 11 && position != 9) {   //点击0~9按钮
                        // Moves to the next slot and fills it: the first tap takes inputIndex from
                        // -1 to 0. At 5 further digits are ignored.
                        if (inputIndex >= -1 && inputIndex < 5) {
                            inputIndex++;
                            passwordViews[inputIndex].setText(keyboardView.getKeyBoardItems().get(position).getTextName());
                            passwordViews[inputIndex].setVisibility(View.INVISIBLE);
                            passwordImages[inputIndex].setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (position == 11) {      //点击退格键
                            // Requires at least one filled slot (inputIndex of 0 or more). It
                            // clears the current slot, shows its empty text view again and steps
                            // back one.
                            if (inputIndex - 1 >= -1) {
                                passwordViews[inputIndex].setText("");
                                passwordViews[inputIndex].setVisibility(View.VISIBLE);
                                passwordImages[inputIndex].setVisibility(View.INVISIBLE);
                                inputIndex--;
                            }
                        }
                    }
                }
            });
        }
    }
}
