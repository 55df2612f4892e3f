/*
 * Callback contract with one method that takes a key and a default flag and returns a boolean.
 */
package com.talvirio.trafficpolice.listener;

public interface FavoriteChangeListener
{

    public abstract boolean getBoolean(String s, boolean flag);
}
