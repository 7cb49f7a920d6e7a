/*
 * Groups AddressBean items under one initial. AddressBean.subAreas holds lists of these, so areas
 * can nest to any depth.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

public class AddressBeanExternal {

    public String initial;

    public List<AddressBean> items;

    public String getInitial() {
        return initial;
    }

    public List<AddressBean> getItemsList() {
        return items;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setItemsList(List<AddressBean> items) {
        this.items = items;
    }
}
