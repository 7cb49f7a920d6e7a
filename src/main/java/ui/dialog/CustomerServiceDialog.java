/*
 * Shows a customer-service AlertDialog with a custom centred title and an inflated layout of three
 * actions. The first dials the number in the phone string resource, the second opens an online
 * chat page in WebActivity, and the third dismisses the dialog.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;

public class CustomerServiceDialog {
    public static void showCustomerService(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.hlbase_view_customer_service, null);
        // The title view is built in code and passed to setCustomTitle, so its padding, size and
        // colour come from here rather than from the dialog theme.
        TextView textView = new TextView(context);
        textView.setText("联系客服");
        textView.setPadding(10,30,10,10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16f);
        textView.setTextColor(Color.BLACK);
        TextView tvPhoneService = view.findViewById(R.id.tvPhoneService);
        TextView tvOnlineCustomers = view.findViewById(R.id.tvOnlineCustomers);
        TextView cancelTv = view.findViewById(R.id.tvCancel);

        tvPhoneService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneUtils.dial opens the dialler with the number filled in; it does not place
                // the call, and this listener leaves the dialog open.
                PhoneUtils.dial(StringUtils.getString(R.string.phone));
            }
        });
        tvOnlineCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.launch(context, "https://kefu.example:8088/im/text/0RVE44.html","在线客服");
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setCustomTitle(textView)
                .setView(view)
                .show();

        // This listener is attached after show() because it needs the AlertDialog instance that
        // show() returns.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
