package com.beldero.android.extension;

import java.util.List;

/**
 * List Extensions class
 */
public class ListExtensions {

    /**
     * Tests if a list has at least one element.
     *
     * @param list The list to be tested, may be null.
     * @return True if the list is not null and not empty, false if not.
     */
    public static <T> boolean any(List<T> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Gets the first element of a list.
     *
     * @param list The list, may be null.
     * @return The first element, or null if the list is null or empty.
     */
    public static <T> T firstOrDefault(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
