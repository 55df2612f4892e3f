/*
 * Checks the shared rules with fixed inputs: identity card numbers, mobile numbers and
 * organization codes, a DES round trip, date and time order, and violations parsed from JSON.
 * IdCardValidator reports a valid number as an empty message and any failure as a non-empty one.
 */
package com.talvirio.trafficpolice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.crypto.DesCipher;

/** The rules that the forms and the stored user rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedRulesTest {

	@Test
	public void idCardNumbers() {
		// The check character x is accepted in upper or lower case, and the 15-digit old form
		// passes too.
		assertEquals("", IdCardValidator.validate("11010519491231002X"));
		assertEquals("", IdCardValidator.validate("11010519491231002x"));
		assertEquals("", IdCardValidator.validate("440106198001011230"));
		assertEquals("", IdCardValidator.validate("110105491231002"));
		// This is the valid number above with its last digit changed from 0 to 1, so only the
		// check digit is wrong.
		assertNotEquals("check digit", "", IdCardValidator.validate("440106198001011231"));
		// Characters 7 to 14 read 19800230, a date that does not exist.
		assertNotEquals("no 30 February", "", IdCardValidator.validate("440106198002301238"));
		assertNotEquals("no province 99", "", IdCardValidator.validate("990106198001011230"));
		// At 16 digits the number has neither of the two accepted lengths.
		assertNotEquals("length", "", IdCardValidator.validate("4401061980010112"));
		// A null number gives a message rather than an exception.
		assertNotEquals("", IdCardValidator.validate(null));
		assertTrue(StringUtil.IsIDcard("11010519491231002X"));
		assertFalse(StringUtil.IsIDcard("11010519491231002"));
	}

	@Test
	public void mobileNumbersAndOrganizationCodes() {
		assertTrue(MobileValidator.isMobileNumber("13800138000"));
		assertTrue(MobileValidator.isMobileNumber("18612345678"));
		// 15400138000 has the right length, but its 154 prefix is refused; the next number fails
		// on having only 10 digits.
		assertFalse(MobileValidator.isMobileNumber("15400138000"));
		assertFalse(MobileValidator.isMobileNumber("1380013800"));
		assertFalse(MobileValidator.isMobileNumber(null));
		// The code passes with or without a hyphen before its check character, while 12345678-9
		// has the wrong check character.
		assertTrue(StringUtil.IsZJJGDM("D2143569-X"));
		assertTrue(StringUtil.IsZJJGDM("123456788"));
		assertFalse(StringUtil.IsZJJGDM("12345678-9"));
	}

	@Test
	public void desCipherRoundTrip() {
		// Encryption changes the text and decryption restores it, Chinese characters included; an
		// empty string encrypts to an empty string.
		String sealed = DesCipher.encrypt("粤A12345 张三");
		assertNotEquals("粤A12345 张三", sealed);
		assertEquals("粤A12345 张三", DesCipher.decrypt(sealed));
		assertEquals("", DesCipher.encrypt(""));
	}

	@Test
	public void datesInOrderAndViolationsFromJson() throws Exception {
		assertTrue(DateUtils.isDateInOrder("2026-12-01", "2026-12-02"));
		// Equal dates count as in order. Times are written with hyphens between the hours, minutes
		// and seconds.
		assertTrue(DateUtils.isDateInOrder("2026-12-02", "2026-12-02"));
		assertFalse(DateUtils.isDateInOrder("2026-12-03", "2026-12-02"));
		assertFalse(DateUtils.isTimeInOrder("10-30-00", "09-00-00"));

		// Entries may lack fields, as the second one lacks fkje. A single JSONObject gives a
		// one-item list, and text that is not JSON gives an empty list rather than an exception.
		List<ViolationModel> list = ViolationModel.parseViolation(new JSONArray(
				"[{\"xh\":\"1\",\"wfdz\":\"天河路\",\"fkje\":\"200\"},{\"xh\":\"2\",\"wfdz\":\"环市路\"}]"));
		assertEquals(2, list.size());
		assertEquals("天河路", list.get(0).getWfdz());
		assertEquals("200", list.get(0).getFkje());
		assertEquals(1, ViolationModel.parseViolation(new JSONObject("{\"xh\":\"3\"}")).size());
		assertTrue(ViolationModel.parseViolation("not json").isEmpty());
	}
}
