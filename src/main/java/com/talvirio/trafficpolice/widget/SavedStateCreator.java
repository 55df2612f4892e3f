/*
 * Creator callbacks that rebuild ViewPager.SavedState from a Parcel with the supplied class
 * loader, so nested state of custom classes can be read, and allocate typed arrays of it.
 */
package com.talvirio.trafficpolice.widget;

import android.support.v4.view.ViewPager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public ViewPager.SavedState createSavedState(Parcel in,
                                                 ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    public ViewPager.SavedState[] newSavedStateArray(int size) {
        return new ViewPager.SavedState[size];
    }

}
