package com.dorrotor.jppt.vehicle.view;

/**
 * One entry of an action menu, as handed to MenuActionListener.isMenuVisible; its type is the one
 * reported to onMenuAction.
 */
public class ActionMenu {
    public String type;
    public String title;

    /**
     * Both values are stored as given; null is neither checked nor replaced.
     */
    public ActionMenu(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
