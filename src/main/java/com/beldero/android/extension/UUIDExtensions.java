/*
 * Compares UUIDs so two nulls are equal, one null is unequal to anything, and otherwise
 * UUID.equals decides.
 */
package com.beldero.android.extension;

import java.util.UUID;

/**
 * UUID extensions class
 *
 */
public class UUIDExtensions {
    
    public static boolean uuidEquals(UUID value, UUID toCompare) {

        if (value == null) {
            return toCompare == null;
        }

        if (toCompare == null) {
            return false;
        }

        return value.equals(toCompare);
    }
}
