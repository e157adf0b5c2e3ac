package com.fendano.OJASOnline;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.IntroductionScreen;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.controllers.SplashScreen;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.store.StoreServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host would: the stand-in store on a free port, the app's base URL pointed at it,
 * the launcher started, and each activity the app starts brought up in turn.
 */
public class AppRun {

	public final StoreServer server;
	public Activity current;
	/** The activities started so far, in order. */
	public final List<Class<?>> started = new ArrayList<>();

	public AppRun() throws Exception {
		if (System.getProperty("ojas.log") != null) {
			org.robolectric.shadows.ShadowLog.stream = System.out;
		}
		// Port 0 lets the system choose a free port; baseUrl gives the address it took.
		server = StoreServer.start(0);
		// This is set before any activity starts, so every request the app builds goes to this
		// server.
		AllURL.BASE_URL = server.baseUrl();
		// Android starts the manifest's content providers (Firebase's init provider) before the app;
		// Robolectric only makes them when asked for
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
		for (ProviderInfo provider : info.providers) {
			// Acquiring the client makes and starts the provider. The client is closed at once,
			// because only the start is needed.
			context.getContentResolver().acquireContentProviderClient(provider.authority).close();
		}
		// no app here serves Play services' advertising id (Facebook's SDK asks it): binding it fails, as Android's does
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		// the device's market name, as the DeviceName library keeps it once known (else it asks a web host)
		context.getSharedPreferences("device_names", Context.MODE_PRIVATE).edit().putString(Build.DEVICE + ":" + Build.MODEL,
				new JSONObject().put("manufacturer", Build.MANUFACTURER).put("market_name", Build.MODEL)
						.put("codename", Build.DEVICE).put("model", Build.MODEL).toString()).commit();
	}

	/** Starts the launcher and follows the activities it starts until one of the given type is up. */
	public <T extends Activity> T startUntil(Class<T> type) {
		current = Robolectric.buildActivity(SplashScreen.class).setup().get();
		return follow(type);
	}

	/**
	 * The launcher again as in a new process: the saved preferences stay, the services the last one's delayed
	 * work asks for don't start, and the store choice it held in memory is back to its default.
	 */
	public <T extends Activity> T restartUntil(Class<T> type) {
		// Runs the last launch's delayed work first, so it cannot fire into the new launch. The
		// services that work asked for are then dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		// These statics outlive an activity, so they are set back by hand, as a new process would
		// set them.
		Tags.SUPPLIER_ID = "1";
		Tags.AUTHKEY = "";
		return startUntil(type);
	}

	/** A first start: past the intro, then "continue as guest" on the login screen, until home shows. */
	public MainActivity startAsGuest() {
		return asGuest(startUntil(IntroductionScreen.class));
	}

	/** Past the intro, then "continue as guest" on the login screen, until home shows. */
	public MainActivity asGuest(IntroductionScreen intro) {
		intro.findViewById(R.id.activity_introduction_textview_skip).performClick();
		MainActivity main = follow(MainActivity.class);
		waitFor("login screen", () -> main.findViewById(R.id.fragment_login_textview_guest) != null);
		main.findViewById(R.id.fragment_login_textview_guest).performClick();
		waitFor("home", () -> main.findViewById(R.id.fragment_home_new_theme_linear_view) != null);
		return main;
	}

	/** A first start, then signing in on the login screen with the e-mail and password, until home shows. */
	public MainActivity startSignedIn(String email, String password) {
		IntroductionScreen intro = startUntil(IntroductionScreen.class);
		intro.findViewById(R.id.activity_introduction_textview_skip).performClick();
		MainActivity main = follow(MainActivity.class);
		waitFor("login screen", () -> main.findViewById(R.id.fragment_login_textview_submit) != null);
		((EditText) main.findViewById(R.id.fragment_login_edittext_email)).setText(email);
		((EditText) main.findViewById(R.id.fragment_login_edittext_password)).setText(password);
		main.findViewById(R.id.fragment_login_textview_submit).performClick();
		waitFor("home", () -> main.findViewById(R.id.fragment_home_new_theme_linear_view) != null);
		return main;
	}

	/** Brings up each activity the current one starts until one of the given type is up. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T follow(Class<T> type) {
		// Gives up after 30 seconds of real time and names the activity it got stuck on.
		long end = System.currentTimeMillis() + 30000;
		while (!type.isInstance(current)) {
			// Taking a started intent removes it, so each activity is built once, in the order the
			// app started them.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				try {
					Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, next);
					started.add(c);
					current = controller.setup().get();
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
				// Loops back to take any further started activity before letting the looper idle.
				continue;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no " + type.getSimpleName() + " started; at " + current);
			}
			idle();
		}
		return (T) current;
	}

	/** Lets the main looper and the app's background loaders run until the condition holds. */
	public void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + " on " + current + ":\n" + screen());
			}
			idle();
		}
	}

	/** The texts of every TextView under the view, as a person reads the screen. */
	public static String texts(View view) {
		StringBuilder all = new StringBuilder();
		// isShown leaves out views that are hidden or that sit under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			all.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	/** The texts on the current activity's screen. */
	public String screen() {
		return texts(current.getWindow().getDecorView());
	}

	/** Lets the main looper run, and starts the services the app asked for, as Android would. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent service;
		// Keeps going until none is left, so a service started during another service's start also
		// runs.
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			startService(service);
		}
		try {
			// A short real pause lets the loaders' background threads make progress.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// the app's clock goes on as the real one does (animations, delayed posts)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	@SuppressWarnings("unchecked")
	private static void startService(Intent intent) {
		try {
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			// Each start gets a fresh id, counted from 1 across every run in this process.
			Robolectric.buildService(type, intent).create().startCommand(0, ++sStartId);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static int sStartId;

	/** The seeded customer of the stand-in store. */
	public static final String EMAIL = "priya.sharma@example.com", PASSWORD = "Priya@1234";

	public void stop() {
		server.stop();
	}
}
