// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The orders placed through the checkout (PaymentMethodWebservice), held per server. The orders area
 * (OrderEndpoints) reads them here; the objects handed out are the live records, so a change made to one
 * (e.g. its "status" on a cancel) is what later replies see. Call these under {@code synchronized (server.store())}
 * from outside a handler.
 *
 * Each order is a JSONObject:
 * <pre>
 * order_id         "9001"... (internal id; the online payment page is &lt;server&gt;/pay/&lt;order_id&gt;)
 * order_number     "100000201"... (what the customer sees)
 * userid           the customer's qes_app_user_id
 * status           "pending" (online, not paid yet) | "processing" (cash on delivery, or paid from the wallet)
 * payment_status   "pending" (online, not paid) | "paid" (all of it from the wallet) | "cod" (cash on delivery)
 * payment_method   the method's value ("cashondelivery", "onlinepayment"); payment_title its label
 * created_at, updated_at  "yyyy-MM-dd HH:mm:ss"
 * items[]          {item_id, product_id, child_id, name, sku, qty, price (unit price paid, options
 *                  included), row_total, image, attribute_string, product_type, custom_option[]
 *                  {attribute_id, value}}
 * subtotal, shipping, discount (the coupon's amount, positive), tax, cod_price, wallet_amt (paid from
 *                  the wallet), grand_total (subtotal - discount + tax + shipping + cod_price), numbers
 * coupon_code      "" when none
 * delivery_type    "delivery" | "pickup"; shipping_method (code), shipping_title
 * address          {firstname, lastname, street, city, region, region_id, postcode, country_id,
 *                  telephone} (+ pickup_id, store_name, email for a store pickup)
 * order_note, currency, currency_symbol
 * </pre>
 */
public final class CartOrders {

	private static final Map<StoreServer, CartOrders> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());

	private final List<JSONObject> mOrders = new ArrayList<>();
	private int mNextOrderId;
	private long mNextOrderNumber;

	private CartOrders(int nextOrderId, long nextOrderNumber) {
		mNextOrderId = nextOrderId;
		mNextOrderNumber = nextOrderNumber;
	}

	static CartOrders attach(StoreServer server, int nextOrderId, long nextOrderNumber) {
		CartOrders orders = new CartOrders(nextOrderId, nextOrderNumber);
		SERVERS.put(server, orders);
		return orders;
	}

	static CartOrders of(StoreServer server) {
		CartOrders orders = SERVERS.get(server);
		if (orders == null) {
			throw new IllegalStateException("no cart orders for this server");
		}
		return orders;
	}

	/** Every order placed on the server, oldest first. */
	public static List<JSONObject> orders(StoreServer server) {
		return new ArrayList<>(of(server).mOrders);
	}

	/** The orders of one customer (qes_app_user_id), latest first. */
	public static List<JSONObject> orders(StoreServer server, String userId) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : of(server).mOrders) {
			if (o.optString("userid").equals(userId)) {
				out.add(0, o);
			}
		}
		return out;
	}

	/** The order with this order_id or order_number, null if none. */
	public static JSONObject order(StoreServer server, String id) {
		return of(server).find(id);
	}

	JSONObject find(String id) {
		for (JSONObject o : mOrders) {
			if (o.optString("order_id").equals(id) || o.optString("order_number").equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** Gives the order its order_id and order_number and keeps it. */
	JSONObject add(JSONObject order) throws Exception {
		order.put("order_id", String.valueOf(mNextOrderId++));
		order.put("order_number", String.valueOf(mNextOrderNumber++));
		mOrders.add(order);
		return order;
	}
}
