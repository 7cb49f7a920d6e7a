package com.dorrotor.hlbaselibrary.model;

/**
 * 类描述 字典 数据
 */
public class BaseDictionary {
    // transient: StumpListDictionaryResult declares fields of the same names, and Gson rejects a
    // class whose hierarchy declares two JSON fields with one name.
    public transient String dictCode;
    public transient String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
