/*
 * Runs the BrowseRun tests against a store whose JSON data is edited through the storeSettings
 * override. The edits set the wishlist_price and inquiry_form flags, point the first home banner
 * at OFFERS, and add a split banner section of two products. The tests then check that tapping the
 * banner opens OFFERS in the app's WebView, that the split banner shows a product tag, and that
 * the price request form refuses a missing last name and stores a full inquiry on the server.
 */
package com.fendano.OJASOnline.browse;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentSubmitForm;
import com.fendano.OJASOnline.views.FragmentWebviewGeneral;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.store.CartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store that hides its prices and takes requests for the price through the inquiry form, whose home
 * banner links to a web page, and whose home ends with a split banner of products.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingsTest extends BrowseRun {

	@Override
	void storeSettings(JSONObject data) throws Exception {
		// wishlist_price is set to "0" in both home and version.
		data.getJSONObject("home").put("wishlist_price", "0").put("inquiry_form", "1");
		data.getJSONObject("version").put("wishlist_price", "0");
		// Only the first banner of the first section gets the link.
		data.getJSONObject("home").getJSONArray("sections").getJSONObject(0).getJSONArray("banners").getJSONObject(0)
				.put("external_url", OFFERS);
		// Appended, so this section comes last on home; its products are ids 1 and 3.
		data.getJSONObject("home").getJSONArray("sections").put(new JSONObject().put("title", "Picks for you")
				.put("view_type", "large_banner_vertical_split").put("products", new JSONArray().put("1").put("3")));
	}

	/**
	 * Only compared with the URL the WebView was asked to load.
	 */
	static final String OFFERS = "http://127.0.0.1:1/festive-offers.html";

	@Test
	public void bannerLinkedToAWebPageOpensItInTheApp() {
		View banner = mMain.findViewById(R.id.row_banner_main);
		((View) banner.getParent()).performClick();
		FragmentWebviewGeneral page = waitForScreen(FragmentWebviewGeneral.class);
		WebView web = page.getView().findViewById(R.id.fragment_payment_webview_webview);
		// The shadow records the last URL passed to the WebView.
		assertEquals(OFFERS, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void splitBannerOfTaggedProductsShowsTheirTags() {
		// The split banner is laid out after the other sections, so the test waits for it.
		mApp.waitFor("split banner", () -> mMain.findViewById(R.id.row_banner_imageview_one) != null);
		View row = (View) mMain.findViewById(R.id.row_banner_imageview_one).getParent();
		// tag1 is read from the row holding the banner's first image.
		assertEquals("Bestseller", ((TextView) row.findViewById(R.id.row_product_grid_textview_tag1)).getText().toString());
	}

	@Test
	public void inquiryWithAnEmptyFieldIsRefusedAndAFilledOneIsStored() {
		click("The Art of Indian Cooking");
		waitForScreen(FragmentProductDetails.class);
		// The SKU appearing shows the product's data has loaded.
		mApp.waitFor("product page", () -> top().contains("PT-BK-010"));
		View request = topFragment().getView().findViewById(R.id.fragment_product_details_linear_buttons_call);
		mApp.waitFor("request for price", request::isShown);
		// the price hidden: no amount and no Add to cart on the page, only the request
		String page = top();
		// The page text is the failure message, to show what appeared instead.
		assertFalse(page, page.contains("₹") || page.contains("Add to cart"));
		assertTrue(page, page.contains("Request for price"));
		request.performClick();
		FragmentSubmitForm form = waitForScreen(FragmentSubmitForm.class);
		View v = form.getView();
		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_user_first_name)).setText("Asha");
		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_email)).setText("asha@example.com");
		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_phone)).setText("9876543210");
		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_city)).setText("Pune");
		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_suggestion)).setText("Price for 20 copies?");
		v.findViewById(R.id.fragment_submit_form_textview_submit).performClick();
		// The expected refusal comes from the app's language data, so it matches whatever label
		// the app uses.
		String lastNameLabel = new PostParseGet(mMain).getLangDataObj(mMain).getEnterlastname();
		mApp.waitFor("refusal", () -> mApp.screen().contains(lastNameLabel));
		// A refused form must send nothing to the server.
		assertTrue(CartEndpoints.inquiries(mApp.server).isEmpty());

		((EditText) v.findViewById(R.id.fragment_submit_form_edittext_user_last_name)).setText("Rao");
		v.findViewById(R.id.fragment_submit_form_textview_submit).performClick();
		// Only the last name is added; the other fields keep their values from before.
		mApp.waitFor("stored", () -> !CartEndpoints.inquiries(mApp.server).isEmpty());
		List<JSONObject> inquiries = CartEndpoints.inquiries(mApp.server);
		assertEquals("Rao", inquiries.get(0).optString("last_name"));
		// The stored inquiry carries the product's SKU along with the form fields.
		assertEquals("PT-BK-010", inquiries.get(0).optString("sku"));
		assertEquals("Price for 20 copies?", inquiries.get(0).optString("message"));
	}
}
