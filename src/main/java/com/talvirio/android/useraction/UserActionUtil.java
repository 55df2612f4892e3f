/*
 * Records a user action by passing MobileAgent.onEventRT a label made of a fixed prefix and four
 * ids joined without separators.
 */
package com.talvirio.android.useraction;

import android.content.Context;

import com.chinaMobile.MobileAgent;

/** 用户行为记录 */
public final class UserActionUtil {

    public static void add(Context context,String pageName,String versionId,String categoryId,String elementId,String eventId){
        MobileAgent.onEventRT(context, "" ,"UserAction@@"+versionId+categoryId+elementId+eventId);
    }

}
