/*
 * Serializable holder with public text fields for one road event: id, title, type, time, message,
 * road code and road status.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

public class EvenVO
    implements Serializable
{

    public String Id;
    public String eventTitle;
    public String eventType;
    public String happenTime;
    public String messageContent;
    public String roadCode;
    public String roadStatus;

    public EvenVO()
    {
    }
}
