/*
 * Treats a null collection and an empty one alike as empty.
 */
package com.dorrotor.hlbaselibrary.util;

import java.util.Collection;

public class ListUtil {
    public static boolean isEmpty(Collection list) {
        return list == null || list.size() == 0;
    }
}
