/*
 * Wraps a single string, textName, with a getter and setter; textName starts null.
 */
package com.dorrotor.hlbaselibrary.model;

public class KeyBoardItem {

    public String textName;

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }
}
