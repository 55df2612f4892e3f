/*
 * Serializable holder for seven text fields, of which parseArrayList fills only state; the others
 * stay null unless set through the setters. A parse error is printed and the fresh instance is
 * still returned.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmubustratonSLHInfo
    implements Serializable
{

    private static final long serialVersionUID = 6315870247051585391L;
    private String dqhjzt;
    private String dqywhj;
    private String gxsj;
    private String slh;
    private String slrlxdh;
    private String state;
    private String xm;

    public AdmubustratonSLHInfo()
    {
    }

    public static AdmubustratonSLHInfo parseArrayList(String s)
    {
        AdmubustratonSLHInfo admubustratonSLHInfo = new AdmubustratonSLHInfo();
        try
        {
            // The JSON key is status but the setter is setState, so getState reads the value back;
            // bad JSON or a missing status key leaves state null instead of throwing.
            admubustratonSLHInfo.setState((new JSONObject(s)).getString("status"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return admubustratonSLHInfo;
    }

    public String getDqhjzt()
    {
        return dqhjzt;
    }

    public String getDqywhj()
    {
        return dqywhj;
    }

    public String getGxsj()
    {
        return gxsj;
    }

    public String getSlh()
    {
        return slh;
    }

    public String getSlrlxdh()
    {
        return slrlxdh;
    }

    public String getState()
    {
        return state;
    }

    public String getXm()
    {
        return xm;
    }

    public void setDqhjzt(String s)
    {
        dqhjzt = s;
    }

    public void setDqywhj(String s)
    {
        dqywhj = s;
    }

    public void setGxsj(String s)
    {
        gxsj = s;
    }

    public void setSlh(String s)
    {
        slh = s;
    }

    public void setSlrlxdh(String s)
    {
        slrlxdh = s;
    }

    public void setState(String s)
    {
        state = s;
    }

    public void setXm(String s)
    {
        xm = s;
    }
}
