package com.fendano.OJASOnline;


import androidx.viewpager.widget.ViewPager;

import com.fendano.OJASOnline.controllers.IntroductionScreen;
import com.fendano.OJASOnline.controllers.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	AppRun mApp;

	@Before
	public void setUp() throws Exception {
		mApp = new AppRun();
	}

	@After
	public void tearDown() {
		mApp.stop();
	}

	@Test
	public void firstStartShowsIntroThenHomeAsGuest() {
		IntroductionScreen intro = mApp.startUntil(IntroductionScreen.class);
		ViewPager pager = intro.findViewById(R.id.activity_introduction_viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		intro.findViewById(R.id.activity_introduction_textview_skip).performClick();
		MainActivity main = mApp.follow(MainActivity.class);
		mApp.waitFor("login", () -> main.findViewById(R.id.fragment_login_textview_guest) != null);
		main.findViewById(R.id.fragment_login_textview_guest).performClick();
		mApp.waitFor("home products", () -> mApp.screen().contains("Classic Cotton T-Shirt"));
	}
}
