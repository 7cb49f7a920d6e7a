/*
 * Carries the common parts of a response: a code, message, timestamp, pass/fail flags and an
 * optional list of field errors, with two helpers that read them. codeSuccess judges success from
 * code alone. getErrorMessage picks the text to show from errors, falling back to mesg.
 */
package com.dorrotor.hlbaselibrary.model.result;

import android.text.TextUtils;

import com.dorrotor.hlbaselibrary.util.ListUtil;

import java.util.List;

public class BaseResponse {

    public String code;
    public String mesg;
    public String timestamp;
    public boolean fail;
    /**
     * Has a setter but no getter here, and neither helper reads this flag or fail.
     */
    public boolean success;
    public List<ErrorsData> errors;

    public String getCode() {
        return code;
    }

    public String getMesg() {
        return mesg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isFail() {
        return fail;
    }

    public List<ErrorsData> getErrors() {
        return errors;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setErrors(List<ErrorsData> errors) {
        this.errors = errors;
    }

    public static class ErrorsData {
        public int errorCode;
        public String field;
        public String errorMsg;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getField() {
            return field;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setField(String field) {
            this.field = field;
        }
    }

    /**
     * Null or empty code gives false. Otherwise the match with "000000" is exact, so " 000000" or
     * "0" also give false.
     */
    public boolean codeSuccess() {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return code.equals("000000");
    }

    /**
     * The first ErrorsData's errorMsg wins when ListUtil reports the list non-empty, even if that
     * message is null. Otherwise mesg is returned, which may also be null.
     */
    public String getErrorMessage() {
        if (!ListUtil.isEmpty(getErrors())) {
            return getErrors().get(0).getErrorMsg();
        }
        return getMesg();
    }
}
