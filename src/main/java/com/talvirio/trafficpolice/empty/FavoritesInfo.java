/*
 * Serializable record with public fields for a saved favorite's content, its service and a user
 * mobile number.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

public class FavoritesInfo
    implements Serializable
{

    private static final long serialVersionUID = -2477251107810448291L;
    public String fContent;
    public String fService;
    public String userMobile;

    public FavoritesInfo()
    {
    }
}
