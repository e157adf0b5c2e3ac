/*
 * Checks browsing from a guest home: the category tree, a brand's listing, sorting, the price
 * filter, paging, word and barcode search, and an empty search. Tests open screens from mMain's
 * drawer and search icon, wait with waitForScreen, and read product names straight from a
 * listing's adapter. A sort or filter counts as applied once the listing holds a new adapter
 * object, compared by reference with the one kept before the action.
 */
package com.fendano.OJASOnline.browse;

import android.Manifest;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.RangeSeekBar;
import com.fendano.OJASOnline.controllers.BarcodeCaptureFragment;
import com.fendano.OJASOnline.views.FragmentBrand;
import com.fendano.OJASOnline.views.FragmentCategoryList;
import com.fendano.OJASOnline.views.FragmentFilterCategory;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.views.FragmentSearchScreen;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends BrowseRun {

	/** Drawer Brands, then the brand's tile: the brand's listing. */
	FragmentProductListing openBrand(String brand) {
		// The drawer entry is on MainActivity itself, not on the fragment on top, so it is looked
		// up through mMain.
		mMain.findViewById(R.id.nav_header_test_linear_brands).performClick();
		waitForScreen(FragmentBrand.class);
		// The brand's name must be shown before click, because tap throws when no view has the
		// text.
		mApp.waitFor("brands", () -> top().contains(brand));
		click(brand);
		FragmentProductListing listing = waitForScreen(FragmentProductListing.class);
		// The listing's adapter stays null until its products arrive.
		mApp.waitFor("products", () -> listing.mListView.getAdapter() != null);
		return listing;
	}

	@Test
	public void categoryFromTheTreeListsOnlyItsProducts() {
		mMain.findViewById(R.id.nav_header_test_linear_categories).performClick();
		waitForScreen(FragmentCategoryList.class);
		mApp.waitFor("tree", () -> top().contains("Electronics"));
		click("Electronics");
		// The tree loads in two levels: the sub-categories show only after Electronics is tapped.
		mApp.waitFor("subcategories", () -> top().contains("Headphones"));
		click("Headphones");
		FragmentProductListing listing = waitForScreen(FragmentProductListing.class);
		mApp.waitFor("products", () -> listing.mListView.getAdapter() != null);
		// Only the Headphones products are listed, in the order the adapter holds them.
		assertEquals(Arrays.asList("Wireless Bluetooth Headphones", "Noise Cancelling Earbuds"), names(listing.mListView.getAdapter()));
		// The listing's count label agrees with the two products.
		assertTrue(top().contains("2 Products"));
	}

	@Test
	public void brandListsItsProducts() {
		FragmentProductListing listing = openBrand("SoundWave");
		assertEquals(Arrays.asList("Wireless Bluetooth Headphones", "Noise Cancelling Earbuds"), names(listing.mListView.getAdapter()));
	}

	@Test
	public void sortByPriceLowToHighOrdersTheListing() {
		FragmentProductListing listing = openBrand("Ojas Basics");
		List<String> lowToHigh = sortBy(listing, "Price: Low to High");
		// The brand's four products ordered by ascending price.
		assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Slim Fit Polo T-Shirt", "Printed Rayon Kurti", "Embroidered Cotton Kurti"), lowToHigh);
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void listingPausedAndResumedLoadsItsNextPageAtTheBottom() throws Exception {
		synchronized (mApp.server.store()) {
			// With a page size of 2, the brand's four products come in two pages, so the first
			// load holds 2.
			mApp.server.store().seller().put("page_size", 2);
		}
		FragmentProductListing listing = openBrand("Ojas Basics");
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(mMain);
		// Pausing and resuming the activity before the scroll checks that paging still works after
		// a resume.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(mMain);
		// Calls the grid's scroll listener directly with the idle state rather than scrolling it.
		shadowOf(listing.mGridView).getOnScrollListener().onScrollStateChanged(listing.mGridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		mApp.waitFor("second page", () -> listing.mGridView.getAdapter().getCount() > 2);
		// Counts distinct names, so a page that repeated the first page's products would not reach
		// 4.
		assertEquals(4, new HashSet<>(names(listing.mGridView.getAdapter())).size());
	}

	List<String> sortBy(FragmentProductListing listing, String sort) {
		// Kept so the wait below can see the listing swap in a new adapter.
		Object before = listing.mListView.getAdapter();
		click("Sort");
		// The sort options are offered in a dialog.
		clickInDialog(sort);
		// The sort counts as done once the adapter reference differs from the one held before.
		mApp.waitFor("sorted", () -> listing.mListView.getAdapter() != before);
		return names(listing.mListView.getAdapter());
	}

	@Test
	public void priceFilterLeavesOnlyProductsInRange() {
		FragmentProductListing listing = openBrand("Ojas Basics");
		Object before = listing.mListView.getAdapter();
		click("Filter");
		FragmentFilterCategory filter = waitForScreen(FragmentFilterCategory.class);
		RangeSeekBar<?> bar = filter.getView().findViewById(R.id.fragment_filter_new_category_seekbar_price);
		// Waiting until the bar is shown means it is laid out, so its width and height give real
		// touch coordinates.
		mApp.waitFor("price range", () -> bar.isShown());
		// drag the upper thumb from the right end to the middle of the bar
		float y = bar.getHeight() / 2f;
		// Width minus one is the last pixel inside the bar, where the upper thumb sits.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
		// Done applies the range and returns to the listing.
		filter.getView().findViewById(R.id.fragment_filter_new_category_imageview_done).performClick();
		waitForScreen(FragmentProductListing.class);
		// The same listing instance gets a new adapter once the filtered results arrive.
		mApp.waitFor("filtered", () -> listing.mListView.getAdapter() != before);
		// the bar spans 399 to 1,499: its middle leaves out the 1,499 kurti
		assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Slim Fit Polo T-Shirt", "Printed Rayon Kurti"),
				names(listing.mListView.getAdapter()));
	}

	@Test
	public void searchWordListsMatchingProducts() {
		mMain.findViewById(R.id.actionbar_title_image_search).performClick();
		FragmentSearchScreen search = waitForScreen(FragmentSearchScreen.class);
		EditText box = search.getView().findViewById(R.id.fragment_search_screen_edittext_search);
		box.setText("cotton");
		// A word of three or more letters brings suggestions while it is typed.
		mApp.waitFor("suggestions", () -> top().contains("Embroidered Cotton Kurti"));
		// The search action on the keyboard opens the listing for the word.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		FragmentProductListing listing = waitForScreen(FragmentProductListing.class);
		mApp.waitFor("products", () -> listing.mListView.getAdapter() != null);
		assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Embroidered Cotton Kurti"), names(listing.mListView.getAdapter()));
		// a word under three letters gets no suggestions; its recent entry lists its matches again
		mMain.onBackPressed();
		box.setText("5l");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForScreen(FragmentProductListing.class);
		// Leaving search and opening it again from the action bar rebuilds the screen with its
		// recent words.
		mMain.onBackPressed();
		mMain.findViewById(R.id.actionbar_title_image_search).performClick();
		waitForScreen(FragmentSearchScreen.class);
		mApp.waitFor("recent words", () -> top().contains("5l"));
		click("5l");
		FragmentProductListing recent = waitForScreen(FragmentProductListing.class);
		mApp.waitFor("products", () -> recent.mListView.getAdapter() != null);
		// The word "5l" matches "5L", so the match ignores case.
		assertEquals(Collections.singletonList("Stainless Steel Pressure Cooker 5L"), names(recent.mListView.getAdapter()));
	}

	@Test
	public void barcodeListsItsProduct() {
		// With the camera permission granted, the scanner opens without a prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		mMain.findViewById(R.id.actionbar_title_image_search).performClick();
		FragmentSearchScreen search = waitForScreen(FragmentSearchScreen.class);
		search.getView().findViewById(R.id.fragment_search_screen_imageview_barcode).performClick();
		BarcodeCaptureFragment scanner = waitForScreen(BarcodeCaptureFragment.class);
		EditText code = scanner.getView().findViewById(R.id.fragment_barcode_capture_edittext_code);
		// the pressure cooker's UPC
		code.setText("890400000009");
		// The search action on the code field looks the product up by the code.
		code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		FragmentProductListing listing = waitForScreen(FragmentProductListing.class);
		mApp.waitFor("products", () -> listing.mListView.getAdapter() != null);
		assertEquals(Collections.singletonList("Stainless Steel Pressure Cooker 5L"), names(listing.mListView.getAdapter()));
	}

	@Test
	public void emptySearchOpensNoListing() {
		mMain.findViewById(R.id.actionbar_title_image_search).performClick();
		FragmentSearchScreen search = waitForScreen(FragmentSearchScreen.class);
		EditText box = search.getView().findViewById(R.id.fragment_search_screen_edittext_search);
		// A box holding only spaces counts as empty.
		box.setText("   ");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Pending work is run first, so a listing that was going to open would already be on top.
		AppRun.idle();
		assertTrue(topFragment() instanceof FragmentSearchScreen);
	}
}
