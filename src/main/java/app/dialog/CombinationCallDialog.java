/*
 * Shows a dialog for a combined cargo offer: a custom layout shows the route as "from -> to" and
 * the reData text, and the positive button hands the phone number to the dialer while the negative
 * button only dismisses.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.dorrotor.jpptbaselibrary.R;

public class CombinationCallDialog {

    @SuppressLint("SetTextI18n")
    public static void showCombinationCallDialog(Context context, String from, String to, String reData, String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent because the builder, not a container, owns the view, so the
        // layout root's own layout params are not applied.
        View dialogView = layoutInflater.inflate(R.layout.jpptbase_dialog_combination_call, null);
        TextView where = dialogView.findViewById(R.id.tv_where);
        TextView title = dialogView.findViewById(R.id.tv_cargo);
        where.setText(from + " -> " + to);
        title.setText(reData);
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setView(dialogView)
                .setPositiveButton(context.getString(R.string.call), (dialog, which) -> {
                    PhoneUtils.dial(phone);
                })
                .setNegativeButton(context.getString(R.string.cancel), null);
        builder.show();
    }

}
