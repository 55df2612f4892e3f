/*
 * Declares an empty class with no fields or methods.
 */
package com.talvirio.trafficpolice.utils;

public class UserInfoCheck {
}
