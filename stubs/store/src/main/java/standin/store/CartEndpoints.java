// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.store.Store.list;
import static standin.store.Store.num;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Cart, wishlist and checkout endpoints: a cart and a wishlist per customer (the app's qes_app_user_id,
 * "userid" in the requests), the checkout info (cart_url + getinfo), coupons, pickup stores, the cash on
 * delivery OTP, wallet amount, price-drop alerts, inquiry forms, placing an order
 * (kept in {@link CartOrders}) and its online payment page. Seeded from the data file's "checkout" key.
 *
 * Cart rules: an add that would put more of a product (or variant) in the cart than its stock is refused; a
 * quantity change is kept as asked. The cart reply flags a line whose quantity is over the stock left (status
 * "0" and msg, counted in generalErrorCnt) and a product whose total quantity is under its min_qty or over its
 * max_qty (product_qty_info min_qty_error / max_qty_error, counted in errorCnt); checkout is refused while
 * such errors remain. A cart or order with a product whose "cod" is not "1" is not offered cash on delivery,
 * and it is refused. Prices, options and stock always come from the catalogue, never from the request.
 *
 * Public API for tests: {@link #lastOtp(StoreServer, String)} (the cash on delivery OTP last sent to a
 * customer, as read from their phone), {@link #cartLines(StoreServer, String)}, {@link #priceAlerts(StoreServer)},
 * {@link #inquiries(StoreServer)}; the orders are on {@link CartOrders}.
 */
public final class CartEndpoints {

	private static final Map<StoreServer, CartEndpoints> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
	private static final String PICKUP = "pickup";

	private final StoreServer mServer;
	private final Store mStore;
	private final JSONObject mSeed;
	private final CartOrders mOrders;
	private final Map<String, List<JSONObject>> mCarts = new LinkedHashMap<>();
	private final Map<String, List<String>> mWishlists = new LinkedHashMap<>();
	private final Map<String, JSONObject> mOtps = new LinkedHashMap<>();
	private final List<JSONObject> mAlerts = new ArrayList<>();
	private final List<JSONObject> mInquiries = new ArrayList<>();
	private int mLastItemId;

	private CartEndpoints(StoreServer server) {
		mServer = server;
		mStore = server.store();
		JSONObject seed = mStore.data().optJSONObject("checkout");
		mSeed = seed == null ? new JSONObject() : seed;
		mOrders = CartOrders.attach(server, mSeed.optInt("next_order_id", 9001), mSeed.optLong("next_order_number", 100000201L));
	}

	static void register(StoreServer server) {
		CartEndpoints cart = new CartEndpoints(server);
		SERVERS.put(server, cart);
		Store store = server.store();

		// ---------------------------------------------------------------- cart

		// GetAllCartInfo{userid, email, seller_id}: the cart, status "0" when it is empty.
		server.add("GetAllCartWebservice", call -> cart.cartReply(call.get("userid"), "Cart details"));

		// AddToCartVO / AddToCartVONew{products[] (generateCartJson: productid, qty, child_id, attributes[]
		// {attribute_id, value}, custom_option[]{attribute_id, value}...), userid, email, seller_id}.
		server.add("AddCartWebservice", call -> cart.add(call.get("userid"), call.body().optJSONArray("products")));

		// UpdateCartVO{products[]{productid, qty, itemid}, userid, email, seller_id}: new quantities, all or none; one
		// over the stock is kept, and the cart reply flags it.
		server.add("UpdateCartWebservice", call -> cart.update(call.get("userid"), call.body().optJSONArray("products")));

		// DeleteCartInfo{email, userid, productid, itemid, seller_id}.
		server.add("DeleteCartWebservice", call -> {
			List<JSONObject> lines = cart.cart(call.get("userid"));
			for (JSONObject line : lines) {
				if (line.optString("itemid").equals(call.get("itemid"))) {
					lines.remove(line);
					JSONObject p = store.product(line.optString("productid"));
					return ok((p == null ? "The product" : p.optString("name")) + " was removed from your cart");
				}
			}
			return fail("This product is not in your cart");
		});

		// ---------------------------------------------------------------- wishlist

		// GetAllWishlistInfo{userid, email, seller_id}: status "0" when it is empty.
		server.add("GetWishlistWebservice", call -> {
			JSONArray products = new JSONArray();
			for (String id : cart.wishlist(call.get("userid"))) {
				JSONObject p = store.product(id);
				List<String> images = Store.strings(p.optJSONArray("images"));
				products.put(new JSONObject().put("productid", id).put("sku", p.optString("sku")).put("upc", p.optString("upc"))
						.put("name", p.optString("name")).put("image", images.isEmpty() ? "" : store.url(images.get(0)))
						.put("product_detail_type", store.detailType(p)));
			}
			return products.length() == 0 ? fail("Your wishlist is empty") : ok("Wishlist").put("products", products);
		});

		// AddToWishlistVO{products[]{productid, sku, name, ...}, userid, email, seller_id}; also "move to wishlist"
		// from the cart (the app then deletes the cart line).
		server.add("AddWishlistWebservice", call -> {
			if (call.get("userid").isEmpty()) {
				return fail("Please login to use your wishlist");
			}
			List<JSONObject> requested = list(call.body().optJSONArray("products"));
			if (requested.isEmpty()) {
				return fail("No product to add to your wishlist");
			}
			for (JSONObject r : requested) {
				if (store.product(r.optString("productid")) == null) {
					return fail("Product not found");
				}
			}
			List<String> wishlist = cart.wishlist(call.get("userid"));
			for (JSONObject r : requested) {
				wishlist.remove(r.optString("productid"));
				wishlist.add(0, r.optString("productid"));
			}
			return ok(requested.size() == 1 ? store.product(requested.get(0).optString("productid")).optString("name")
					+ " was added to your wishlist" : "The products were added to your wishlist");
		});

		// DeleteWishlistInfo{email, userid, productid, seller_id}.
		server.add("DeleteWishlistWebservice", call -> {
			if (!cart.wishlist(call.get("userid")).remove(call.get("productid"))) {
				return fail("This product is not in your wishlist");
			}
			return ok(store.product(call.get("productid")).optString("name") + " was removed from your wishlist");
		});

		// ---------------------------------------------------------------- checkout

		// PaymentRequestVO {"data":[{userid, coupon_code, delivery_type, shipping_method, shipping_address[], ...}]}
		// posted to the home cart_url + AllURL.GET_INFO_METHOD_VERSION ("getinfo.php", made "getinfo_<stable
		// version>.php" by the version call): shipping methods, coupon, tax, payment methods, wallet.
		StoreServer.Endpoint info = call -> cart.checkoutInfo(orderRequest(call));
		server.add("getinfo.php", info);
		JSONObject version = store.data().optJSONObject("version");
		String stable = version == null ? "" : version.optString("stable_version");
		if (!stable.isEmpty()) {
			server.add("getinfo_" + stable.replace(".", "_") + ".php", info);
		}

		// PickupAddressService{latitude, longitude, city, distance, email, seller_id} (the private constant of
		// FragmentStoreAddress): the stores, in the city if one is given, nearest first when the location is.
		server.add("GetPickupAddressWebservice", call -> cart.pickupStores(call));

		// VerifyUserOTP{email, userid, device_type, device_id, mobile, phone_code}: sends a new cash on
		// delivery OTP to the mobile. The app checks the typed code against "otp" before VerifyOTPWebservice.
		server.add("VerifyUserOTPWebservice", call -> {
			if (call.get("userid").isEmpty()) {
				return fail("Please login to place your order");
			}
			if (call.get("mobile").isEmpty()) {
				return fail("Please add your mobile number to your profile");
			}
			String otp = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
			cart.mOtps.put(call.get("userid"), new JSONObject().put("otp", otp).put("mobile", call.get("mobile"))
					.put("verified", false));
			String code = call.get("phone_code").replace("+", "");
			return ok("OTP sent to " + (code.isEmpty() ? "" : "+" + code + " ") + call.get("mobile")).put("otp", otp);
		});

		// VerifyCODOTP{email, userid, mobile, otp, device_type, device_id}: checks the code last sent to the
		// customer; the order placed next with verified_cod "1" needs it.
		server.add("VerifyOTPWebservice", call -> {
			JSONObject sent = cart.mOtps.get(call.get("userid"));
			if (sent == null) {
				return fail("Please ask for a new OTP");
			}
			if (call.get("otp").isEmpty() || !sent.optString("otp").equals(call.get("otp"))) {
				return fail("The OTP you entered is not correct");
			}
			sent.put("verified", true);
			return ok("OTP verified");
		});

		// WalletAmountInfo{userid, grandtotal, shipping, wallet_amt, seller_id}: how much of the wallet pays
		// for this order (all of the balance, at most the order's total).
		server.add("GetWalletAmount", call -> {
			double balance = cart.walletBalance(call.get("userid"));
			if (balance <= 0) {
				return fail("Your wallet has no balance").put("wallet_amt_use", "0");
			}
			double use = Math.min(balance, Math.max(0, number(call.get("grandtotal"))));
			return ok("Wallet amount").put("wallet_amt_use", String.valueOf(num(round(use))));
		});

		// AllURL.PAYMENT_METHOD_URL, PaymentRequestVO {"data":[{order...}]}: the order from the customer's cart.
		server.add("PaymentMethodWebservice", call -> cart.placeOrder(orderRequest(call)));

		// {"data":{seller_id, userid, orderid (the order number), payment_method}}: pay a pending online order
		// again, or switch it to cash on delivery.
		server.add("RepayOrder", call -> cart.repay(call));

		// ---------------------------------------------------------------- product page forms

		// PriceDropInfo{email, alert_type ("1" price drop, "2" back in stock), userid, product_home_type, sku,
		// maximum_quantity, price, platform, seller_id}.
		server.add("createCustomerAlertWebservice", call -> {
			String email = call.get("email");
			if (!email.matches(EMAIL)) {
				return fail("Please enter a valid email address");
			}
			JSONObject p = cart.productBySku(call.get("sku"));
			if (p == null) {
				return fail("Product not found");
			}
			String type = "2".equals(call.get("alert_type")) ? "2" : "1";
			for (JSONObject a : cart.mAlerts) {
				if (a.optString("email").equalsIgnoreCase(email) && a.optString("sku").equals(call.get("sku"))
						&& a.optString("alert_type").equals(type)) {
					return fail("You have already asked for this alert");
				}
			}
			cart.mAlerts.add(new JSONObject().put("alert_id", String.valueOf(cart.mAlerts.size() + 1)).put("email", email)
					.put("alert_type", type).put("userid", call.get("userid")).put("product_id", p.getString("id"))
					.put("sku", call.get("sku")).put("price", call.get("price")).put("created_at", now()));
			return ok("1".equals(type) ? "We will email you when the price of " + p.optString("name") + " drops"
					: "We will email you when " + p.optString("name") + " is back in stock");
		});

		// SubmitFormInfo{first_name, last_name, email, city, phone, message, userid, productid, sku,
		// product_name, seller_id}: a request for the price / an inquiry about a product.
		server.add("SubmitFormInquiryWebservice", call -> {
			if (call.get("first_name").isEmpty()) {
				return fail("Please enter your name");
			}
			if (!call.get("email").matches(EMAIL)) {
				return fail("Please enter a valid email address");
			}
			if (call.get("message").isEmpty()) {
				return fail("Please enter your message");
			}
			JSONObject inquiry = new JSONObject().put("inquiry_id", String.valueOf(cart.mInquiries.size() + 1));
			for (String key : new String[]{"first_name", "last_name", "email", "city", "phone", "message", "userid",
					"productid", "sku", "product_name"}) {
				inquiry.put(key, call.get(key));
			}
			cart.mInquiries.add(inquiry.put("created_at", now()));
			return ok("Thank you, we have received your request and will get back to you soon");
		});
	}

	// ---------------------------------------------------------------- public API for tests

	/** The cash on delivery OTP last sent to the customer (qes_app_user_id), null if none. */
	public static String lastOtp(StoreServer server, String userId) {
		synchronized (server.store()) {
			JSONObject sent = of(server).mOtps.get(userId);
			return sent == null ? null : sent.optString("otp");
		}
	}

	/** The customer's cart lines ({itemid, productid, child_id, qty, custom_option}), copies, oldest first. */
	public static List<JSONObject> cartLines(StoreServer server, String userId) throws Exception {
		synchronized (server.store()) {
			List<JSONObject> lines = new ArrayList<>();
			for (JSONObject item : of(server).cart(userId)) {
				lines.add(new JSONObject(item.toString()));
			}
			return lines;
		}
	}

	/** The price-drop / back-in-stock alerts asked for, oldest first. */
	public static List<JSONObject> priceAlerts(StoreServer server) {
		synchronized (server.store()) {
			return new ArrayList<>(of(server).mAlerts);
		}
	}

	/** The inquiry forms sent, oldest first. */
	public static List<JSONObject> inquiries(StoreServer server) {
		synchronized (server.store()) {
			return new ArrayList<>(of(server).mInquiries);
		}
	}

	/**
	 * Puts an order item ({product_id, child_id, qty, custom_option} as in {@link CartOrders}) back into the
	 * customer's cart by the cart rules (the reorder of the orders area); the reply says whether it was added.
	 */
	static JSONObject add(StoreServer server, String userId, JSONObject item) throws Exception {
		JSONObject request = new JSONObject().put("productid", item.optString("product_id"))
				.put("child_id", item.optString("child_id")).put("qty", String.valueOf(item.optInt("qty", 1)));
		if (item.optJSONArray("custom_option") != null) {
			request.put("custom_option", item.getJSONArray("custom_option"));
		}
		return of(server).add(userId, new JSONArray().put(request));
	}

	private static CartEndpoints of(StoreServer server) {
		CartEndpoints cart = SERVERS.get(server);
		if (cart == null) {
			throw new IllegalStateException("no cart endpoints for this server");
		}
		return cart;
	}

	// ---------------------------------------------------------------- cart lines

	/** One cart line with its product, variant and the figures the catalogue gives it. */
	private final class Line {
		final JSONObject mItem;
		final JSONObject mProduct;
		final JSONObject mVariant;

		Line(JSONObject item) {
			mItem = item;
			mProduct = mStore.product(item.optString("productid"));
			mVariant = variant(mProduct, item.optString("child_id"), null);
		}

		int qty() {
			return mItem.optInt("qty");
		}

		double price() {
			return mStore.price(mProduct) + (mVariant == null ? 0 : mStore.priceChange(mProduct, mVariant));
		}

		double special() {
			double special = mStore.special(mProduct);
			return special > 0 ? special + (mVariant == null ? 0 : mStore.priceChange(mProduct, mVariant)) : 0;
		}

		/** Price of the custom options picked, per unit. */
		double options() {
			return optionsPrice(mProduct, mItem.optJSONArray("custom_option"));
		}

		/** What one unit costs: the special price if any, else the price, plus the options. */
		double unit() {
			return (special() > 0 ? special() : price()) + options();
		}

		double total() {
			return round(unit() * qty());
		}

		int stock() {
			return mVariant == null ? mStore.stock(mProduct) : mVariant.optInt("stock", 0);
		}

		String sku() {
			return mVariant == null ? mProduct.optString("sku") : mVariant.optString("sku");
		}

		String image() {
			List<String> images = Store.strings(mProduct.optJSONArray("images"));
			return images.isEmpty() ? "" : mStore.url(images.get(0));
		}

		double taxRate() {
			return number(mProduct.optString("tax_rate"));
		}

		/** The line's stock problem, "" if none. */
		String stockError() {
			if (stock() <= 0) {
				return mProduct.optString("name") + " is out of stock";
			}
			return qty() > stock() ? "Only " + stock() + " of " + mProduct.optString("name") + " left in stock" : "";
		}
	}

	private List<JSONObject> cart(String userId) {
		return mCarts.computeIfAbsent(userId, k -> new ArrayList<>());
	}

	private List<Line> lines(String userId) {
		List<Line> lines = new ArrayList<>();
		for (JSONObject item : cart(userId)) {
			Line line = new Line(item);
			if (line.mProduct != null) {
				lines.add(line);
			}
		}
		return lines;
	}

	private List<String> wishlist(String userId) {
		return mWishlists.computeIfAbsent(userId, k -> new ArrayList<>());
	}

	/** The variant of a configurable product by its id, else by the attribute options picked; null for a simple one. */
	private JSONObject variant(JSONObject p, String childId, JSONArray attributes) {
		if (p == null || !mStore.configurable(p)) {
			return null;
		}
		for (JSONObject v : list(p.optJSONArray("variants"))) {
			if (v.optString("id").equals(childId)) {
				return v;
			}
		}
		Map<String, String> picked = new LinkedHashMap<>();
		for (JSONObject a : list(attributes)) {
			picked.put(a.optString("attribute_id"), a.optString("value"));
		}
		if (picked.isEmpty()) {
			return null;
		}
		for (JSONObject v : list(p.optJSONArray("variants"))) {
			boolean all = true;
			for (JSONObject a : list(p.optJSONArray("attributes"))) {
				JSONObject def = mStore.attribute(a.optString("code"));
				JSONObject options = v.optJSONObject("options");
				all &= options != null && options.optString(def.optString("code")).equals(picked.get(def.optString("id")));
			}
			if (all) {
				return v;
			}
		}
		return null;
	}

	private JSONObject customOption(JSONObject p, String id) {
		for (JSONObject c : list(p.optJSONArray("custom_options"))) {
			if (c.optString("id").equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** Price of the picked custom options: the chosen value's price, or the option's own price for a text field. */
	private double optionsPrice(JSONObject p, JSONArray picked) {
		double price = 0;
		for (JSONObject chosen : list(picked)) {
			JSONObject c = customOption(p, chosen.optString("attribute_id"));
			if (c == null || chosen.optString("value").isEmpty()) {
				continue;
			}
			List<JSONObject> values = list(c.optJSONArray("options"));
			if (values.isEmpty()) {
				price += c.optDouble("price", 0);
			}
			for (JSONObject v : values) {
				if (v.optString("value").equals(chosen.optString("value"))) {
					price += v.optDouble("price", 0);
				}
			}
		}
		return price;
	}

	/** "Red - M", then the custom options picked ("Gift wrap with card", "Engraving text: Asha"). */
	private String attributeString(JSONObject p, JSONObject v, JSONArray picked) {
		List<String> names = new ArrayList<>();
		if (v != null) {
			for (JSONObject a : list(p.optJSONArray("attributes"))) {
				JSONObject def = mStore.attribute(a.optString("code"));
				JSONObject options = v.optJSONObject("options");
				names.add(mStore.optionName(def, options == null ? "" : options.optString(def.optString("code"))));
			}
		}
		for (JSONObject chosen : list(picked)) {
			JSONObject c = customOption(p, chosen.optString("attribute_id"));
			if (c == null || chosen.optString("value").isEmpty()) {
				continue;
			}
			List<JSONObject> values = list(c.optJSONArray("options"));
			if (values.isEmpty()) {
				names.add(c.optString("name") + ": " + chosen.optString("value"));
			}
			for (JSONObject value : values) {
				if (value.optString("value").equals(chosen.optString("value"))) {
					names.add(value.optString("name"));
				}
			}
		}
		return String.join(" - ", names);
	}

	/** Same product, variant and options: the picked options sorted, so the order they came in doesn't matter. */
	private static String key(String productId, String childId, JSONArray picked) {
		List<String> options = new ArrayList<>();
		for (JSONObject chosen : list(picked)) {
			if (!chosen.optString("value").isEmpty()) {
				options.add(chosen.optString("attribute_id") + "=" + chosen.optString("value"));
			}
		}
		Collections.sort(options);
		return productId + "|" + childId + "|" + options;
	}

	/** Quantity of a product (and variant) in the cart, over all its lines. */
	private static int inCart(List<Line> lines, JSONObject p, JSONObject v) {
		int qty = 0;
		for (Line line : lines) {
			if (line.mProduct == p && line.mVariant == v) {
				qty += line.qty();
			}
		}
		return qty;
	}

	private JSONObject add(String userId, JSONArray requested) throws Exception {
		if (userId.isEmpty()) {
			return fail("Please login to add products to your cart");
		}
		if (requested == null || requested.length() == 0) {
			return fail("No product to add to your cart");
		}
		List<JSONObject> cart = cart(userId);
		List<JSONObject> added = new ArrayList<>();
		List<Line> after = lines(userId);
		for (JSONObject r : list(requested)) {
			JSONObject p = mStore.product(r.optString("productid"));
			if (p == null) {
				return fail("Product not found");
			}
			JSONObject v = variant(p, r.optString("child_id", r.optString("uniqueid")), r.optJSONArray("attributes"));
			if (mStore.configurable(p) && v == null) {
				return fail("Please select the options of " + p.optString("name"));
			}
			JSONArray picked = new JSONArray();
			for (JSONObject chosen : list(r.optJSONArray("custom_option"))) {
				JSONObject c = customOption(p, chosen.optString("attribute_id"));
				// an option of another product (the page keeps the last one chosen) is passed over
				if (c != null && !chosen.optString("value").isEmpty()) {
					picked.put(new JSONObject().put("attribute_id", chosen.optString("attribute_id"))
							.put("value", chosen.optString("value")));
				}
			}
			for (JSONObject c : list(p.optJSONArray("custom_options"))) {
				boolean given = false;
				for (JSONObject chosen : list(picked)) {
					given |= chosen.optString("attribute_id").equals(c.optString("id"));
				}
				if ("1".equals(c.optString("is_required")) && !given) {
					return fail("Please choose " + c.optString("name") + " for " + p.optString("name"));
				}
			}
			int qty = (int) number(r.optString("qty", "1"));
			if (qty < 1) {
				return fail("Please enter a quantity for " + p.optString("name"));
			}
			String childId = v == null ? "" : v.optString("id");
			JSONObject line = null;
			for (JSONObject item : cart) {
				if (key(item.optString("productid"), item.optString("child_id"), item.optJSONArray("custom_option"))
						.equals(key(p.getString("id"), childId, picked))) {
					line = item;
				}
			}
			JSONObject item = line != null ? new JSONObject(line.toString())
					: new JSONObject().put("productid", p.getString("id")).put("child_id", childId).put("qty", 0)
							.put("custom_option", picked).put("display_unit", r.optString("var_ois_special_code_1", "1"));
			item.put("qty", item.optInt("qty") + qty);
			Line candidate = new Line(item);
			int stock = candidate.stock();
			int wanted = inCart(after, p, v) + qty;
			if (stock <= 0) {
				return fail("Sorry, " + p.optString("name") + " is out of stock");
			}
			if (wanted > stock) {
				return fail("Only " + stock + " of " + p.optString("name") + " left in stock"
						+ (wanted - qty > 0 ? ", you have " + (wanted - qty) + " in your cart" : ""));
			}
			after.add(new Line(new JSONObject().put("productid", p.getString("id")).put("child_id", childId).put("qty", qty)));
			added.add(item.put("existing", line == null ? "" : line.optString("itemid")));
		}
		for (JSONObject item : added) {
			String existing = (String) item.remove("existing");
			JSONObject line = null;
			for (JSONObject l : cart) {
				if (l.optString("itemid").equals(existing)) {
					line = l;
				}
			}
			if (line != null) {
				line.put("qty", item.optInt("qty"));
			} else {
				cart.add(item.put("itemid", String.valueOf(++mLastItemId)));
			}
		}
		return ok(added.size() == 1 ? mStore.product(added.get(0).optString("productid")).optString("name")
				+ " was added to your cart" : "The products were added to your cart");
	}

	private JSONObject update(String userId, JSONArray requested) throws Exception {
		List<JSONObject> cart = cart(userId);
		Map<JSONObject, Integer> changes = new LinkedHashMap<>();
		for (JSONObject r : list(requested)) {
			JSONObject line = null;
			for (JSONObject item : cart) {
				if (item.optString("itemid").equals(r.optString("itemid"))) {
					line = item;
				}
			}
			if (line == null) {
				return fail("This product is no longer in your cart");
			}
			int qty = (int) number(r.optString("qty"));
			if (qty < 1) {
				return fail("Please enter a quantity of at least 1");
			}
			changes.put(line, qty);
		}
		for (Map.Entry<JSONObject, Integer> change : changes.entrySet()) {
			change.getKey().put("qty", change.getValue());
		}
		return cartReply(userId, "Your cart was updated");
	}

	/** The min / max quantity problem of the line's product (its quantity over all lines), "" if none. */
	private static String[] quantityErrors(List<Line> lines, Line line) {
		int total = 0;
		for (Line l : lines) {
			if (l.mProduct == line.mProduct) {
				total += l.qty();
			}
		}
		int min = line.mProduct.optInt("min_qty", 1);
		int max = line.mProduct.optInt("max_qty", 0);
		String name = line.mProduct.optString("name");
		return new String[]{String.valueOf(total), total < min ? "Minimum quantity of " + name + " is " + min : "",
				max > 0 && total > max ? "Maximum quantity of " + name + " is " + max : ""};
	}

	/** The cart as GetAllCartService.parseAllCartData reads it. */
	private JSONObject cartReply(String userId, String msg) throws Exception {
		List<Line> lines = lines(userId);
		if (lines.isEmpty()) {
			return fail("Your cart is empty").put("errorCnt", "0").put("generalErrorCnt", "0");
		}
		int errors = 0;
		int general = 0;
		JSONArray products = new JSONArray();
		for (Line line : lines) {
			JSONObject p = line.mProduct;
			String type = mStore.configurable(p) ? "configurable" : "simple";
			String stockError = line.stockError();
			String[] qtyErrors = quantityErrors(lines, line);
			errors += qtyErrors[1].isEmpty() && qtyErrors[2].isEmpty() ? 0 : 1;
			general += stockError.isEmpty() ? 0 : 1;
			int max = p.optInt("max_qty", 0);
			double price = line.price();
			double special = line.special();
			JSONObject o = new JSONObject();
			o.put("productid", p.getString("id"));
			o.put("itemid", line.mItem.optString("itemid"));
			o.put("uniqueid", line.mVariant == null ? p.getString("id") : line.mVariant.optString("id"));
			o.put("sku", line.sku());
			o.put("upc", p.optString("upc"));
			o.put("name", p.optString("name"));
			o.put("image", line.image());
			o.put("qty", line.qty());
			o.put("price", String.valueOf(num(price)));
			o.put("specialprice", String.valueOf(num(special)));
			o.put("discount", special > 0 ? String.valueOf(Math.round((price - special) * 100 / price)) : "0");
			o.put("srp", String.valueOf(num(special > 0 ? special : price)));
			o.put("custom_option_price", String.valueOf(num(line.options())));
			o.put("tax_rate", p.optString("tax_rate"));
			o.put("typeid", type);
			o.put("product_home_type", type);
			o.put("product_detail_type", mStore.detailType(p));
			o.put("minimum_quantity", String.valueOf(p.optInt("min_qty", 1)));
			o.put("maximum_quantity", String.valueOf(max > 0 ? max : Math.max(line.stock(), 1)));
			o.put("qty_increment", String.valueOf(p.optInt("qty_increment", 1)));
			o.put("available_stock", Math.max(line.stock(), 0));
			o.put("custom_attribute_stock", String.valueOf(Math.max(line.stock(), 0)));
			o.put("product_pickuponly", mStore.pickupOnly(p));
			o.put("pickup_cod", mStore.pickupCod(p));
			o.put("status", stockError.isEmpty() ? "1" : "0");
			o.put("msg", stockError);
			String attributes = attributeString(p, line.mVariant, line.mItem.optJSONArray("custom_option"));
			o.put("attribute_string", attributes);
			o.put("option_string", attributes);
			o.put("var_ois_special_code_1", line.mItem.optString("display_unit", "1"));
			o.put("product_qty_info", new JSONObject().put("product_min_qty", String.valueOf(p.optInt("min_qty", 1)))
					.put("product_max_qty", String.valueOf(max)).put("product_cart_qty", qtyErrors[0])
					.put("min_qty_error", qtyErrors[1]).put("max_qty_error", qtyErrors[2]));
			products.put(o);
		}
		JSONArray coupons = new JSONArray();
		for (JSONObject c : list(mSeed.optJSONArray("coupons"))) {
			coupons.put(new JSONObject().put("coupon_code", c.optString("code")).put("hidden_coupon_code", c.optString("hidden_code")));
		}
		return ok(msg).put("errorCnt", String.valueOf(errors)).put("generalErrorCnt", String.valueOf(general))
				.put("seller_country_code", mSeed.optString("seller_country_code")).put("price_round_off", "0")
				.put("is_pending_for_approval", "0").put("pending_for_approval_msg", "").put("no_payment_method", "")
				.put("products", products).put("coupons", coupons);
	}

	/** A payment method of the data file's "checkout", as the checkout and home replies list it. */
	static JSONObject paymentMethod(JSONObject p) throws Exception {
		return new JSONObject().put("value", p.optString("value")).put("label", p.optString("label"))
				.put("price", p.optString("price")).put("popup", p.optString("popup", "0"))
				.put("otp_verification_cod", p.optString("otp_verification_cod", "0"));
	}

	/** The product of the first line that can't be paid cash on delivery (its "cod" is not "1"), null if none. */
	private static JSONObject noCod(List<Line> lines) {
		for (Line line : lines) {
			if (!"1".equals(line.mProduct.optString("cod"))) {
				return line.mProduct;
			}
		}
		return null;
	}

	/** The first problem that keeps the cart from being ordered, null if none. */
	private static String cartError(List<Line> lines) {
		if (lines.isEmpty()) {
			return "Your cart is empty";
		}
		for (Line line : lines) {
			if (!line.stockError().isEmpty()) {
				return line.stockError();
			}
			String[] qtyErrors = quantityErrors(lines, line);
			if (!qtyErrors[1].isEmpty() || !qtyErrors[2].isEmpty()) {
				return qtyErrors[1].isEmpty() ? qtyErrors[2] : qtyErrors[1];
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- checkout

	/** The order of a PaymentRequestVO body {"data":[{...}]} (or a plain {"data":{...}}). */
	private static JSONObject orderRequest(StoreServer.Call call) {
		JSONArray data = call.body().optJSONArray("data");
		JSONObject order = data == null ? null : data.optJSONObject(0);
		return order == null ? call.body() : order;
	}

	/** The figures of a checkout: the cart, coupon, shipping, payment method. */
	private final class Checkout {
		final String mUserId;
		final boolean mPickup;
		final List<Line> mLines;
		final String mError;
		double mSubtotal;
		double mSaved;
		double mDiscount;
		double mTax;
		double mShipping;
		double mCodPrice;
		String mCouponStatus = "";
		String mCouponMsg = "";
		String mCouponCode = "";
		final List<JSONObject> mMethods = new ArrayList<>();
		JSONObject mMethod;
		JSONObject mPayment;

		Checkout(JSONObject request) throws Exception {
			mUserId = request.optString("userid");
			mPickup = PICKUP.equalsIgnoreCase(request.optString("delivery_type"));
			mLines = lines(mUserId);
			mError = mUserId.isEmpty() ? "Please login to check out" : cartError(mLines);
			for (Line line : mLines) {
				mSubtotal += line.total();
				if (line.special() > 0) {
					mSaved += (line.price() - line.special()) * line.qty();
				}
			}
			mSubtotal = round(mSubtotal);
			applyCoupon(request.optString("coupon_code").trim());
			double taxable = mSubtotal - mDiscount;
			for (Line line : mLines) {
				mTax += mSubtotal > 0 ? line.total() * line.taxRate() / 100 * taxable / mSubtotal : 0;
			}
			if (mPickup) {
				mMethods.add(new JSONObject().put("code", "storepickup").put("title", "Pick up from the store").put("price", 0));
			} else {
				for (JSONObject m : list(mSeed.optJSONArray("shipping_methods"))) {
					double free = m.optDouble("free_above", 0);
					double price = free > 0 && taxable >= free ? 0 : m.optDouble("price", 0);
					mMethods.add(new JSONObject().put("code", m.optString("code")).put("title", m.optString("title"))
							.put("price", num(price)));
				}
			}
			for (JSONObject m : mMethods) {
				if (m.optString("code").equals(request.optString("shipping_method"))) {
					mMethod = m;
					mShipping = m.optDouble("price", 0);
				}
			}
			mTax = round(mTax + mShipping * mSeed.optDouble("shipping_tax_rate", 0) / 100);
			for (JSONObject p : list(mSeed.optJSONArray("payment_methods"))) {
				if (p.optString("value").equals(request.optString("payment_method"))) {
					mPayment = p;
					mCodPrice = number(p.optString("price"));
				}
			}
		}

		private void applyCoupon(String code) throws Exception {
			if (code.isEmpty()) {
				return;
			}
			JSONObject coupon = null;
			for (JSONObject c : list(mSeed.optJSONArray("coupons"))) {
				if (code.equalsIgnoreCase(c.optString("code")) || (!c.optString("hidden_code").isEmpty()
						&& code.equalsIgnoreCase(c.optString("hidden_code")))) {
					coupon = c;
				}
			}
			mCouponStatus = "0";
			if (coupon == null) {
				mCouponMsg = "Coupon code " + code + " is not valid";
				return;
			}
			String name = coupon.optString("code");
			if (mSubtotal < coupon.optDouble("min_order", 0)) {
				// FragmentProductReview shows "...should be <amount>" with the amount in the customer's currency.
				mCouponMsg = "Minimum order amount for " + name + " should be " + num(coupon.optDouble("min_order", 0));
				return;
			}
			double amount = "percent".equals(coupon.optString("type"))
					? mSubtotal * coupon.optDouble("amount", 0) / 100 : coupon.optDouble("amount", 0);
			if (coupon.optDouble("max_discount", 0) > 0) {
				amount = Math.min(amount, coupon.optDouble("max_discount", 0));
			}
			mDiscount = round(Math.min(amount, mSubtotal));
			mCouponStatus = "1";
			mCouponCode = name;
			mCouponMsg = "Coupon " + name + " applied: " + coupon.optString("name");
		}

		double grandTotal() {
			return round(mSubtotal - mDiscount + mTax + mShipping + mCodPrice);
		}
	}

	/** UploadCart.uploadCartPhase1's reply. */
	private JSONObject checkoutInfo(JSONObject request) throws Exception {
		Checkout c = new Checkout(request);
		if (c.mError != null) {
			return fail(c.mError).put("shipping", new JSONArray());
		}
		JSONArray shipping = new JSONArray();
		for (JSONObject m : c.mMethods) {
			shipping.put(m);
		}
		JSONArray coupons = new JSONArray();
		for (JSONObject coupon : list(mSeed.optJSONArray("coupons"))) {
			coupons.put(new JSONObject().put("coupon_code", coupon.optString("code")).put("coupon_name", coupon.optString("name"))
					.put("coupon_description", coupon.optString("description")));
		}
		JSONArray payments = new JSONArray();
		for (JSONObject p : list(mSeed.optJSONArray("payment_methods"))) {
			if ("1".equals(p.optString("cod")) && noCod(c.mLines) != null) {
				continue;
			}
			payments.put(paymentMethod(p));
		}
		return ok("Checkout details").put("shipping", shipping).put("coupon_list", coupons)
				.put("tax_rate", String.valueOf(num(mSeed.optDouble("shipping_tax_rate", 0))))
				.put("payment_methods", payments).put("subtotal", num(c.mSubtotal)).put("discount", num(-c.mDiscount))
				.put("tax", num(c.mTax)).put("coupon_status", c.mCouponStatus).put("coupon_msg", c.mCouponMsg)
				.put("shipping_msg", "").put("shipping_msg_amt", "").put("shipping_rule_msg", "").put("shipping_rule_amt", "")
				.put("wallet_amt", String.valueOf(num(round(walletBalance(c.mUserId)))))
				.put("you_save", num(round(c.mSaved + c.mDiscount)));
	}

	private JSONObject placeOrder(JSONObject request) throws Exception {
		Checkout c = new Checkout(request);
		if (c.mError != null) {
			return fail(c.mError);
		}
		if ("0".equals(c.mCouponStatus)) {
			return fail(c.mCouponMsg);
		}
		if (c.mPayment == null) {
			return fail("Please choose a payment method");
		}
		if (c.mMethod == null) {
			return fail("Please choose a shipping method");
		}
		JSONArray addresses = request.optJSONArray("shipping_address");
		JSONObject given = addresses == null ? null : addresses.optJSONObject(0);
		JSONObject address = new JSONObject();
		if (c.mPickup) {
			JSONObject pickup = null;
			for (JSONObject s : list(mSeed.optJSONArray("pickup_stores"))) {
				if (given != null && s.optString("pickup_id").equals(given.optString("pickup_id"))) {
					pickup = s;
				}
			}
			if (pickup == null) {
				return fail("Please choose a pickup store");
			}
			address.put("firstname", given.optString("firstname")).put("lastname", given.optString("lastname"))
					.put("pickup_id", pickup.optString("pickup_id")).put("store_name", pickup.optString("store_name"))
					.put("email", pickup.optString("email"));
			for (String key : new String[]{"street", "city", "region_id", "postcode", "country_id", "telephone"}) {
				address.put(key, pickup.optString(key));
			}
			address.put("region", pickup.optString("region_name"));
		} else {
			if (given == null || given.optString("street").trim().isEmpty() || given.optString("city").trim().isEmpty()
					|| given.optString("postcode").trim().isEmpty()) {
				return fail("Please add a delivery address");
			}
			for (String key : new String[]{"firstname", "lastname", "street", "city", "region", "region_id", "postcode",
					"country_id", "telephone"}) {
				address.put(key, given.optString(key));
			}
		}
		boolean cod = "1".equals(c.mPayment.optString("cod"));
		JSONObject noCod = cod ? noCod(c.mLines) : null;
		if (noCod != null) {
			return fail("Cash on delivery is not available for " + noCod.optString("name"));
		}
		if (cod && "1".equals(request.optString("verified_cod"))) {
			JSONObject sent = mOtps.get(c.mUserId);
			if (sent == null || !sent.optBoolean("verified")) {
				return fail("Please verify the OTP sent to your mobile number");
			}
			mOtps.remove(c.mUserId);
		}

		double grandTotal = c.grandTotal();
		double wallet = Math.min(Math.min(Math.max(0, number(request.optString("wallet_amt_use"))),
				walletBalance(c.mUserId)), grandTotal);
		JSONArray items = new JSONArray();
		for (Line line : c.mLines) {
			items.put(new JSONObject().put("item_id", line.mItem.optString("itemid")).put("product_id", line.mProduct.getString("id"))
					.put("child_id", line.mVariant == null ? "" : line.mVariant.optString("id"))
					.put("name", line.mProduct.optString("name")).put("sku", line.sku()).put("qty", line.qty())
					.put("price", num(round(line.unit()))).put("row_total", num(line.total())).put("image", line.image())
					.put("attribute_string", attributeString(line.mProduct, line.mVariant, line.mItem.optJSONArray("custom_option")))
					.put("product_type", mStore.configurable(line.mProduct) ? "configurable" : "simple")
					.put("custom_option", line.mItem.optJSONArray("custom_option") == null ? new JSONArray()
							: line.mItem.getJSONArray("custom_option")));
		}
		boolean paid = !cod && grandTotal - wallet <= 0;
		JSONObject currency = baseCurrency();
		JSONObject order = new JSONObject().put("userid", c.mUserId)
				.put("status", cod || paid ? "processing" : "pending")
				.put("payment_status", cod ? "cod" : paid ? "paid" : "pending")
				.put("payment_method", c.mPayment.optString("value")).put("payment_title", c.mPayment.optString("label"))
				.put("created_at", now()).put("updated_at", now()).put("items", items)
				.put("subtotal", num(c.mSubtotal)).put("shipping", num(c.mShipping)).put("discount", num(c.mDiscount))
				.put("tax", num(c.mTax)).put("cod_price", num(c.mCodPrice)).put("wallet_amt", num(round(wallet)))
				.put("grand_total", num(grandTotal)).put("coupon_code", c.mCouponCode)
				.put("delivery_type", c.mPickup ? PICKUP : "delivery").put("shipping_method", c.mMethod.optString("code"))
				.put("shipping_title", c.mMethod.optString("title")).put("address", address)
				.put("order_note", request.optString("order_note")).put("currency", currency.optString("currency"))
				.put("currency_symbol", currency.optString("currency_symbol"));
		mOrders.add(order);
		for (Line line : c.mLines) {
			JSONObject stocked = line.mVariant == null ? line.mProduct : line.mVariant;
			stocked.put("stock", stocked.optInt("stock", 0) - line.qty());
		}
		if (wallet > 0) {
			WalletEndpoints.debit(mServer, c.mUserId, "Paid for order #" + order.getString("order_number"), round(wallet));
		}
		cart(c.mUserId).clear();
		addPaymentPage(order);
		if (cod || paid) {
			return ok("Your order has been placed").put("order_number", order.getString("order_number"));
		}
		return paymentReply(order);
	}

	/** The reply that sends the app to the online payment page of an order. */
	private JSONObject paymentReply(JSONObject order) throws Exception {
		return ok("Please complete the payment of order #" + order.getString("order_number"))
				.put("details", new JSONObject().put("order_id", order.getString("order_id"))
						.put("url", mStore.base() + "pay/" + order.getString("order_id")));
	}

	/**
	 * The stand-in for the gateway's payment page, at &lt;server&gt;/pay/&lt;order_id&gt; (the server routes by the last
	 * path segment, so the order id is its endpoint name). It never takes a payment: it answers "Transaction has
	 * been declined" (or "Order Cancelled" once the order is cancelled), texts FragmentPaymentWebview looks for.
	 */
	private void addPaymentPage(JSONObject order) throws Exception {
		mServer.add(order.getString("order_id"), call -> {
			String number = order.getString("order_number");
			if (order.optString("status").toLowerCase(Locale.ROOT).startsWith("cancel")) {
				return fail("Order Cancelled").put("order_number", number);
			}
			return fail("Transaction has been declined").put("order_number", number);
		});
	}

	private JSONObject repay(StoreServer.Call call) throws Exception {
		JSONObject order = mOrders.find(call.get("orderid"));
		if (order == null || !order.optString("userid").equals(call.get("userid"))) {
			return fail("Order not found");
		}
		if (!"pending".equals(order.optString("payment_status")) || !"pending".equals(order.optString("status"))) {
			return fail("Order #" + order.getString("order_number") + " is not waiting for a payment");
		}
		JSONObject method = null;
		for (JSONObject p : list(mSeed.optJSONArray("payment_methods"))) {
			if (p.optString("value").equals(call.get("payment_method"))) {
				method = p;
			}
		}
		if (method == null) {
			return fail("Please choose a payment method");
		}
		boolean cod = "1".equals(method.optString("cod"));
		if (cod) {
			for (JSONObject item : list(order.optJSONArray("items"))) {
				JSONObject p = mStore.product(item.optString("product_id"));
				if (p != null && !"1".equals(p.optString("cod"))) {
					return fail("Cash on delivery is not available for " + p.optString("name"));
				}
			}
		}
		order.put("payment_method", method.optString("value")).put("payment_title", method.optString("label"))
				.put("updated_at", now());
		if (cod) {
			double fee = number(method.optString("price"));
			order.put("status", "processing").put("payment_status", "cod").put("cod_price", num(fee))
					.put("grand_total", num(round(order.optDouble("grand_total") - order.optDouble("cod_price", 0) + fee)));
			return ok("Your order has been placed").put("order_number", order.getString("order_number"));
		}
		return paymentReply(order);
	}

	// ---------------------------------------------------------------- pickup stores

	private JSONObject pickupStores(StoreServer.Call call) throws Exception {
		String city = call.get("city");
		boolean located = !call.get("latitude").isEmpty() && !call.get("longitude").isEmpty();
		double latitude = number(call.get("latitude"));
		double longitude = number(call.get("longitude"));
		double within = number(call.get("distance"));
		Set<String> cities = new LinkedHashSet<>();
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject s : list(mSeed.optJSONArray("pickup_stores"))) {
			cities.add(s.optString("city"));
			double km = located ? distance(latitude, longitude, number(s.optString("latitude")), number(s.optString("longitude"))) : -1;
			if ((city.isEmpty() || city.equalsIgnoreCase(s.optString("city"))) && (!located || within <= 0 || km <= within)) {
				JSONObject store = new JSONObject(s.toString());
				store.put("distance", located ? String.format(Locale.ROOT, "%.1f km", km) : "");
				found.add(store.put("km", km));
			}
		}
		found.sort((a, b) -> Double.compare(a.optDouble("km"), b.optDouble("km")));
		JSONArray address = new JSONArray();
		for (JSONObject s : found) {
			s.remove("km");
			address.put(s);
		}
		if (address.length() == 0) {
			return fail(city.isEmpty() ? "No pickup stores near you" : "No pickup stores in " + city);
		}
		return ok("Pickup stores").put("cities", new JSONArray(cities)).put("address", address);
	}

	/** Great-circle distance in km. */
	private static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	// ---------------------------------------------------------------- wallet

	/** The customer's wallet balance, as the wallet screen shows it (WalletEndpoints holds the wallets). */
	private double walletBalance(String userId) {
		return Math.max(0, round(WalletEndpoints.balance(mServer, userId)));
	}

	// ---------------------------------------------------------------- helpers

	private JSONObject productBySku(String sku) {
		for (JSONObject p : mStore.products()) {
			if (p.optString("sku").equals(sku)) {
				return p;
			}
			for (JSONObject v : list(p.optJSONArray("variants"))) {
				if (v.optString("sku").equals(sku)) {
					return p;
				}
			}
		}
		return null;
	}

	private JSONObject baseCurrency() {
		for (JSONObject c : list(mStore.data().optJSONArray("currencies"))) {
			if ("1".equals(c.optString("base_currency"))) {
				return c;
			}
		}
		return new JSONObject();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}

	private static double number(String text) {
		try {
			return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
