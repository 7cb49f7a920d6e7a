/*
 * Bidding change that carries an id and a carrier unit price parsed from text.
 */
package com.dorrotor.jpptbaselibrary.model.request;

public class ModifyBiddingRequest {
    public double carrierUnitPrice;
    public String id;

    public ModifyBiddingRequest(String carrierUnitPrice, String id) {
        // Text that cannot be parsed falls back to 0, so "12.5" gives 12.5 while "abc" or "" gives
        // 0.0.
        try {
            this.carrierUnitPrice = Double.parseDouble(carrierUnitPrice);
        } catch (NumberFormatException e) {
            this.carrierUnitPrice = 0;
        }
        this.id = id;
    }
}
