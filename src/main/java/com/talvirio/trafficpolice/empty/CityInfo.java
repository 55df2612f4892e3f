/*
 * Serializable value holder, with public fields, for a city code and its names.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

public class CityInfo
    implements Serializable
{

    public String cityCode;
    public String cityName;
    public String cityNameEN;

    public CityInfo()
    {
    }
}
