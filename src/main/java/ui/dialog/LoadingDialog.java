/*
 * Shows a message in an inflated loading layout using the TransparentBackgroundDialog_ style. The
 * text is set once at construction and falls back to "加载中..." when the message is null or empty.
 * Later changes go through messageView.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrotor.hlbaselibrary.R;

public class LoadingDialog extends Dialog {

    public TextView messageView;

    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.TransparentBackgroundDialog_);
        initViews(context, message);
    }

    public final void initViews(Context context, String message) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.hlbase_dialog_loading, null);
        messageView = rootView.findViewById(R.id.text);
        if (TextUtils.isEmpty(message)) {
            messageView.setText("加载中...");
        } else {
            messageView.setText(message);
        }
        setContentView(rootView);
    }


}
