/*
 * Fetches a user's favorites from a SOAP web service and searches them by service name.
 * getFavorites sends a getNewFavorites request carrying the message number as parameter in0 in a
 * SOAP 1.0 envelope, then turns each child of the response into a Favorites object with its
 * msgNum, FService and FContent values. findFavorite fetches that list and returns the first entry
 * whose FService equals the requested one. Failures inside the request are printed and become a
 * null response, which getFavorites reports as an empty list.
 */
package com.talvirio.trafficpolice.database;

import com.talvirio.trafficpolice.setting.ServerSetting;

import com.talvirio.trafficpolice.model.Favorites;
import com.talvirio.trafficpolice.utils.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class FavoritesService {

	/**
	 * Resolved once, when the class loads, from ServerSetting.address with the service path
	 * appended.
	 */
	private static String serviceUrl = ServerSetting.address("http://favorites.service.example:8000") + "/tsp-wireless/services/FavoritesService";
	private static String namespace = "http://com/talvirio/wireless/service/FavoritesService/";
	private static String getFavoritesMethod = "getNewFavorites";
	@SuppressWarnings("unused")
	private static String saveFavoritesMethod = "saveFavorites";
	@SuppressWarnings("unused")
	private static String deleteFavoritesMethod = "deleteFavorites";

	public static Favorites findFavorite(String msgNum, String fService) {

		List<Favorites> favos = getFavorites(msgNum);
		return findFavoriteByService(favos, fService);
	}
	
	/**
	 * Returns null for a null or empty list, a null fService or no match; entries with a null
	 * FService are skipped.
	 */
	private static Favorites findFavoriteByService(List<Favorites> favos, String fService) {
		if (favos == null || favos.size() == 0) {
			return null;
		}
		int count = favos.size();
		for (int i = 0; i < count; i++) {
			final Favorites favorite = favos.get(i);
			if (favorite.getFService() != null && fService != null && favorite.getFService().equals(fService))
				return favorite;
		}
		return null;
	}

	public static List<Favorites> getFavorites(String msgNum) {
		List<Favorites> favoritesList = new ArrayList<Favorites>();

		// A null response yields an empty list rather than null, which findFavoriteByService's
		// empty check then handles.
		SoapObject soapObject = (SoapObject) requestFavorites(msgNum);
		if (soapObject == null) {
			return favoritesList;
		}
		int count = soapObject.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Favorites favorites = new Favorites();

			// Each child must carry msgNum, FService and FContent as primitives; each value is
			// stored as its toString text.
			SoapPrimitive msgNums = (SoapPrimitive) ((SoapObject) soapObject
					.getProperty(i)).getProperty("msgNum");
			favorites.setMsgNum(msgNums.toString());
			System.out.println("Favourite Num:" + msgNums);

			SoapObject obj = (SoapObject) soapObject.getProperty(i);
			SoapPrimitive fService = (SoapPrimitive) obj.getProperty("FService");
			favorites.setFService(fService.toString());
			System.out.println("Favourite Type:" + fService);

			SoapPrimitive fContent = (SoapPrimitive) obj.getProperty("FContent");
			favorites.setFContent(fContent.toString());
			System.out.println("Favourite Content:" + fContent);
			System.out.println("----------------------------------");

			favoritesList.add(favorites);
		}
		return favoritesList;
	}

	/**
	 * Sends with a null SOAP action and returns the response body, or null when the call throws or
	 * the body is null.
	 */
	private static Object requestFavorites(String msgNum) {
		SoapObject request = new SoapObject(namespace, getFavoritesMethod);
		request.addProperty("in0", msgNum);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER10);
		envelope.bodyOut = request;
		try {
			NetUtils.createTransport(serviceUrl).call(null, envelope);
			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(obj);
				return obj;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
