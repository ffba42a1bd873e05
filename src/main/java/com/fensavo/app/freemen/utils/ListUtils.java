package com.fensavo.app.freemen.utils;

import java.util.List;

/**
 * List checks.
 */
public class ListUtils {

    /**
     * True when the list exists and holds at least one item.
     */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }
}
