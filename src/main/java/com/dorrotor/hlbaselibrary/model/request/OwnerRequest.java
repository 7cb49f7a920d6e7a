/*
 * Both constructors take a String first, but it is name in the three-argument form and uid in the
 * two-argument form. The two-argument form leaves name null.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 货主/承运商实体类
 */

public class OwnerRequest {
    public String name;
    public String uid;
    public int userClassify;

    public OwnerRequest(String name, String uid, int userClassify) {
        this.uid = uid;
        this.name = name;
        this.userClassify = userClassify;
    }

    public OwnerRequest(String uid, int userClassify) {
        this.uid = uid;
        this.userClassify = userClassify;
    }
}
