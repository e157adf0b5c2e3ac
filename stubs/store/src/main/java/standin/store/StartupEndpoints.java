// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import static standin.store.Store.list;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Start-up and configuration endpoints: the version call, languages, currencies, countries, states,
 * social links and about pages, the web popup. Currencies and social links answer for the store the
 * request names (seller_id).
 */
final class StartupEndpoints {

	private StartupEndpoints() {
	}

	static void register(StoreServer server) {
		Store store = server.store();

		// GET BASE_URL + GET_API_VERSION ?supplierid=&group_id=&device_type=&app_version=&package_name=
		// (also answered as AllURL.API_VERSION, "VersionWebservice"). details.baseurl is "<server>/api/", so the
		// NEW_CRM1_URL VersionCall derives ("<server>/api_1_0/", or "<server>/api//api_1_0/") lands back here.
		StoreServer.Endpoint version = call -> {
			JSONObject settings = store.data().getJSONObject("version");
			JSONObject data = ok("Version details");
			Iterator<String> keys = settings.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!key.equals("details")) {
					data.put(key, settings.get(key));
				}
			}
			String sellerId = store.seller().optString("seller_id");
			for (JSONObject s : list(store.data().optJSONArray("stores"))) {
				if (store.multiStore() && s.optString("seller_id").equals(call.get("supplierid"))) {
					sellerId = s.optString("seller_id");
				}
			}
			JSONObject details = new JSONObject(settings.getJSONObject("details").toString());
			details.put("seller_id", sellerId);
			details.put("device_type", call.get("device_type").isEmpty() ? "android" : call.get("device_type"));
			details.put("baseurl", store.base() + "api/");
			data.put("details", details);
			if (store.multiStore()) {
				data.put("multi_store", "1");
				data.put("store", store.data().getJSONArray("stores"));
			} else {
				data.put("multi_store", "0");
			}
			JSONArray splash = new JSONArray();
			for (String image : Store.strings(store.seller().optJSONArray("splash_images"))) {
				splash.put(store.url(image));
			}
			data.put("splash_images", splash);
			return data;
		};
		server.add(StoreServer.VERSION, version);
		server.add("VersionWebservice", version);

		// The language files the app downloads into its lang folder.
		server.add("GetLanguageWebservice", call -> {
			JSONObject data = ok("Language files");
			data.put("date", store.seller().optString("language_date"));
			JSONArray languages = new JSONArray();
			for (JSONObject l : list(store.seller().optJSONArray("languages"))) {
				languages.put(new JSONObject().put("url", store.url("lang/" + l.optString("filename")))
						.put("filename", l.optString("filename")));
			}
			return data.put("language", languages);
		});

		// GetCurrencyInfo{email, seller_id}: the store's currencies, its base currency first (the app takes the first
		// entry as its default).
		server.addForStore("GetAllCurrenicesWebservice", call -> {
			JSONArray details = new JSONArray();
			for (JSONObject c : list(store.data().optJSONArray("currencies"))) {
				if ("1".equals(c.optString("base_currency")) && store.belongsTo(c, call.get("seller_id"))) {
					details.put(c);
				}
			}
			for (JSONObject c : list(store.data().optJSONArray("currencies"))) {
				if (!"1".equals(c.optString("base_currency")) && store.belongsTo(c, call.get("seller_id"))) {
					details.put(c);
				}
			}
			return ok("Currencies").put("details", details);
		});

		server.add("GetAllCountriesWebservice", call -> {
			JSONArray detail = new JSONArray();
			for (JSONObject c : list(store.data().optJSONArray("countries"))) {
				JSONObject country = new JSONObject(c.toString());
				country.remove("states");
				detail.put(country);
			}
			return ok("Countries").put("detail", detail);
		});

		// GetStateInfo{seller_id, countrycode}: the country's id or ISO code.
		server.add("GetStatesWebservice", call -> {
			String code = call.get("countrycode");
			for (JSONObject c : list(store.data().optJSONArray("countries"))) {
				if (code.equalsIgnoreCase(c.optString("country_id")) || code.equalsIgnoreCase(c.optString("iso2_code"))
						|| code.equalsIgnoreCase(c.optString("iso3_code"))) {
					JSONArray states = c.optJSONArray("states");
					if (states == null || states.length() == 0) {
						return fail("No states for " + c.optString("name"));
					}
					return ok("States").put("detail", states);
				}
			}
			return fail("Unknown country " + code);
		});

		// GetSocialURLInfo{seller_id}: the store's social links, drawer categories and about pages
		// (FetchSocialURLIntentService, FetchLeftAboutPageService).
		server.addForStore("SocialURLWebservice", call -> {
			JSONObject data = ok("Social details");
			data.put("about_page", store.seller().optString("about_page", "0"));
			data.put("is_brand_available", hasBrands(store, "1") ? "1" : "0");
			data.put("is_manufacture_available", hasBrands(store, "2") ? "1" : "0");
			data.put("pages", pages(store));
			JSONArray categories = new JSONArray();
			for (String id : Store.strings(store.seller().optJSONArray("menu_categories"))) {
				JSONObject c = store.category(id);
				categories.put(new JSONObject().put("category_id", id).put("category_name", c.optString("name"))
						.put("category_icon", store.url(c.optString("icon"))));
			}
			data.put("categories", categories);
			data.put("info", store.forSeller("social", call.get("seller_id")));
			return data;
		});

		// AboutPagesInfo{seller_id} (GetAboutPageService).
		server.add("GetPagesWebservice", call -> {
			JSONArray pages = pages(store);
			return pages.length() == 0 ? fail("No pages found") : ok("Pages").put("pages", pages);
		});

		// The popup page whose id the version flag webstore_popup_enabled names.
		server.add("GetWebpopup", call -> {
			String id = call.get("page_id");
			for (JSONObject p : list(store.data().optJSONArray("popups"))) {
				if (p.optString("page_id").equals(id)) {
					return ok("Popup").put("pages", new JSONArray().put(
							new JSONObject().put("page_content", p.optString("page_content"))));
				}
			}
			return fail("No popup page " + id);
		});
	}

	private static boolean hasBrands(Store store, String type) {
		for (JSONObject b : store.brands()) {
			if (b.optString("type").equals(type)) {
				return true;
			}
		}
		return false;
	}

	private static JSONArray pages(Store store) throws Exception {
		JSONArray pages = new JSONArray();
		for (JSONObject p : list(store.data().optJSONArray("pages"))) {
			pages.put(new JSONObject().put("page_name", p.optString("page_name"))
					.put("page_content", p.optString("page_content")).put("external_url", p.optString("external_url")));
		}
		return pages;
	}
}
