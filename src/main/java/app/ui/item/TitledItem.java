/*
 * Contract for items that expose a title and a disabled flag.
 */
package app.ui.item;

public interface TitledItem {

  String getTitle();

  boolean isDisabled();
}
