/*
 * Models an area in a selectable address list: code, name, short name, initial, coordinate, a
 * chosen flag, and sub-areas grouped by initial through AddressBeanExternal. As a TitledItem it
 * shows shortName as its title and never reports itself disabled. Identity rests on areaCode, and
 * falls back to object identity when the code is empty.
 */
package com.dorrotor.hlbaselibrary.model.result;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ui.item.TitledItem;

import java.util.List;

public class AddressBean implements TitledItem {

    public String areaCode;

    public String areaName;

    public String coordinate;

    public String initial;

    /**
     * UI selection state only. It is left out of equals and hashCode, so toggling it doesn't
     * change identity.
     */
    public boolean isChosen = false;

    public String shortName;

    public List<AddressBeanExternal> subAreas;

    /**
     * Leaves areaCode null, so a bean built this way equals only itself.
     */
    public AddressBean(String areaName) {
        this.areaName = areaName;
    }

    public AddressBean(String areaCode, String areaName) {
        this.areaName= areaName;
        this.areaCode=areaCode;
    }

    public AddressBean(String areaCode, String areaName,String shortName) {
        this.areaCode= areaCode;
        this.areaName = areaName;
        this.shortName = shortName;
    }

    /**
     * Two distinct beans are equal only when both have a non-empty, identical areaCode. A bean with
     * an empty code is equal only to itself.
     * hashCode is overridden to match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof AddressBean) {
            AddressBean addressBean = (AddressBean) obj;
            return addressBean == this || (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(addressBean.getCode()) && areaCode.equals(addressBean.getCode()));
        } else {
            return false;
        }
    }

    /**
     * With code "A1" the hash is "A1".hashCode(), shared by every bean with that code. Because the
     * hash follows a mutable field, calling setCode on a bean used as a HashSet element or HashMap
     * key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return TextUtils.isEmpty(areaCode) ? super.hashCode() : areaCode.hashCode();
    }

    public String getCode() {
        return areaCode;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getInitial() {
        return initial;
    }

    public String getName() {
        return areaName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<AddressBeanExternal> getSubAreas() {
        return subAreas;
    }

    @Override
    public String getTitle() {
        // The title is shortName, not areaName, so a bean built with the one- or two-argument
        // constructor has a null title.
        return shortName;
    }

    public boolean isChosen() {
        return isChosen;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * True only when both initial and areaName are null or empty; areaCode plays no part.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(initial) && TextUtils.isEmpty(areaName);
    }

    public void setChosen(boolean isChosen) {
        this.isChosen = isChosen;
    }

    public void setCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setName(String areaName) {
        this.areaName = areaName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSubAreas(List<AddressBeanExternal> subAreas) {
        this.subAreas = subAreas;
    }
}
