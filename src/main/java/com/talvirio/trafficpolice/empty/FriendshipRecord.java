/*
 * Plain record of one friendship entry: its id, screen name, and verified and follow flags, bound
 * to the WeiboFriendships it was built with.
 */
package com.talvirio.trafficpolice.empty;

public class FriendshipRecord {
	final WeiboFriendships friendships;
	public long id;
	public String screenName;
	public boolean verified;
	public boolean followedBy;
	public boolean following;
	
	public FriendshipRecord(WeiboFriendships friendships){
		this.friendships = friendships;
	}
}
