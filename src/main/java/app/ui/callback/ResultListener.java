/*
 * Callback that receives a result code string and an error resource id.
 */
package app.ui.callback;

public interface ResultListener {

  void onResult(String resultCode, int errorResId);
}
