/*
 * A ProvinceInfo subtype that adds no members beyond its own serialVersionUID.
 */
package com.talvirio.trafficpolice.model;

public class HKCityInfo extends ProvinceInfo {
    private static final long serialVersionUID = 1879389961915041583L;

}
