/*
 * Empty package-private interface that ViewPagerAdapter stores through setObserver.
 */
package com.talvirio.trafficpolice.widget;

interface DataSetObserver {
}
