/*
 * Models one Weibo post and builds it from JSON response text. parseArray walks the "statuses"
 * array of a response object and fills each post's core fields. It also fills a WeiboUserInfo
 * holding only screen name, name and idstr, and a reduced retweet with just its text and creation
 * time. parseObject does the same for a single post but never reads a retweet. Both use the strict
 * org.json getters, so a missing or mistyped key throws JSONException, which is caught and logged
 * rather than rethrown.
 */
package com.talvirio.trafficpolice.empty;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboInfo implements Serializable 
{
	private static final long serialVersionUID = -6611213732069686290L;
	public String created_at;
	public long id;
	public long mid;
	public String idstr;
	public String text;
	public String source;
	public int reposts_count;
	public int comments_count;
	public int attitudes_count;
	public WeiboUserInfo user;//这条微博的用户信息
	public WeiboInfo retweeted_status;
	public WeiboInfo() 
	{
		super();
	}
	
	/**
	 * Returns the posts parsed before the first failure. For example, a JSONException at the third
	 * of five entries leaves a list holding the first two, and an unparsable top-level string
	 * gives an empty list, never null.
	 */
	public static ArrayList<WeiboInfo> parseArray(String result)
	{
		ArrayList<WeiboInfo> weibos=new ArrayList<WeiboInfo>();
		try 
		{
			JSONObject jsonObject = new JSONObject(result);
			JSONArray statuses = jsonObject.getJSONArray("statuses");
			for(int i = 0; i < statuses.length(); i++)
			{
				JSONObject weibo=statuses.optJSONObject(i);
				WeiboInfo weiboInfo=new WeiboInfo();
				weiboInfo.created_at=weibo.getString("created_at");
				weiboInfo.id=weibo.getLong("id");
				weiboInfo.mid=weibo.getLong("mid");
				weiboInfo.idstr=weibo.getString("idstr");
				weiboInfo.text=weibo.getString("text");
				weiboInfo.source=weibo.getString("source");
				weiboInfo.reposts_count=weibo.getInt("reposts_count");
				weiboInfo.comments_count=weibo.getInt("comments_count");
				weiboInfo.attitudes_count=weibo.getInt("attitudes_count");
				//解析微博中发这条微博的用户信息
				WeiboUserInfo userInfo=new WeiboUserInfo();
				// Only three user fields are copied; counts, flags and the rest of WeiboUserInfo
				// stay at their defaults.
				JSONObject user=weibo.getJSONObject("user");//用户信息
				userInfo.screen_name=user.getString("screen_name");
				userInfo.name=user.getString("name");
				userInfo.idstr=user.getString("idstr");
				weiboInfo.user=userInfo;
				//有转发微博
				if(weibo.has("retweeted_status"))
				{
					// The nested copy carries only text and created_at; its id, counters and user
					// stay at defaults, and its own retweeted_status is never set.
					WeiboInfo retweet=new WeiboInfo();
					JSONObject retweeted_status=weibo.getJSONObject("retweeted_status");
					retweet.text=retweeted_status.getString("text");
					retweet.created_at=weibo.getJSONObject("retweeted_status").getString("created_at");
					weiboInfo.retweeted_status=retweet;
				}
				else
				{
					// An explicit null marks a post that is not a repost.
					weiboInfo.retweeted_status=null;
				}
				weibos.add(weiboInfo);
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			Log.e("GZJJWeiboActivity", "WeiboInfo parseArray excotion: "+e.getMessage());
		}
		return weibos;
	}
	
	/**
	 * Returns null only if the string is not a JSON object at all. Because the instance is created
	 * before the field reads, a key missing later still returns a partly filled post rather than
	 * null.
	 */
	public static WeiboInfo parseObject(String result)
	{
		WeiboInfo weiboInfo=null;
		try {
			JSONObject weibo=new JSONObject(result);
			weiboInfo=new WeiboInfo();
			weiboInfo.created_at=weibo.getString("created_at");
			weiboInfo.id=weibo.getLong("id");
			weiboInfo.mid=weibo.getLong("mid");
			weiboInfo.idstr=weibo.getString("idstr");
			weiboInfo.text=weibo.getString("text");
			weiboInfo.source=weibo.getString("source");
			weiboInfo.reposts_count=weibo.getInt("reposts_count");
			weiboInfo.comments_count=weibo.getInt("comments_count");
			weiboInfo.attitudes_count=weibo.getInt("attitudes_count");
			//解析微博中发这条微博的用户信息
			WeiboUserInfo userInfo=new WeiboUserInfo();
			JSONObject user=weibo.getJSONObject("user");//用户信息
			userInfo.screen_name=user.getString("screen_name");
			userInfo.name=user.getString("name");
			userInfo.idstr=user.getString("idstr");
			weiboInfo.user=userInfo;
		} 
		catch (JSONException e) 
		{
			Log.e("GZJJWeiboActivity", "WeiboInfo parseArray excotion: "+e.getMessage());
		}
		return weiboInfo;
	}
}
