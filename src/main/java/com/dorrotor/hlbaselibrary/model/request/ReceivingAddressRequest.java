package com.dorrotor.hlbaselibrary.model.request;

/**
 * Body for adding or editing a receiving address. id is null when adding; province, city and
 * county are region codes.
 */
public class ReceivingAddressRequest {

    /**
     * The setters only assign, so an unset field stays null. Leave id unset for an add and set it
     * only when editing an existing address.
     */
    public String id;
    public String name;
    public String tel;
    public String province;
    public String city;
    public String county;
    public String address;
    public String ownerId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
