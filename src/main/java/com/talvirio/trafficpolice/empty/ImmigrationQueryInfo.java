/*
 * Serializable record of a number and a status text, plus three fields reachable only through
 * setters. Three static parsers build lists from server JSON. parseArrayList(JSONArray) reads clzt
 * and drops bad entries silently, parseArrayList(JSONArray, Handler) reads state and posts message
 * 18 once, and parseString reads only the first element of a JSON array text. Each returns a list,
 * which is empty rather than null when nothing parsed.
 */
package com.talvirio.trafficpolice.empty;

import android.os.Handler;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImmigrationQueryInfo
    implements Serializable
{

    private static final long serialVersionUID = -8714699856446123301L;
    private String city;
    private String isEnd;
    private String name;
    private String number;
    private String type;

    public ImmigrationQueryInfo()
    {
    }

    public static ArrayList<ImmigrationQueryInfo> parseArrayList(JSONArray jsonArray)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        int i = 0;
        do
        {
            if (i >= jsonArray.length())
            {
                break;
            }
            ImmigrationQueryInfo immigrationQueryInfo;
            try
            {
                immigrationQueryInfo = new ImmigrationQueryInfo();
                JSONObject json = jsonArray.getJSONObject(i);
                // Status comes from key clzt here but from state in the other two parsers; the
                // number comes from ywbh in all three.
                immigrationQueryInfo.setIsEnd(json.getString("clzt"));
                immigrationQueryInfo.setNumber(json.getString("ywbh"));
            }
            catch (JSONException e)
            {
                // A bad entry is dropped and the index still advances, so [{ok},{no ywbh},{ok}]
                // yields two items.
                e.printStackTrace();
                i++;
                continue;
            }
            arraylist.add(immigrationQueryInfo);
            i++;
        } while (true);
        return arraylist;
    }

    public static List<ImmigrationQueryInfo> parseArrayList(JSONArray jsonArray, Handler handler)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        // the handler is notified only for the first failing entry
        boolean failureReported = false;
        for (int i = 0; i < jsonArray.length(); i++)
        {
            try
            {
                ImmigrationQueryInfo immigrationQueryInfo = new ImmigrationQueryInfo();
                JSONObject json = jsonArray.getJSONObject(i);
                immigrationQueryInfo.setIsEnd(json.getString("state"));
                immigrationQueryInfo.setNumber(json.getString("ywbh"));
                arraylist.add(immigrationQueryInfo);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                // The flag stays true after the first failure, so three bad entries post message
                // 18 only once, and good entries after them are still added.
                boolean reported = failureReported;
                if (!failureReported)
                {
                    // handler is used only when an entry fails, so a null handler causes no error
                    // as long as every entry parses.
                    handler.sendEmptyMessage(18);
                    reported = true;
                }
                failureReported = reported;
            }
        }
        return arraylist;
    }

    public static ArrayList<ImmigrationQueryInfo> parseString(String s, Handler handler)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        ImmigrationQueryInfo immigrationQueryInfo = new ImmigrationQueryInfo();
        try
        {
            Log.e("logcat", (new StringBuilder("jsonString=")).append(s).toString());
            JSONArray jsonArray = new JSONArray(s);
            // An empty array gives an empty list without posting 18; entries after the first are
            // ignored.
            if (jsonArray.length() > 0)
            {
                // A first element that is not an object fails this cast with ClassCastException,
                // which the JSONException catch below does not handle.
                JSONObject json = (JSONObject)jsonArray.get(0);
                // A missing ywbh or state throws before add, so the list stays empty and message
                // 18 is posted.
                Log.v("logcat", (new StringBuilder("json.getString(ywbh)=")).append(json.getString("ywbh")).toString());
                immigrationQueryInfo.setIsEnd(json.getString("state"));
                immigrationQueryInfo.setNumber(json.getString("ywbh"));
                arraylist.add(immigrationQueryInfo);
            }
        }
        catch (JSONException e)
        {
            handler.sendEmptyMessage(18);
            e.printStackTrace();
        }
        return arraylist;
    }

    public String getCity()
    {
        return city;
    }

    public String getIsEnd()
    {
        return isEnd;
    }

    public String getName()
    {
        return name;
    }

    public String getNumber()
    {
        return number;
    }

    public String getType()
    {
        return type;
    }

    public void setCity(String s)
    {
        city = s;
    }

    public void setIsEnd(String s)
    {
        isEnd = s;
    }

    public void setName(String s)
    {
        name = s;
    }

    public void setNumber(String s)
    {
        number = s;
    }

    public void setType(String s)
    {
        type = s;
    }
}
