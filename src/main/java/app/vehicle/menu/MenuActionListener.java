/*
 * Callback pair for a menu: handles a chosen action by type and extra data, and decides each
 * ActionMenu's visibility.
 */
package app.vehicle.menu;

import com.dorrotor.jppt.vehicle.view.ActionMenu;

public interface MenuActionListener {
    /**
     * 菜单点击
     */
    void onMenuAction(String type, String extraData);

    /**
     * 菜单是否可见
     */
    boolean isMenuVisible(ActionMenu menu);
}
