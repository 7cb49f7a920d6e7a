/*
 * Generic page of results: a list of items of type V, a Paginator, and an extra obj String. list
 * starts as an empty ArrayList, so a fresh instance returns an empty list, not null.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表类型
 */
public class CommonList<V> {
    public String obj;
    public List<V> list = new ArrayList<>();
    public Paginator paginator;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public List<V> getList() {
        return list;
    }

    public Paginator getPaginator() {
        return paginator;
    }

}
