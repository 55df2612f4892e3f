/*
 * Runs the app's article and contacts databases under Robolectric's application context, with no
 * device. The first test saves three guide articles through one ArticleDatabase and reads them
 * back, by parent id and menu level passed as strings, through both a fresh instance and the first
 * one. The second adds one mailing address through the instance from ContactsDatabase.getInstance,
 * reads it back and deletes it. The article helper derives each record's content from its id, and
 * the read-back checks that derived value.
 */
package com.talvirio.trafficpolice.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.talvirio.trafficpolice.database2.ContactsDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.ContactsAddressMode;

/** The app's databases create their tables and read back what was saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabasesTest {

	@Test
	public void guideArticlesAreSavedAndReadByParentAndLevel() {
		Context context = RuntimeEnvironment.getApplication();
		ArticleDatabase database = new ArticleDatabase(context);
		// The first open copies the bundled database in place.
		assertTrue(database.queryArticles("0", "1").isEmpty());
		// Two top-level articles with parent 0 at level 1, and one child of article 11 at level 2,
		// so each of the queries below has its own expected set.
		database.saveArticles(Arrays.asList(article(11, 0, 1, "机动车业务"), article(12, 0, 1, "驾驶证业务"),
				article(21, 11, 2, "补领行驶证")), null, 0);

		// A new instance reads the same rows, so the save reached storage and not only the first
		// object; the assertion expects article 11 ahead of 12.
		List<BusinessGuideArticleInfo> top = new ArticleDatabase(context).queryArticles("0", "1");
		assertEquals(2, top.size());
		assertEquals("机动车业务", top.get(0).getTitle());
		List<BusinessGuideArticleInfo> under = database.queryArticles("11", "2");
		assertEquals(1, under.size());
		assertEquals(21, under.get(0).getId());
		// article() sets the content to 内容 followed by the id, so id 21 gives 内容21.
		assertEquals("内容21", under.get(0).getContent());
	}

	@Test
	public void mailingAddressesAreAddedAndDeleted() {
		ContactsDatabase contacts = ContactsDatabase.getInstance(RuntimeEnvironment.getApplication());
		ContactsAddressMode address = new ContactsAddressMode();
		address.setName("张三");
		address.setAddress("广州市天河区天河路1号");
		address.setZipCode("510000");
		contacts.insert(address);

		List<ContactsAddressMode> all = contacts.getAll();
		// Exactly one row is expected, so the test assumes the contacts table holds no address
		// before the insert.
		assertEquals(1, all.size());
		assertEquals("广州市天河区天河路1号", all.get(0).getAddress());
		contacts.delete(all.get(0));
		assertTrue(contacts.getAll().isEmpty());
	}

	private static BusinessGuideArticleInfo article(long id, int parent, int level, String title) {
		BusinessGuideArticleInfo info = new BusinessGuideArticleInfo();
		info.setId(id);
		info.setParentId(parent);
		info.setMeunLevel(level);
		info.setTitle(title);
		info.setContent("内容" + id);
		return info;
	}
}
