// Stand-in for JPush (outside push service): the custom-message model the app's receiver reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String appId;
    public String messageId;
    public String contentType;
    public String senderId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
