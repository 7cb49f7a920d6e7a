/*
 * Restricts annotated int values to the five input categories below through Android's IntDef lint
 * check; source retention keeps the annotation out of compiled classes, leaving plain ints at
 * runtime.
 */
package com.dorrotor.hlbaselibrary.validator.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({InputType.NONE, InputType.NUMBER, InputType.DECIMAL, InputType.CELLPHONE, InputType.TELEPHONE})
public @interface InputType {

    //none表示可输入全部字符
    int NONE = 0;
    //number表示仅可输入正整数
    int NUMBER = 1;
    //可输入正浮点数
    int DECIMAL = 2;
    //限输入中国大陆手机号
    int CELLPHONE = 3;
    //限输入中国大陆固定电话号
    int TELEPHONE = 4;
}
