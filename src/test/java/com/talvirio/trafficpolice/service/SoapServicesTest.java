/*
 * Exercises the SOAP calls against the test server. Favourites are found, saved and deleted per
 * phone number, and freeway sections and events are fetched with SoapClient and parsed into model
 * lists. The section call is repeated through UtilWebservice, and login is checked to take only
 * the code sent to that number. The plain Android Application is configured, so the app's own
 * application class does not run.
 */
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
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.RoadEventInfo;
import com.talvirio.trafficpolice.model.RoadInfoDetail;
import com.talvirio.trafficpolice.utils.UtilWebservice;

import org.ksoap2.serialization.SoapObject;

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
		// S15 is stored for 13800138000 and G15 for another number, so the lookup must match both
		// the user and the key.
		assertEquals("沈海高速广州段", FavoritesService.findFavorite("13800138000", "S15").getFContent());
		assertNull("another user's favourite", FavoritesService.findFavorite("13800138000", "G15"));

		// The save reports one affected row. The list for 13700137000 must then hold just this one
		// favourite, which needs that number to have none beforehand.
		assertEquals(1, FavoritesDao.saveFavorites("13700137000", "G4", "京港澳高速"));
		List<Favorites> saved = FavoritesDao.getFavoriteList("13700137000");
		assertEquals(1, saved.size());
		assertEquals("京港澳高速", saved.get(0).getFContent());

		assertEquals(1, FavoritesDao.deleteFavorites("13700137000", saved.get(0).getMsgNum()));
		// A second delete of the same message number gives 0, so the result counts rows actually
		// removed rather than reporting success.
		assertEquals(0, FavoritesDao.deleteFavorites("13700137000", saved.get(0).getMsgNum()));
		assertTrue(FavoritesDao.getFavoriteList("13700137000").isEmpty());
	}

	@Test
	public void freewaySectionsAndEventsParseBack() throws Exception {
		// The server's base address is read from the system property trafficpolice.server.
		String url = System.getProperty("trafficpolice.server") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl";
		String ns = "http://impl.services.biz.example/";
		SoapObject status = SoapClient.callPubAuth(url, ns, "getRoadSeedStatus", "G4");
		// The section list is the answer's first property, and the parser is handed that
		// SoapObject rather than the whole answer.
		List<RoadInfoDetail> sections = SoapClient.parseRoadInfoList((SoapObject) status.getProperty(0));
		assertEquals(2, sections.size());
		assertEquals(403, sections.get(1).getEndNodeId());
		// Section 1 carries an event (status 3, type "1", ending at node 403). Section 0 has none,
		// and its event type stays null rather than becoming an empty string.
		assertEquals(3, sections.get(1).getRoStatus());
		assertEquals("1", sections.get(1).getEventType());
		assertNull("no event type read when there is no event", sections.get(0).getEventType());

		// The last argument selects the direction. With 0, the stretch from 402 to 403 has one
		// event; with 1 it has none, and parseRoadEventList then returns null, not an empty list.
		SoapObject events = SoapClient.callRoadEvent(url, ns, "getNodeEvent", "G4", "402", "403", 0);
		List<RoadEventInfo> list = SoapClient.parseRoadEventList((SoapObject) events.getProperty(0));
		assertEquals(1, list.size());
		assertEquals("交通事故", list.get(0).getEventTitle());
		assertNull("no events the other way", SoapClient.parseRoadEventList(
				(SoapObject) SoapClient.callRoadEvent(url, ns, "getNodeEvent", "G4", "402", "403", 1).getProperty(0)));

		// The same status call is made through UtilWebservice with PubAuth.getModel(), and its
		// answer's property count is 2, matching the two sections parsed above.
		SoapObject same = (SoapObject) UtilWebservice.getResponse(ns, url, "getRoadSeedStatus", PubAuth.getModel(), "G4");
		assertEquals(2, same.getPropertyCount());
	}

	@Test
	public void loginTakesOnlyTheCodeIssuedToTheNumber() throws Exception {
		RemoteService.getSendValidCodeResponse("13600136000");
		String code = null;
		// The sent code is not returned to the caller, so it is read from the server's validCodes
		// store; the loop keeps the last record for the number.
		for (JsonElement e : TestSupport.server().store().where("validCodes", "mobile", "13600136000")) {
			code = e.getAsJsonObject().get("code").getAsString();
		}
		// Picks a code certain to differ from the real one: 000000, or 000001 when the real code
		// is 000000.
		String wrong = code.equals("000000") ? "000001" : "000000";
		assertEquals("0", RemoteService.getLoginResponse("13600136000", wrong).toString());
		// The answer reads "0" for a refusal and "1" for success; the right code used with another
		// number is refused as well.
		assertEquals("0", RemoteService.getLoginResponse("13500135000", code).toString());
		assertEquals("1", RemoteService.getLoginResponse("13600136000", code).toString());
	}
}
