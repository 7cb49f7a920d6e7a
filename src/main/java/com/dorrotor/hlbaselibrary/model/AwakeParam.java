/*
 * Plain holder for two string names, Activity and Fragment; the fields are public and unchecked,
 * so either may be null.
 */
package com.dorrotor.hlbaselibrary.model;

public class AwakeParam {
    public String Activity;
    public String Fragment;

    public String getActivity() {
        return Activity;
    }

    public String getFragment() {
        return Fragment;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public void setFragment(String fragment) {
        Fragment = fragment;
    }
}
