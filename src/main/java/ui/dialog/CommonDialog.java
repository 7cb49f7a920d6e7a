/*
 * A centred dialog built on TransparentDialog. The constructor inflates a layout holding title,
 * content, tv_sure and cancel views. Each setter fills its text and hides the view when the text
 * is empty. Callers reach the cancel view through getCancelView to attach handling.
 */
package ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorrotor.hlbaselibrary.R;

public class CommonDialog extends TransparentDialog {

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;

    public TextView getCancelView() {
        return cancelView;
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * The method is final so that subclasses cannot override a method the constructor calls before
     * their own fields are set.
     */
    public final void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.hlbase_dialog_common, null);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        TextView sureView = rootView.findViewById(R.id.tv_sure);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        // The minimum width is 80% of the screen width; for example, a 1080 px screen gives 864
        // px, and the cast drops any fraction.
        rootView.setMinimumWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        setContentView(rootView);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
        // Cancel uses GONE, so it gives up its space when the text is empty. The title and content
        // setters use INVISIBLE and keep their space.
        cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }
}
