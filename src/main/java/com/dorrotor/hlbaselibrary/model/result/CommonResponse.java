package com.dorrotor.hlbaselibrary.model.result;

/**
 * Server envelope with a typed payload. Success, code and message handling come from
 * BaseResponse; data may be null even when codeSuccess() is true.
 */
public class CommonResponse<T> extends BaseResponse {

    public T data;

    /**
     * Check for null even after codeSuccess(); the cashier screen tests both before using data.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
