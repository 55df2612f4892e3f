/*
 * Wraps a remote SOAP favorites service. Each public method builds a SoapObject request for one
 * operation under the shared namespace and sends it in a SOAP 1.0 envelope through the transport
 * HttpUtil provides for the wsdl endpoint. It then turns the reply into an int result or Favorites
 * models. Parameters go by position as in0, in1 and in2, so their order must match the service.
 * Network and XML errors are printed and mapped to a default result rather than thrown.
 * getFavoritesModel reuses getFavoriteList, which depends on getFavoritesResponse for the raw
 * reply.
 */
package com.talvirio.trafficpolice.dao;

import com.talvirio.trafficpolice.setting.ServerSetting;

import com.talvirio.trafficpolice.model.Favorites;
import com.talvirio.trafficpolice.utils.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 收藏 Service
 */
public class FavoritesDao {

	/**
	 * Endpoint for every call, computed once when the class loads from the ServerSetting.address
	 * result plus the service path.
	 */
	private static String wsdl = ServerSetting.address("http://yx100service.talvirio.com:8000") + "/tsp-wireless/services/FavoritesService";
	private static String namespace = "http://com/talvirio/wireless/service/FavoritesService/";
	/**
	 * Operation names; each request is built from namespace plus one of these three.
	 */
	private static String webmethod_Get = "getNewFavorites";
	private static String webmethod_Save = "saveFavorites";
	private static String webmethod_Delete = "deleteFavorites";

	/**
	 * 删除收藏
	 * 
	 * @param userMobile
	 * @param msgNum
	 * @return
	 */
	public static int deleteFavorites(String userMobile, String msgNum) {
		// Stays 0 when the call fails or the service returns no body, so 0 doubles as the failure
		// result. A reply that is not an integer string is not caught here and reaches the caller
		// as a NumberFormatException.
		int i = 0;
		Object obj = null;
		SoapObject request = new SoapObject(namespace, webmethod_Delete);
		request.addProperty("in0", userMobile);
		request.addProperty("in1", msgNum);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.bodyOut = request;
		try {
			HttpUtil.getHttpTransportSE(wsdl).call(null, envelope);

			if (envelope.getResponse() != null) {
				obj = envelope.getResponse();
				i = Integer.valueOf(obj.toString().trim());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 根据功能获取收藏信息
	 * 
	 * @param userMobile
	 *            用户手机号
	 * @param fServiceType
	 *            功能编号
	 * @return
	 */
	public static Favorites getFavoritesModel(String userMobile, String fServiceType) {
		// Fetches the user's full list over the network on every call and then filters it locally,
		// so each lookup costs one getNewFavorites request.
		Favorites favorites = null;
		List<Favorites> favoritesList = getFavoriteList(userMobile);
		favorites = getFavoritesModel(favoritesList, fServiceType);
		return favorites;
	}

	/**
	 * 获取功能fService 对应的收藏内容
	 * 
	 * @param list
	 *            FavoritesDao.getFavoriteList(userMobile)
	 * @param fServiceType
	 *            fService功能编号
	 * @return
	 */
	private static Favorites getFavoritesModel(List<Favorites> list, String fServiceType) {
		// Returns the first entry whose FService equals fServiceType, and null for a null or empty
		// list, a null type, or no match. Example: with entries of types 1, 2, 2 and type 2, the
		// second entry is returned.
		if (list == null || list.size() == 0)
			return null;
		Favorites long_temp = null;
		int icount = list.size();
		for (int i = 0; i < icount; i++) {
			long_temp = list.get(i);
			if (long_temp.getFService() != null && fServiceType != null && long_temp.getFService().equals(fServiceType)) {
				return long_temp;
			}
		}
		return null;

	}

	/**
	 * 保存最新的收藏
	 * 
	 * @param userMobile
	 * @param fService
	 * @param fContent
	 * @return 1 -- 成功，失败返回负数
	 */
	public static int saveFavorites(String userMobile, String fService, String fContent) {
		// Any non-null reply counts as success and yields 1 whatever it contains; no reply or a
		// caught exception leaves -1.
		int i = -1;
		SoapObject request = new SoapObject(namespace, webmethod_Save);
		request.addProperty("in0", userMobile);
		request.addProperty("in1", fService);
		request.addProperty("in2", fContent);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.bodyOut = request;
		try {
			HttpUtil.getHttpTransportSE(wsdl).call(null, envelope);
			if (envelope.getResponse() != null) {
				envelope.getResponse();
				i = 1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 返回所有收藏
	 * 
	 * @param userMobile
	 * @return list
	 */
	public static List<Favorites> getFavoriteList(String userMobile) {
		List<Favorites> list = new ArrayList<Favorites>();
		// Null means there was no reply or an error inside getFavoritesResponse; the caller then
		// gets an empty list rather than null.
		SoapObject obj = (SoapObject) getFavoritesResponse(userMobile);
		if (obj == null) {
			return list;
		}

		Favorites favorObj = null;
		int icount = obj.getPropertyCount();
		// Each child of the reply is expected to be a SoapObject holding msgNum, FService and
		// FContent primitives, and the casts assume that shape.
		for (int i = 0; i < icount; i++) {
			favorObj = new Favorites();
			SoapPrimitive sp = (SoapPrimitive) (((SoapObject) obj.getProperty(i))).getProperty("msgNum");
			favorObj.setMsgNum(sp.toString());
			System.out.println("Favourite Num:" + sp);

			SoapObject soaTmp = ((SoapObject) obj.getProperty(i));
			SoapPrimitive sp1 = (SoapPrimitive) soaTmp.getProperty("FService");
			favorObj.setFService(sp1.toString());
			System.out.println("Favourite Type:" + sp1);
			SoapPrimitive sp2 = (SoapPrimitive) soaTmp.getProperty("FContent");
			favorObj.setFContent(sp2.toString());
			System.out.println("Favourite Content:" + sp2);
			System.out.println("----------------------------------");
			list.add(favorObj);
		}
		return list;
	}

	/**
	 * 返回所有收藏
	 * 
	 * @param userMobile
	 * @return
	 */
	private static Object getFavoritesResponse(String userMobile) {
		// Unlike the other calls, this one also catches every other Exception, so any failure
		// returns null.
		Object obj = null;
		SoapObject request = new SoapObject(namespace, webmethod_Get);
		request.addProperty("in0", userMobile);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.bodyOut = request;
		try {
			HttpUtil.getHttpTransportSE(wsdl).call(null, envelope);
			if (envelope.getResponse() != null) {
				obj = envelope.getResponse();
				System.out.println(obj);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
