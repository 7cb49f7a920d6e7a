/*
 * Wraps MMKV key-value storage with one cached helper per table name, each backed by its own MMKV
 * instance. init must run before any helper is created, because constructing one opens an MMKV
 * store. Callers get a helper through getInstance and read or write typed values by key; the get
 * methods return the supplied default when the key is absent.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class MMKVHelper {
    public MMKV mmkv;
    /**
     * Cache of helpers keyed by table name; the empty string maps to the default store.
     */
    public static final Map<String, MMKVHelper> MMKV_HELPER_MAP = new HashMap<>();

    public MMKVHelper(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            mmkv = MMKV.defaultMMKV();
        } else {
            // Named tables open in multi-process mode so separate processes of the app can share
            // them.
            mmkv = MMKV.mmkvWithID(tableName, MMKV.MULTI_PROCESS_MODE);
        }
    }

    public static MMKVHelper getInstance() {
        return getInstance("");
    }

    public static MMKVHelper getInstance(String tableName) {
        MMKVHelper mmkvHelper = MMKV_HELPER_MAP.get(tableName);
        if (mmkvHelper == null) {
            // Double-checked creation: the second lookup inside the lock keeps two threads from
            // each building a helper for the same table.
            synchronized (MMKVHelper.class) {
                mmkvHelper = MMKV_HELPER_MAP.get(tableName);
                if (mmkvHelper == null) {
                    mmkvHelper = new MMKVHelper(tableName);
                    MMKV_HELPER_MAP.put(tableName, mmkvHelper);
                }
            }
        }
        return mmkvHelper;
    }

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mmkv.getBoolean(key, defValue);
    }

    public float getFloat(@NonNull String key, float defValue) {
        return mmkv.getFloat(key, defValue);
    }

    public int getInt(@NonNull String key, int defValue) {
        return mmkv.getInt(key, defValue);
    }

    public String getString(@NonNull String key, String defValue) {
        return mmkv.getString(key, defValue);
    }

    /**
     * A missing key reads as the empty string rather than null.
     */
    public String getString(@NonNull String key) {
        return mmkv.getString(key, "");
    }

    public void put(@NonNull String key, String value) {
        mmkv.encode(key, value);
    }

    public void put(@NonNull String key, int value) {
        mmkv.encode(key, value);
    }



    public void put(@NonNull String key, boolean value) {
        mmkv.encode(key, value);
    }

    public void put(@NonNull String key, float value) {
        mmkv.encode(key, value);
    }

    public void remove(@NonNull String key) {
        mmkv.remove(key);
    }
}
