/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package com.talvirio.android.hightway.util;

public interface Marker {
}
