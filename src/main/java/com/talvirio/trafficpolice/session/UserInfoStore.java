/*
 * Keeps the logged-in user's data in the preferences file "trafficpolice_user_info", passing
 * stored strings through DesCipher.encrypt on write and DesCipher.decrypt on read. saveUserInfo
 * and saveValue write, while loadUserInfo, getValue and loadPostAddress read. Every method opens
 * the same file, so keys written through saveValue share it with the login fields and are also
 * removed by clearUserInfo.
 */
package com.talvirio.trafficpolice.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.crypto.DesCipher;

public class UserInfoStore {

    /**
     * @param context 上下文
     * @param personalInfo 登陆用户信息
     */
    public static void saveUserInfo(Context context, PersonalInfo personalInfo) {
        SharedPreferences userInfo =
                context.getSharedPreferences("trafficpolice_user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = userInfo.edit();
        // Null or "null" values are stored as empty strings before encryption, while autoLogin and
        // loginType are stored as a plain boolean and int.
        editor.putString("userTel", DesCipher.encrypt(nullToEmpty(personalInfo.getPhoneNum())));

        editor.putBoolean("autoLogin", personalInfo.getAutoLogin());
        editor.putInt("loginType", personalInfo.getLoginType());
        editor.putString("account", DesCipher.encrypt(nullToEmpty(personalInfo.getAccount())));
        // commit writes synchronously before returning.
        editor.commit();
    }


    public static void clearUserInfo(Context context){
        SharedPreferences userInfo =
                context.getSharedPreferences("trafficpolice_user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.clear();
        editor.commit();
    }

    public static PersonalInfo loadUserInfo(Context context) {
        PersonalInfo personalInfo = new PersonalInfo();

        SharedPreferences sp = context.getSharedPreferences("trafficpolice_user_info", Context.MODE_APPEND);
        // 已注册用户手机号

        personalInfo.setPhoneNum(DesCipher.decrypt(sp.getString("userTel", "")));


        personalInfo.setAutoLogin(sp.getBoolean("autoLogin", false));
        // A loginType of -1 means none was saved; HistoryActivity compares this value with 3.
        personalInfo.setLoginType(sp.getInt("loginType", -1));

        personalInfo.setAccount(DesCipher.decrypt(sp.getString("account", "")));
        // saveUserInfo does not write userRealName or idno, so these are read from whatever
        // saveValue stored under those keys.
        personalInfo.setUserName(DesCipher.decrypt(sp.getString("userRealName", "")));
        personalInfo.setIdno(DesCipher.decrypt(sp.getString("idno", "")));

        return personalInfo;
    }


    public static void saveValue(Context context, String key, String value) {
        SharedPreferences user = context.getSharedPreferences("trafficpolice_user_info", Context.MODE_PRIVATE);

        user.edit();
        SharedPreferences.Editor editor = user.edit();
        editor.putString(key, DesCipher.encrypt(nullToEmpty(value)));
        editor.commit();
    }

    public static String getValue(Context context, String key) {
        SharedPreferences user = context.getSharedPreferences("trafficpolice_user_info", Context.MODE_PRIVATE);

        // A missing key passes null to DesCipher.decrypt, whereas the other readers default to an
        // empty string.
        String reslut = user.getString(key, null);
        return DesCipher.decrypt(reslut);
    }


    public static ModelPostAddress loadPostAddress(Context context) {
        ModelPostAddress postAddress = new ModelPostAddress();

        SharedPreferences sp = context.getSharedPreferences("trafficpolice_user_info", Context.MODE_PRIVATE);
        postAddress.postAddress = DesCipher.decrypt(sp.getString("postAddress", ""));
        postAddress.postAddressId = DesCipher.decrypt(sp.getString("postAddressId", ""));
        postAddress.postCode = DesCipher.decrypt(sp.getString("postCode", ""));
        return postAddress;
    }


    /**
     * null 或 "null" 转为空字符串
     */
    public static String nullToEmpty(Object obj) {
        // For example, null and "NULL" both give "", while the Integer 5 gives "5".
        return obj == null ? ""
                : (("null".equalsIgnoreCase(obj.toString())) ? "" : obj.toString());
    }

}
