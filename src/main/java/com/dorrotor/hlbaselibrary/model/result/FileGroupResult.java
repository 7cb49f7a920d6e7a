package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

/**
 * One file of a file group (the *GidUrlList fields). Serializable because the models holding these
 * lists travel in Intents.
 */
public class FileGroupResult implements Serializable {

    /**
     * 文件ID
     */
    public String id;
    /**
     * 原图地址
     */
    public String url;

    /**
     * Any field added here must also be Serializable, or passing the holding model in an Intent
     * fails.
     */
    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
