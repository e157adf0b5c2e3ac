/*
 * Checks a product's page opened from a guest home: name, price and option pricing, related items,
 * the full description and images, recently viewed after sign-in, the pincode check, reviews and a
 * price-drop alert. openProduct taps the product's tile and waits for its name followed by " #".
 * Most checks read the texts of the fragment on top through top(). Server-side effects, such as
 * stored price alerts, are read back from mApp.server through CartEndpoints.
 */
package com.fendano.OJASOnline.browse;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.views.FragmentProductDetailFullDescription;
import com.fendano.OJASOnline.views.FragmentProductDetailFullImage;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentRatingReviewsDetails;
import com.fendano.OJASOnline.vos.GetReviewVO;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.store.CartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest extends BrowseRun {

	/** Taps the product's tile on home and waits for its page (its name with its SKU). */
	FragmentProductDetails openProduct(String name) {
		click(name);
		FragmentProductDetails page = waitForScreen(FragmentProductDetails.class);
		// The fragment is on top before its data arrives, so the wait is for the name with its SKU
		// marker.
		mApp.waitFor("product page", () -> top().contains(name + " #"));
		return page;
	}

	@Test
	public void detailShowsNameAndPriceAndAnOptionChangesThePrice() {
		openProduct("Fitness Smart Watch");
		String page = top();
		// ₹4,999 is the base price, shown before any option is chosen.
		assertTrue(page, page.contains("Fitness Smart Watch") && page.contains("₹4,999"));
		assertTrue(page, page.contains("Strap") && page.contains("Silicone") && page.contains("Steel"));
		// The steel price must not show before Steel is tapped.
		assertFalse(page.contains("₹5,499"));
		// a store that shows its prices offers Add to cart, not a request for the price
		assertTrue(page, page.contains("Add to cart") && !page.contains("Request for price"));
		// the steel strap adds 500 to the price
		click("Steel");
		// ₹4,999 plus the steel strap's 500 gives ₹5,499.
		mApp.waitFor("steel price", () -> top().contains("₹5,499"));
	}

	@Test
	public void pageListsRelatedItemsAndOpensItsDescriptionAndImagesInFull() {
		FragmentProductDetails page = openProduct("Classic Cotton T-Shirt");
		// the polo, with no special price, at its price
		mApp.waitFor("related items", () -> top().contains("Slim Fit Polo T-Shirt"));
		assertTrue(top(), top().contains("₹799") && !top().contains("₹0\n"));
		click("Product description");
		FragmentProductDetailFullDescription description = waitForScreen(FragmentProductDetailFullDescription.class);
		WebView web = description.getView().findViewById(R.id.fragment_product_detail_full_description_webview);
		// The description reaches the WebView through loadDataWithBaseURL, so the HTML passed in
		// is checked instead of the rendered page.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("combed 100% cotton"));
		mMain.onBackPressed();
		// Back returns to the product page, whose banner is used next.
		waitForScreen(FragmentProductDetails.class);
		ViewPager banner = page.getView().findViewById(R.id.fragment_product_details_new_design_viewpager_top);
		// Tapping the banner's first page opens the full-image screen.
		banner.getChildAt(0).performClick();
		FragmentProductDetailFullImage images = waitForScreen(FragmentProductDetailFullImage.class);
		ViewPager pager = images.getView().findViewById(R.id.fragment_product_detail_full_image_viewpager);
		// The product has two images, one per pager page.
		assertEquals(2, pager.getAdapter().getCount());
	}

	@Test
	public void recentlyViewedAreTheCustomersOwn() {
		// viewed as a guest, then signed in from the drawer
		openProduct("Fitness Smart Watch");
		// Signs in from the drawer's login entry while the watch's page is open.
		mMain.mTextViewLogin.performClick();
		mApp.waitFor("login", () -> mMain.findViewById(R.id.fragment_login_textview_submit) != null);
		((EditText) mMain.findViewById(R.id.fragment_login_edittext_email)).setText(AppRun.EMAIL);
		((EditText) mMain.findViewById(R.id.fragment_login_edittext_password)).setText(AppRun.PASSWORD);
		mMain.findViewById(R.id.fragment_login_textview_submit).performClick();
		// Home showing the headphones marks the sign-in as finished.
		mApp.waitFor("home", () -> top().contains("Wireless Bluetooth Headphones"));
		openProduct("Wireless Bluetooth Headphones");
		// The drawer's home entry brings back home, where recently viewed is listed.
		mMain.mLinearLayoutHomeDrawer.performClick();
		mApp.waitFor("recently viewed", () -> homeSection("Recently viewed").contains("Wireless Bluetooth Headphones"));
		// The watch seen as a guest does not carry over to the signed-in customer.
		assertFalse(homeSection("Recently viewed").contains("Fitness Smart Watch"));
	}

	/** The texts of the section with the title on the screen on top, "" while there is none. */
	String homeSection(String title) {
		ArrayList<View> found = new ArrayList<>();
		if (topFragment().getView() != null) {
			// No view yet means nothing is found and the method returns "".
			topFragment().getView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		}
		// Walks up from the title's view through its parents until one contains the section's
		// horizontal scroll view, so the texts are those of the nearest section holding the title.
		for (View v = found.isEmpty() ? null : found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			View items = v.findViewById(R.id.fragment_home_new_theme_horizontalscrollview);
			if (items != null) {
				return AppRun.texts(items);
			}
		}
		return "";
	}

	@Test
	public void pincodeCheckAnswersBothWays() {
		openProduct("Wireless Bluetooth Headphones");
		click("Check");
		// The latest dialog is the pincode popup that Check opened; tap ran pending work, so it
		// exists by now.
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText pincode = dialog.findViewById(R.id.popup_zipcode_edittext_password);
		pincode.setText("999999");
		dialog.findViewById(R.id.popup_zipcode_textview_submit).performClick();
		// An unknown pincode is refused inside the dialog itself.
		mApp.waitFor("refusal", () -> AppRun.texts(dialog.getWindow().getDecorView()).contains("We do not deliver to 999999 yet"));
		pincode.setText("110001");
		dialog.findViewById(R.id.popup_zipcode_textview_submit).performClick();
		// A deliverable pincode gets the city and delivery time in its answer.
		mApp.waitFor("answer", () -> mApp.screen().contains("Delivery to 110001 (New Delhi) in 2 days"));
	}

	@Test
	public void reviewsListTheSeededReviews() {
		openProduct("Wireless Bluetooth Headphones");
		// the count of reviews, as the user sees it: shown, laid out with a size, and a tap opens the reviews
		TextView count = topFragment().getView().findViewById(R.id.fragment_product_details_new_design_textview_total_reviews);
		// A view can count as shown while still at zero size, so the wait also asks for a laid-out
		// width and height.
		mApp.waitFor("reviews count", () -> count.isShown() && count.getWidth() > 0 && count.getHeight() > 0);
		assertEquals("2 Reviews", count.getText().toString());
		// Tapping the count opens the reviews screen.
		click("2 Reviews");
		FragmentRatingReviewsDetails reviews = waitForScreen(FragmentRatingReviewsDetails.class);
		ListView list = reviews.getView().findViewById(R.id.fragment_rating_reviews_details_listview);
		mApp.waitFor("reviews", () -> list.getAdapter() != null);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			GetReviewVO review = (GetReviewVO) list.getAdapter().getItem(i);
			titles.add(review.getName() + ": " + review.getReview_title());
		}
		// The two reviews come in the order the adapter holds them.
		assertEquals(Arrays.asList("Meera: Excellent sound", "Vikram: Tight on the head"), titles);
	}

	@Test
	public void priceDropAlertIsStored() {
		FragmentProductDetails page = openProduct("Wireless Bluetooth Headphones");
		((EditText) page.getView().findViewById(R.id.fragment_product_details_new_design_edittext_emailpricedrop)).setText("asha@example.com");
		page.getView().findViewById(R.id.fragment_product_details_new_design_textview_emailpricedrop).performClick();
		mApp.waitFor("alert", () -> mApp.screen().contains("We will email you when the price of Wireless Bluetooth Headphones drops"));
		List<JSONObject> alerts = CartEndpoints.priceAlerts(mApp.server);
		// Exactly one alert is stored, carrying the e-mail typed on the page.
		assertEquals(1, alerts.size());
		assertEquals("asha@example.com", alerts.get(0).optString("email"));
	}
}
