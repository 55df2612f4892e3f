package com.talvirio.trafficpolice.empty;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relationship between two accounts, each held in a FriendshipRecord.
 */
public class WeiboFriendships
    implements Serializable
{

    private static final long serialVersionUID = 4908645855940736590L;
    public FriendshipRecord source;
    public FriendshipRecord target;

    /**
     * Both records exist from construction, so parsing can assign their fields directly.
     */
    public WeiboFriendships()
    {
        target = new FriendshipRecord(this);
        source = new FriendshipRecord(this);
    }

    /**
     * Returns null if the text or the "target" object cannot be read. After that point a failure
     * returns the object partly filled, with the remaining fields at their defaults.
     */
    public static WeiboFriendships parseJsonObject(String s)
    {
        WeiboFriendships weibofriendships = null;
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            JSONObject jsonobject1 = jsonobject.getJSONObject("target");
            weibofriendships = new WeiboFriendships();
            weibofriendships.target.id = jsonobject1.getLong("id");
            weibofriendships.target.screenName = jsonobject1.getString("screen_name");
            weibofriendships.target.following = jsonobject1.getBoolean("following");
            weibofriendships.target.followedBy = jsonobject1.getBoolean("followed_by");
            weibofriendships.target.verified = jsonobject1.getBoolean("notifications_enabled");
            JSONObject jsonobject2 = jsonobject.getJSONObject("source");
            weibofriendships.source.id = jsonobject2.getLong("id");
            weibofriendships.source.screenName = jsonobject2.getString("screen_name");
            weibofriendships.source.following = jsonobject2.getBoolean("following");
            weibofriendships.source.followedBy = jsonobject2.getBoolean("followed_by");
            weibofriendships.source.verified = jsonobject2.getBoolean("notifications_enabled");
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return weibofriendships;
    }
}
