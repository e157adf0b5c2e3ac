package com.fendano.OJASOnline.browse;

import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.fendano.OJASOnline.AppRun;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The app started as a guest against the stand-in, and what a user does on the browse screens. */
public abstract class BrowseRun {

	AppRun mApp;
	MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		mApp = new AppRun();
		// Subclasses change the server's settings here, before the app's first requests read them.
		storeSettings(mApp.server.store().data());
		mMain = mApp.startAsGuest();
	}

	/** Changes the stand-in's settings before the app starts; none by default. */
	void storeSettings(JSONObject data) throws Exception {
	}

	@After
	public void tearDown() {
		mApp.stop();
	}

	/** The screen on top of the main container (the last fragment added). */
	Fragment topFragment() {
		return mMain.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
	}

	/** The texts of the screen on top. */
	String top() {
		Fragment f = topFragment();
		// Empty while nothing is on top, so waits on contains() keep waiting instead of throwing.
		return f == null || f.getView() == null ? "" : AppRun.texts(f.getView());
	}

	/** Waits until a screen of the type is on top. */
	<T extends Fragment> T waitForScreen(Class<T> type) {
		// The view is waited for too, as callers read it right after.
		mApp.waitFor(type.getSimpleName(), () -> type.isInstance(topFragment()) && topFragment().getView() != null);
		return type.cast(topFragment());
	}

	/** Taps the first view showing the text under the view, as a user does: the nearest view that listens gets it. */
	static void tap(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		if (found.isEmpty()) {
			throw new AssertionError("no " + text + " on\n" + AppRun.texts(root));
		}
		View v = found.get(0);
		// Climbs to the nearest parent with a click listener, as a touch would reach it; at the
		// root it clicks the root anyway.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		// Runs the tap's posted work before returning.
		AppRun.idle();
	}

	/** Taps the text on the screen on top. */
	void click(String text) {
		tap(topFragment().getView(), text);
	}

	/** Taps the text in the dialog on top. */
	static void clickInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(dialog.getWindow().getDecorView(), text);
	}

	/** The names of the products a listing's adapter holds, in order. */
	static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every item must be a ProductDetailVO, or the cast throws.
			names.add(((ProductDetailVO) adapter.getItem(i)).getProduct_name());
		}
		return names;
	}
}
