/*
 * Holds one page of bank branch records, a list of Branch entries beside a Paginator, through
 * public fields and plain accessors; no method checks or derives any value.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

/**
 * 银行支行列表返回数据实体类
 */
public class BankResult {

    public List<Branch> list;
    public Paginator paginator;

    public List<Branch> getList() {
        return list;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setList(List<Branch> list) {
        this.list = list;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    public static class Branch {

        public String address;
        /**
         * Stored as an opaque String; nothing here checks its format.
         */
        public String cnaspCode;
        /**
         * An int here, unlike the long ids in BankCardListResult, so values beyond
         * Integer.MAX_VALUE cannot be held.
         */
        public int id;
        public String name;
        public String tel;
        public String zipCode;
        /**
         * A mutable flag, false by default, that only setClick or direct assignment changes;
         * isClick reads it.
         */
        public boolean click;

        public String getAddress() {
            return address;
        }

        public String getCnaspCode() {
            return cnaspCode;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getZipCode() {
            return zipCode;
        }

        public boolean isClick() {
            return click;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setCnaspCode(String cnaspCode) {
            this.cnaspCode = cnaspCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

}
