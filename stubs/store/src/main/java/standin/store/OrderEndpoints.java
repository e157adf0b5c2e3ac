// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.store.Store.list;
import static standin.store.Store.num;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Order and return endpoints: orders by customer, detail, cancel, reorder, repay, track, reviews, return requests and messages.
 * The orders are those checkout placed ({@link CartOrders#orders(StoreServer)}) plus the past orders of the data file
 * ("orders"); a customer is its userid (qes_app_user_id), returns belong to the email that asked for them.
 * For tests, {@link #lastOtp(StoreServer, String)} reads the cancel OTP last sent to a customer, as the customer
 * reads it from the mail.
 */
public final class OrderEndpoints {

	/** Tabs of "My orders" after "All", and the steps an order goes through (its tracking). */
	private static final String ALL = "All";
	private static final String PENDING = "Pending";
	private static final String COMPLETE = "Complete";
	private static final String[] STEPS = {PENDING, "Processing", "Shipped", COMPLETE};
	/** Statuses after which an order can no longer be cancelled (FragmentMyOrderDetails hides Cancel for them). */
	private static final String[] SETTLED = {"Canceled", "Cancelled", "Complete", "Completed", "Closed", "Processing",
			"Processed", "Shipped"};
	/** Return statuses: a new or reopened request, a cancelled one (GetLanguage cancelled / solved). */
	private static final String RETURN_OPEN = "Pending";
	private static final String RETURN_CANCELLED = "Cancelled";
	private static final String RETURN_SOLVED = "Solved";

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<StoreServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

	/** What the calls of one server change: past orders of the data file, OTPs, return requests. */
	private static final class State {
		final List<JSONObject> mPastOrders = new ArrayList<>();
		final Map<String, String> mLastOtp = new HashMap<>();
		final Map<String, String> mOpenOtp = new HashMap<>();
		final List<JSONObject> mReturns = new ArrayList<>();
		int mNextReturn = 1;
	}

	private OrderEndpoints() {
	}

	/** The OTP last sent to the customer (userid) for cancelling an order, null if none was. */
	public static String lastOtp(StoreServer server, String userId) {
		State state = STATES.get(server);
		synchronized (server.store()) {
			return state == null ? null : state.mLastOtp.get(userId);
		}
	}

	static void register(StoreServer server) {
		Store store = server.store();
		State state = new State();
		STATES.put(server, state);
		for (JSONObject o : list(store.data().optJSONArray("orders"))) {
			state.mPastOrders.add(o);
		}

		// MyOrdersInfo{seller_id, userid}: the customer's orders, latest first, and the tabs to sort them in.
		server.add("GetAllOrdersWebservice", call -> {
			JSONArray details = new JSONArray();
			for (JSONObject o : orders(server, state, call.get("userid"))) {
				details.put(order(store, state, o));
			}
			if (details.length() == 0) {
				return fail("You have not placed any orders yet");
			}
			JSONArray tabs = new JSONArray().put(ALL);
			for (String s : STEPS) {
				tabs.put(s);
			}
			tabs.put(cancelled(store));
			return ok("Orders").put("details", details).put("order_status", tabs);
		});

		// GetOrdersDetailInfo{seller_id, userid, order_id (order_code)}: the order, and the steps it goes
		// through (FragmentTrackOrder checks them up to the order's status).
		server.add("GetOrdersDetailWebservice", call -> {
			JSONObject o = find(server, state, call.get("userid"), call.get("order_id"));
			if (o == null) {
				return fail("Order not found");
			}
			JSONArray steps = new JSONArray();
			for (String s : STEPS) {
				steps.put(s);
			}
			return ok("Order details").put("details", new JSONArray().put(order(store, state, o))).put("order_status", steps);
		});

		// GetReasonListInfo{seller_id, email}: the return reasons and the return policy.
		server.add("OrderReasonWebservice", call -> {
			JSONArray reasons = new JSONArray();
			for (JSONObject r : list(store.data().optJSONArray("return_reasons"))) {
				reasons.put(new JSONObject().put("reason_id", r.optString("reason_id"))
						.put("return_reason", r.optString("return_reason")));
			}
			return ok("Return reasons").put("policy", store.data().optString("return_policy")).put("reason", reasons);
		});

		// VerifyOrderUserOTP{email, userid, device_type, seller_id}: sends the customer a new OTP for cancelling an
		// order; the app compares what the customer types with "otp".
		server.add("VerifyUserWebservice", call -> {
			String userId = call.get("userid");
			if (userId.isEmpty()) {
				return fail("Please sign in");
			}
			String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
			state.mLastOtp.put(userId, otp);
			state.mOpenOtp.put(userId, otp);
			return ok("OTP sent to " + call.get("email")).put("otp", otp).put("sms_country", "0");
		});

		// CancelOrderInfo{seller_id, orderid (order_code), status "cancel", userid, email, password, cancel_remarks}:
		// the account password when the app asked for it, else the OTP sent for it must be open; each OTP cancels once.
		server.add("CancelOrderWebservice", call -> {
			String userId = call.get("userid");
			JSONObject o = find(server, state, userId, call.get("orderid"));
			if (o == null) {
				return fail("Order not found");
			}
			for (String s : SETTLED) {
				if (s.equalsIgnoreCase(status(o))) {
					return fail("This order is " + status(o) + " and can not be cancelled");
				}
			}
			String password = call.get("password");
			if (!password.isEmpty()) {
				if (!AccountEndpoints.passwordMatches(server, userId, password)) {
					return fail("Incorrect password");
				}
			} else if (state.mOpenOtp.remove(userId) == null) {
				return fail("Verify the cancellation with the OTP sent to you");
			}
			o.put("status", cancelled(store).toLowerCase(Locale.ROOT));
			o.put("cancel_remarks", call.get("cancel_remarks"));
			o.put("updated_at", now());
			for (JSONObject item : list(o.optJSONArray("items"))) {
				restock(store, item);
			}
			return ok("Order #" + o.optString("order_number") + " cancelled");
		});

		// ReOrderInfo{seller_id, order_id (id), userid}: the order's items back into the customer's cart.
		server.add("ReOrderWebservice", call -> {
			String userId = call.get("userid");
			JSONObject o = find(server, state, userId, call.get("order_id"));
			if (o == null) {
				return fail("Order not found");
			}
			int added = 0;
			String refused = "";
			for (JSONObject item : list(o.optJSONArray("items"))) {
				JSONObject reply = CartEndpoints.add(server, userId, item);
				if ("1".equals(reply.optString("status"))) {
					added++;
				} else if (refused.isEmpty()) {
					refused = reply.optString("msg");
				}
			}
			if (added == 0) {
				return fail(refused.isEmpty() ? "The items of this order can not be added to your cart" : refused);
			}
			return ok(added + " item(s) of order #" + o.optString("order_number") + " added to your cart");
		});

		// PendingOrderInfo{seller_id, order_id (order_code), email, userid}: an order still to be paid, with what
		// the payment page needs to take the payment again (RepayOrder); payment_method is the name it shows.
		server.add("GetPendingOrderDetails", call -> {
			JSONObject o = find(server, state, call.get("userid"), call.get("order_id"));
			if (o == null) {
				return fail("Order not found");
			}
			if (!repayable(o)) {
				return fail("Order #" + o.optString("order_number") + " has no payment due");
			}
			JSONObject address = o.optJSONObject("address") == null ? new JSONObject() : o.getJSONObject("address");
			JSONObject detail = new JSONObject();
			detail.put("order_code", o.optString("order_number"));
			detail.put("updated_date", updated(o));
			detail.put("customer_firstname", address.optString("firstname"));
			detail.put("customer_lastname", address.optString("lastname"));
			detail.put("customer_email", call.get("email"));
			detail.put("status", status(o));
			detail.put("payment_method", o.optString("payment_title"));
			detail.put("payment_status", paymentStatus(o));
			detail.put("grand_total", num(o.optDouble("grand_total", 0)));
			detail.put("subtotal", num(o.optDouble("subtotal", 0)));
			detail.put("shipping", num(o.optDouble("shipping", 0)));
			detail.put("tax", num(o.optDouble("tax", 0)));
			detail.put("discount", num(o.optDouble("discount", 0)));
			detail.put("wallet_amt", money(o.optDouble("wallet_amt", 0)));
			detail.put("store_currency", o.optString("currency", baseCurrency(store).optString("currency")));
			detail.put("delivery_type", o.optString("delivery_type"));
			detail.put("shipping_method", o.optString("shipping_method"));
			detail.put("delivery_address", new JSONObject()
					.put("ship_fullname", (address.optString("firstname") + " " + address.optString("lastname")).trim())
					.put("ship_address", address.optString("street")).put("ship_country", address.optString("country_id"))
					.put("ship_state", address.optString("region")).put("ship_city", address.optString("city"))
					.put("ship_zipcode", address.optString("postcode")).put("ship_phone", address.optString("telephone")));
			JSONArray items = new JSONArray();
			for (JSONObject item : list(o.optJSONArray("items"))) {
				items.put(new JSONObject().put("product_id", item.optString("product_id"))
						.put("product_type", productType(store, item)).put("attribute_string", item.optString("attribute_string"))
						.put("qty", item.optString("qty")).put("price", money(item.optDouble("price", 0))));
			}
			detail.put("item_list", items);
			return ok("Pending order").put("details", new JSONArray().put(detail));
		});

		// AddReviewInfo{seller_id, product_id, userid, email, full_name, rating, review_title, review_description,
		// product_type}: the review joins the product's reviews (GetReviewWebservice, its average rating).
		server.add("AddReviewWebservice", call -> {
			JSONObject p = store.product(call.get("product_id"));
			if (p == null) {
				return fail("Product not found");
			}
			int rating = (int) number(call.get("rating"));
			if (rating < 1 || rating > 5) {
				return fail("Give the product a rating from 1 to 5");
			}
			JSONArray reviews = store.data().optJSONArray("reviews");
			if (reviews == null) {
				reviews = new JSONArray();
				store.data().put("reviews", reviews);
			}
			reviews.put(new JSONObject().put("product_id", p.getString("id")).put("userid", call.get("userid"))
					.put("name", call.get("full_name")).put("rating", String.valueOf(rating))
					.put("title", call.get("review_title")).put("description", call.get("review_description"))
					.put("created_at", now()));
			return ok("Thank you, your review of " + p.optString("name") + " has been added");
		});

		// AddReturnFormInfo{order_id (order_code), product_id (the order item's item_id), product_qty, reason_id,
		// userid, customer_consignment_number, additional_information, package_condition, delivery_status,
		// resolution_type, email, seller_id, images [{img1, img2, img3} as Base64]}.
		server.add("AddOrderReturnWebservice", call -> {
			String userId = call.get("userid");
			JSONObject o = find(server, state, userId, call.get("order_id"));
			if (o == null) {
				return fail("Order not found");
			}
			JSONObject item = item(o, call.get("product_id"));
			if (item == null) {
				return fail("This product is not part of order #" + o.optString("order_number"));
			}
			JSONObject reason = null;
			for (JSONObject r : list(store.data().optJSONArray("return_reasons"))) {
				if (r.optString("reason_id").equals(call.get("reason_id"))) {
					reason = r;
				}
			}
			if (reason == null) {
				return fail("Select a reason for the return");
			}
			int left = returnable(store, state, o, item);
			if (left <= 0) {
				return fail(item.optString("name") + " can not be returned");
			}
			int qty = (int) number(call.get("product_qty"));
			if (qty < 1 || qty > left) {
				return fail("You can return 1 to " + left + " of " + item.optString("name"));
			}
			String returnId = String.valueOf(state.mNextReturn++);
			JSONArray images = new JSONArray();
			JSONObject sent = call.body().optJSONArray("images") == null ? null : call.body().getJSONArray("images").optJSONObject(0);
			for (String key : new String[]{"img1", "img2", "img3"}) {
				if (sent != null && !sent.optString(key).trim().isEmpty()) {
					images.put(store.url("img/returns/" + returnId + "-" + (images.length() + 1) + ".jpg"));
				}
			}
			JSONObject address = o.optJSONObject("address");
			String name = address == null ? "" : (address.optString("firstname") + " " + address.optString("lastname")).trim();
			state.mReturns.add(new JSONObject().put("return_id", returnId).put("order_id", o.optString("order_number"))
					.put("userid", userId).put("email", call.get("email")).put("name", name.isEmpty() ? call.get("email") : name)
					.put("item_id", itemId(o, item)).put("product_id", item.optString("product_id"))
					.put("qty", qty).put("reason_id", reason.optString("reason_id")).put("reason", reason.optString("return_reason"))
					.put("status", RETURN_OPEN).put("request_date", now())
					.put("resolution_type", call.get("resolution_type")).put("delivery_status", call.get("delivery_status"))
					.put("package_condition", call.get("package_condition"))
					.put("additional_info", call.get("additional_information"))
					.put("customer_consignment_number", call.get("customer_consignment_number"))
					.put("images", images).put("comments", new JSONArray()));
			return ok("Return request #" + returnId + " for " + item.optString("name") + " submitted");
		});

		// GetReturnListInfo{seller_id, email} ("GetReturnListWebservice", FragmentReturnsList): latest first.
		server.add("GetReturnListWebservice", call -> {
			JSONArray reasons = new JSONArray();
			for (JSONObject r : returns(state, call.get("email"))) {
				reasons.put(new JSONObject().put("return_id", r.optString("return_id")).put("order_id", r.optString("order_id"))
						.put("status", r.optString("status")).put("product_id", r.optString("product_id"))
						.put("request_date", r.optString("request_date")));
			}
			if (reasons.length() == 0) {
				return fail("You have not requested any returns");
			}
			return ok("Returns").put("reason", reasons);
		});

		// GetReturnDetailInfo{seller_id, email, order_id, return_id, product_id}
		server.add("ReturnDetailWebservice", call -> {
			JSONObject r = findReturn(state, call.get("email"), call.get("return_id"));
			if (r == null) {
				return fail("Return request not found");
			}
			JSONObject o = find(server, state, r.optString("userid"), r.optString("order_id"));
			JSONObject item = o == null ? null : item(o, r.optString("item_id"));
			JSONObject product = new JSONObject().put("product_name", item == null ? "" : item.optString("name"))
					.put("product_sku", item == null ? "" : item.optString("sku"))
					.put("product_image", item == null ? "" : store.url(item.optString("image")))
					.put("product_price", item == null ? "0" : money(item.optDouble("price", 0)))
					.put("product_qty", r.optString("qty")).put("reason_name", r.optString("reason"));
			JSONArray images = new JSONArray();
			for (String image : Store.strings(r.optJSONArray("images"))) {
				images.put(new JSONObject().put("image", image));
			}
			JSONObject detail = new JSONObject().put("return_id", r.optString("return_id")).put("order_id", r.optString("order_id"))
					.put("status", r.optString("status")).put("request_date", r.optString("request_date"))
					.put("resolution_type", r.optString("resolution_type")).put("delivery_status", r.optString("delivery_status"))
					.put("package_condition", r.optString("package_condition")).put("additional_info", r.optString("additional_info"))
					.put("customer_consignment_number", r.optString("customer_consignment_number"))
					.put("admin_consignment_number", "").put("currency_symbol", baseCurrency(store).optString("currency_symbol"))
					.put("products", new JSONArray().put(product)).put("images", images);
			return ok("Return details").put("detail", detail);
		});

		// CancelReturnInfo{return_id, email, seller_id}
		server.add("CancelReturnWebservice", call -> {
			JSONObject r = findReturn(state, call.get("email"), call.get("return_id"));
			if (r == null) {
				return fail("Return request not found");
			}
			if (!RETURN_OPEN.equals(r.optString("status"))) {
				return fail("Return request #" + r.optString("return_id") + " is " + r.optString("status"));
			}
			r.put("status", RETURN_CANCELLED);
			return ok("Return request #" + r.optString("return_id") + " cancelled");
		});

		// AddReturnMessageInfo{seller_id, return_id, reopen, customer_consignment_number, userid, return_message, email}
		// ("ReturnMessageWebservice", FragmentReturnsMessageList): adds the message if any (reopen "1" reopens a
		// cancelled or solved request), keeps the consignment number given, answers the messages and the status.
		server.add("ReturnMessageWebservice", call -> {
			JSONObject r = findReturn(state, call.get("email"), call.get("return_id"));
			if (r == null) {
				return fail("Return request not found").put("rstatus", "");
			}
			String message = call.get("return_message");
			if (!call.get("customer_consignment_number").isEmpty()) {
				r.put("customer_consignment_number", call.get("customer_consignment_number"));
			}
			if (!message.isEmpty()) {
				if ("1".equals(call.get("reopen")) && (RETURN_CANCELLED.equals(r.optString("status"))
						|| RETURN_SOLVED.equals(r.optString("status")))) {
					r.put("status", RETURN_OPEN);
				}
				r.getJSONArray("comments").put(new JSONObject().put("comment", message).put("date", now())
						.put("msg_name", r.optString("name")));
			}
			return ok(message.isEmpty() ? "Messages" : "Message sent").put("rstatus", r.optString("status"))
					.put("comments", r.getJSONArray("comments"));
		});
	}

	// ---------------------------------------------------------------- orders

	/** The customer's orders (checkout's and the data file's), latest first. */
	private static List<JSONObject> orders(StoreServer server, State state, String userId) {
		List<JSONObject> out = new ArrayList<>();
		List<JSONObject> all = new ArrayList<>(state.mPastOrders);
		all.addAll(CartOrders.orders(server));
		for (JSONObject o : all) {
			if (!userId.isEmpty() && o.optString("userid").equals(userId)) {
				out.add(0, o);
			}
		}
		out.sort(Comparator.comparing((JSONObject o) -> o.optString("created_at")).reversed());
		return out;
	}

	/** The customer's order by its order_number (order_code) or its order_id (id). */
	private static JSONObject find(StoreServer server, State state, String userId, String key) {
		for (JSONObject o : orders(server, state, userId)) {
			if (!key.isEmpty() && (o.optString("order_number").equals(key) || o.optString("order_id").equals(key))) {
				return o;
			}
		}
		return null;
	}

	/** An order as GetOrderDetailsData.OrderDetails reads it. */
	private static JSONObject order(Store store, State state, JSONObject o) throws Exception {
		JSONObject d = new JSONObject();
		d.put("id", o.optString("order_id"));
		d.put("order_code", o.optString("order_number"));
		d.put("status", status(o));
		d.put("updated_date", updated(o));
		d.put("grand_total", money(o.optDouble("grand_total", 0)));
		d.put("subtotal", money(o.optDouble("subtotal", 0)));
		d.put("shipping", money(o.optDouble("shipping", 0)));
		d.put("tax", money(o.optDouble("tax", 0)));
		d.put("discount", money(o.optDouble("discount", 0)));
		d.put("wallet_amt", o.optDouble("wallet_amt", 0) > 0 ? money(o.optDouble("wallet_amt", 0)) : "");
		d.put("cod_price", o.optDouble("cod_price", 0) > 0 ? money(o.optDouble("cod_price", 0)) : "");
		d.put("coupon_code", o.optString("coupon_code"));
		d.put("currency_symbol", baseCurrency(store).optString("currency_symbol"));
		d.put("payment_status", paymentStatus(o));
		d.put("payment_repay", repayable(o) ? "1" : "0");
		JSONArray items = new JSONArray();
		for (JSONObject item : list(o.optJSONArray("items"))) {
			items.put(new JSONObject().put("item_id", itemId(o, item)).put("product_id", item.optString("product_id"))
					.put("name", item.optString("name")).put("sku", item.optString("sku")).put("qty", item.optString("qty"))
					.put("price", money(item.optDouble("price", 0))).put("image", store.url(item.optString("image")))
					.put("attribute_string", item.optString("attribute_string")).put("product_type", productType(store, item))
					.put("product_return", returnable(store, state, o, item) > 0 ? "1" : "0"));
		}
		d.put("item_list", items);
		return d;
	}

	/** The status as the app names it ("pending" reads "Pending"; a cancelled order as the platform names it). */
	private static String status(JSONObject o) {
		String s = o.optString("status", PENDING);
		return s.isEmpty() ? PENDING : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
	}

	/** "Cancelled" on the Free platform, "Canceled" on the others (what FragmentMyOrderDetails shows after a cancel). */
	private static String cancelled(Store store) {
		JSONObject home = store.data().optJSONObject("home");
		return home != null && "Free".equalsIgnoreCase(home.optString("platform")) ? "Cancelled" : "Canceled";
	}

	private static String updated(JSONObject o) {
		return o.optString("updated_at", o.optString("created_at"));
	}

	/** "Paid", "Pending" (online, not paid yet), or cash on delivery: paid once the order is complete. */
	private static String paymentStatus(JSONObject o) {
		String s = o.optString("payment_status");
		if ("cod".equals(s)) {
			return COMPLETE.equalsIgnoreCase(status(o)) ? "Paid" : "Cash on delivery";
		}
		return "paid".equalsIgnoreCase(s) ? "Paid" : "Pending";
	}

	/** An order paid online whose payment has not gone through, not cancelled (what RepayOrder takes). */
	private static boolean repayable(JSONObject o) {
		return "pending".equalsIgnoreCase(o.optString("payment_status")) && !status(o).toLowerCase(Locale.ROOT).startsWith("cancel");
	}

	/** Puts a cancelled order item back in stock (checkout took it from the product, or its variant child_id). */
	private static void restock(Store store, JSONObject item) throws Exception {
		JSONObject stocked = store.product(item.optString("product_id"));
		for (JSONObject v : list(stocked == null ? null : stocked.optJSONArray("variants"))) {
			if (v.optString("id").equals(item.optString("child_id"))) {
				stocked = v;
			}
		}
		if (stocked != null) {
			stocked.put("stock", stocked.optInt("stock", 0) + item.optInt("qty", 0));
		}
	}

	private static String productType(Store store, JSONObject item) {
		if (!item.optString("product_type").isEmpty()) {
			return item.optString("product_type");
		}
		JSONObject p = store.product(item.optString("product_id"));
		return p == null ? "simple" : p.optString("type", "simple");
	}

	private static String itemId(JSONObject o, JSONObject item) {
		if (!item.optString("item_id").isEmpty()) {
			return item.optString("item_id");
		}
		JSONArray items = o.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			if (items.optJSONObject(i) == item) {
				return o.optString("order_id") + "-" + (i + 1);
			}
		}
		return "";
	}

	private static JSONObject item(JSONObject o, String itemId) {
		for (JSONObject item : list(o.optJSONArray("items"))) {
			if (!itemId.isEmpty() && itemId(o, item).equals(itemId)) {
				return item;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- returns

	/** How many of a complete order's item can still be returned: its qty less the open and solved requests. */
	private static int returnable(Store store, State state, JSONObject o, JSONObject item) {
		JSONObject p = store.product(item.optString("product_id"));
		if (!COMPLETE.equalsIgnoreCase(status(o)) || p == null || !"1".equals(p.optString("returnable"))) {
			return 0;
		}
		int left = item.optInt("qty", 0);
		for (JSONObject r : state.mReturns) {
			if (r.optString("order_id").equals(o.optString("order_number")) && r.optString("item_id").equals(itemId(o, item))
					&& !RETURN_CANCELLED.equals(r.optString("status"))) {
				left -= r.optInt("qty", 0);
			}
		}
		return left;
	}

	private static List<JSONObject> returns(State state, String email) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : state.mReturns) {
			if (!email.isEmpty() && r.optString("email").equalsIgnoreCase(email)) {
				out.add(0, r);
			}
		}
		return out;
	}

	private static JSONObject findReturn(State state, String email, String returnId) {
		for (JSONObject r : returns(state, email)) {
			if (r.optString("return_id").equals(returnId)) {
				return r;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- helpers

	private static JSONObject baseCurrency(Store store) {
		for (JSONObject c : list(store.data().optJSONArray("currencies"))) {
			if ("1".equals(c.optString("base_currency"))) {
				return c;
			}
		}
		return new JSONObject();
	}

	private static String money(double value) {
		return String.valueOf(num(value));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	private static double number(String text) {
		try {
			return text.isEmpty() ? 0 : Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
