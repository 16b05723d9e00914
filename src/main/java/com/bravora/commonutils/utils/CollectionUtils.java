/*
 * Null-tolerant collection checks and a conversion of any list into strings.
 */
package com.bravora.commonutils.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The items as strings (null stays null).
     */
    public static List<String> toStringList(List<?> list) {
        if (list == null) {
            return null;
        }
        List<String> result = new ArrayList<>(list.size());
        for (Object item : list) {
            // String.valueOf would turn null into "null", so nulls stay null and the result keeps
            // the input's size and order.
            result.add(item == null ? null : String.valueOf(item));
        }
        return result;
    }
}
