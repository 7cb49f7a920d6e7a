/*
 * Holds an id number, an image reference and a name, all set only through the three-argument
 * constructor. The constructor puts name last.
 */
package com.dorrotor.hlbaselibrary.model.request;

public class PoliceVerifyRequest {

    public String idNumber;
    public String imgFileUrlOrFileId;
    public String name;

    public PoliceVerifyRequest(String idNumber, String imgFileUrlOrFileId, String name) {
        this.idNumber = idNumber;
        this.imgFileUrlOrFileId = imgFileUrlOrFileId;
        this.name = name;
    }


}
