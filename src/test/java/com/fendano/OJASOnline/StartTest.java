/*
 * Runs the app under Robolectric against mApp.server through a first start, a signed-in restart
 * and a start with two stores, checking which screens open, what home lists and where the chosen
 * store is kept. Each test gets a new AppRun in setUp and stops it in tearDown. tearDown also puts
 * Tags.SUPPLIER_ID back to the value saved in mSupplierId.
 */
package com.fendano.OJASOnline;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendano.OJASOnline.controllers.IntroductionScreen;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.controllers.StoreSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	AppRun mApp;
	/** The build's store: the app's statics outlive a test here, and the next test starts with it again. */
	String mSupplierId = Tags.SUPPLIER_ID;

	@Before
	public void setUp() throws Exception {
		mApp = new AppRun();
	}

	@After
	public void tearDown() {
		mApp.stop();
		// Runs after every test because twoDefaultStoresAreOfferedAndTheChosenOneIsUsed leaves
		// this static at "2".
		Tags.SUPPLIER_ID = mSupplierId;
	}

	@Test
	public void firstStartShowsIntroThenHomeAsGuest() {
		IntroductionScreen intro = mApp.startUntil(IntroductionScreen.class);
		ViewPager pager = intro.findViewById(R.id.activity_introduction_viewpager);
		// The intro pager has two pages, and skip leaves from the first one straight to
		// MainActivity.
		assertEquals(2, pager.getAdapter().getCount());
		intro.findViewById(R.id.activity_introduction_textview_skip).performClick();
		MainActivity main = mApp.follow(MainActivity.class);
		// The login fragment is added after MainActivity starts, so the guest link is waited for
		// rather than looked up at once.
		mApp.waitFor("login", () -> main.findViewById(R.id.fragment_login_textview_guest) != null);
		main.findViewById(R.id.fragment_login_textview_guest).performClick();
		// The default store's T-shirt on home shows that the guest session was made and home
		// loaded.
		mApp.waitFor("home products", () -> mApp.screen().contains("Classic Cotton T-Shirt"));
		// the store's address that VersionCall derived from the version reply is the stand-in's
		assertTrue(AllURL.NEW_CRM1_URL, AllURL.NEW_CRM1_URL.startsWith(mApp.server.baseUrl()));
	}

	@Test
	public void aRestartSignedInSkipsTheIntroAndShowsHome() {
		// Signing in through the login screen leaves a saved session, so the restart below skips
		// straight to home.
		mApp.startSignedIn(AppRun.EMAIL, AppRun.PASSWORD);
		mApp.waitFor("home products", () -> mApp.screen().contains("Classic Cotton T-Shirt"));
		// With the record emptied here, the check below sees only what the restart itself opened.
		mApp.started.clear();
		mApp.restartUntil(MainActivity.class);
		assertFalse(mApp.started.contains(IntroductionScreen.class));
		// "viewall" of the stand-in's en.json
		mApp.waitFor("home products and labels", () -> mApp.screen().contains("Classic Cotton T-Shirt") && mApp.screen().contains("View all"));
	}

	@Test
	public void twoDefaultStoresAreOfferedAndTheChosenOneIsUsed() {
		// With two stores offered, the first start opens StoreSelection before the intro.
		mApp.server.setMultiStore(true);
		StoreSelection selection = mApp.startUntil(StoreSelection.class);
		RecyclerView stores = selection.findViewById(R.id.activity_store_selection_recyclerview);
		mApp.waitFor("stores", () -> stores.getAdapter().getItemCount() == 2 && mApp.screen().contains("OJAS Online USA"));
		// Position 1 is the second store, whose id the asserts below expect to be "2".
		stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlt_StoreData).performClick();
		IntroductionScreen intro = mApp.follow(IntroductionScreen.class);
		assertEquals("2", Tags.SUPPLIER_ID);
		// The choice is kept both in the static and in the store-selection preferences.
		assertEquals("2", selection.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, 0).getString(Tags.TAG_SUPPLIERID, ""));
		// the USA store's own products, in its dollars
		mApp.asGuest(intro);
		mApp.waitFor("USA home", () -> mApp.screen().contains("Pullover Fleece Hoodie"));
		// The failure message is the whole screen text, so a wrong currency shows what was there.
		assertTrue(mApp.screen(), mApp.screen().contains("$29.99"));
		assertFalse(mApp.screen().contains("Classic Cotton T-Shirt"));
		// after a restart the saved choice is the supplier home's requests send
		MainActivity main = mApp.restartUntil(MainActivity.class);
		mApp.waitFor("USA home again", () -> mApp.screen().contains("Pullover Fleece Hoodie"));
		assertEquals("2", Tags.SUPPLIER_ID);
		// This preference file differs from the store-selection one checked earlier; after the
		// restart the choice is found in both the static and this file.
		assertEquals("2", main.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0).getString(Tags.TAG_SUP_ID, ""));
	}
}
