/*
 * Exit handler for MainActivity that decides whether to keep the stored login before finishing the
 * activity.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.PersonalInfo;

public class LoginExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public LoginExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        //获取登录信息
        PersonalInfo userInfo = UserInfoStore.loadUserInfo(activity.context);

        //登录类型为3时,销毁登陆信息
        if(userInfo.getLoginType()==3){
            UserInfoStore.clearUserInfo(activity.context);
            activity.finish();
        }else{
            //有登录信息且不自动登陆，则销毁登陆信息
            if(userInfo.getPhoneNum()!=null && !"".equals(userInfo.getPhoneNum())){
                if(!userInfo.getAutoLogin()){
                    UserInfoStore.clearUserInfo(activity.context);
                }
            }
            activity.finish();
        }
    }
}
