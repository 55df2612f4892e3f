/*
 * Serializable holder for nine text fields read from one JSON object. parseArrayList takes a
 * single object, not an array, and fills the fields in a fixed order. getString throws on the
 * first missing key, so the fields before it stay filled and the rest stay null. The partly filled
 * object is still returned after the stack trace is printed.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmubustratonQueryInfo
    implements Serializable
{

    private static final long serialVersionUID = 6315870247051585391L;
    private String clbh;
    private String cllx;
    private String gxsj;
    private String lrsj;
    private String sfz;
    private String status;
    private String tbdw;
    private String xb;
    private String xm;

    public AdmubustratonQueryInfo()
    {
    }

    public static AdmubustratonQueryInfo parseArrayList(String s)
    {
        AdmubustratonQueryInfo admubustratonQueryInfo = new AdmubustratonQueryInfo();
        try
        {
            // Text that is not a JSON object throws here, giving an object with every field null.
            JSONObject json = new JSONObject(s);
            // Example: a reply lacking only sfz yields xm and xb set, and sfz through tbdw null.
            admubustratonQueryInfo.setXm(json.getString("xm"));
            admubustratonQueryInfo.setXb(json.getString("xb"));
            admubustratonQueryInfo.setSfz(json.getString("sfz"));
            admubustratonQueryInfo.setClbh(json.getString("clbh"));
            admubustratonQueryInfo.setCllx(json.getString("cllx"));
            admubustratonQueryInfo.setStatus(json.getString("status"));
            admubustratonQueryInfo.setLrsj(json.getString("lrsj"));
            admubustratonQueryInfo.setGxsj(json.getString("gxsj"));
            admubustratonQueryInfo.setTbdw(json.getString("tbdw"));
            return admubustratonQueryInfo;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Both exits return the same instance, so this method never returns null.
        return admubustratonQueryInfo;
    }

    public String getClbh()
    {
        return clbh;
    }

    public String getCllx()
    {
        return cllx;
    }

    public String getGxsj()
    {
        return gxsj;
    }

    public String getLrsj()
    {
        return lrsj;
    }

    public String getSfz()
    {
        return sfz;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTbdw()
    {
        return tbdw;
    }

    public String getXb()
    {
        return xb;
    }

    public String getXm()
    {
        return xm;
    }

    public void setClbh(String s)
    {
        clbh = s;
    }

    public void setCllx(String s)
    {
        cllx = s;
    }

    public void setGxsj(String s)
    {
        gxsj = s;
    }

    public void setLrsj(String s)
    {
        lrsj = s;
    }

    public void setSfz(String s)
    {
        sfz = s;
    }

    public void setStatus(String s)
    {
        status = s;
    }

    public void setTbdw(String s)
    {
        tbdw = s;
    }

    public void setXb(String s)
    {
        xb = s;
    }

    public void setXm(String s)
    {
        xm = s;
    }
}
