/*
 * Positive-button handler for the add-favorite confirmation: a user without a stored phone number
 * is asked to log in first, otherwise the road is added through activity.addToFavorites.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.utils.DialogUtils;

/**
 * 添加收藏权认证对话框确定按扭监听
 *
 */
public class FavoriteAddDialogListener implements DialogInterface.OnClickListener
{
    final ShowRoadInfoPicActivity activity;

    public FavoriteAddDialogListener(ShowRoadInfoPicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 检查登录状态
        if (ShowRoadInfoPicActivity.userPhoneNum == null
                || "".endsWith(ShowRoadInfoPicActivity.userPhoneNum))
        {
            // "".endsWith(x) is true only when x is empty, so a null or empty number counts as
            // logged out; the prompt's buttons go to GoToMainListener and CancelListener.
            DialogUtils.showOkCancelDialog("登录提示", "您还未登录！现在登录吗？",
                    activity.appContext, new GoToMainListener(this), new CancelListener(this));
        }
        else
        {
            // 添加收藏高速道路
            activity.addToFavorites();
        }
    }
}
