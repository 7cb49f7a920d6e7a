/*
 * Carries a request id, two integer coordinates and two image strings, each with a plain getter
 * and setter that store and return values unchanged.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

public class GraphicResult implements Serializable {
    public String requestId;
    /**
     * x and y are primitives, so they read 0 when never set rather than null.
     */
    public int x;
    public int y;
    public String shadeImage;
    public String cutoutImage;

    public String getCutoutImage() {
        return cutoutImage;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getShadeImage() {
        return shadeImage;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setCutoutImage(String cutoutImage) {
        this.cutoutImage = cutoutImage;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShadeImage(String shadeImage) {
        this.shadeImage = shadeImage;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
