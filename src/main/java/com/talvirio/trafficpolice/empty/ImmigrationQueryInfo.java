package com.talvirio.trafficpolice.empty;

import android.os.Handler;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for one business record. The parsers fill only isEnd and number.
 */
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

    /**
     * Reads "clzt" into isEnd and "ywbh" into number for each entry. Entries that are not objects
     * or lack a key are logged and skipped. An empty array gives an empty list.
     */
    public static ArrayList<ImmigrationQueryInfo> parseArrayList(JSONArray jsonarray)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        int i = 0;
        do
        {
            if (i >= jsonarray.length())
            {
                break;
            }
            ImmigrationQueryInfo immigrationqueryinfo;
            try
            {
                immigrationqueryinfo = new ImmigrationQueryInfo();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                immigrationqueryinfo.setIsEnd(jsonobject.getString("clzt"));
                immigrationqueryinfo.setNumber(jsonobject.getString("ywbh"));
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                // i must advance here too, or continue would retry the same index forever.
                i++;
                continue;
            }
            arraylist.add(immigrationqueryinfo);
            i++;
        } while (true);
        return arraylist;
    }

    /**
     * Same as the one-argument form but reads "state" for isEnd. Failing entries are skipped.
     */
    public static List<ImmigrationQueryInfo> parseArrayList(JSONArray jsonarray, Handler handler)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        // the handler is notified only for the first failing entry
        boolean flag = false;
        for (int i = 0; i < jsonarray.length(); i++)
        {
            try
            {
                ImmigrationQueryInfo immigrationqueryinfo = new ImmigrationQueryInfo();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                immigrationqueryinfo.setIsEnd(jsonobject.getString("state"));
                immigrationqueryinfo.setNumber(jsonobject.getString("ywbh"));
                arraylist.add(immigrationqueryinfo);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                boolean flag1 = flag;
                if (!flag)
                {
                    handler.sendEmptyMessage(18);
                    flag1 = true;
                }
                flag = flag1;
            }
        }
        return arraylist;
    }

    /**
     * Uses only the first element of a JSON array string. An empty array gives an empty list with
     * no message. Unparseable text or a missing key sends 18 and also returns an empty list.
     */
    public static ArrayList<ImmigrationQueryInfo> parseString(String s, Handler handler)
    {
        ArrayList<ImmigrationQueryInfo> arraylist = new ArrayList<ImmigrationQueryInfo>();
        ImmigrationQueryInfo immigrationqueryinfo = new ImmigrationQueryInfo();
        try
        {
            Log.e("logcat", (new StringBuilder("jsonString=")).append(s).toString());
            JSONArray jsonarray = new JSONArray(s);
            if (jsonarray.length() > 0)
            {
                JSONObject jsonobject = (JSONObject)jsonarray.get(0);
                Log.v("logcat", (new StringBuilder("json.getString(ywbh)=")).append(jsonobject.getString("ywbh")).toString());
                immigrationqueryinfo.setIsEnd(jsonobject.getString("state"));
                immigrationqueryinfo.setNumber(jsonobject.getString("ywbh"));
                arraylist.add(immigrationqueryinfo);
            }
        }
        catch (JSONException jsonexception)
        {
            handler.sendEmptyMessage(18);
            jsonexception.printStackTrace();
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
