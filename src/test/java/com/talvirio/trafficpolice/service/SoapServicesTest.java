package com.talvirio.trafficpolice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonElement;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.dao.FavoritesDao;
import com.talvirio.trafficpolice.database.FavoritesService;
import com.talvirio.trafficpolice.model.Favorites;

/** The SOAP calls of the shared layer against the server stand-in: envelope out, answer parsed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoapServicesTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void favouritesAreFoundSavedAndDeletedPerUser() {
		assertEquals("沈海高速广州段", FavoritesService.findFavorite("13800138000", "S15").getFContent());
		assertNull("another user's favourite", FavoritesService.findFavorite("13800138000", "G15"));

		assertEquals(1, FavoritesDao.saveFavorites("13700137000", "G4", "京港澳高速"));
		List<Favorites> saved = FavoritesDao.getFavoriteList("13700137000");
		assertEquals(1, saved.size());
		assertEquals("京港澳高速", saved.get(0).getFContent());

		assertEquals(1, FavoritesDao.deleteFavorites("13700137000", saved.get(0).getMsgNum()));
		assertEquals(0, FavoritesDao.deleteFavorites("13700137000", saved.get(0).getMsgNum()));
		assertTrue(FavoritesDao.getFavoriteList("13700137000").isEmpty());
	}

	@Test
	public void loginTakesOnlyTheCodeIssuedToTheNumber() throws Exception {
		RemoteService.getSendValidCodeResponse("13600136000");
		String code = null;
		for (JsonElement e : TestSupport.server().store().where("validCodes", "mobile", "13600136000")) {
			code = e.getAsJsonObject().get("code").getAsString();
		}
		String wrong = code.equals("000000") ? "000001" : "000000";
		assertEquals("0", RemoteService.getLoginResponse("13600136000", wrong).toString());
		assertEquals("0", RemoteService.getLoginResponse("13500135000", code).toString());
		assertEquals("1", RemoteService.getLoginResponse("13600136000", code).toString());
	}
}
