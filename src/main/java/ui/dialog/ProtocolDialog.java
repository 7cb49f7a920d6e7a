/*
 * Shows a membership-agreement AlertDialog whose body text has a tappable, coloured span over the
 * bracketed agreement title. Tapping it opens a document in WebActivity chosen by jumpTag.
 * Pressing 同意 dismisses the dialog and then calls the listener; 取消 only dismisses.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;

import app.net.api.AppConfig;

public class ProtocolDialog {

    /**
     * Called only from the 同意 button, after the dialog has been dismissed.
     */
    public interface AgreeListener{
        void onAgree();
    }

  /**
   * jumpTag selects which agreement path is appended to AppConfig.currentFileHost; values 0 to 6
   * each map to one path, and any other value makes the link do nothing. listener may be null.
   */
  public static void showProtocol(Context context,AgreeListener listener,int jumpTag){

      View rootView = LayoutInflater.from(context).inflate(R.layout.hlbase_view_protocol, null);
      TextView protocolTv = rootView.findViewById(R.id.tvProtocol);
      SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
      // The span offsets index this exact string by character, so any edit before or inside 《入会协议》
      // moves the title, and both setSpan ranges must be changed to match.
      spanableInfo.append("请你务必审慎阅读、充分理解“入会协议”各条款。你可阅读《入会协议》了解详细信息，如你同意，请点击“同意”开始接受我们的服务");
      // 下标27到33为“《入会协议》”，设为可点击并高亮
      spanableInfo.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
              // Host and path are read when the link is tapped, not when the dialog is built; for
              // example, jumpTag 3 opens currentFileHost + beidouMembershipAgreement as it stands
              // at that moment.
              switch (jumpTag){
                  case 0:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.carOwnerMembershipAgreement,"");
                      break;
                  case 1:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.driverMembershipAgreement,"");
                      break;
                  case 2:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.logisticsMembershipAgreement,"");
                      break;
                  case 3:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.beidouMembershipAgreement,"");
                      break;
                  case 4:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.buyerMembershipAgreement,"");
                      break;
                  case 5:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.dazongMembershipAgreement,"");
                      break;
                  case 6:
                      WebActivity.launch(context,AppConfig.currentFileHost + AppConfig.defaultMembershipAgreement,"");
                      break;
              }
          }

          @Override
          public void updateDrawState(@NonNull TextPaint ds) {
              //去掉默认的下划线
              ds.setUnderlineText(false);
          }
      }, 27, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      // The colour span covers the same range because the overridden updateDrawState does not call
      // super, so the ClickableSpan adds no link colour of its own.
      spanableInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 27, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      protocolTv.setText(spanableInfo);
      //使链接可以点击
      protocolTv.setMovementMethod(LinkMovementMethod.getInstance());

      // setCancelable is left at its default, so back or an outside tap closes the dialog like 取消,
      // without calling the listener.
      new AlertDialog.Builder(context)
              .setMessage("入会协议")
              .setView(rootView)
              .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                      // A null listener is allowed; the dialog then just closes on 同意.
                      if(listener != null){
                          listener.onAgree();
                      }
                  }
              })
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                  }
              }).show();

  }

}
