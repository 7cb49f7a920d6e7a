/*
 * Mutable wrapper around one string, set through the public field or setText.
 */
package app.ui.text;

public class StringHolder {

  public String text;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
