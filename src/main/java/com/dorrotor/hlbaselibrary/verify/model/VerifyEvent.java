/*
 * Carries a request id and an int type; the one-argument constructor leaves type at 0.
 */
package com.dorrotor.hlbaselibrary.verify.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Setter
@Getter
public class VerifyEvent {
    public String requestId;
    public int type;

    public VerifyEvent(String requestId) {
        this.requestId = requestId;
    }
}
