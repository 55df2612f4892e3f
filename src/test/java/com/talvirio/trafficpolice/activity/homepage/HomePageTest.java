/*
 * Exercises the home page's login panel against the test server. An account login loads the
 * logged-in page and then deletes a favourite. A phone-and-code sign-in reads its code back from
 * the server's store. Empty fields and a wrong password are refused. Each test builds its own
 * activity, types into the login fields and taps the login button, then waits on view state that
 * changes once the server has answered. text() reads a TextView's current text for those waits.
 */
package com.talvirio.trafficpolice.activity.homepage;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * A real-name login shows the user's home page: favourites and routes, the pushed-message
	 * groups, the unread count and the activity banner; a favourite is then deleted.
	 */
	@Test
	public void logsInShowsTheHomePageAndDeletesAFavourite() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Before login the login layout is visible; the waits below check that the logged-in
		// scroll view takes its place.
		assertEquals(View.VISIBLE, home.findViewById(R.id.loginLayout).getVisibility());
		((EditText) home.findViewById(R.id.cardNumEdt)).setText("13800138000");
		((EditText) home.findViewById(R.id.passwordEdt)).setText("123456");
		TestSupport.tap(home.findViewById(R.id.slogleLoginIn));

		// homeCollectNum holds the favourite count as text. It must read 3 after login and drop to
		// 2 after the one deletion at the end.
		TextView count = (TextView) home.findViewById(R.id.homeCollectNum);
		TestSupport.waitFor(() -> home.findViewById(R.id.loggedInScrollView).getVisibility() == View.VISIBLE
				&& "3".equals(count.getText().toString()));
		// The other parts of the page are waited on in a second step after login succeeds:
		// vehiclePeasaType must read 1, messageLayout must hold four group views and the
		// huoDongTextInfo text must not be empty.
		TestSupport.waitFor(() -> "1".equals(text(home, R.id.vehiclePeasaType))
				&& ((LinearLayout) home.findViewById(R.id.messageLayout)).getChildCount() == 4
				&& !text(home, R.id.huoDongTextInfo).isEmpty());

		// Edit mode is entered before the delete icon is tapped. Grid child 0 is skipped, and
		// child 1 is the favourite whose title is checked and then deleted.
		TestSupport.tap(home.findViewById(R.id.homePageEditBtn));
		GridView grid = (GridView) home.findViewById(R.id.homePageCollectGrid);
		TestSupport.waitFor(() -> grid.getChildCount() > 1);
		View first = grid.getChildAt(1);
		assertEquals("机场高速", ((TextView) first.findViewById(R.id.favor_title)).getText().toString());
		TestSupport.tap(first.findViewById(R.id.right_favor_icon));
		// The delete asks for confirmation first. Only after the positive button of that latest
		// AlertDialog is tapped does the count fall from 3 to 2.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		TestSupport.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		TestSupport.waitFor(() -> "2".equals(count.getText().toString()));
	}

	/** A new user signs in by phone and the code sent to it, and the tab shows the signed-in page. */
	@Test
	public void signsInANewUserByPhoneAndCode() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Switches to the phone login type before the phone field is filled and the code is
		// requested.
		TestSupport.tap(home.findViewById(R.id.loginTypeNum));
		((EditText) home.findViewById(R.id.loginPhoneNum)).setText("13912345678");
		TestSupport.tap(home.findViewById(R.id.signIn_getCaptcha));
		// The test cannot know the code in advance. It waits until the server's store holds
		// exactly one captcha record for this phone, then types that record's captcha value as the
		// password.
		TestSupport.waitFor(() -> TestSupport.server().store().where("captchas", "phoneNum", "13912345678").size() == 1);
		((EditText) home.findViewById(R.id.loginPassword)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", "13912345678").get(0).getAsJsonObject().get("captcha").getAsString());
		TestSupport.tap(home.findViewById(R.id.slogleLoginIn));
		TestSupport.waitFor(() -> home.findViewById(R.id.loggedInScrollView).getVisibility() == View.VISIBLE);
		// After sign-in the login layout is GONE, not merely covered by the logged-in page.
		assertEquals(View.GONE, home.findViewById(R.id.loginLayout).getVisibility());
	}

	/** The account login needs both fields, and a wrong password gets the server's refusal. */
	@Test
	public void refusesAnEmptyFieldAndAWrongPassword() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// The empty-field refusals are asserted right after each tap, with no wait. The
		// card-number check comes before the password check.
		TestSupport.tap(home.findViewById(R.id.slogleLoginIn));
		assertEquals("请输入证件号码或昵称", ShadowToast.getTextOfLatestToast());

		((EditText) home.findViewById(R.id.cardNumEdt)).setText("13800138000");
		TestSupport.tap(home.findViewById(R.id.slogleLoginIn));
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		((EditText) home.findViewById(R.id.passwordEdt)).setText("000000");
		// Only the wrong-password case needs the server, so its refusal toast is waited for. The
		// login layout must stay visible afterwards.
		TestSupport.tap(home.findViewById(R.id.slogleLoginIn));
		TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, home.findViewById(R.id.loginLayout).getVisibility());
	}

	private static String text(HomePageActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
