/*
 * Robolectric tests of the signed-in account features: wallet balance and withdrawal, bank
 * accounts, notifications and push messages, newsletter, feedback, the about page, share, rate,
 * and the chat links. Each test makes a fresh AppRun and signs in itself, so a test can first
 * change the store's "version" data that the app reads when it starts. Steps click the main
 * activity's public views and dialogs, then wait on screen text, list sizes or the top fragment.
 * Server effects are read back through WalletEndpoints.
 */
package com.fendano.OJASOnline.wallet;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.MyFirebaseMessagingService;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.store.WalletEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * setUp only makes the run, and sign-in is left to each test, so withdrawal and chat settings can
 * be put in the store first.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	AppRun mApp;
	/**
	 * Set by signIn, or in the push test by the activity built from the notification's intent.
	 */
	MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		mApp = new AppRun();
	}

	@After
	public void tearDown() {
		mApp.stop();
	}

	void signIn() {
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
	}

	/** The account screen from the toolbar's menu, then one of its entries. */
	void openMenuItem(int id) {
		mMain.mRelativeLayoutMore.performClick();
		// Idles after opening the toolbar menu so its work runs before the account entry is
		// clicked.
		AppRun.idle();
		mMain.mLinearLayoutAccount.performClick();
		// The entry's view may not exist until the account screen is inflated, hence the null
		// check.
		mApp.waitFor("account menu", () -> mMain.findViewById(id) != null && mMain.findViewById(id).isShown());
		mMain.findViewById(id).performClick();
	}

	void openWallet() {
		openMenuItem(R.id.fragment_menu_linear_wallet);
		// The wallet counts as open once its "Total Amount:" label is on screen.
		mApp.waitFor("wallet", () -> mApp.screen().contains("Total Amount:"));
	}

	/** The screen on top in the main activity. */
	Fragment shown() {
		// The fragment in the main container, which the tests compare by type.
		return mMain.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
	}

	int count(ListView list) {
		// Gives -1 when the list or its adapter is missing, so a wait on a count stays false
		// instead of throwing.
		return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	/** The row of a list on screen, once laid out. */
	View row(ListView list, int position) {
		// Rows exist only once the list is laid out: position 1 needs more than one child.
		mApp.waitFor("row " + position, () -> list.getChildCount() > position);
		return list.getChildAt(position);
	}

	@Test
	public void walletShowsBalanceAndTransactionsAndWithdrawsToBank() {
		signIn();
		openWallet();
		ListView transactions = mMain.findViewById(R.id.fragment_wallet_listview);
		// The seeded wallet has three transactions and a balance of ₹1250.
		assertEquals(3, count(transactions));
		assertTrue(mApp.screen().contains("Total Amount: ₹1250"));
		assertTrue(mApp.screen().contains("Cashback on order #100000012"));

		mMain.findViewById(R.id.fragment_mywallet_withdraetobank).performClick();
		// The select dialog is kept, because opening the bank list makes another dialog the
		// latest, and submit is on the first one.
		Dialog select = ShadowDialog.getLatestDialog();
		select.findViewById(R.id.popup_edittext_selectBank).performClick();
		ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_country_listview);
		// Picks the first listed bank account.
		row(banks, 0).performClick();
		select.findViewById(R.id.popup_zipcode_textview_submit).performClick();
		// Withdrawing the whole ₹1250 leaves a balance of ₹0.
		mApp.waitFor("balance after withdrawal", () -> mApp.screen().contains("Total Amount: ₹0"));
		// A withdrawal row naming the chosen account appears in the transactions.
		assertTrue(mApp.screen().contains("Withdrawal to State Bank of India account ending 5678"));
	}

	@Test
	public void bankAccountIsAddedEditedAndDeleted() {
		signIn();
		openWallet();
		mMain.findViewById(R.id.fragment_mywallet_bankDetails).performClick();
		// The seeded customer starts with one bank account.
		mApp.waitFor("bank list", () -> count(mMain.findViewById(R.id.fragment_bank_details_listview)) == 1);
		ListView banks = mMain.findViewById(R.id.fragment_bank_details_listview);

		mMain.findViewById(R.id.fragment_bank_details_add_bank).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.popup_add_bank_edittext_Bank_name)).setText("HDFC Bank");
		((EditText) add.findViewById(R.id.popup_add_bank_edittext_account_no)).setText("50100012345678");
		((EditText) add.findViewById(R.id.popup_add_bank_edittext_ifsc_code)).setText("HDFC0000123");
		add.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
		mApp.waitFor("added account", () -> count(mMain.findViewById(R.id.fragment_bank_details_listview)) == 2);
		// The list is looked up again after the add.
		banks = mMain.findViewById(R.id.fragment_bank_details_listview);
		// Only the last four digits show: the 14-digit number 50100012345678 becomes ten stars and
		// 5678.
		assertEquals("**********5678", ((TextView) row(banks, 1).findViewById(R.id.row_bank_textview_AccountNo_value)).getText().toString());

		row(banks, 1).findViewById(R.id.row_bank_details_imageview_edit).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.popup_add_bank_edittext_Bank_name)).setText("HDFC Bank Ltd");
		edit.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
		// The edited name appears on screen.
		mApp.waitFor("edited account", () -> mApp.screen().contains("HDFC Bank Ltd"));

		// The list is looked up again after the edit, before its second row's delete is clicked.
		ListView edited = mMain.findViewById(R.id.fragment_bank_details_listview);
		row(edited, 1).findViewById(R.id.row_bank_details_imageview_delete).performClick();
		mApp.waitFor("deleted account", () -> count(mMain.findViewById(R.id.fragment_bank_details_listview)) == 1);
		// After the delete no "HDFC Bank" text is left, so the edited entry is the one removed.
		assertFalse(mApp.screen().contains("HDFC Bank"));
	}

	@Test
	public void withdrawalIsRefusedWhenTheBalanceIsUnderTheMinimum() throws Exception {
		// Sets wallet_max_withdrawal to 2000 in the store before sign-in, so the app starts with
		// it; the seeded balance is ₹1250.
		mApp.server.store().data().getJSONObject("version").put("wallet_max_withdrawal", "2000");
		signIn();
		openWallet();
		// The latest dialog before the click, to prove that the click opens no new one.
		Dialog before = ShadowDialog.getLatestDialog();
		mMain.findViewById(R.id.fragment_mywallet_withdraetobank).performClick();
		mApp.waitFor("refusal", () -> mApp.screen().contains("You can only request withdrawal if you have amount more than 2000"));
		// The bank dialog did not open, since the latest dialog is unchanged.
		assertEquals(before, ShadowDialog.getLatestDialog());
	}

	@Test
	@Config(qualifiers = "h800dp") // the three rows on screen at once
	public void notificationsAreListedMarkedReadAndDeleted() {
		signIn();
		mMain.mImageViewNotification.performClick();
		// Three notifications are listed, two of them unread, as the badge shows.
		mApp.waitFor("notifications", () -> count(mMain.findViewById(R.id.fragment_notifications_listview_list)) == 3);
		mApp.waitFor("badge of two unread", () -> "2".equals(mMain.mTextViewBadgeNotification.getText().toString()));
		ListView list = mMain.findViewById(R.id.fragment_notifications_listview_list);
		// the store's "2024-01-21 12:30:00"
		assertTrue(AppRun.texts(row(list, 1)), AppRun.texts(row(list, 1)).contains("12:30 PM"));

		// Deletes the third row, which leaves two both on screen and on the server.
		row(list, 2).findViewById(R.id.row_notification_imageview_delete).performClick();
		mApp.waitFor("deleted", () -> count(list) == 2);
		assertEquals(2, WalletEndpoints.notifications(mApp.server, "101").size());

		// Tapping the second row marks it read: the badge drops from 2 to 1 and the server's
		// second entry gets is_read "1".
		row(list, 1).performClick();
		mApp.waitFor("badge of one unread", () -> "1".equals(mMain.mTextViewBadgeNotification.getText().toString()));
		mApp.waitFor("read on the server", () -> "1".equals(WalletEndpoints.notifications(mApp.server, "101").get(1).optString("is_read")));
		// The tapped notification then opens a product listing.
		mApp.waitFor("its category", () -> shown() instanceof FragmentProductListing);
	}

	@Test
	public void pushMessageShowsNotificationThatOpensItsProduct() throws Exception {
		signIn();
		Map<String, String> data = new HashMap<>();
		data.put("title", "Price drop");
		data.put("message", "Noise Cancelling Earbuds are now cheaper. Grab yours!");
		// The detail is itself a JSON string, with product 6 and an empty category.
		data.put("detail", new JSONObject().put("notificationid", "1").put("category_id", "").put("category_name", "")
				.put("productid", "6").put("sku", "SW-EB-006").put("image", "").toString());
		// The messaging service is built and created as the app would run it, then given the
		// message by hand.
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		// The message's data map is what onMessageReceived reads.
		service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").setData(data).build());

		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		// Exactly one notification is posted, titled as the message.
		assertEquals(1, shown.size());
		assertEquals("Price drop", shadowOf(shown.get(0)).getContentTitle().toString());

		// The intent saved in the notification's pending intent, which opens the app.
		Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		// The activity built from that intent becomes the run's current activity and mMain, so the
		// lookups below use it.
		mApp.current = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		mMain = (MainActivity) mApp.current;
		mApp.waitFor("its product", () -> shown() instanceof FragmentProductDetails && mApp.screen().contains("Noise Cancelling Earbuds"));
		// Opening from the notification marks notification 1, the server's first entry, as read.
		mApp.waitFor("read on the server", () -> "1".equals(WalletEndpoints.notifications(mApp.server, "101").get(0).optString("is_read")));
	}

	@Test
	public void newsletterRefusesBadEmailAndStoresGoodOne() {
		signIn();
		mMain.mLinearLayoutNews.performClick();
		Dialog news = ShadowDialog.getLatestDialog();
		EditText email = news.findViewById(R.id.popup_news_edittext_email);
		// An address with nothing after the "@" is refused.
		email.setText("priya.sharma@");
		news.findViewById(R.id.popup_news_textview_subscribe).performClick();
		// Idles instead of waiting, since a refusal sends nothing and the checks below need no
		// reply.
		AppRun.idle();
		// The refusal is the dialog's own alert text, and nothing is stored.
		assertTrue(news.findViewById(R.id.popup_news_textview_alert).isShown());
		assertTrue(WalletEndpoints.newsletterEmails(mApp.server).isEmpty());

		email.setText(AppRun.EMAIL);
		news.findViewById(R.id.popup_news_textview_subscribe).performClick();
		mApp.waitFor("subscribed", () -> mApp.screen().contains("Thank you for subscribing to our newsletter"));
		// The good address is stored exactly once.
		assertEquals(List.of(AppRun.EMAIL), WalletEndpoints.newsletterEmails(mApp.server));
	}

	@Test
	public void feedbackFormRefusesEmptyRequiredFieldAndStoresFilledOne() {
		signIn();
		mMain.mLinearLayoutFeedback.performClick();
		// The form's fields are added at run time under edt_Dynamic, so the wait is for at least
		// one child.
		mApp.waitFor("form fields", () -> mMain.findViewById(R.id.edt_Dynamic) != null
				&& ((ViewGroup) mMain.findViewById(R.id.edt_Dynamic)).getChildCount() > 0);
		ViewGroup fields = mMain.findViewById(R.id.edt_Dynamic);
		((EditText) mMain.findViewById(R.id.fragment_contact_us_edittext_suggestion)).setText("Quick delivery, thanks");
		mMain.findViewById(R.id.fragment_contact_us_textview_submit).performClick();
		// Submitting with the suggestion filled but the order number empty is refused by name.
		mApp.waitFor("refusal", () -> mApp.screen().contains("Please enter Order number"));
		assertTrue(WalletEndpoints.feedbackSubmissions(mApp.server).isEmpty());

		((TextInputLayout) fields.getChildAt(0)).getEditText().setText("100000001");
		mMain.findViewById(803).performClick(); // the fourth of the rating's images
		mMain.findViewById(R.id.fragment_contact_us_textview_submit).performClick();
		mApp.waitFor("stored", () -> WalletEndpoints.feedbackSubmissions(mApp.server).size() == 1);
		JSONObject sent = WalletEndpoints.feedbackSubmissions(mApp.server).get(0);
		assertEquals("100000001", sent.optString("order_number"));
		assertEquals("Quick delivery, thanks", sent.optString("comment"));
		// The rating is "4", from the fourth image clicked above.
		assertEquals("4", sent.optString("rating"));
	}

	@Test
	public void aboutPageShowsItsContent() {
		signIn();
		mMain.mLinearLayoutAboutApp.performClick();
		// The about section lists three pages; the second is opened.
		mApp.waitFor("pages", () -> count(mMain.findViewById(R.id.fragment_about_page_listview)) == 3);
		row(mMain.findViewById(R.id.fragment_about_page_listview), 1).performClick();
		mApp.waitFor("page", () -> mMain.findViewById(R.id.fragment_product_detail_full_description_webview) != null);
		WebView page = mMain.findViewById(R.id.fragment_product_detail_full_description_webview);
		// The page body is loaded as data with a base URL, and the check reads that data.
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("delivered in 2 to 5 working days"));
	}

	@Test
	public void shareAndRateStartTheirIntents() {
		signIn();
		// Share starts a chooser that wraps the real share intent in EXTRA_INTENT.
		openMenuItem(R.id.fragment_menu_linear_share_app);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.fendano.OJASOnline"));

		mMain.findViewById(R.id.fragment_menu_linear_rate_app).performClick();
		Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Rate opens the app's store page by a market URI.
		assertEquals("market://details?id=com.fendano.OJASOnline", rate.getDataString());
	}

	@Test
	public void chatAndWhatsAppOpenTheStoresChats() throws Exception {
		// Chat and messaging settings are put in the store before sign-in, since the app reads
		// them when it starts.
		mApp.server.store().data().getJSONObject("version").put("zopim_account_key", "OJAS-CHAT-1").put("Show_chat_Home", "1")
				.put("whatsapp_chat", "1").put("whatsapp_chat_no", "9876543210");
		// WhatsApp installed on the device
		ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
		// A messaging app is registered to handle https VIEW links, so its chat link resolves on
		// the device.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, links);
		signIn();
		// The chat row shows because Show_chat_Home is "1".
		assertEquals(View.VISIBLE, mMain.mLinearLayoutChatWithImages.getVisibility());
		mMain.mLinearLayoutZopim.getChildAt(0).performClick();
		Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The chat page URL carries the store's account key.
		assertEquals("https://v2.zopim.com/widget/livechat.html?key=OJAS-CHAT-1", chat.getDataString());

		assertEquals(View.VISIBLE, mMain.mLinearLayoutWatsappChatWithImages.getVisibility());
		mMain.mLinearLayourWatsappChat.getChildAt(0).performClick();
		Intent message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The link puts a +91 prefix on the stored number and "Hi" as the text.
		assertEquals("https://api.whatsapp.com/send?phone=+919876543210&text=Hi", message.getDataString());
	}
}
