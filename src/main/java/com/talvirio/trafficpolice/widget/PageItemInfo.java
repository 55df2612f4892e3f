/*
 * Plain holder for one page's object, its position and a scrolling flag.
 */
package com.talvirio.trafficpolice.widget;

class PageItemInfo {
    Object object;
    boolean scrolling;
    int position;
}
