package com.dorrotor.hlbaselibrary.model;

/**
 * 类描述 字典 数据
 */
public class BaseDictionary {
}
