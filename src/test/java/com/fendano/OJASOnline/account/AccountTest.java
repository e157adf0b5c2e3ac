/*
 * Drives the app under Robolectric through its account flows, starting from launch, and acts on
 * views by id as a user would. Each test reaches its start point in one of three ways: toLogin
 * walks the introduction screen to the login form, startSignedIn opens signed in, and startAsGuest
 * opens as a guest. Each of these sets mMain, which every view helper reads. Helpers look only
 * inside the fragment at the top of activity_main_container and poll with mApp.waitFor until a
 * condition holds. Mailed codes are read back from mApp.server through AccountEndpoints, and
 * results are checked on the title name, the stored user data, or the server.
 */
package com.fendano.OJASOnline.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.IntroductionScreen;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.UserDetailsVO;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.store.AccountEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs from the app's start: sign in and up, codes, passwords, profile, logout, addresses, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * A new one is made for each test; its server is where tests change the store's data and read
	 * back codes.
	 */
	AppRun mApp;
	/**
	 * Null until toLogin, startSignedIn or startAsGuest sets it, so those calls must come before
	 * any view helper.
	 */
	MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		// Tests that change the store's version data do so after this and before starting the app.
		mApp = new AppRun();
	}

	@After
	public void tearDown() {
		// Ends the app built in setUp, after each test.
		mApp.stop();
	}

	@Test
	public void registerThenVerifyWithTheMailedCodeSignsIn() {
		toLogin();
		// The name and confirm-password fields are filled only after this switch.
		click(R.id.fragment_login_textview_switch);
		type(R.id.fragment_login_edittext_first_name, "Asha");
		type(R.id.fragment_login_edittext_last_name, "Verma");
		type(R.id.fragment_login_edittext_email, "asha.verma@example.com");
		type(R.id.fragment_login_edittext_password, "Asha@2024");
		type(R.id.fragment_login_edittext_confirm_password, "Asha@2024");
		click(R.id.fragment_login_textview_submit);
		show(R.id.fragment_verification_signup_edittext_code);
		// The code is typed only once the verification field shows, and it is the last one the
		// server sent to that address.
		type(R.id.fragment_verification_signup_edittext_code, AccountEndpoints.lastCode(mApp.server, "asha.verma@example.com"));
		click(R.id.fragment_verification_signup_textview_submit);
		home();
		// The title joins the first and last name with one space.
		assertEquals("Asha Verma", mMain.mTextViewTitleName.getText().toString());
	}

	@Test
	public void wrongPasswordIsRefused() {
		toLogin();
		signIn(AppRun.EMAIL, "Wrong@1234");
		// This uses mMain.findViewById, which searches the whole activity and not only the top
		// fragment, so any home view fails the test.
		mApp.waitFor("refusal", () -> mApp.screen().contains("Invalid email or password"));
		assertNull(mMain.findViewById(R.id.fragment_home_new_theme_linear_view));
	}

	@Test
	public void loginWithOtpSignsIn() throws Exception {
		// The flag goes into the store's version data before toLogin starts the app.
		mApp.server.store().data().getJSONObject("version").put("login_with_otp", "1");
		toLogin();
		type(R.id.fragment_login_edittext_email, AppRun.EMAIL);
		click(R.id.fragment_login_textview_login_otp);
		show(R.id.fragment_verification_otp_edittext_otp);
		click(R.id.fragment_verification_otp_textview_resend);
		// Resend comes first, so lastCode below returns the newer code.
		mApp.waitFor("sent again", () -> mApp.screen().contains("An OTP has been sent to " + AppRun.EMAIL));
		type(R.id.fragment_verification_otp_edittext_otp, AccountEndpoints.lastCode(mApp.server, AppRun.EMAIL));
		click(R.id.fragment_verification_otp_textview_submit);
		home();
		assertEquals("Priya Sharma", mMain.mTextViewTitleName.getText().toString());
	}

	@Test
	public void googleSignInMakesANewCustomer() throws Exception {
		mApp.server.store().data().getJSONObject("version").put("enable_social_media", "1");
		toLogin();
		click(R.id.fragment_login_textview_google);
		// The fields on this form are found by the EXTRA_ tags, not by id.
		SignInHubActivity google = mApp.follow(SignInHubActivity.class);
		View form = google.getWindow().getDecorView();
		assertTrue(clickText(form, "Sign in"));
		// Clicking Sign in with no e-mail must leave the activity open.
		assertFalse("an empty e-mail is refused", google.isFinishing());
		((EditText) form.findViewWithTag(SignInHubActivity.EXTRA_EMAIL)).setText("ravi.kumar@example.com");
		((EditText) form.findViewWithTag(SignInHubActivity.EXTRA_GIVEN_NAME)).setText("Ravi");
		((EditText) form.findViewWithTag(SignInHubActivity.EXTRA_FAMILY_NAME)).setText("Kumar");
		assertTrue(clickText(form, "Sign in"));
		// Hands the sign-in activity's result and intent back to MainActivity as an activity
		// result, since Robolectric does not route it by itself.
		shadowOf(mMain).receiveResult(google.getIntent(), shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
		home();
		assertEquals("Ravi Kumar", mMain.mTextViewTitleName.getText().toString());
		// Read from the login data the app stored, not from the screen.
		assertEquals("ravi.kumar@example.com", user().getApp_user_email());
	}

	@Test
	public void forgotPasswordThenResetThenSignInWithTheNewOne() {
		toLogin();
		type(R.id.fragment_login_edittext_email, AppRun.EMAIL);
		click(R.id.fragment_login_textview_forgot_password);
		show(R.id.fragment_verification_edittext_verification_code);
		type(R.id.fragment_verification_edittext_verification_code, AccountEndpoints.lastCode(mApp.server, AppRun.EMAIL));
		click(R.id.fragment_verification_textview_submit);
		show(R.id.fragment_reset_password_edittext_new_password);
		type(R.id.fragment_reset_password_edittext_new_password, "Priya@5678");
		type(R.id.fragment_reset_password_edittext_confirm_password, "Priya@5678");
		click(R.id.fragment_reset_password_textview_submit);
		// A reset ends back on the login form, where the new password is then used.
		show(R.id.fragment_login_textview_submit);
		signIn(AppRun.EMAIL, "Priya@5678");
		home();
		assertEquals("Priya Sharma", mMain.mTextViewTitleName.getText().toString());
	}

	@Test
	public void logoutGoesOnAsANewGuest() {
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		openMenu();
		click(R.id.fragment_menu_linear_logout);
		confirm("Yes");
		// Waits until the stored user's is_active becomes "2", the value that user has after
		// logout here.
		mApp.waitFor("guest", () -> "2".equals(user().getIs_active()));
		home();
		assertEquals("Guest", user().getApp_user_firstname());
	}

	@Test
	public void withoutGuestLoginLogoutShowsTheLoginScreen() throws Exception {
		// With guest_login at "0", logout must end on the login form with its guest link hidden.
		mApp.server.store().data().getJSONObject("version").put("guest_login", "0");
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		openMenu();
		click(R.id.fragment_menu_linear_logout);
		confirm("Yes");
		show(R.id.fragment_login_textview_submit);
		assertFalse(find(R.id.fragment_login_textview_guest).isShown());
	}

	@Test
	public void clearHistoryGoesOnAsANewGuest() {
		mMain = mApp.startAsGuest();
		// Kept before clearing, so the wait can spot the new guest by a changed id.
		String guest = user().getQes_app_user_id();
		openMenu();
		click(R.id.fragment_menu_linear_clear_history);
		confirm("Yes");
		mApp.waitFor("new guest", () -> !guest.equals(user().getQes_app_user_id()));
		assertEquals("2", user().getIs_active());
	}

	@Test
	public void changePasswordRefusesAWrongOldOne() {
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		// what the app keeps to check the old password against is not the password itself
		String kept = mMain.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).getString(Tags.TAG_PASSWORD, "");
		// An empty value fails too, so the check cannot pass just because nothing was kept.
		assertFalse(kept, kept.isEmpty() || kept.contains(AppRun.PASSWORD));
		openMenu();
		click(R.id.fragment_menu_linear_settings);
		show(R.id.fragment_setting_textview_change_password);
		click(R.id.fragment_setting_textview_change_password);
		type(R.id.fragment_setting_edittext_old_password, "Wrong@0000");
		type(R.id.fragment_setting_edittext_new_password, "Priya@5678");
		type(R.id.fragment_setting_edittext_confirm_password, "Priya@5678");
		click(R.id.fragment_setting_textview_save);
		// After the refusal, all three fields are typed again before the second save.
		mApp.waitFor("refusal", () -> mApp.screen().contains("Invalid old password"));
		type(R.id.fragment_setting_edittext_old_password, AppRun.PASSWORD);
		type(R.id.fragment_setting_edittext_new_password, "Priya@5678");
		type(R.id.fragment_setting_edittext_confirm_password, "Priya@5678");
		click(R.id.fragment_setting_textview_save);
		// Polls the server until customer 101's password matches the new one.
		mApp.waitFor("changed", () -> AccountEndpoints.passwordMatches(mApp.server, "101", "Priya@5678"));
	}

	@Test
	public void profileUpdateShowsTheNewName() {
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		openMenu();
		click(R.id.fragment_menu_linear_profile);
		// Waits until the profile form has loaded the current first name.
		profileShows("Priya");
		type(R.id.fragment_add_address_profile_edittext_first_name, "Priyanka");
		click(R.id.fragment_add_address_profile_textview_save);
		mApp.waitFor("new name", () -> "Priyanka".equals(mMain.mTextViewTitleName.getText().toString()));
		// as the store now has it, the state untouched
		click(R.id.fragment_menu_linear_profile);
		profileShows("Priyanka");
		assertEquals("Delhi", text(R.id.fragment_add_address_profile_edittext_state));
	}

	@Test
	public void addEditAndDeleteAnAddress() {
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		openMenu();
		click(R.id.fragment_menu_linear_my_address);
		// The customer starts with one address.
		addresses(1);
		click(R.id.fragment_change_address_textview_add_address);
		show(R.id.fragment_add_address_edittext_first_name);
		type(R.id.fragment_add_address_edittext_first_name, "Priya");
		type(R.id.fragment_add_address_edittext_last_name, "Sharma");
		type(R.id.fragment_add_address_edittext_mobile, "9876500000");
		type(R.id.fragment_add_address_edittext_address_line_one, "45 Marine Drive");
		type(R.id.fragment_add_address_edittext_city, "Mumbai");
		type(R.id.fragment_add_address_edittext_zipcode, "400020");
		click(R.id.fragment_add_address_textview_country);
		choose("India");
		// the country's states have come when their loading dialog closes
		mApp.waitFor("states", () -> !ShadowDialog.getLatestDialog().isShowing());
		click(R.id.fragment_add_address_edittext_state);
		choose("Maharashtra");
		click(R.id.fragment_add_address_textview_save);
		// Waits for two rows; the new address is at index 1, after the existing one.
		assertEquals("45 Marine Drive", addresses(2).get(1).getApp_user_address1());

		// row builds a fresh view for position 1 through the adapter, and its edit click is what
		// opens the form.
		row(1).findViewById(R.id.row_change_address_imageview_edit).performClick();
		show(R.id.fragment_add_address_edittext_address_line_one);
		assertEquals("Mumbai", text(R.id.fragment_add_address_edittext_city));
		type(R.id.fragment_add_address_edittext_address_line_one, "46 Marine Drive");
		click(R.id.fragment_add_address_textview_save);
		mApp.waitFor("edited", () -> addresses(2).get(1).getApp_user_address1().equals("46 Marine Drive"));

		row(1).findViewById(R.id.row_change_address_imageview_delete).performClick();
		confirm("Yes");
		// After the delete, only the original address is left, at index 0.
		assertEquals("12 MG Road", addresses(1).get(0).getApp_user_address1());
	}

	@Test
	public void currencyChangeChangesThePricesShown() {
		mMain = mApp.startAsGuest();
		// Prices must first show in rupees, so the later dollar check proves a change.
		mApp.waitFor("rupees", () -> mApp.screen().contains("₹399"));
		openSettings();
		click(R.id.fragment_setting_linear_change_currency);
		ListView currencies = dialog().findViewById(R.id.dialog_country_listview);
		// The list has US Dollar at position 1; the row is built by the adapter and checked before
		// its click.
		View usd = currencies.getAdapter().getView(1, null, currencies);
		assertEquals("US Dollar (USD)", ((TextView) usd.findViewById(R.id.row_name_textview_name)).getText().toString());
		usd.performClick();
		// Two backs leave settings and the menu, so the screen with prices is shown again.
		mMain.onBackPressed();
		mMain.onBackPressed();
		mApp.waitFor("dollars", () -> mApp.screen().contains("$4.79"));
	}

	@Test
	public void spanishThenEnglishSwitchesTheLabels() {
		mMain = mApp.startAsGuest();
		// The entry ids are dialog_country_test_spanish and dialog_country_test_english.
		language(R.id.dialog_country_test_spanish);
		openMenu();
		assertTrue(mApp.screen().contains("Ajustes"));
		mMain.onBackPressed();
		language(R.id.dialog_country_test_english);
		openMenu();
		assertTrue(mApp.screen().contains("Settings"));
		// The Spanish label must be gone, not just shown next to the English one.
		assertFalse(mApp.screen().contains("Ajustes"));
	}

	// ---------------------------------------------------------------- as a user does

	private void openSettings() {
		openMenu();
		click(R.id.fragment_menu_linear_settings);
		// Waits for the currency entry, so the caller can click it at once.
		show(R.id.fragment_setting_linear_change_currency);
	}

	/** Settings, the language dialog's entry with the id, then back home. */
	private void language(int id) {
		openSettings();
		click(R.id.fragment_setting_linear_change_language);
		// performClick returns true only when a click listener is set, so an entry with no handler
		// fails here.
		assertTrue(dialog().findViewById(id).performClick());
		mMain.onBackPressed();
		mMain.onBackPressed();
		home();
	}

	/** The address list once it shows the count, as the store gave it. */
	private List<UserDetailsVO> addresses(int count) {
		// Checks the list for null, then its adapter, then an exact count, so a list showing more
		// rows keeps waiting.
		mApp.waitFor(count + " addresses", () -> find(R.id.fragment_change_address_listview) != null
				&& this.<ListView>find(R.id.fragment_change_address_listview).getAdapter() != null
				&& this.<ListView>find(R.id.fragment_change_address_listview).getAdapter().getCount() == count);
		ListView list = find(R.id.fragment_change_address_listview);
		List<UserDetailsVO> all = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			// Items are cast to UserDetailsVO in adapter order.
			all.add((UserDetailsVO) list.getAdapter().getItem(i));
		}
		return all;
	}

	private View row(int position) {
		ListView list = find(R.id.fragment_change_address_listview);
		// A null convertView makes the adapter inflate a new row instead of reusing the one on
		// screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** Picks the item with the text in the list dialog on top. */
	private void choose(String item) {
		// Waits for a list dialog that is showing, since the latest one may already be closed.
		mApp.waitFor("list dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			// Compares String.valueOf of each item, so items that are not strings match by their
			// toString; the first match is clicked.
			if (item.equals(String.valueOf(dialog.getListView().getItemAtPosition(i)))) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		// Fails when no item has the text.
		throw new AssertionError("no " + item + " to choose");
	}

	private void profileShows(String firstName) {
		// Waits for the field to exist before reading it, so text never sees a null view.
		mApp.waitFor("profile", () -> find(R.id.fragment_add_address_profile_edittext_first_name) != null
				&& firstName.equals(text(R.id.fragment_add_address_profile_edittext_first_name)));
	}

	private void toLogin() {
		IntroductionScreen intro = mApp.startUntil(IntroductionScreen.class);
		// Skipping the introduction starts MainActivity, which follow then returns.
		intro.findViewById(R.id.activity_introduction_textview_skip).performClick();
		mMain = mApp.follow(MainActivity.class);
		show(R.id.fragment_login_textview_submit);
	}

	private void signIn(String email, String password) {
		type(R.id.fragment_login_edittext_email, email);
		type(R.id.fragment_login_edittext_password, password);
		click(R.id.fragment_login_textview_submit);
	}

	private void home() {
		// find only looks in the top fragment, so this waits until home is on top.
		mApp.waitFor("home", () -> find(R.id.fragment_home_new_theme_linear_view) != null);
	}

	/** The toolbar's "more", then "Account": the menu. */
	private void openMenu() {
		mMain.mRelativeLayoutMore.performClick();
		// Lets the popup window open before its content is read.
		AppRun.idle();
		View account = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popup_menu_linear_account);
		// A positive height shows the entry has been laid out, not just made visible.
		assertTrue("Account is shown in the menu", account.isShown() && account.getHeight() > 0);
		account.performClick();
		show(R.id.fragment_menu_linear_settings);
	}

	private void confirm(String text) {
		View root = dialog().getWindow().getDecorView();
		// On failure the message lists the dialog's texts.
		assertTrue(AppRun.texts(root), clickText(root, text));
	}

	private Dialog dialog() {
		// Waits until the latest dialog is showing, then returns that same dialog.
		mApp.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private static boolean clickText(View view, String text) {
		// Depth-first, children in order; the first shown TextView whose text matches exactly gets
		// clicked, and its performClick result is returned.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (clickText(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		// False when nothing in the tree matches.
		return false;
	}

	/** The view of the screen on top (the last fragment added), null if it has none with the id. */
	private <T extends View> T find(int id) {
		Fragment top = mMain.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
		// Null when the container holds no fragment or its view is gone; the cast to T is
		// unchecked, so a wrong type fails at the caller.
		return top == null || top.getView() == null ? null : top.getView().findViewById(id);
	}

	private void show(int id) {
		// The id's resource entry name labels the wait.
		mApp.waitFor(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
				() -> find(id) != null && find(id).isShown());
	}

	private void type(int id, String text) {
		// A view missing from the top screen makes this throw.
		this.<EditText>find(id).setText(text);
	}

	private String text(int id) {
		return this.<EditText>find(id).getText().toString();
	}

	private void click(int id) {
		// Fails if the view has no click listener.
		assertTrue(find(id).performClick());
	}

	private GetLoginData.UserDetails user() {
		// Reads the stored login data again on each call, so waits see changes.
		return new PostParseGet(mMain).getUserDataObj(mMain).getData().getUser();
	}
}
