/*
 * Pairs a checked flag with an int position.
 */
package com.dorrotor.hlbaselibrary.model;

public class DefaultChoose {

    public boolean isChecked = false;
    public int pos = 0;

    /**
     * The only constructor, so both field initializers are always overwritten by the arguments.
     */
    public DefaultChoose(boolean isChecked, int pos) {
        this.isChecked = isChecked;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
