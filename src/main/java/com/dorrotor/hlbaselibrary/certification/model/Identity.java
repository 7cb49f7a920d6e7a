/*
 * Holds the data for one selectable entry in MemberAdapter: a title, two drawable resource ids,
 * and a flag that chooses which of the two is shown.
 */
package com.dorrotor.hlbaselibrary.certification.model;

public class Identity {
    public String title;

    public int resPic;

    /**
     * Defaults to true, so an entry shows resPic with dark text until setCanClick(false) is
     * called.
     */
    public boolean canClick=true;

    /**
     * Only shown when canClick is false; if it is never set it stays 0.
     */
    public int notClickPic;

    public int getNotClickPic() {
        return notClickPic;
    }

    public void setNotClickPic(int notClickPic) {
        this.notClickPic = notClickPic;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getResPic() {
        return resPic;
    }

    public void setResPic(int resPic) {
        this.resPic = resPic;
    }
}
