/*
 * Hosts a WebView payment page and turns what it shows into navigation to the order screens.
 * onCreate reads the arguments. onCreateView loads either the given url or orderId as the address
 * and registers WebAppInterface as the page-side "HTMLOUT" bridge. After each page finishes, the
 * client injects a script that sends the body HTML to processHTML. There, either an access_token
 * payload is turned into a follow-up URL, or a JSON reply from the store host ends the flow in
 * FragmentConfirmOrder. mStorePage is written when a page starts and read in processHTML, which
 * the WebView calls off the main thread.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class FragmentPaymentWebview extends CartFragments
{
	/**
	 * Identifier string for this screen.
	 */
	public static final String FRAGMENT_ID = "28";

	private MainActivity mainActivity;
	private View fragmentView = null;

	private PostParseGet mPostParseGet;

	WebView webView;
	/**
	 * SERVER response and objects
	 * */
	ServerResponseVO serverResponse;

	Bundle arguments;
	/**
	 * orderId doubles as the page address when no "url" argument is given; responseOrderNumber is
	 * taken from the store's JSON reply and passed on to the confirmation screen.
	 */
	String orderId = "", orderNumber = "", responseOrderNumber = "";
	ProgressBar progressBar;
	private GetLanguageData.GetLanguage mGetLanguage;
	/**
	 * amazonAfterLoginUrl stays null if the argument is missing, so processHTML checks both null
	 * and empty before using it.
	 */
	String amazonAfterLoginUrl = "",queryParam = "",totalProducts="";
	String url = "";
	/**
	 * Built on the bridge thread and read later inside a Runnable posted to the WebView, so it
	 * must be complete before the post.
	 */
	StringBuilder queryParams;
	/**
	 * totalProducts and totalPrice are only passed through to FragmentConfirmOrder.
	 */
	double totalPrice;
	/** Whether the page on show is the store's own (only its result is taken) */
	volatile boolean mStorePage;
	/** Member variables declare end */

	public static FragmentPaymentWebview newInstance()
	{
		FragmentPaymentWebview frag = new FragmentPaymentWebview();
		return frag;
	}

	/**
	 * Asks for confirmation before leaving the payment page. Confirming clears every fragment
	 * through the activity and opens FragmentMyOrders; cancelling only dismisses the dialog and
	 * leaves the page as it is.
	 */
	public void cancelOrder()
	{
		new SweetAlertDialog(getActivity()).setContentText("Are you sure you want to exit from payment page?")
				.setConfirmText(mGetLanguage.getYes())
				.setCancelText(mGetLanguage.getNo())
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
				{
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog)
					{
						sweetAlertDialog.dismissWithAnimation();
						mainActivity.RemoveAllFragment();
						/** Navigate to FragmentMyOrders on exit */
						FragmentMyOrders frag = new FragmentMyOrders();
						mainActivity.addFragment(frag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentMyOrders.class.getName());
					}
				}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismissWithAnimation();

			}
		}).show();
	}

	/**
	 * Pops every back stack entry at once, then removes each fragment the manager still holds, one
	 * transaction per fragment.
	 */
	public void clearStack()
	{
		int entryCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
		if (entryCount > 0)
		{
			Log.v("log_tag", "Entry " + entryCount);
			for (int i = 0; i < entryCount; ++i)
				getActivity().getSupportFragmentManager().popBackStackImmediate();
		}

		Log.v("log_tag", "Entry 2 " + getActivity().getSupportFragmentManager().getBackStackEntryCount());

		// Stops before the removal loop when the manager reports no fragment list.
		if (getActivity().getSupportFragmentManager().getFragments() == null) return;

		if (getActivity().getSupportFragmentManager().getFragments().size() > 0)
			for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); ++i)
			{
				Fragment mChild = getActivity().getSupportFragmentManager().getFragments().get(i);

				Log.v("log_tag", "Entry 3 " + getActivity().getSupportFragmentManager().getFragments().size());

				Log.v("log_tag", "Entry 4 " + getActivity().getSupportFragmentManager().getFragments().get(i));

				if (mChild != null) getActivity().getSupportFragmentManager().beginTransaction().remove(mChild).commit();

				Log.v("log_tag", "Entry 5 " + getActivity().getSupportFragmentManager().getFragments().size());
			}
	}

	/**
	 * Runs the same chrome hiding as onResume, but without the later toolbar restore.
	 */
	@Override
	public void doWork()
	{
		onResumeData();

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast requires the host activity to be MainActivity; the fragment later uses its
		// toolbar, options layout and addFragment.
		mainActivity = (MainActivity)getActivity();
		serverResponse = new ServerResponseVO();
		mGetLanguage = new GetLanguageData.GetLanguage();
		mPostParseGet = new PostParseGet(mainActivity);
		arguments = getArguments();
		GetLoginData loginDb = new GetLoginData();
		if (arguments != null)
		{
			orderId = arguments.getString(Tags.FINAL_ORDER_ID);
			String mStringRequestMethod = arguments.getString(Tags.FINAL_REQUEST_STRING);
			orderNumber = arguments.getString(Tags.FINAL_ORDER_NUMBER);
			// Writes a shared static in Tags, so the selected payment method is visible outside
			// this fragment.
			Tags.PAYMENT_METHOD_VALUE = arguments.getString(Tags.PAYMENT_METHOD);
			amazonAfterLoginUrl = arguments.getString("amazon_after_loggedin_url");
			totalProducts = arguments.getString("totalproducts");
			totalPrice = arguments.getDouble("totalprice");
			url = arguments.getString("url");


			Utility.debugger("jvs load amazon_after_loggedin_url ..." + amazonAfterLoginUrl);
			Utility.debugger("jvs load mStringOrderId URL..." + orderId);
			Utility.debugger("jvs mStringOrderNumber...." + orderNumber);
			Utility.debugger("jvs PaymentMethod...." + Tags.PAYMENT_METHOD_VALUE);

		}

		// Normalises a missing "url" argument so onCreateView can test it with equalsIgnoreCase
		// without a null check.
		if(url == null){
			url = "";
		}


	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);
		// Replaces the empty language object made in onCreate with stored language data, which the
		// dialog and confirmation texts use.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		progressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
		webView = (WebView) fragmentView.findViewById(R.id.fragment_payment_webview_webview);
		// JavaScript is needed both by the payment pages and by the injected script that calls
		// HTMLOUT.processHTML.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(webViewClient);
		// From API 21 the WebView refuses third-party cookies by default, so they are switched on
		// for pages that use them.
		if (Build.VERSION.SDK_INT >= 21) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		// A non-empty url wins; otherwise orderId itself is loaded as the address.
		if(url != null && !url.equalsIgnoreCase("")){
			webView.loadUrl(url);
		}else{
			webView.loadUrl(orderId);
		}
		webView.addJavascriptInterface(new WebAppInterface(mainActivity), "HTMLOUT");
        return fragmentView;
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Passing true also deletes the WebView's disk cache, not only its memory cache.
		webView.clearCache(true);
	}
	
	public WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public void onPageFinished(WebView view, final String url)
		{
			// The page is shown on every finish except when its address carries "paymentId=",
			// which hides it.
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
					Utility.debugger("jvs url..." + url);
					if (url.contains("paymentId="))
					{
						Utility.debugger("jvs url in iff...");
						webView.setVisibility(View.GONE);
					} else
					{
						Utility.debugger("jvs url in else...");
						webView.setVisibility(View.VISIBLE);
					}
					// Sends the whole body HTML to WebAppInterface.processHTML, so each finished
					// page, redirects included, is checked once.
					webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			// Marks the page as the store's own when its host equals the host of
			// AllURL.NEW_CRM1_URL, ignoring case. A URL with no host gives null here and counts as
			// not the store's.
			mStorePage = Uri.parse(AllURL.NEW_CRM1_URL).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Keeps link navigation inside this WebView instead of handing it to another app.
			Utility.debugger("jvs shouldOverrideUrlLoading....." + url);

			view.loadUrl(url);
			return false;
		}
	};

    /**
     * Its methods are called by the WebView on a background thread, so every view change below is
     * posted to the main thread.
     */
    public class WebAppInterface {

        WebAppInterface(Context c) {

        }

        /**
         * Receives the page body HTML from the loaded page
         */
        @JavascriptInterface
        public void processHTML(String html) {
			// Two branches depend on amazonAfterLoginUrl. When it is set, a token payload in the
			// page is forwarded to that URL. When it is not, result texts hide the WebView. The
			// store-JSON check after both runs unless a token URL was posted.
			Utility.debugger("jvs get amazon_after_loggedin_url..." + amazonAfterLoginUrl);
			if ((amazonAfterLoginUrl != null) && (!amazonAfterLoginUrl.equalsIgnoreCase("")))
			{
				if (html.contains("access_token"))
				{
					Utility.debugger("jvs yes contain...");
					// Backs up two characters so the cut starts at the object's opening brace. For
					// example, cb({"access_token":"a","type":"b"}); is cut to
					// {"access_token":"a","type":"b"}.
					String mString1 = html.substring(html.indexOf("access_token")-2);
					Utility.debugger("jvs contain mString1..." + mString1);

					String finalString=mString1.substring(0, mString1.indexOf(");"));
					Utility.debugger("jvs contain finalString..." + finalString);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(finalString);
						Iterator<String> iter = jsonObject.keys();

						// Each key becomes "&key=value"; the example gives &access_token=a&type=b,
						// which is appended to amazonAfterLoginUrl.
						queryParams = new StringBuilder();
						while (iter.hasNext()) {
							String key = iter.next();
							Utility.debugger("jvs key...." + key);
							try {
								Object value = jsonObject.get(key);
								Utility.debugger("jvs values...." + value);
								queryParam = "&" + key + "=" + value;
							} catch (JSONException e) {
								e.printStackTrace();
							}
							queryParams.append(queryParam);
							Utility.debugger("jvs make URL..." + amazonAfterLoginUrl + queryParams.toString());
						}
						webView.post(new Runnable() {
							@Override
							public void run() {
								webView.loadUrl(amazonAfterLoginUrl + queryParams.toString());
							}

						});
						// Returning skips the store-JSON handling below. A payload that fails to
						// parse instead falls through to it.
						return;

					} catch (JSONException e) {
						e.printStackTrace();
					}


				} else
				{
					Utility.debugger("jvs no contain...");
				}
			} else
			{
				Utility.debugger("jvs in elseeee contain...");
				// Any of these texts marks a result page; the WebView is made fully transparent
				// instead of gone, so it keeps its layout.
				if (html.contains("Order Placed Successfully") ||
                        html.contains("Transaction has been declined") ||
                        html.contains("Order Cancelled") || html.contains("order_number"))
                {
					Utility.debugger("jvs in elseeee contain000...");
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								webView.setAlpha(0f);
							}
							Utility.debugger("jvs comeeee...");
						}
					});
				} else
				{
					Utility.debugger("jvs in elseeee contain111...");
				}

				
			}
			try
			{
				// Only a body that starts with "{" and came from the store host is parsed.
				// Expected shape: {"data":{"status":..,"msg":..,"order_number":..}}, with
				// order_number optional and replaced by "".
				if ((!html.equalsIgnoreCase("")) && (html.startsWith("{")) && mStorePage)
				{
					Utility.debugger("jvs in iffff calleddd..." + html);
					JSONObject json = new JSONObject(html);
					serverResponse.setMsg(json.getJSONObject("data").getString("msg"));
					serverResponse.setStatus(json.getJSONObject("data").getString("status"));
                    if (json.getJSONObject("data").has("order_number")) {
                        responseOrderNumber = json.getJSONObject("data").getString("order_number");
                    } else {
                        responseOrderNumber = "";
                    }
					serverResponse.setData(responseOrderNumber);
					Utility.debugger("jvs set serverResponseVO...." + serverResponse.toString());
					if (serverResponse != null && serverResponse.getStatus() != null)
					{
						Utility.debugger("jvs serverResponseVO 00....");
						Utility.debugger("jvs serverResponseVO msg...." + serverResponse.getMsg());
						// Status "1" means success. A Handler bound to the main looper gets
						// message 1, moving the fragment transaction off the bridge thread.
						if (serverResponse.getStatus().equalsIgnoreCase("1"))
						{
							new Handler(Looper.getMainLooper()) {

								@Override
								public void handleMessage(Message msg) {
									if(msg.what==1) {
										Fragment frag = new FragmentConfirmOrder();
										Bundle args = new Bundle();
										// The order number travels through serverResponse's data
										// field; codthankyou marks the success variant of the
										// confirmation screen.
										args.putString(Tags.FINAL_ORDER_ID, (String) serverResponse.getData());
										args.putString("codsuccess", mGetLanguage.getOrderconfirm());
										args.putString("totalproducts",totalProducts);
										args.putBoolean("codthankyou", true);
										args.putDouble("totalprice",totalPrice);
										args.putBoolean("final_order_status_code", true);
										frag.setArguments(args);
										mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);

									}
									}
								}.sendEmptyMessage(1);
						} else
						{
							Utility.debugger("jvs payment webview in else....");

							// Any other status opens the same screen with the server message as
							// title and the cancelled-transaction text as body.
							final Fragment frag = new FragmentConfirmOrder();
							Bundle args = new Bundle();
							args.putString("final_order_status_title",serverResponse.getMsg());
							args.putString(Tags.FINAL_ORDER_ID, responseOrderNumber);
							args.putString("final_order_status_msg", mGetLanguage.getTransactioncancelled());
							args.putBoolean("final_order_status_code", true);
							args.putString("totalproducts",totalProducts);

							args.putDouble("totalprice",totalPrice);

							frag.setArguments(args);
							mainActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mainActivity.addFragment(frag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_CONFIRMORDER);
								}
							});
						}
					} else
					{
						Utility.debugger("jvs serverResponseVO else failed....");
						Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
				Log.v("log_tag", "Error " + e.getMessage());
			}
        }
    }
	@Override
	public void onResume(){
		super.onResume();
		// Keeps the soft keyboard hidden on this screen.
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// onResumeData hides the toolbar, which is then made visible again just below, so on
		// resume the net result is a visible toolbar.
		onResumeData();
		if(mainActivity.toolbar != null)
		{
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}

	public void onResumeData(){
		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		mainActivity.toolbar.setVisibility(View.INVISIBLE);
		// Stops the floating overlay service while the payment page is on screen.
		mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
	}
}
