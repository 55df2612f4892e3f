/*
 * Treats null, empty, and whitespace-only text (anything trim() strips) as blank.
 */
package com.talvirio.trafficpolice.utils;

public class BlankChecker {
    public static boolean isBlank(String text) {
        return (text == null || text.trim().length() == 0);
    }
}
