package com.fendano.OJASOnline.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentMyOrderDetails;
import com.fendano.OJASOnline.views.FragmentMyOrderList;
import com.fendano.OJASOnline.views.FragmentMyOrders;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.store.CartOrders;

import static org.junit.Assert.assertEquals;

/** The seeded customer signed in, and the ways through "My orders" the tests of this area take. */
class OrderScreens {

	/** The seeded customer's delivered order, and its two items. */
	static final String DELIVERED = "100000001", HEADPHONES = "Wireless Bluetooth Headphones", BOOK = "The Art of Indian Cooking";

	final AppRun mApp;
	final MainActivity mMain;

	/**
	 * Each instance starts its own app run, with the customer signed in.
	 */
	OrderScreens() throws Exception {
		mApp = new AppRun();
		mMain = mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
	}

	/** Drawer "My orders", then the status tab: the texts of that tab's list. */
	String openOrdersTab(String status) {
		mMain.mLinearLayoutMyOrders.performClick();
		// The tabs fill in after the screen shows, so the wait lasts until the strip holds this
		// status.
		mApp.waitFor("tabs", () -> top() instanceof FragmentMyOrders && top().getView() != null
				&& find(top().getView().findViewById(R.id.fragment_notifications_tab_strip), status) != null);
		tap(top().getView().findViewById(R.id.fragment_notifications_tab_strip), status);
		// The tabs are child fragments of the orders screen. Their list is read only once it shows
		// text.
		mApp.waitFor(status + " tab", () -> tab(status) != null && tab(status).getView() != null
				&& !AppRun.texts(tab(status).getView()).isEmpty());
		return AppRun.texts(tab(status).getView());
	}

	/** The order's row in its status tab, tapped: its detail with its items. */
	void openOrder(String status, String orderCode) {
		openOrdersTab(status);
		// find() matches by prefix, so "#" with the code finds the row even when more text follows
		// the number.
		tap(tab(status).getView(), "#" + orderCode);
		// Detail rows must be laid out, because itemRow() searches only the list's drawn children.
		mApp.waitFor("order detail", () -> top() instanceof FragmentMyOrderDetails && shown().contains("#" + orderCode)
				&& ((ListView) mMain.findViewById(R.id.fragment_my_order_details_listview)).getChildCount() > 0);
	}

	/** The row of the order detail's item list that shows the text. */
	View itemRow(String text) {
		ListView items = mMain.findViewById(R.id.fragment_my_order_details_listview);
		// Only drawn rows are searched; an item scrolled out of view is not found.
		for (int i = 0; i < items.getChildCount(); i++) {
			if (find(items.getChildAt(i), text) != null) {
				return items.getChildAt(i);
			}
		}
		throw new AssertionError("no item " + text + " in\n" + AppRun.texts(items));
	}

	Fragment tab(String status) {
		for (Fragment f : top().getChildFragmentManager().getFragments()) {
			// Tabs are told apart by the status in their arguments.
			if (f instanceof FragmentMyOrderList && status.equals(f.getArguments().getString(FragmentMyOrders.ORDER_STATUS))) {
				return f;
			}
		}
		return null;
	}

	Fragment top() {
		return mMain.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
	}

	/** The texts of the screen on top. */
	String shown() {
		return top() == null || top().getView() == null ? "" : AppRun.texts(top().getView());
	}

	/** The shown TextView under root whose text starts with the given one. */
	static TextView find(View root, String text) {
		// Search goes front to back with the root first, unlike the last-to-first search in the
		// cart tests.
		if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A tap on the text: the innermost view around it that takes taps gets the click. */
	static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no " + text + " in\n" + AppRun.texts(root));
		}
		// The climb stops at the first view with a listener or that is clickable, and stops at the
		// root if there is none.
		while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** A pending online order of one book, placed as the app's checkout does: the cart, then the place-order call. */
	String placePendingOrder() throws Exception {
		addBookToCart();
		return placeCartOrder();
	}

	void addBookToCart() throws Exception {
		// This puts the book in the store's cart by the call the app makes, without going through
		// the screens.
		post("AddCartWebservice", new JSONObject().put("userid", "101").put("products",
				new JSONArray().put(new JSONObject().put("productid", "10").put("qty", "1"))));
	}

	/** The cart ordered for home delivery, to be paid online: the order stays pending until it is paid. */
	String placeCartOrder() throws Exception {
		JSONObject address = new JSONObject().put("firstname", "Priya").put("lastname", "Sharma").put("street", "12 MG Road")
				.put("city", "New Delhi").put("region", "Delhi").put("region_id", "501").put("postcode", "110001")
				.put("country_id", "IN").put("telephone", "9876543210");
		// Online payment keeps the order pending until it is paid.
		JSONObject reply = post("PaymentMethodWebservice", new JSONArray().put(new JSONObject().put("userid", "101")
				.put("delivery_type", "delivery").put("shipping_method", "standard").put("payment_method", "onlinepayment")
				.put("shipping_address", new JSONArray().put(address))));
		// The reply is the assertion's message, so a refusal shows what the store answered.
		assertEquals(reply.toString(), "1", reply.getString("status"));
		return CartOrders.orders(mApp.server, "101").get(0).getString("order_number");
	}

	/** A call to the stand-in as the app makes it: {"data": data} posted to the endpoint. */
	JSONObject post(String endpoint, Object data) throws Exception {
		// The body is {"data": data}, and only the reply's "data" object is returned.
		HttpURLConnection connection = (HttpURLConnection) new URL(mApp.server.baseUrl() + endpoint).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
		}
	}
}
