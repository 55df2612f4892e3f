/*
 * Holds constants shared by the payment screens: Bundle keys and the message type codes that
 * DefaultActivity dispatches on, status strings and result codes, and gateway URLs and key
 * strings. Each URL and key pair is resolved once, when the class initializes, by calling
 * PWX.isDebug().
 */
package com.pingan.bank.apps.pingan_weixin;

import com.talvirio.trafficpolice.setting.ServerSetting;

public class Common
{
    public static final String PARESULT = "pa_result_data";
    /**
     * DefaultActivity reads the int under this key to pick a handleMessage branch.
     */
    public static final String TYPE = "type";
    final static int versionCode = 1;
    final static String versionName = "1.0";
    /**
     * Not final, and separate from PWX.isDebug(); DefaultActivity reads only this flag to decide
     * whether to set FLAG_SECURE, while the URLs and keys below follow PWX.isDebug().
     */
    static boolean isDebug = false;

    /**
     * DefaultActivity uses -1 as the default when a Bundle has no TYPE entry, which sends it to
     * the default branch.
     */
    public static final int TYPE_UNDEFINE = -1;
    /**
     * INIT, WEB, GetSign, Show_Lock and Hide_Lock each have a branch in
     * DefaultActivity.handleMessage; INPUT, OTP and RESULT reach its default branch there.
     */
    public static final int TYPE_PA_INIT = 8192;
    public static final int TYPE_PA_WEB = 8208;
    public static final int TYPE_PA_GetSign = 8209;
    public static final int TYPE_PA_INPUT = 8272;
    public static final int TYPE_PA_OTP = 8288;
    public static final int TYPE_PA_RESULT = 8304;
    public static final int TYPE_Hide_Lock = 6528;
    public static final int TYPE_Show_Lock = 6544;

    public static final String PA_RESULT_BACK = "pa_result_data_back";
    public static final String STATUS = "status";
    /**
     * Six-digit string status values, kept apart from the int result codes below.
     */
    public static final String STATUS_SUCCESS = "000000";
    public static final String STATUS_FAILED = "999999";
    public static final String STATUS_UNDEFINE = "000001";
    public static final String ERROR_CODE = "retCode";
    public static final String ERROR_MSG = "retMsg";

    /**
     * Result codes run consecutively from CODE_PA, so Result_Cancel is 4096 and Result_Pa_OK is
     * 4101. DefaultActivity passes Result_Pa_CheckFailed (4098) to setResult when the caller's
     * signature does not match.
     */
    public static final int CODE_PA = 0x1000;
	public static final int Result_Cancel = CODE_PA;
	public static final int Result_Pa_Failed = CODE_PA + 1;
	public static final int Result_Pa_CheckFailed = CODE_PA + 2;
	public static final int Result_Pa_Order_CheckFailed = CODE_PA + 3;
	public static final int Result_Pa_Failed_Other = CODE_PA + 4;
    public static final int Result_Pa_OK = CODE_PA + 5;

    /**
     * Bundle key under which DefaultActivity returns the stored app signature for a
     * TYPE_PA_GetSign message.
     */
    public static final String TYPE_SIGN = "app_sign_str";

    public static final String ACTION_WX_RESULT = "com.pingan.bank.apps.pingan_weixin.wxpay_result";

	/*
	 * base url
	 */
    final static String Url_Base = PWX.isDebug() ? ServerSetting.address("http://test.wxpay-gateway.example") + "/WeiXin/" :
            ServerSetting.address("https://wxpay-gateway.example") + "/WeiXin/";
	
	/** web
	 */
    public static final String Url_Pa_Weixin = Common.Url_Base + "noSession_CRJPay_0_0.do";

    /** 平台加密
     */
    private static final String test_encryptionPlatform = "C979990C2EB208766DD25E450F1ADBEBDAB9F1BD77D6EAFCC6CE801DED11AE37C0C90C93FCE2D0ADC04CB006FFC4EF561DE00B7CB24487861CB835304AADDEB5C6AF2FCBDD829EDFB9F822CFC2D8042F7179E2D96075F42B3787C864983B16B06C7A0085FE319B52877CEEB82A3EEDAF362319698B6E203BD4A4F41E253DA7C3";
    private static final String real_encryptionPlatform = "D34E8935D58322F7D26F9F234F32367C4ABE364DFA0476D1711FD46DF7326FA86B94D728858377AA967CC2C1778AA2ED738F1F9FB91B0E7E8CD02671B033204330FB074C6E32F41B8AC6AE8EE0F0BCFDCBC820982BB477D4DF43C18B5005BFE8770A5353075C357107535ACB39AF95156349D6F705E770181A0034B1D2393F1B";
    /**
     * The test_ and real_ values are string literals, so they are compile-time constants and are
     * inlined, and their order relative to this selection does not matter.
     */
    public static final String encryptionPlatform = PWX.isDebug() ? test_encryptionPlatform : real_encryptionPlatform;

    /**
     * one acc 加密
     */
    private static final String test_encryptionPlatform_OneAccount = "D6D2402F1C98E208FF2E863AA29334BD65AE1932A821502D9E5673CDE3C713ACFE53E2103CD40ED6BEBB101B484CAE83D537806C6CB611AEE86ED2CA8C97BBE95CF8476066D419E8E833376B850172107844D394016715B2E47E0A6EECB3E83A361FA75FA44693F90D38C6F62029FCD8EA395ED868F9D718293E9C0E63194E87";
    private static final String real_encryptionPlatform_OneAccount = "BB955F6C6185B341C1A42EBF1FF9971B273878DBDAB252A0F1C305EBB529E116D807E0108BE6EDD47FF8DC5B6720FFE7F413CBB4ACDFB4C6BE609A5D60F5ADB261690A77755E058D4D9C0EC4FC2F5EB623DEBC88896003FBD8AFC4C3990828C66062A6D6CE509A2B0F8E06C4E332673FB86D235164B62B6110C1F1E0625B20ED";
    public static final String encryptionPlatform_OneAccount = PWX.isDebug() ? test_encryptionPlatform_OneAccount : real_encryptionPlatform_OneAccount;

    /**
     * 加密
     */
    private static final String test_encryptionPlatform_ChengE = "C979990C2EB208766DD25E450F1ADBEBDAB9F1BD77D6EAFCC6CE801DED11AE37C0C90C93FCE2D0ADC04CB006FFC4EF561DE00B7CB24487861CB835304AADDEB5C6AF2FCBDD829EDFB9F822CFC2D8042F7179E2D96075F42B3787C864983B16B06C7A0085FE319B52877CEEB82A3EEDAF362319698B6E203BD4A4F41E253DA7C3";
    private static final String real_encryptionPlatform_ChengE = "D34E8935D58322F7D26F9F234F32367C4ABE364DFA0476D1711FD46DF7326FA86B94D728858377AA967CC2C1778AA2ED738F1F9FB91B0E7E8CD02671B033204330FB074C6E32F41B8AC6AE8EE0F0BCFDCBC820982BB477D4DF43C18B5005BFE8770A5353075C357107535ACB39AF95156349D6F705E770181A0034B1D2393F1B";
    public static final String encryptionPlatform_ChengE = PWX.isDebug() ? test_encryptionPlatform_ChengE : real_encryptionPlatform;


/** 应用加密
 */
    private static final String test_encryptionApp = "a3da0dd5e9589c86ba812ae3dcf3091b9f8f51e889f89fd55eb2de54c917d8b54261db1d2d7458eceafa0cb6e128d94afa329ea58663c167f86e62fae3b77cfca59801aa5561b45de16e16884d738a90bd9d23d76623503d0c70a9366db0e4d7c87400f52dc9c236cb4353dd180bdd64dd7e2c17baa35cf14b0a516f8e87b341";
    private static final String real_encryptionApp = "a3da0dd5e9589c86ba812ae3dcf3091b9f8f51e889f89fd55eb2de54c917d8b54261db1d2d7458eceafa0cb6e128d94afa329ea58663c167f86e62fae3b77cfca59801aa5561b45de16e16884d738a90bd9d23d76623503d0c70a9366db0e4d7c87400f52dc9c236cb4353dd180bdd64dd7e2c17baa35cf14b0a516f8e87b341";
    public static final String encryptionApp = PWX.isDebug() ? test_encryptionApp : real_encryptionApp;


	/**
	 * Appending the empty string makes this equal to Url_Base. Url_Base calls PWX.isDebug(), so it
	 * is not a compile-time constant. These URLs rely on it being initialized earlier in the text;
	 * if they were moved above it, they would start with "null".
	 */
	public static final String URL_AppServerAgent = Url_Base + "";
	
	public static final String Url_TimestampRandom = Url_Base + "TimestampRandom.do";
	
	public static final String Url_KH0011 = Url_Base + "KH0011.do";
	
	public static final String Url_GenToken = Url_Base + "GenToken.do";
}
