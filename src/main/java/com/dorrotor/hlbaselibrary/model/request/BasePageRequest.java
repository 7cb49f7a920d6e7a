/*
 * Serializable paging pair. page and pageSize both default to 0 until assigned.
 */
package com.dorrotor.hlbaselibrary.model.request;

import java.io.Serializable;

/**
 * 基类请求实体
 */
public class BasePageRequest implements Serializable {
    public int page;
    public int pageSize;
}
