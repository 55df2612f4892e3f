/*
 * Serializable holder carrying only a numeric user id in a public long field.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

public class Oauth2AccessTouken1
    implements Serializable
{

    private static final long serialVersionUID = -4013719867085719197L;
    public long uid;

    public Oauth2AccessTouken1()
    {
    }
}
