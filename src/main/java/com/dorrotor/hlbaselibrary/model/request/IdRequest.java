/*
 * Wraps one id string, and the single constructor is the only way to build it.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 单个id请求参数实体类
 */

public class IdRequest {
    public String id;

    public IdRequest(String id) {
        this.id = id;
    }
}
