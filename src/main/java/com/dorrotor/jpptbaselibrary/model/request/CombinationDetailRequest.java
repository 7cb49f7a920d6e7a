/*
 * Pairs an id with a cargo source, both set through the constructor but left public and writable
 * afterwards.
 */
package com.dorrotor.jpptbaselibrary.model.request;

/**
 * 组合详情请求
 */
public class CombinationDetailRequest {
    public String id;
    public String cargoSource;

    public CombinationDetailRequest(String id, String cargoSource) {
        this.id = id;
        this.cargoSource = cargoSource;
    }
}
