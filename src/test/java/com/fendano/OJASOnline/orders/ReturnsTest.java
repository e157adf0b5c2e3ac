/*
 * Robolectric tests drive the returns screens of MainActivity through an OrderScreens helper,
 * which supplies the app runner and activity that each test uses. Each step clicks a view, then
 * blocks on mApp.waitFor until a condition on the fragment stack, the screen text or the latest
 * dialog holds. Some results are then checked against the web service itself with mScreens.post.
 * setUp builds a new OrderScreens before each test and tearDown stops its AppRun, so no test
 * shares a run with another.
 */
package com.fendano.OJASOnline.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentAddReturnForm;
import com.fendano.OJASOnline.views.FragmentMenu;
import com.fendano.OJASOnline.views.FragmentReturnDetails;
import com.fendano.OJASOnline.views.FragmentReturnsList;
import com.fendano.OJASOnline.views.FragmentReturnsMessageList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.fendano.OJASOnline.orders.OrderScreens.DELIVERED;
import static com.fendano.OJASOnline.orders.OrderScreens.HEADPHONES;
import static com.fendano.OJASOnline.orders.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Returns of the seeded customer's delivered order: the request form, then the returns list, detail, messages and cancel. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

	/**
	 * Helper built fresh in each setUp; mApp and mMain are taken from it so the tests can reach
	 * them directly.
	 */
	OrderScreens mScreens;
	AppRun mApp;
	MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		mScreens = new OrderScreens();
		mApp = mScreens.mApp;
		mMain = mScreens.mMain;
	}

	@After
	public void tearDown() {
		// Stops the run this test's OrderScreens started; the next test's setUp starts another.
		mApp.stop();
	}

	@Test
	public void aReturnWithoutAReasonIsRefusedAndWithOneIsRequestedWithItsPhoto() throws Exception {
		mScreens.openOrder("Complete", DELIVERED);
		mScreens.itemRow(HEADPHONES).findViewById(R.id.row_my_order_details_textview_return).performClick();
		mApp.waitFor("return form", () -> mScreens.top() instanceof FragmentAddReturnForm);
		// Package option 1, resolution 0 and delivery status 0 are chosen; the reason is left
		// unset on purpose so the first submit is refused.
		choose(R.id.fragment_return_form_edittext_package, 1);
		choose(R.id.fragment_return_form_edittext_resolutiontype, 0);
		choose(R.id.fragment_return_form_edittext_delivery_status, 0);
		((EditText) mMain.findViewById(R.id.fragment_return_form_edittext_information)).setText("The box held another model");
		mMain.findViewById(R.id.fragment_return_form_checkbox_agree).performClick();
		// The photo is attached before the refused submit, so the request that goes through
		// carries exactly one image, which the last assertion counts.
		pickPhoto();

		mMain.findViewById(R.id.fragment_return_form_textview_submit_request).performClick();
		mApp.waitFor("refusal", () -> mApp.screen().contains("Select reason"));

		mMain.findViewById(R.id.fragment_return_form_edittext_reason).performClick();
		// Waits until the reason dialog's view tree holds the option text, because the list may be
		// filled after the dialog opens.
		mApp.waitFor("reasons", () -> OrderScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wrong item delivered") != null);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wrong item delivered");
		mMain.findViewById(R.id.fragment_return_form_textview_submit_request).performClick();
		// The seeded customer has no earlier returns, so this request is #1, and the detail call
		// below asks for return_id "1".
		mApp.waitFor("request sent", () -> mApp.screen().contains("Return request #1 for " + HEADPHONES + " submitted"));
		// Reads the saved return from the service, so the check covers what was stored and not
		// just the confirmation text.
		JSONObject detail = mScreens.post("ReturnDetailWebservice", new JSONObject().put("email", AppRun.EMAIL)
				.put("return_id", "1")).getJSONObject("detail");
		assertEquals("Wrong item delivered", detail.getJSONArray("products").getJSONObject(0).getString("reason_name"));
		assertEquals(1, detail.getJSONArray("images").length());
	}

	@Test
	public void aReturnShowsInTheListAndItsDetailTakesMessagesAndCanBeCancelled() throws Exception {
		openReturnDetail();

		mMain.findViewById(R.id.fragment_return_detail_linear_sendmessage).performClick();
		mApp.waitFor("messages", () -> mScreens.top() instanceof FragmentReturnsMessageList);
		((EditText) mMain.findViewById(R.id.fragment_returns_message_list_edittext_message)).setText("When will it be picked up?");
		mMain.findViewById(R.id.fragment_returns_message_list_textview_send).performClick();
		mApp.waitFor("message", () -> mScreens.shown().contains("When will it be picked up?"));
		// Back from the message list to the return detail.
		mMain.onBackPressed();

		// the detail reloads when it is back on top: its reply, if later, would show the status from before the cancel
		mApp.waitFor("return detail", () -> mScreens.top() instanceof FragmentReturnDetails && mScreens.top().isResumed()
				&& mScreens.top().getLoaderManager().getLoader(0) == null && mMain.findViewById(R.id.fragment_return_detail_linear_cancel).isShown());
		// Cancel opens a confirmation dialog; "Yes" on it sends the cancel.
		mMain.findViewById(R.id.fragment_return_detail_linear_cancel).performClick();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		// The confirmation is accepted from either of the two screen readers the helper offers.
		mApp.waitFor("cancelled", () -> mScreens.shown().contains("Return request #1 cancelled") || mApp.screen().contains("Return request #1 cancelled"));
		assertEquals("Cancelled", ((android.widget.TextView) mMain.findViewById(R.id.fragment_return_detail_textview_status)).getText().toString());
	}

	@Test
	public void cancelAnsweredWhenTheConnectionHasDroppedLeavesNoProgressShowing() throws Exception {
		openReturnDetail();
		// Waits until the detail's loader is gone, so the only request to meet the dropped
		// connection is the cancel.
		mApp.waitFor("loaded", () -> mScreens.top().getLoaderManager().getLoader(0) == null);
		mMain.findViewById(R.id.fragment_return_detail_linear_cancel).performClick();
		// The network is removed after the confirmation dialog opens but before "Yes", so the
		// cancel request itself finds no connection.
		shadowOf((ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		// Passes only when the connection message shows and the latest dialog is not a
		// TransparentProgressDialog that is still showing.
		mApp.waitFor("no progress", () -> mApp.screen().contains("Please check your internet connection")
				&& !(ShadowDialog.getLatestDialog() instanceof TransparentProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
	}

	/** The customer's return request of the delivered order, then Account, Returns and its detail. */
	void openReturnDetail() throws Exception {
		// Creates the return straight through the service rather than the form. The later waits
		// expect reason_id "2" to appear as "Wrong item delivered".
		JSONObject sent = mScreens.post("AddOrderReturnWebservice", new JSONObject().put("order_id", DELIVERED).put("product_id", "1")
				.put("product_qty", "1").put("reason_id", "2").put("userid", "101").put("email", AppRun.EMAIL)
				.put("additional_information", "The box held another model").put("package_condition", "Packed")
				.put("delivery_status", "0").put("resolution_type", "Refund"));
		// The whole response is the failure message, so a refused request shows the service's
		// reason.
		assertEquals(sent.toString(), "1", sent.getString("status"));

		mMain.mRelativeLayoutMore.performClick();
		mMain.mLinearLayoutAccount.performClick();
		mApp.waitFor("menu", () -> mScreens.top() instanceof FragmentMenu && mMain.findViewById(R.id.fragment_menu_linear_returns).isShown());
		mMain.findViewById(R.id.fragment_menu_linear_returns).performClick();
		// The list row for the seeded return reads "#" + order id + " - 1".
		mApp.waitFor("returns list", () -> mScreens.top() instanceof FragmentReturnsList && mScreens.shown().contains("#" + DELIVERED + " - 1"));
		ListView returns = mMain.findViewById(R.id.fragment_returns_list_listview);
		// Opens the detail of the first row, the only return this test created.
		returns.performItemClick(returns.getChildAt(0), 0, 0);
		mApp.waitFor("return detail", () -> mScreens.top() instanceof FragmentReturnDetails && mScreens.shown().contains("Wrong item delivered"));
	}

	/** A tap on the form's field, then on the option at the index of the list it offers. */
	void choose(int field, int option) {
		mMain.findViewById(field).performClick();
		// The latest alert dialog is the option list that the field click just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(option);
	}

	/**
	 * "Upload images", Gallery: the device's gallery answers with a photo of its media store, then its crop app (the one
	 * the form finds for the crop intent) with the cropped picture.
	 */
	void pickPhoto() throws Exception {
		ComponentName cropApp = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.CropImage");
		IntentFilter crops = new IntentFilter("com.android.camera.action.CROP");
		crops.addDataType("image/*");
		shadowOf(mMain.getPackageManager()).addActivityIfNotPresent(cropApp);
		shadowOf(mMain.getPackageManager()).addIntentFilterForActivity(cropApp, crops);

		mMain.findViewById(R.id.fragment_return_form_textview_upload_image).performClick();
		// Item 1 of the source dialog is Gallery; the form answers it with an ACTION_PICK request.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult gallery = shadowOf(mMain).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		ContentValues photo = new ContentValues();
		photo.put(MediaStore.Images.Media.DISPLAY_NAME, "parcel.jpg");
		photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// Inserts a media store row so that the picked Uri resolves to a JPEG when the form reads
		// it.
		Uri picked = mMain.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
		// Returning the picked Uri makes the form start the crop request that is read next.
		shadowOf(mMain).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		ShadowActivity.IntentForResult crop = shadowOf(mMain).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(mMain).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		// The delete button of the first image slot shows once the form has attached the cropped
		// photo.
		mApp.waitFor("photo", () -> mMain.findViewById(R.id.fragment_return_form_imageview1_delete).isShown());
	}
}
