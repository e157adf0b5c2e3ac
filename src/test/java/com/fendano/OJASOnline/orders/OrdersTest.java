/*
 * UI tests for the seeded customer's orders, driven in Robolectric. Each test gets a fresh
 * OrderScreens helper, which holds the running app and its main activity. The tests click views
 * and wait on the top fragment or the screen text. Some also post straight to the store's
 * endpoints to set up state, or read the stored orders back through CartOrders to check what the
 * server kept. Each run is stopped after its test.
 */
package com.fendano.OJASOnline.orders;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.views.FragmentHomeNewTheme;
import com.fendano.OJASOnline.views.FragmentPaymentFinal;
import com.fendano.OJASOnline.views.FragmentPaymentWebview;
import com.fendano.OJASOnline.views.FragmentRatingReviews;
import com.fendano.OJASOnline.views.FragmentRatingReviewsDetails;
import com.fendano.OJASOnline.views.FragmentTrackOrder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.store.CartOrders;

import static com.fendano.OJASOnline.orders.OrderScreens.BOOK;
import static com.fendano.OJASOnline.orders.OrderScreens.DELIVERED;
import static com.fendano.OJASOnline.orders.OrderScreens.HEADPHONES;
import static com.fendano.OJASOnline.orders.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, an order's detail and tracking, cancel, reorder, repay and a review of a bought product, as the seeded customer. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/**
	 * Built anew in setUp for each test; it holds the main activity the tests click through.
	 */
	OrderScreens mScreens;
	AppRun mApp;

	@Before
	public void setUp() throws Exception {
		mScreens = new OrderScreens();
		// Taken from the helper so that tearDown stops the same run the helper started.
		mApp = mScreens.mApp;
	}

	@After
	public void tearDown() {
		// Stops the run started by this test's OrderScreens.
		mApp.stop();
	}

	@Test
	public void myOrdersShowsTheOrderInItsStatusTabWithItsTotal() {
		String tab = mScreens.openOrdersTab("Complete");
		// The tab's text is the failure message, so a miss shows what the tab held; it must name
		// the order with a leading "#" and its total.
		assertTrue(tab, tab.contains("#" + DELIVERED) && tab.contains("₹3,297"));
	}

	@Test
	public void orderDetailListsItsItemsAndTracksIt() {
		// The detail must list both seeded items before the tracking link is clicked.
		mScreens.openOrder("Complete", DELIVERED);
		mScreens.itemRow(HEADPHONES);
		mScreens.itemRow(BOOK);
		mScreens.mMain.findViewById(R.id.fragment_my_order_details_textview_track).performClick();
		// Requires both the tracking fragment on top and a "Shipped" status in its text, not just
		// the fragment type.
		mApp.waitFor("tracking", () -> mScreens.top() instanceof FragmentTrackOrder && mScreens.shown().contains("Shipped"));
	}

	@Test
	public void cancelWithTheWrongPasswordIsRefusedAndWithTheRightOneCancels() throws Exception {
		// A new pending order is placed first, because the seeded delivered one sits in "Complete"
		// and the test cancels this one.
		String order = mScreens.placePendingOrder();
		mScreens.openOrder("Pending", order);
		cancelWith("wrong-password");
		// The refusal is read from the whole screen.
		mApp.waitFor("refusal", () -> mApp.screen().contains("Incorrect password"));
		// The second attempt reuses cancelWith, which again waits for the cancel button and a
		// fresh password dialog.
		cancelWith(AppRun.PASSWORD);
		// Looked up once; the condition rereads its text on each check.
		TextView status = mScreens.mMain.findViewById(R.id.fragment_my_order_details_textview_status);
		mApp.waitFor("cancelled", () -> status.getText().toString().equals("Cancelled"));
		// The server side must agree as well; startsWith accepts any status that begins with
		// "cancel".
		assertTrue(CartOrders.order(mApp.server, order).getString("status").startsWith("cancel"));
	}

	@Test
	public void reorderFillsTheCart() {
		mScreens.openOrder("Complete", DELIVERED);
		mScreens.mMain.findViewById(R.id.fragment_my_order_details_textview_reorder).performClick();
		// Confirms the reorder in the dialog that the click opened, by tapping the view labelled
		// "Yes".
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		// A badge of 2 matches the delivered order's two item rows, the headphones and the book.
		mApp.waitFor("cart badge", () -> "2".equals(mScreens.mMain.mTextViewBadgeCart.getText().toString()));
	}

	@Test
	public void repayingAPendingOrderOpensThePaymentPage() throws Exception {
		// an order of the watch, which takes no cash on delivery, placed elsewhere: the payment methods come from the home reply
		mScreens.post("AddCartWebservice", new JSONObject().put("userid", "101").put("products",
				new JSONArray().put(new JSONObject().put("productid", "7").put("child_id", "701").put("qty", "1"))));
		// The order is placed from the cart filled just above, so it lands in "Pending" unpaid.
		String order = mScreens.placeCartOrder();
		mScreens.openOrdersTab("Pending");
		// The pay button is found inside the Pending tab's own view, not the activity.
		mScreens.tab("Pending").getView().findViewById(R.id.fragment_cart_textview_pay).performClick();
		// The payment screen must show this order's number, so it is the repay of the new order.
		mApp.waitFor("payment", () -> mScreens.top() instanceof FragmentPaymentFinal && mScreens.shown().contains("#" + order));
		TextView mode = mScreens.mMain.findViewById(R.id.fragment_payment_final_textview_item_PaymentMode);
		// The order's mode starts as online payment.
		assertEquals("Pay online (cards, UPI, net banking)", mode.getText().toString());
		tap(mScreens.mMain.findViewById(R.id.fragment_payment_final_radiogroup), "Cash on delivery");
		mScreens.mMain.findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
		// Choosing cash on delivery for the watch is refused on screen.
		mApp.waitFor("refusal", () -> mApp.screen().contains("Cash on delivery is not available"));
		// The user's first stored order keeps "onlinepayment", so the refused choice was not
		// saved.
		assertEquals("onlinepayment", CartOrders.orders(mApp.server, "101").get(0).getString("payment_method"));
		tap(mScreens.mMain.findViewById(R.id.fragment_payment_final_radiogroup), "Pay online");
		mScreens.mMain.findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
		// what the gateway answers is CartTest.onlinePaymentComesBackUnpaid's part
		mApp.waitFor("payment page", () -> mScreens.top() instanceof FragmentPaymentWebview);
	}

	@Test
	public void aReviewOfABoughtProductShowsInItsReviews() {
		mScreens.openOrder("Complete", DELIVERED);
		mScreens.itemRow(BOOK).findViewById(R.id.row_my_order_details_textview_write_review).performClick();
		mApp.waitFor("review form", () -> mScreens.top() instanceof FragmentRatingReviews);
		// Presses the rating bar 70% of its width from its left edge.
		touch(mScreens.mMain.findViewById(R.id.fragment_rating_reviews_ratingbar), 0.7f);
		((EditText) mScreens.mMain.findViewById(R.id.fragment_rating_reviews_edittext_review_title)).setText("Tasty recipes");
		((EditText) mScreens.mMain.findViewById(R.id.fragment_rating_reviews_edittext_review)).setText("Clear steps for every dish.");
		mScreens.mMain.findViewById(R.id.fragment_rating_reviews_textview_submit).performClick();
		// The confirmation names the reviewed book.
		mApp.waitFor("review added", () -> mApp.screen().contains("your review of " + BOOK + " has been added"));

		mScreens.mMain.mLinearLayoutHomeDrawer.performClick();
		// Back on home, the book must be listed before it can be tapped by its title.
		mApp.waitFor("home", () -> mScreens.top() instanceof FragmentHomeNewTheme && mScreens.shown().contains(BOOK));
		tap(mScreens.top().getView(), BOOK);
		// The null check comes first, since the rating section exists only once the product detail
		// is inflated.
		mApp.waitFor("product reviews", () -> mScreens.mMain.findViewById(R.id.fragment_product_details_new_design_relative_rating_review) != null
				&& mScreens.mMain.findViewById(R.id.fragment_product_details_new_design_relative_rating_review).isShown());
		mScreens.mMain.findViewById(R.id.fragment_product_details_new_design_relative_rating_review).performClick();
		// The review list must show the title typed above.
		mApp.waitFor("the review", () -> mScreens.top() instanceof FragmentRatingReviewsDetails && mScreens.shown().contains("Tasty recipes"));
	}

	// ---------------------------------------------------------------- helpers

	void cancelWith(String password) {
		// Waits until the cancel button is shown before clicking it.
		mApp.waitFor("cancel", () -> mScreens.mMain.findViewById(R.id.fragment_my_order_details_textview_cancel).isShown());
		mScreens.mMain.findViewById(R.id.fragment_my_order_details_textview_cancel).performClick();
		// Requires the latest dialog to be showing and to hold the password field, so an older
		// dialog, such as the one from a refusal, is not used.
		mApp.waitFor("cancel dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.popup_order_password_edittext_password) != null);
		// The dialog is read once after the wait, and its fields are filled before cancel_order is
		// pressed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.popup_order_password_edittext_password)).setText(password);
		((EditText) dialog.findViewById(R.id.popup_order_password_edittext_comment)).setText("Ordered by mistake");
		dialog.findViewById(R.id.popup_order_password_textview_cancel_order).performClick();
	}

	/** A finger put down and lifted on the view, at the fraction of its width from its left. */
	static void touch(View view, float fraction) {
		// One timestamp serves as both down time and event time for both events.
		long now = SystemClock.uptimeMillis();
		// For a view 500 wide and 60 high at fraction 0.7, the touch lands at x 350, y 30, halfway
		// down.
		float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// A meta state of 0 means no modifier keys are held.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			// Each event is recycled after dispatch, since obtain takes it from a shared pool.
			event.recycle();
		}
	}
}
