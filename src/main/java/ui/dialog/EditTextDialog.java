/*
 * An input dialog built on TransparentDialog. It inflates title, edit field, tv_sure and cancel
 * views. The views are exposed through getters, so callers can attach click handling and read the
 * typed text. setTextWatcher keeps at most one watcher from this class attached to the field.
 */
package ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorrotor.hlbaselibrary.R;

public class EditTextDialog extends TransparentDialog {

    public TextView titleView;
    public EditText editText;
    public TextView sureView;
    public TextView cancelView;

    public EditTextDialog(@NonNull Context context) {
        super(context);
        initViews();
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /**
     * Gives the same 80%-of-screen minimum width as CommonDialog. The method is final because the
     * constructor calls it.
     */
    public final void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.hlbase_dialog_edittext_sure_false, null);
        titleView = rootView.findViewById(R.id.tv_title);
        editText = rootView.findViewById(R.id.editText);
        sureView = rootView.findViewById(R.id.tv_sure);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        rootView.setMinimumWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        setContentView(rootView);
    }

    public void setInputText(String text) {
        editText.setText(text);
    }

    /**
     * Empty text hides the button with GONE, so passing "" or null removes that action from view
     * and frees its space.
     */
    public void setSureText(String text) {
        sureView.setText(text);
        sureView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Remembers the watcher last passed to setTextWatcher, so that it can be removed when
     * replaced.
     */
    public TextWatcher textWatcher;

    public void setTextWatcher(TextWatcher textWatcher) {
        // Removing the previous watcher before adding the new one keeps only the latest attached;
        // for example, calling with A and then B leaves only B.
        editText.removeTextChangedListener(this.textWatcher);
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        // The title uses INVISIBLE instead of GONE, so an empty title keeps its space.
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }
}
