/*
 * Holds the filter and paging parameters of a bank search as a mutable bean with plain accessors.
 */
package com.dorrotor.hlbaselibrary.model.request;

public class BankRequest {
    /**
     * adcode : 310000
     * cnaspCode : 302000
     * beginIndex : 0
     * pageSize : 20
     * keyWords : 中国建设银行
     * needCount : false
     */
    public String adcode;
    /**
     * bankType has accessors but is missing from the sample above. Like every String here, it
     * stays null until set.
     */
    public String cnaspCode;
    public String bankType;
    /**
     * beginIndex and page are both stored and set independently, and nothing here derives one from
     * the other. A caller that relies on either must set it itself, and each defaults to 0.
     */
    public int beginIndex;
    public int pageSize;
    public String keyWords;
    /**
     * needCount defaults to false, which matches the sample.
     */
    public boolean needCount;
    public int page;

    public String getAdcode() {
        return adcode;
    }

    public String getCnaspCode() {
        return cnaspCode;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public boolean isNeedCount() {
        return needCount;
    }

    public int getPage() {
        return page;
    }

    public String getBankType() {
        return bankType;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCnaspCode(String cnaspCode) {
        this.cnaspCode = cnaspCode;
    }

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setNeedCount(boolean needCount) {
        this.needCount = needCount;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public void setBankType(String bankType) {
        this.bankType = bankType;
    }
}
