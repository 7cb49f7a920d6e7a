/*
 * Shared media helpers. A duration formatter writes into one static builder that is reused and
 * cleared on each call, and returns a String built from it. Two dialog builders serve a video
 * compression run: a horizontal progress dialog whose cancel button stops the running RxFFmpeg
 * command, and an alert that shows the result message with the elapsed time.
 */
package app.common.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class MediaUtils {

    /**
     * Scratch buffer used only by formatDuration; each call empties it first, so no text is left
     * over from an earlier result.
     */
    public static StringBuilder stringBuilder = new StringBuilder();

    /**
     * 格式化时间，如
     * * 数据格式 hh：mm：ss.SSS
     * * 数据格式 mm：ss.SSS
     */
    public static String formatDuration(long durationMicros, boolean showHour) {
        stringBuilder.delete(0, stringBuilder.length());

        // The input is in microseconds, and integer division truncates it to whole milliseconds
        // before it is split into units.
        long durationMs = durationMicros / 1000;

        // Each unit is taken from what remains after the larger units are subtracted, e.g.
        // 3,723,456 ms gives 0 days, 1 hour, 2 minutes, 3 seconds and 456 millis.
        long day = durationMs / (24 * 60 * 60 * 1000);
        long hour = (durationMs - day * 24 * 60 * 60 * 1000)
                / (60 * 60 * 1000);
        long minute = (durationMs - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
                * 1000)
                / (60 * 1000);
        long second = (durationMs - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
                * 1000 - minute * 60 * 1000) / 1000;
        long millis = (durationMs - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
                * 1000 - minute * 60 * 1000 - second *  1000) ;

        String strDay;

        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = "" + day;
        }

        String strHour;

        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = "" + hour;
        }

        String strMinute;

        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }

        String strSecond;

        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = "" + second;
        }

        String strMillis;

        // Milliseconds are padded to three digits in two steps: 7 becomes 07 and then 007, 45
        // becomes 045, and 456 stays 456.
        if (millis < 10) {
            strMillis = "0" + millis;
        } else {
            strMillis = "" + millis;
        }

        String strMillis2;

        if (millis < 100) {
            strMillis2 = "0" + strMillis;
        } else {
            strMillis2 = "" + strMillis;
        }

        // With showHour true the hour field is printed only when it is nonzero (01:02:03.456, but
        // 02:03.456 when the hour is 0); with showHour false the hour is always printed, even as
        // 00.
        if (showHour){
            if (hour > 0) {
                stringBuilder.append(strHour).append(":");// 时
            }
        } else {
            stringBuilder.append(strHour).append(":");// 时
        }

        stringBuilder.append(strMinute).append(":");// 分
        stringBuilder.append(strSecond).append(".");// 秒
        stringBuilder.append(strMillis2);// 毫秒

        return stringBuilder.toString();
    }

    /**
     * Shows a non-cancelable horizontal progress bar on a 0 to 100 scale, and the empty number
     * format hides the count text. Callers keep the returned dialog so they can update its
     * progress and dismiss it.
     */
    public static ProgressDialog showCompressProgress(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在压缩视频，请稍后...");
        dialog.setButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button asks the shared RxFFmpegInvoke instance to exit the running
                // command.
                RxFFmpegInvoke.getInstance().exit();
            }
        });
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgressNumberFormat("");
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the result message with the elapsed time after a blank line. The close button has an
     * empty handler, so clicking it only closes the alert.
     */
    public static void showCompressResult(Context context, String message, String time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message + "\n\n耗时时间：" + time);
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
