/*
 * Models a Weibo user profile and extracts user data from JSON response text. parseJsonObject
 * fills a subset of the profile fields. When the nested status object is non-empty, it also
 * attaches a WeiboInfo holding only that post's id, mid and creation time. Any JSONException makes
 * it return null. parseJsonStr pulls a single uid string from a response and returns an empty
 * string on any exception. Fields that neither parser reads stay at Java defaults.
 */
package com.talvirio.trafficpolice.empty;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboUserInfo implements Serializable 
{
	private static final long serialVersionUID = -4815962525286535775L;
	public long id;
	public String idstr;                   		/**< 字符串型的用户UID*/
	public String screen_name;             		/**< 用户昵称*/
	public String name;                    		/**< 友好显示名称*/
	public int province;                  		/**< 用户所在省级ID*/
	public int city;                       		/**< 用户所在城市ID*/
	public String location;                		/**< 用户所在地址*/
	public String description;             		/**< 用户个人描述*/
	public String url;                     		/**< 用户博客地址*/
	public String profile_image_url;       		/**< 用户头像地址*/
	public String profile_url;             		/**< 用户的微博统一URL地址*/
	public String domain;                  		/**< 用户的个性化域名*/
	public String weihao;                    	/**< 用户的微号*/
	public String gender;                  		/**< 性别*/
	public int followers_count;           		/**< 粉丝数*/
	public int friends_count;             		/**< 关注数*/
	public int statuses_count;            		/**< 微博数*/
	public int favourites_count;          		/**< 收藏数*/
	public String created_at;              		/**< 用户创建（注册）时间*/
	public boolean following;
	public boolean allow_all_act_msg;     		/**< 是否允许所有人给我发私信*/
	public boolean geo_enabled;           		/**< 是否允许标识用户的地理位置*/
	public boolean verified;              	 	/**< 是否是微博认证用户，即加V用户*/
	public int verified_type;
	public String remark;             			/**< 用户备注信息*/
	public WeiboInfo status;                	/**< 用户的最近一条微博信息字段*/
	public boolean allow_all_comment;     		/**< 是否允许所有人对我的微博进行评论*/
	public String avatar_large;            		/**< 用户头像地址（大图）*/
	public String verified_reason;         		/**< 认证原因*/
	public boolean follow_me;                	/**< 该用户是否关注当前登录用户*/
	public int online_status;         			 /**< 用户的在线状态*/
	public int bi_followers_count;        		/**< 用户的互粉数*/
	public String lang;                    		/**< 用户当前的语言版本*/
	
	public WeiboUserInfo()
	{
		super();
	}
	
	/**
	 * 解析用户信息的json字符串
	 */
	public static WeiboUserInfo parseJsonObject(String result)
	{
		// Fields read before a failure are set on this instance, but the catch block discards it,
		// so the result is all or nothing.
		WeiboUserInfo weiboUserInfo=new WeiboUserInfo();
		try 
		{
			JSONObject jobj=new JSONObject(result);
			weiboUserInfo.name=jobj.getString("name");
			weiboUserInfo.idstr=jobj.getString("idstr");
			weiboUserInfo.description=jobj.getString("description");
			weiboUserInfo.screen_name=jobj.getString("screen_name");
			weiboUserInfo.friends_count=jobj.getInt("friends_count");
			weiboUserInfo.avatar_large=jobj.getString("avatar_large");
			weiboUserInfo.statuses_count=jobj.getInt("statuses_count");
			weiboUserInfo.followers_count=jobj.getInt("followers_count");
			weiboUserInfo.profile_image_url=jobj.getString("profile_image_url");
			weiboUserInfo.verified=jobj.getBoolean("verified");
			// getJSONObject requires the status key: a response without it throws, and the whole
			// parse yields null. An empty {} object only skips the nested post.
			JSONObject status=jobj.getJSONObject("status");
			if(status.length()>0)//用户有最新微博
			{
				WeiboInfo weiboInfo=new WeiboInfo();
				weiboInfo.id=status.getLong("id");
				weiboInfo.mid=status.getLong("mid");
				weiboInfo.created_at=status.getString("created_at");
				weiboUserInfo.status=weiboInfo;
			}
		} 
		catch (JSONException e) 
		{
			Log.e("WeiboActivity", "Weibouserinfo ParseJson Exception: "+e.getMessage());
			weiboUserInfo=null;
		}
		return weiboUserInfo;
	}

	/**
	 * 从json字符串中取出uid
	 */
	public static String parseJsonStr(String result)
	{
		// Returned unchanged when parsing fails or the uid key is absent.
		String uid="";
		try 
		{
			JSONObject tmpObj = new JSONObject(result);
			uid = tmpObj.getString("uid");
		} 
		catch (Exception e)
		{
			// Both malformed text and a missing uid key land here; the broad catch also takes
			// exceptions other than JSONException.
			Log.e("WeiboActivity", "Weibouserinfo parseJsonStr1 Exception: "+e.getMessage());
		}
		return uid;
	}
	
}
