// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The store's state, held in memory and seeded from the data file: the default seller, its categories, brands,
 * attributes, products, reviews, currencies, countries, pages... plus what requests change (so far the
 * recently viewed products of each user). The other stores of "stores" have the products and currencies whose
 * seller_id names them, and what their entry under "sellers" gives of their own. Builds the product records the
 * replies carry.
 */
public class Store {

	private final String mBase;
	private final JSONObject mData;
	private final Map<String, JSONObject> mProducts = new LinkedHashMap<>();
	private final Map<String, JSONObject> mCategories = new LinkedHashMap<>();
	private final Map<String, String> mParents = new LinkedHashMap<>();
	private final Map<String, JSONObject> mBrands = new LinkedHashMap<>();
	private final Map<String, JSONObject> mAttributes = new LinkedHashMap<>();
	private final Map<String, LinkedList<String>> mRecentlyViewed = new LinkedHashMap<>();
	private String mUser;
	private boolean mMultiStore;

	private Store(JSONObject data, String base) throws Exception {
		mData = data;
		mBase = base;
		mMultiStore = "1".equals(data.optString("multi_store"));
		for (JSONObject p : list(data.optJSONArray("products"))) {
			mProducts.put(p.getString("id"), p);
		}
		indexCategories(data.optJSONArray("categories"), "");
		for (JSONObject b : list(data.optJSONArray("brands"))) {
			mBrands.put(b.getString("id"), b);
		}
		for (JSONObject a : list(data.optJSONArray("attributes"))) {
			mAttributes.put(a.getString("code"), a);
		}
	}

	static Store load(Path file, String base) throws IOException {
		try {
			return new Store(new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)), base);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("bad store data " + file + ": " + e, e);
		}
	}

	private void indexCategories(JSONArray nodes, String parent) throws Exception {
		for (JSONObject c : list(nodes)) {
			mCategories.put(c.getString("id"), c);
			mParents.put(c.getString("id"), parent);
			indexCategories(c.optJSONArray("children"), c.getString("id"));
		}
	}

	// ---------------------------------------------------------------- state

	public JSONObject data() {
		return mData;
	}

	public JSONObject seller() {
		return mData.optJSONObject("seller");
	}

	public boolean multiStore() {
		return mMultiStore;
	}

	public void setMultiStore(boolean multiStore) {
		mMultiStore = multiStore;
	}

	public String base() {
		return mBase;
	}

	/** An absolute URL on this server for a path of the data file ("img/p1.png"); full URLs pass. */
	public String url(String path) {
		if (path == null || path.isEmpty() || path.contains("://")) {
			return path == null ? "" : path;
		}
		return mBase + path;
	}

	public List<JSONObject> products() {
		return new ArrayList<>(mProducts.values());
	}

	/** Whether a store of the data file has the seller id: the default seller or one of "stores". */
	public boolean knownSeller(String sellerId) {
		boolean known = seller().optString("seller_id").equals(sellerId);
		for (JSONObject s : list(mData.optJSONArray("stores"))) {
			known |= s.optString("seller_id").equals(sellerId);
		}
		return known;
	}

	/** Whether a product or currency of the data file is the seller's: its seller_id, else the default seller's. */
	public boolean belongsTo(JSONObject o, String sellerId) {
		return o.optString("seller_id", seller().optString("seller_id")).equals(sellerId);
	}

	public List<JSONObject> products(String sellerId) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject p : mProducts.values()) {
			if (belongsTo(p, sellerId)) {
				out.add(p);
			}
		}
		return out;
	}

	/** An object of the data file ("home", "social") as the seller has it: the keys its "sellers" entry gives replaced. */
	public JSONObject forSeller(String key, String sellerId) throws Exception {
		JSONObject out = new JSONObject(mData.optJSONObject(key) == null ? "{}" : mData.getJSONObject(key).toString());
		JSONObject sellers = mData.optJSONObject("sellers");
		JSONObject own = sellers == null || sellers.optJSONObject(sellerId) == null ? null
				: sellers.getJSONObject(sellerId).optJSONObject(key);
		if (own != null) {
			for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
				String k = keys.next();
				out.put(k, own.get(k));
			}
		}
		return out;
	}

	public JSONObject product(String id) {
		return mProducts.get(id);
	}

	public JSONObject category(String id) {
		return mCategories.get(id);
	}

	/** Depth of a category in the tree, 1 for the top level. */
	public int level(String id) {
		int level = 0;
		for (String c = id; c != null && !c.isEmpty(); c = mParents.get(c)) {
			level++;
		}
		return level;
	}

	public JSONObject brand(String id) {
		return mBrands.get(id);
	}

	public List<JSONObject> brands() {
		return new ArrayList<>(mBrands.values());
	}

	public JSONObject attribute(String code) {
		return mAttributes.get(code);
	}

	public List<JSONObject> attributes() {
		return new ArrayList<>(mAttributes.values());
	}

	/** Whether the product sits in the category or below it. */
	public boolean inCategory(JSONObject p, String categoryId) {
		for (String c : strings(p.optJSONArray("categories"))) {
			for (String up = c; up != null && !up.isEmpty(); up = mParents.get(up)) {
				if (up.equals(categoryId)) {
					return true;
				}
			}
		}
		return false;
	}

	public List<JSONObject> reviews(String productId) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : list(mData.optJSONArray("reviews"))) {
			if (r.optString("product_id").equals(productId)) {
				out.add(r);
			}
		}
		return out;
	}

	/**
	 * The user of the device: the user id its latest request named. The product page's request names no user, so
	 * a view is this user's.
	 */
	public void user(String userId) {
		mUser = userId;
	}

	public void viewed(String productId) {
		if (mUser == null) {
			return;
		}
		LinkedList<String> viewed = mRecentlyViewed.computeIfAbsent(mUser, u -> new LinkedList<>());
		viewed.remove(productId);
		viewed.addFirst(productId);
		while (viewed.size() > 10) {
			viewed.removeLast();
		}
	}

	/** The user's recently viewed products of the seller, latest first. */
	public List<JSONObject> recentlyViewed(String userId, String sellerId) {
		List<JSONObject> out = new ArrayList<>();
		for (String id : mRecentlyViewed.getOrDefault(userId, new LinkedList<>())) {
			if (belongsTo(mProducts.get(id), sellerId)) {
				out.add(mProducts.get(id));
			}
		}
		return out;
	}

	// ---------------------------------------------------------------- prices and stock

	public double price(JSONObject p) {
		return p.optDouble("price", 0);
	}

	/** The special price, 0 when the product has none. */
	public double special(JSONObject p) {
		double special = p.optDouble("special_price", 0);
		return special > 0 && special < price(p) ? special : 0;
	}

	/** What a customer pays for the plain product: the special price if any, else the price. */
	public double finalPrice(JSONObject p) {
		return special(p) > 0 ? special(p) : price(p);
	}

	/** "1" for a product sold for pickup from a store only (its "pickup_only"), else "0". */
	public String pickupOnly(JSONObject p) {
		return "1".equals(p.optString("pickup_only")) ? "1" : "0";
	}

	/**
	 * How the product can be had, as pickup_cod codes it for the cart and the product page: "2" pickup only,
	 * "3" without cash on delivery (its "cod" is not "1"), else "0" pickup or delivery, cash on delivery too.
	 */
	public String pickupCod(JSONObject p) {
		return "1".equals(pickupOnly(p)) ? "2" : "1".equals(p.optString("cod")) ? "0" : "3";
	}

	public boolean configurable(JSONObject p) {
		return "configurable".equals(p.optString("type"));
	}

	public int stock(JSONObject p) {
		if (!configurable(p)) {
			return p.optInt("stock", 0);
		}
		int stock = 0;
		for (JSONObject v : list(p.optJSONArray("variants"))) {
			stock += v.optInt("stock", 0);
		}
		return stock;
	}

	/** Sum of the price changes of the options a variant picks. */
	public double priceChange(JSONObject p, JSONObject variant) {
		double change = 0;
		JSONObject picked = variant.optJSONObject("options");
		for (JSONObject a : list(p.optJSONArray("attributes"))) {
			String option = picked == null ? "" : picked.optString(a.optString("code"));
			for (JSONObject o : list(a.optJSONArray("options"))) {
				if (o.optString("id").equals(option)) {
					change += o.optDouble("price_change", 0);
				}
			}
		}
		return change;
	}

	public double highestPrice(JSONObject p) {
		double highest = price(p);
		for (JSONObject v : list(p.optJSONArray("variants"))) {
			highest = Math.max(highest, price(p) + priceChange(p, v));
		}
		return highest;
	}

	/** Option ids the product offers, per attribute code. */
	public List<String> optionIds(JSONObject p, String code) {
		List<String> ids = new ArrayList<>();
		for (JSONObject a : list(p.optJSONArray("attributes"))) {
			if (a.optString("code").equals(code)) {
				for (JSONObject o : list(a.optJSONArray("options"))) {
					ids.add(o.optString("id"));
				}
			}
		}
		return ids;
	}

	private static Object discount(double price, double special) {
		return special > 0 && price > 0 ? num(Math.round((price - special) * 100 / price)) : 0;
	}

	// ---------------------------------------------------------------- product records

	/** The product fields every product list of the app reads (home, listing, related, recently viewed). */
	public JSONObject item(JSONObject p) throws Exception {
		JSONObject o = new JSONObject();
		String type = configurable(p) ? "configurable" : "simple";
		List<String> images = strings(p.optJSONArray("images"));
		String image = images.isEmpty() ? "" : url(images.get(0));
		int stock = stock(p);
		o.put("productid", p.getString("id"));
		o.put("sku", p.optString("sku"));
		o.put("name", p.optString("name"));
		o.put("image", image);
		o.put("smallimageurl", image);
		o.put("price", num(price(p)));
		o.put("specialprice", num(special(p)));
		o.put("discount", discount(price(p), special(p)));
		o.put("custom_highest_price", num(highestPrice(p)));
		o.put("typeid", type);
		o.put("product_home_type", type);
		o.put("product_detail_type", detailType(p));
		o.put("available_stock", stock);
		o.put("stock_status", stock > 0 ? "1" : "0");
		o.put("custom_attribute_stock", String.valueOf(stock));
		o.put("minimum_quantity", p.optInt("min_qty", 1));
		o.put("maximum_quantity", p.optInt("max_qty", 0));
		o.put("qty_increment", p.optInt("qty_increment", 1));
		o.put("product_pickuponly", pickupOnly(p));
		o.put("pickup_cod", pickupCod(p));
		o.put("expiration_date", p.optString("expiration_date"));
		o.put("restock_date", p.optString("restock_date"));
		o.put("product_tags", p.optJSONArray("tags") == null ? new JSONArray() : p.getJSONArray("tags"));
		List<String> cats = strings(p.optJSONArray("categories"));
		JSONArray category = new JSONArray();
		for (String c : cats) {
			category.put(new JSONObject().put("id", c).put("name", category(c).optString("name")));
		}
		o.put("category_id", cats.isEmpty() ? "" : cats.get(0));
		o.put("category_name", cats.isEmpty() ? "" : category(cats.get(0)).optString("name"));
		o.put("category", category);
		o.put("brand_id", p.optString("brand"));
		o.put("external_url", "");
		o.put("shortdescription", p.optString("short_description"));
		o.put("is_in_wishlist", "0");
		List<JSONObject> reviews = reviews(p.getString("id"));
		o.put("average_rating", averageRating(reviews));
		o.put("total_rating", String.valueOf(reviews.size()));
		JSONArray labels = new JSONArray();
		JSONObject options = new JSONObject();
		for (JSONObject a : list(p.optJSONArray("attributes"))) {
			JSONObject def = attribute(a.optString("code"));
			labels.put(new JSONObject().put("id", def.optString("id")).put("title", def.optString("label"))
					.put("key", def.optString("code")));
			JSONArray values = new JSONArray();
			for (JSONObject opt : list(a.optJSONArray("options"))) {
				values.put(new JSONObject().put("id", opt.optString("id")).put("title", optionName(def, opt.optString("id"))));
			}
			options.put(def.optString("code"), values);
		}
		o.put("attribute_label", labels);
		o.put("attribute_options", options);
		o.put("package_details", packages(p));
		return o;
	}

	/** The product page: the list fields plus images, descriptions, policies and custom options. */
	public JSONObject detail(JSONObject p) throws Exception {
		JSONObject o = item(p);
		JSONArray images = new JSONArray();
		for (String image : strings(p.optJSONArray("images"))) {
			images.put(url(image));
		}
		List<JSONObject> reviews = reviews(p.getString("id"));
		o.put("upc", p.optString("upc"));
		o.put("description", p.optString("description"));
		o.put("main_title", p.optString("name"));
		o.put("product_image", images);
		o.put("product_videos", new JSONArray());
		o.put("tax_rate", p.optString("tax_rate"));
		o.put("group_price", "");
		o.put("srp", num(price(p)));
		o.put("product_weight", p.optString("weight"));
		o.put("pickuponly_msg", "");
		o.put("cash_on_delivery", p.optString("cod", "0"));
		o.put("product_returnable", p.optString("returnable", "0"));
		o.put("product_return_days", p.optString("return_days", "0"));
		o.put("return_days", p.optString("return_days", "0"));
		o.put("total_reviews", String.valueOf(reviews.size()));
		o.put("form_url", new JSONArray());
		JSONArray custom = new JSONArray();
		int index = 0;
		for (JSONObject c : list(p.optJSONArray("custom_options"))) {
			JSONArray values = new JSONArray();
			for (JSONObject v : list(c.optJSONArray("options"))) {
				values.put(new JSONObject().put("value", v.optString("value")).put("name", v.optString("name"))
						.put("type", c.optString("type")).put("price", num(v.optDouble("price", 0)))
						.put("pstock", v.optString("pstock")));
			}
			custom.put(new JSONObject().put("id", c.optString("id")).put("index", String.valueOf(index++))
					.put("is_required", c.optString("is_required", "0")).put("name", c.optString("name"))
					.put("type", c.optString("type")).put("price", num(c.optDouble("price", 0)))
					.put("option", values));
		}
		o.put("custom_option", custom);
		return o;
	}

	/** "configurable", "simple_custom" for a simple product with custom options, else "simple". */
	public String detailType(JSONObject p) {
		if (configurable(p)) {
			return "configurable";
		}
		JSONArray custom = p.optJSONArray("custom_options");
		return custom != null && custom.length() > 0 ? "simple_custom" : "simple";
	}

	/** One package per variant of a configurable product, priced with its options' price changes. */
	private JSONArray packages(JSONObject p) throws Exception {
		JSONArray out = new JSONArray();
		JSONArray images = new JSONArray();
		for (String image : strings(p.optJSONArray("images"))) {
			images.put(url(image));
		}
		for (JSONObject v : list(p.optJSONArray("variants"))) {
			double change = priceChange(p, v);
			double price = price(p) + change;
			double special = special(p) > 0 ? special(p) + change : 0;
			JSONObject picked = v.optJSONObject("options");
			JSONObject o = new JSONObject();
			StringBuilder combination = new StringBuilder();
			List<String> chosen = new ArrayList<>();
			for (JSONObject a : list(p.optJSONArray("attributes"))) {
				JSONObject def = attribute(a.optString("code"));
				String option = picked == null ? "" : picked.optString(def.optString("code"));
				o.put(def.optString("code"), option);
				chosen.add(option);
				combination.append(combination.length() > 0 ? ", " : "").append(def.optString("label")).append(": ")
						.append(optionName(def, option));
				if ("color".equals(def.optString("code"))) {
					o.put("Color", optionColor(def, option));
				}
			}
			int stock = v.optInt("stock", 0);
			o.put("purchasetypeid", v.optString("id"));
			o.put("child_id", v.optString("id"));
			o.put("uniqueid", v.optString("id"));
			o.put("sku", v.optString("sku"));
			o.put("price", num(price));
			o.put("specialprice", num(special));
			o.put("discount", discount(price, special));
			o.put("group_price", "");
			o.put("tax_rate", p.optString("tax_rate"));
			o.put("weight", p.optString("weight"));
			o.put("dimensions", "");
			o.put("cube", "");
			o.put("minimum_quantity", p.optInt("min_qty", 1));
			o.put("maximum_quantity", p.optInt("max_qty", 0));
			o.put("qty_increment", p.optInt("qty_increment", 1));
			o.put("imageurl", images);
			o.put("stock_status", stock > 0 ? 1 : 0);
			o.put("available_stock", stock);
			o.put("config_combination", combination.toString());
			o.put("config_attribute1", chosen.size() > 0 ? chosen.get(0) : "");
			o.put("config_attribute2", chosen.size() > 1 ? chosen.get(1) : "");
			o.put("description", p.optString("short_description"));
			out.put(o);
		}
		return out;
	}

	public String optionName(JSONObject attribute, String optionId) {
		for (JSONObject o : list(attribute.optJSONArray("options"))) {
			if (o.optString("id").equals(optionId)) {
				return o.optString("name");
			}
		}
		return "";
	}

	public String optionColor(JSONObject attribute, String optionId) {
		for (JSONObject o : list(attribute.optJSONArray("options"))) {
			if (o.optString("id").equals(optionId)) {
				return o.optString("color_code");
			}
		}
		return "";
	}

	private static String averageRating(List<JSONObject> reviews) {
		if (reviews.isEmpty()) {
			return "0";
		}
		double sum = 0;
		for (JSONObject r : reviews) {
			sum += r.optDouble("rating", 0);
		}
		return String.format(Locale.ROOT, "%.1f", sum / reviews.size());
	}

	// ---------------------------------------------------------------- helpers

	/** A whole number as a long (so "0" and "399" read back as such), else rounded to cents. */
	public static Object num(double value) {
		if (value == Math.rint(value)) {
			return (long) value;
		}
		return Math.round(value * 100) / 100.0;
	}

	public static List<JSONObject> list(JSONArray array) {
		List<JSONObject> out = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				if (o != null) {
					out.add(o);
				}
			}
		}
		return out;
	}

	public static List<String> strings(JSONArray array) {
		List<String> out = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				out.add(array.optString(i));
			}
		}
		return out;
	}
}
