package com.fendano.OJASOnline.cart;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentCart;
import com.fendano.OJASOnline.views.FragmentConfirmOrder;
import com.fendano.OJASOnline.views.FragmentMyWallet;
import com.fendano.OJASOnline.views.FragmentPaymentFinal;
import com.fendano.OJASOnline.views.FragmentProductReview;
import com.fendano.OJASOnline.views.FragmentProductReviewPickup;
import com.fendano.OJASOnline.views.FragmentWishList;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import standin.store.CartEndpoints;
import standin.store.CartOrders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, wishlist and checkout, signed in, from the app's start against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CartTest {

	static final String BOOK = "The Art of Indian Cooking", PAN = "Non-Stick Frying Pan 24cm",
			HEADPHONES = "Wireless Bluetooth Headphones";

	AppRun mApp;
	MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		mApp = new AppRun();
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		// home shows, and has refreshed itself (it does in its first seconds): each refresh restarts the activity's
		// loader 0, which the listing's add to cart and the cart's move to wishlist use too
		mApp.waitFor("home products", () -> showing(BOOK));
		long refreshed = SystemClock.uptimeMillis() + 3000;
		mApp.waitFor("home refreshed", () -> {
			StringWriter loaders = new StringWriter();
			mMain.getLoaderManager().dump("", null, new PrintWriter(loaders, true), null);
			return SystemClock.uptimeMillis() > refreshed && loaders.toString().isEmpty();
		});
	}

	@After
	public void tearDown() {
		mApp.stop();
	}

	@Test
	public void addFromDetailAndListingShowsBothWithTotalAndBadge() {
		((DrawerLayout) mMain.findViewById(R.id.activity_main_drawer_layout)).openDrawer(GravityCompat.START, false);
		tap("Home & Kitchen");
		inRow(PAN, R.id.row_catlog_imageview_cart).performClick();
		mApp.waitFor("added from listing", () -> showing(PAN + " was added to your cart"));
		// tapped again, the pan in the cart opens the cart and is not added twice
		inRow(PAN, R.id.row_catlog_imageview_cart).performClick();
		mApp.waitFor("cart", () -> shown(FragmentCart.class).contains(PAN));
		mMain.onBackPressed();
		// the cooker's extra gasket chosen on its page, left without adding it: the headphones are added on their own
		tap("Stainless Steel Pressure Cooker 5L");
		mApp.waitFor("gasket", () -> mMain.findViewById(10) != null);
		((TextInputLayout) ((ViewGroup) mMain.findViewById(10)).getChildAt(0)).getEditText().performClick();
		tap("One extra gasket ₹99");
		((DrawerLayout) mMain.findViewById(R.id.activity_main_drawer_layout)).openDrawer(GravityCompat.START, false);
		tap("Electronics");
		addFromDetail(HEADPHONES);
		openCart(HEADPHONES);
		String cart = shown(FragmentCart.class);
		assertTrue(cart, cart.contains(PAN) && cart.contains("Total (2 items)") && cart.contains("₹3,248"));
		assertEquals("2", mMain.mTextViewBadgeCart.getText().toString());
	}

	@Test
	public void changeQuantityAndDeleteOne() throws Exception {
		addFromDetail(BOOK);
		mMain.onBackPressed();
		addFromDetail(PAN);
		openCart(BOOK);
		inRow(PAN, R.id.row_cart_textview_qty_plus).performClick();
		assertTrue(shown(FragmentCart.class).contains("₹1,897"));
		inRow(BOOK, R.id.row_cart_imageview_delete).performClick();
		tap("Remove");
		mApp.waitFor("removed", () -> showing(BOOK + " was removed from your cart"));
		String cart = shown(FragmentCart.class);
		assertTrue(cart, !cart.contains(BOOK) && cart.contains("Total (1 items)") && cart.contains("₹1,498"));
		// leaving the cart sends the new quantity
		mMain.onBackPressed();
		mApp.waitFor("quantity in the store", () -> storeQuantity("8") == 2);
		assertEquals(1, CartEndpoints.cartLines(mApp.server, "101").size());
	}

	@Test
	public void quantityChangeWithTheMinimumOrderMessagesOnStoresTheCartUnderTheCustomer() throws Exception {
		// a store that shows its minimum order messages: the app stores the update's reply as the customer's cart
		synchronized (mApp.server.store()) {
			mApp.server.store().data().getJSONObject("version").put("Minimum_Order_Quantity", "1");
		}
		addFromDetail(PAN);
		mMain = mApp.restartUntil(MainActivity.class);
		// this device has no Play services: the customer closes their prompt
		mApp.waitFor("Play services prompt", () -> AppRun.texts(top()).contains("Google Play services"));
		ShadowDialog.getLatestDialog().cancel();
		mApp.waitFor("home products", () -> showing(BOOK));
		openCart(PAN);
		inRow(PAN, R.id.row_cart_textview_qty_plus).performClick();
		grantLocation();
		tap("Checkout");
		tap("Home delivery");
		mApp.waitFor("review", () -> !shown(FragmentProductReview.class).isEmpty());
		assertEquals(2, storeQuantity("8"));
		// the cart the app keeps: the customer's one line
		assertEquals(Collections.singletonList("KP-FP-008"), new DBService().getAllCartProductSku(mMain, Tags.SUPPLIER_ID));
	}

	@Test
	public void quantityOverTheStockLeftIsKeptAndRefusedAtCheckout() throws Exception {
		// other customers have bought all but one
		synchronized (mApp.server.store()) {
			mApp.server.store().product("10").put("stock", 1);
		}
		addFromDetail(BOOK);
		openCart(BOOK);
		inRow(BOOK, R.id.row_cart_textview_qty_plus).performClick();
		mMain.onBackPressed();
		mApp.waitFor("quantity in the store", () -> storeQuantity("10") == 2);
		openCart(BOOK);
		String left = "Only 1 of " + BOOK + " left in stock";
		assertTrue(shown(FragmentCart.class).contains(left));
		grantLocation();
		tap("Checkout");
		assertEquals(left, snackbar());
		assertEquals("", shown(FragmentProductReview.class));
	}

	@Test
	public void moveToWishlistAndBack() {
		addFromDetail(BOOK);
		openCart(BOOK);
		inRow(BOOK, R.id.row_cart_imageview_delete).performClick();
		tap("Move to wishlist");
		mApp.waitFor("moved", () -> !shown(FragmentCart.class).contains(BOOK));
		mMain.mLinearLayoutWishListLeftMenu.performClick();
		mApp.waitFor("wishlist", () -> shown(FragmentWishList.class).contains(BOOK));
		tap(BOOK);
		mApp.waitFor("detail", () -> showing("Add to cart"));
		tap("Add to cart");
		mApp.waitFor("added", () -> showing(BOOK + " was added to your cart"));
		openCart(BOOK);
	}

	@Test
	public void checkoutWithAddressShippingAndCoupon() {
		toReview();
		String review = shown(FragmentProductReview.class);
		assertTrue(review, review.contains("12 MG Road") && review.contains("₹449"));
		applyCoupon("BOGUS");
		mApp.waitFor("refused", () -> showing("Coupon code BOGUS is not valid"));
		assertTrue(shown(FragmentProductReview.class).contains("₹449"));
		applyCoupon("WELCOME10");
		mApp.waitFor("applied", () -> showing("Coupon WELCOME10 applied: 10% off"));
		assertTrue(shown(FragmentProductReview.class).contains("₹409.1"));
		tap("Express delivery (1-2 days)");
		assertTrue(shown(FragmentProductReview.class).contains("₹509.1"));
	}

	@Test
	public void cashOnDeliveryWithOtpPlacesTheOrder() throws Exception {
		toReview();
		payCashOnDelivery();
		JSONObject order = order();
		assertEquals("cod", order.optString("payment_status"));
		String confirmation = shown(FragmentConfirmOrder.class);
		assertTrue(confirmation, confirmation.contains("Order confirmed") && confirmation.contains("#" + order.optString("order_number")));
		assertTrue(CartEndpoints.cartLines(mApp.server, "101").isEmpty());
		assertFalse(mMain.mTextViewBadgeCart.isShown());
		// "Continue shopping" goes home, which asks once to rate the app
		tap("Continue shopping");
		mApp.waitFor("rate prompt", () -> showing("Enjoying the app? Please give us a rating"));
		tap("Later");
		mApp.waitFor("home products", () -> showing(BOOK));
		assertFalse(showing("Rate now"));
	}

	@Test
	public void onlinePaymentComesBackUnpaid() throws Exception {
		// a product not sold cash on delivery: home delivery without a choice, and only paying online offered
		synchronized (mApp.server.store()) {
			mApp.server.store().product("10").put("cod", "0");
		}
		addFromDetail(BOOK);
		openCart(BOOK);
		grantLocation();
		tap("Checkout");
		mApp.waitFor("review", () -> shown(FragmentProductReview.class).contains("₹449"));
		tap("Proceed to pay");
		tap("Pay online (cards, UPI, net banking)");
		assertFalse(shown(FragmentPaymentFinal.class).contains("Cash on delivery"));
		mMain.findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
		mApp.waitFor("payment page", () -> mMain.findViewById(R.id.fragment_payment_webview_webview) != null);
		// the WebView's part: start each page and hand its body to the page's script bridge
		WebView web = mMain.findViewById(R.id.fragment_payment_webview_webview);
		Object bridge = shadowOf(web).getJavascriptInterface("HTMLOUT");
		// on the way, a page of the bank's whose body is its own JSON reply: it is no answer to the order
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://bank.example.com/3ds/check", null);
		bridge.getClass().getMethod("processHTML", String.class).invoke(bridge, "{\"data\":{\"status\":\"1\",\"msg\":\"Card checked\"}}");
		AppRun.idle();
		assertTrue(shown(FragmentConfirmOrder.class).isEmpty());
		String page;
		try (java.io.InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		bridge.getClass().getMethod("processHTML", String.class).invoke(bridge, page);
		mApp.waitFor("outcome", () -> !shown(FragmentConfirmOrder.class).isEmpty());
		JSONObject order = order();
		assertEquals("pending", order.optString("payment_status"));
		String outcome = shown(FragmentConfirmOrder.class);
		assertTrue(outcome, outcome.contains("Transaction has been declined") && outcome.contains("#" + order.optString("order_number")));
	}

	@Test
	public void walletPaysTheOrderAndTheWalletListsItAsADebit() {
		toReview();
		tap("Proceed to pay");
		tap("Pay online (cards, UPI, net banking)");
		tap("Your Wallet Balance:- ₹1250");
		mApp.waitFor("wallet used", () -> showing("₹449.0 Wallet Cash Will be used For this order"));
		mMain.findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
		mApp.waitFor("confirmation", () -> !shown(FragmentConfirmOrder.class).isEmpty());
		JSONObject order = order();
		assertEquals("paid", order.optString("payment_status"));
		// the wallet screen: the balance the checkout used, less the order's debit
		mMain.mRelativeLayoutMore.performClick();
		AppRun.idle();
		mMain.mLinearLayoutAccount.performClick();
		tap("Wallet");
		mApp.waitFor("wallet", () -> shown(FragmentMyWallet.class).contains("Total Amount: ₹801"));
		assertTrue(shown(FragmentMyWallet.class).contains("Paid for order #" + order.optString("order_number")));
	}

	@Test
	public void pickupFromAStore() throws Exception {
		checkout("Pickup");
		tap("OJAS Online Fort");
		mApp.waitFor("pickup review", () -> shown(FragmentProductReviewPickup.class).contains("Pick up from the store"));
		assertTrue(shown(FragmentProductReviewPickup.class).contains("22 Dr DN Road, Fort"));
		payCashOnDelivery();
		JSONObject order = order();
		assertEquals("pickup", order.optString("delivery_type"));
		assertEquals("OJAS Online Fort", order.optJSONObject("address").optString("store_name"));
	}

	// ---------------------------------------------------------------- steps

	/** From home: the product's detail page, "Add to cart", until it offers "Go to cart". */
	void addFromDetail(String name) {
		tap(name);
		mApp.waitFor("detail of " + name, () -> showing("Add to cart"));
		tap("Add to cart");
		mApp.waitFor("added " + name, () -> showing("Go to cart"));
	}

	void openCart(String showing) {
		mMain.mImageViewCart.performClick();
		mApp.waitFor("cart", () -> shown(FragmentCart.class).contains(showing));
	}

	/** The book in the cart, checkout with the delivery picked in the dialog. */
	void checkout(String delivery) {
		addFromDetail(BOOK);
		openCart(BOOK);
		grantLocation();
		tap("Checkout");
		tap(delivery);
	}

	void toReview() {
		checkout("Home delivery");
		mApp.waitFor("review", () -> shown(FragmentProductReview.class).contains("₹449"));
	}

	void applyCoupon(String code) {
		((EditText) mMain.findViewById(R.id.fragment_review_edittext_promocode)).setText(code);
		mMain.findViewById(R.id.fragment_review_textview_apply).performClick();
	}

	/** Cash on delivery (the first method), with the OTP the store sent to the customer's phone. */
	void payCashOnDelivery() {
		tap("Proceed to pay");
		mApp.waitFor("payment", () -> showing("Cash on delivery"));
		mMain.findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
		mApp.waitFor("OTP", () -> top().findViewById(R.id.popup_order_password_edittext_otp) != null);
		((EditText) top().findViewById(R.id.popup_order_password_edittext_otp)).setText(CartEndpoints.lastOtp(mApp.server, "101"));
		top().findViewById(R.id.popup_order_password_textview_cancel_order).performClick();
		mApp.waitFor("confirmation", () -> !shown(FragmentConfirmOrder.class).isEmpty());
	}

	/** The customer allows the location the checkout asks for. */
	void grantLocation() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** The quantity of the product in the store's cart of the customer, 0 if none. */
	int storeQuantity(String productId) {
		try {
			for (JSONObject line : CartEndpoints.cartLines(mApp.server, "101")) {
				if (line.optString("productid").equals(productId)) {
					return line.optInt("qty");
				}
			}
			return 0;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The order the customer placed last. */
	JSONObject order() {
		synchronized (mApp.server.store()) {
			return CartOrders.orders(mApp.server, "101").get(0);
		}
	}

	// ---------------------------------------------------------------- screen

	/** The message in the bar at the bottom, "" if none. */
	String snackbar() {
		TextView bar = mMain.getWindow().getDecorView().findViewWithTag("com.fendano.OJASOnline.comman.utils.Snackbar");
		return bar == null ? "" : bar.getText().toString();
	}

	/** The window on top: the dialog showing, else the activity's. */
	View top() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : mMain.getWindow().getDecorView();
	}

	boolean showing(String text) {
		return find(top(), text) != null;
	}

	/** The texts of the latest screen of the type, "" if none shows. */
	String shown(Class<? extends Fragment> type) {
		String texts = "";
		for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null) {
				texts = AppRun.texts(f.getView());
			}
		}
		return texts;
	}

	/** The latest shown TextView with exactly this text, null if none. */
	static TextView find(View view, String text) {
		if (view instanceof ViewGroup) {
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? (TextView) view : null;
	}

	/** Taps the text: the view around it that takes taps, or its row in a list. */
	void tap(String text) {
		mApp.waitFor(text, () -> showing(text));
		View view = find(top(), text);
		while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (!view.isClickable()) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		AppRun.idle();
	}

	/** The view with the id in the row that shows the text. */
	View inRow(String text, int id) {
		mApp.waitFor(text, () -> showing(text));
		View view = find(top(), text);
		while (view.findViewById(id) == null) {
			view = (View) view.getParent();
		}
		return view.findViewById(id);
	}
}
