// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static standin.store.Store.list;
import static standin.store.Store.num;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Catalogue endpoints: home, recently viewed, categories, brands, listing and search, product detail,
 * related items, reviews, pincode check. Home, recently viewed, listing, search, detail and related items
 * answer for the store the request names (seller_id), with its products.
 */
final class CatalogueEndpoints {

	/** Sort choices offered with every listing: id, name. */
	private static final String[][] SORTS = {
			{"position", "Recommended"}, {"name_asc", "Name: A to Z"}, {"name_desc", "Name: Z to A"},
			{"price_asc", "Price: Low to High"}, {"price_desc", "Price: High to Low"}, {"newest", "Newest first"}};

	private CatalogueEndpoints() {
	}

	static void register(StoreServer server) {
		Store store = server.store();

		// GET ?seller_id=&group_id=: the request names no user, so the recently viewed section has no items (the app
		// shows the user's, from GetHomeCountWebservice).
		server.addForStore("NewGETHomeScreenWebservice", call -> {
			String seller = call.get("seller_id");
			JSONObject home = store.forSeller("home", seller);
			JSONObject data = ok("Home");
			for (String key : new String[]{"app_type", "view_type", "platform", "image_size_large", "image_scale",
					"wishlist_price", "call_for_price", "inquiry_form", "return_system", "delivery_type", "add_button_show",
					"android_app_link", "ios_app_link", "share_url", "zipcode_check"}) {
				data.put(key, home.optString(key));
			}
			data.put("cart_url", store.base() + "cart/");
			JSONObject currency = baseCurrency(store, seller);
			data.put("currency", currency.optString("currency"));
			data.put("currency_symbol", currency.optString("currency_symbol"));
			JSONArray payments = new JSONArray();
			for (JSONObject p : list(store.data().getJSONObject("checkout").optJSONArray("payment_methods"))) {
				payments.put(CartEndpoints.paymentMethod(p));
			}
			data.put("payment_methods", payments);
			JSONArray details = new JSONArray();
			int index = 0;
			for (JSONObject s : list(home.optJSONArray("sections"))) {
				JSONObject section = new JSONObject().put("index", index++).put("title", s.optString("title"))
						.put("view_type", s.optString("view_type")).put("category_id", s.optString("category_id"));
				JSONArray items = new JSONArray();
				if (s.has("banners")) {
					for (JSONObject b : list(s.getJSONArray("banners"))) {
						items.put(new JSONObject().put("productid", "").put("sku", "").put("name", b.optString("name"))
								.put("image", store.url(b.optString("image"))).put("category_id", b.optString("category_id"))
								.put("brand_id", b.optString("brand_id")).put("external_url", b.optString("external_url")));
					}
				} else if (s.has("products")) {
					for (String id : Store.strings(s.getJSONArray("products"))) {
						items.put(store.item(store.product(id)));
					}
				} else if (s.has("category_id")) {
					for (JSONObject p : store.products(seller)) {
						if (store.inCategory(p, s.getString("category_id"))) {
							items.put(store.item(p));
						}
					}
				}
				details.put(section.put("item_list", items));
			}
			return data.put("details", details);
		});

		// RecentlyViewedInfo{userid, email, seller_id}: the user's recently viewed products (the product pages asked
		// for, latest first).
		server.addForStore("GetHomeCountWebservice", call -> {
			JSONArray items = new JSONArray();
			for (JSONObject p : store.recentlyViewed(call.get("userid"), call.get("seller_id"))) {
				items.put(store.item(p));
			}
			return ok("Recently viewed").put("group_id", store.seller().optString("default_group_id"))
					.put("view_type", store.data().getJSONObject("home").optString("view_type")).put("item_list", items);
		});

		server.add("GetCategoryWebservice", call ->
				ok("Categories").put("details", categories(store, store.data().optJSONArray("categories"))));

		// BrandInfoNew{seller_id, categoryid, type}: type "1" brands, "2" manufacturers; a category narrows
		// them to those with products in it.
		server.add("GetBrandsWebservice", call -> {
			String type = call.get("type").isEmpty() ? "1" : call.get("type");
			String categoryId = call.get("categoryid");
			JSONArray details = new JSONArray();
			for (JSONObject b : store.brands()) {
				if (!b.optString("type").equals(type)) {
					continue;
				}
				boolean used = categoryId.isEmpty();
				for (JSONObject p : store.products()) {
					used |= b.optString("id").equals(p.optString("1".equals(type) ? "brand" : "manufacturer"))
							&& store.inCategory(p, categoryId);
				}
				if (used) {
					details.put(new JSONObject().put("id", b.optString("id")).put("title", b.optString("title"))
							.put("logo", store.url(b.optString("logo"))).put("categoryid", categoryId));
				}
			}
			return details.length() == 0 ? fail("No brands found") : ok("Brands").put("details", details);
		});

		// GET ?seller_id=&group_id=&q=&min_price=&max_price=&page_number=&type=&sort_type=&categoryid=
		// &category_slug=&<attribute code>=<option ids, comma separated>...
		server.addForStore("NewGETProductSearchWebservice", call -> listing(store, call));

		// HomeIntelligentSearchInfo{q, ...}: suggestions for the words typed so far.
		server.addForStore("IntelligentSearchWebservice", call -> {
			String[] words = words(call.get("q"));
			if (words.length == 0) {
				return fail("Enter a word to search");
			}
			JSONArray details = new JSONArray();
			for (JSONObject p : store.products(call.get("seller_id"))) {
				if (matches(store, p, words) && details.length() < 10) {
					details.put(new JSONObject().put("sku", p.optString("sku")).put("name", p.optString("name"))
							.put("productid", p.getString("id")).put("product_detail_type", store.detailType(p)));
				}
			}
			return details.length() == 0 ? fail("No products found") : ok("Products").put("details", details);
		});

		// GET ?seller_id=&group_id=&productid=&product_slug=
		server.addForStore("NewGETProductDetailsWebservice", call -> {
			JSONObject p = store.product(call.get("productid"));
			if (p == null || !store.belongsTo(p, call.get("seller_id"))) {
				return fail("Product not found");
			}
			store.viewed(p.getString("id"));
			return ok("Product details").put("details", store.detail(p));
		});

		// GET ?seller_id=&group_id=&productid=: the store's other products of each of the product's categories. A
		// product without a special price has none and no discount ("", as the product page reads them too).
		server.addForStore("NewGETProductRelatedsWebservice", call -> {
			JSONObject p = store.product(call.get("productid"));
			if (p == null || !store.belongsTo(p, call.get("seller_id"))) {
				return fail("Product not found");
			}
			JSONArray related = new JSONArray();
			for (String c : Store.strings(p.optJSONArray("categories"))) {
				JSONArray items = new JSONArray();
				for (JSONObject other : store.products(call.get("seller_id"))) {
					if (other != p && store.inCategory(other, c)) {
						items.put(store.special(other) > 0 ? store.item(other)
								: store.item(other).put("specialprice", "").put("discount", ""));
					}
				}
				if (items.length() > 0) {
					related.put(new JSONObject().put("category_id", c).put("index", related.length())
							.put("title", store.category(c).optString("name")).put("item_list", items));
				}
			}
			if (related.length() == 0) {
				return fail("No related products");
			}
			return ok("Related products").put("details", new JSONObject().put("related_items", related));
		});

		// GetReviewInfo{product_id, seller_id}
		server.add("GetReviewWebservice", call -> {
			JSONArray reviews = new JSONArray();
			for (JSONObject r : store.reviews(call.get("product_id"))) {
				reviews.put(new JSONObject().put("name", r.optString("name")).put("rating", r.optString("rating"))
						.put("review_title", r.optString("title")).put("review_description", r.optString("description"))
						.put("created_at", r.optString("created_at")));
			}
			return reviews.length() == 0 ? fail("No reviews yet") : ok("Reviews").put("reviews", reviews);
		});

		// CODCheckInfo{seller_id, zipcode}: delivery and cash on delivery for a pincode.
		server.add("PincodeCheckerWebservice", call -> {
			String zipcode = call.get("zipcode");
			for (JSONObject z : list(store.data().optJSONArray("pincodes"))) {
				if (z.optString("zipcode").equals(zipcode)) {
					String cod = "1".equals(z.optString("cod")) ? "cash on delivery available"
							: "cash on delivery not available";
					return ok("Delivery to " + zipcode + " (" + z.optString("city") + ") in " + z.optString("days")
							+ " days, " + cod);
				}
			}
			return fail("We do not deliver to " + zipcode + " yet");
		});
	}

	private static JSONObject baseCurrency(Store store, String seller) {
		for (JSONObject c : list(store.data().optJSONArray("currencies"))) {
			if ("1".equals(c.optString("base_currency")) && store.belongsTo(c, seller)) {
				return c;
			}
		}
		return new JSONObject();
	}

	private static JSONArray categories(Store store, JSONArray nodes) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject c : list(nodes)) {
			out.put(new JSONObject().put("category_id", c.getString("id")).put("is_active", "1")
					.put("name", c.optString("name")).put("level", store.level(c.getString("id")))
					.put("cat_icon", store.url(c.optString("icon"))).putOpt("type", c.optString("type", null))
					.put("children", categories(store, c.optJSONArray("children"))));
		}
		return out;
	}

	private static JSONObject listing(Store store, StoreServer.Call call) throws Exception {
		String id = call.get("categoryid");
		String type = call.get("type").toLowerCase(Locale.ROOT);
		String[] words = words(call.get("q"));
		List<JSONObject> base = new ArrayList<>();
		for (JSONObject p : store.products(call.get("seller_id"))) {
			boolean in;
			if (id.isEmpty()) {
				in = true;
			} else if (type.contains("brand")) {
				in = id.equals(p.optString("brand"));
			} else if (type.contains("manufact")) {
				in = id.equals(p.optString("manufacturer"));
			} else {
				in = store.inCategory(p, id);
			}
			if (in && matches(store, p, words)) {
				base.add(p);
			}
		}
		if (base.isEmpty()) {
			return fail("No products found");
		}

		// Facets and the price range come from the category / search before its filters.
		double min = Double.MAX_VALUE;
		double max = 0;
		for (JSONObject p : base) {
			min = Math.min(min, store.finalPrice(p));
			max = Math.max(max, store.finalPrice(p));
		}
		JSONArray attributes = new JSONArray();
		Map<String, Set<String>> filters = new LinkedHashMap<>();
		for (JSONObject a : store.attributes()) {
			String code = a.optString("code");
			if (!call.get(code).isEmpty()) {
				filters.put(code, new HashSet<>(Arrays.asList(call.get(code).split(","))));
			}
			JSONArray values = new JSONArray();
			for (JSONObject o : list(a.optJSONArray("options"))) {
				int count = 0;
				for (JSONObject p : base) {
					count += store.optionIds(p, code).contains(o.optString("id")) ? 1 : 0;
				}
				if (count > 0) {
					values.put(new JSONObject().put("option_id", o.optString("id")).put("option_name", o.optString("name"))
							.put("product_count", count).put("color_code", o.optString("color_code")));
				}
			}
			if (values.length() > 0) {
				attributes.put(new JSONObject().put("label", a.optString("label")).put("code", code)
						.put("swatch", a.optString("swatch", "0")).put("values", values));
			}
		}

		double from = number(call.get("min_price"));
		double to = number(call.get("max_price"));
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject p : base) {
			boolean keep = store.finalPrice(p) >= from && (to <= 0 || store.finalPrice(p) <= to);
			for (Map.Entry<String, Set<String>> f : filters.entrySet()) {
				List<String> offered = new ArrayList<>(store.optionIds(p, f.getKey()));
				offered.retainAll(f.getValue());
				keep &= !offered.isEmpty();
			}
			if (keep) {
				found.add(p);
			}
		}
		if (found.isEmpty()) {
			return fail("No products match the filters");
		}
		switch (call.get("sort_type")) {
			case "name_asc":
				found.sort(Comparator.comparing(p -> p.optString("name").toLowerCase(Locale.ROOT)));
				break;
			case "name_desc":
				found.sort(Comparator.comparing((JSONObject p) -> p.optString("name").toLowerCase(Locale.ROOT)).reversed());
				break;
			case "price_asc":
				found.sort(Comparator.comparingDouble(store::finalPrice));
				break;
			case "price_desc":
				found.sort(Comparator.comparingDouble(store::finalPrice).reversed());
				break;
			case "newest":
				found.sort(Comparator.comparing((JSONObject p) -> p.optString("created_at")).reversed());
				break;
			default:
				break;
		}

		int size = Math.max(1, store.seller().optInt("page_size", 10));
		int pages = (found.size() + size - 1) / size;
		int page = Math.max(1, (int) number(call.get("page_number")));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			items.put(store.item(found.get(i)));
		}
		JSONArray sorts = new JSONArray();
		for (String[] s : SORTS) {
			sorts.put(new JSONObject().put("type_id", s[0]).put("type_name", s[1]));
		}
		JSONObject details = new JSONObject().put("total_count", found.size()).put("page_count", String.valueOf(pages))
				.put("min_price", num(min)).put("max_price", num(max)).put("sort_type", sorts)
				.put("attributes", attributes).put("item_list", items);
		return ok("Products").put("details", details);
	}

	private static String[] words(String text) {
		String trimmed = text.trim().toLowerCase(Locale.ROOT);
		return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
	}

	/** Every word appears in the product's name, SKU, UPC (the barcode), short description or brand. */
	private static boolean matches(Store store, JSONObject p, String[] words) {
		JSONObject brand = store.brand(p.optString("brand"));
		String text = (p.optString("name") + " " + p.optString("sku") + " " + p.optString("upc") + " "
				+ p.optString("short_description") + " " + (brand == null ? "" : brand.optString("title"))).toLowerCase(Locale.ROOT);
		for (String word : words) {
			if (!text.contains(word)) {
				return false;
			}
		}
		return true;
	}

	private static double number(String text) {
		try {
			return text.isEmpty() ? 0 : Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
