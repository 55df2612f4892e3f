/*
 * Serializable pair of relationship records, target and source, filled from a JSON reply by
 * parseJsonObject. The constructor creates both records up front, so a built object never has a
 * null part.
 */
package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboFriendships
    implements Serializable
{

    private static final long serialVersionUID = 4908645855940736590L;
    public FriendshipRecord source;
    public FriendshipRecord target;

    public WeiboFriendships()
    {
        target = new FriendshipRecord(this);
        source = new FriendshipRecord(this);
    }

    public static WeiboFriendships parseJsonObject(String s)
    {
        // The result stays null until the target object is found, so a missing target key returns
        // null, while a failure inside source returns an object whose target is already filled.
        WeiboFriendships weiboFriendships = null;
        try
        {
            JSONObject json = new JSONObject(s);
            JSONObject json1 = json.getJSONObject("target");
            weiboFriendships = new WeiboFriendships();
            // getLong and getBoolean throw on a missing key, so parsing stops at the first absent
            // field.
            weiboFriendships.target.id = json1.getLong("id");
            weiboFriendships.target.screenName = json1.getString("screen_name");
            weiboFriendships.target.following = json1.getBoolean("following");
            weiboFriendships.target.followedBy = json1.getBoolean("followed_by");
            weiboFriendships.target.verified = json1.getBoolean("notifications_enabled");
            JSONObject json2 = json.getJSONObject("source");
            weiboFriendships.source.id = json2.getLong("id");
            weiboFriendships.source.screenName = json2.getString("screen_name");
            weiboFriendships.source.following = json2.getBoolean("following");
            weiboFriendships.source.followedBy = json2.getBoolean("followed_by");
            weiboFriendships.source.verified = json2.getBoolean("notifications_enabled");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return weiboFriendships;
    }
}
