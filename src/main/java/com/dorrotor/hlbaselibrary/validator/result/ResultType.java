/*
 * Integer codes for validator result kinds; SOURCE retention drops the annotation at compile time.
 */
package com.dorrotor.hlbaselibrary.validator.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <b>描述:</b>注解结果类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResultType {
    /**
     * Interface fields are implicitly static constants, numbered 0 to 4.
     */
    int TEXT = 0;//文本类型
    int NUMBER = 1;//数字类型
    int DECIMAL = 2;//小数类型
    int MAP = 3;//键值对
    int LIST = 4;//列表
}
