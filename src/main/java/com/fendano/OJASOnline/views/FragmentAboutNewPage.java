/*
 * Shows the app version and a list of pages fetched from the server, and opens a page when its row
 * is tapped. onCreateView builds the views, starts the social URL service and restarts loader 0.
 * That loader's GetAboutPage task makes the web call and stores the result in the serverResponse
 * field. onLoadFinished then checks postParseGet's error flags and that field, and either shows a
 * Snackbar or fills the list. Tapping a row opens a web view for an external URL or a
 * full-description fragment for inline content.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchSocialURLIntentService;
import com.fendano.OJASOnline.comman.services.webservice.GetAboutPageService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AboutPageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

public class FragmentAboutNewPage extends NonCartFragment {
	public final static String FRAGMENT_ID = "29";
	private View fragmentView = null;
	MainActivity mainActivity;
   private TextView mTextViewVersion;

	private GetLanguageData.GetLanguage mGetLanguage;

	ListView listView;
	ArrayList<AboutPageVO> aboutPages;
	private MyBaseAdapter mBaseAdapter;
	/**
	 * Written by GetAboutPage.executeTask and read in onLoadFinished; the task returns null, so
	 * this field is how the result reaches the callback.
	 */
	ServerResponseVO serverResponse;
	/**
	 * Its isNetError and isOtherError flags decide, in onLoadFinished, whether a Snackbar replaces
	 * filling the list.
	 */
	PostParseGet postParseGet;
	private CommonHelper mCommonHelper;

	/**
	 * Runs the same visibility restore as onResume, bringing back the bars that
	 * CartFragments.doWork hides.
	 */
	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	public class GetAboutPage extends TaskExecutor {


		protected GetAboutPage(final Context context,
                               final Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			GetAboutPageService service = new GetAboutPageService();

			try {
				serverResponse = service
						.getAboutPageData(mainActivity, AllURL.NEW_CRM1_URL+ Tags.GetPagesWebservice);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}

	}

	public void getAllAboutData() {

		// restartLoader with id 0 replaces any earlier loader of that id, so each call starts a
		// fresh fetch.
		this.getLoaderManager().restartLoader(0, null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {
					@Override
					public Loader<TaskExecutor> onCreateLoader(final int id,
                                                               final Bundle args) {
						GetAboutPage task = new GetAboutPage(mainActivity, null);
						return new LoaderTask<>(mainActivity, task);
					}

					@Override
					public void onLoadFinished(final Loader<TaskExecutor> loader,
                                               final TaskExecutor data) {
						// The fragment may be detached by the time the fetch ends; checking
						// isAdded keeps the callback from touching the list or resources.
						if (isAdded()) {

							// Destroying loader 0 stops this finished result from being delivered
							// to the callback again.
							getLoaderManager().destroyLoader(0);
							// A network error is checked first, then any other error, and only
							// then the data.
							if (postParseGet.isNetError) {
								Snackbar
										.with(mainActivity)
										.text(mGetLanguage.getCheckinternet())
										.show(mainActivity);
							} else if (postParseGet.isOtherError) {
								Snackbar
										.with(mainActivity)
										.text(mGetLanguage.getNotabletocommunicatewithserver())
										.show(mainActivity);
							} else {
								// The list is filled only when the status equals "1", ignoring
								// case, and data is present. A status of "0" or a null response
								// leaves the current adapter untouched and shows no message.
								if (serverResponse != null
										&& serverResponse.getStatus() != null
										&& serverResponse.getStatus()
												.equalsIgnoreCase("1")
										&& serverResponse.getData() != null) {
									// The data is cast unchecked to a list of AboutPageVO, and a
									// new adapter is built each time.
									aboutPages = (ArrayList<AboutPageVO>) serverResponse
											.getData();
									mBaseAdapter=new MyBaseAdapter(mainActivity,R.layout.row_page, aboutPages);
									listView.setAdapter(mBaseAdapter);
								}
							}

						}
					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> loader) {

					}
				});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The host must be MainActivity, or this cast throws. All later view changes go through
		// this reference.
		mainActivity = (MainActivity) getActivity();
		postParseGet = new PostParseGet(mainActivity);
		GetLoginData mGetLoginData = new GetLoginData();
		mGetLanguage = new GetLanguageData.GetLanguage();
			mCommonHelper = new CommonHelper();
		aboutPages = new ArrayList<AboutPageVO>();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_about_page, container, false);
		mGetLanguage = postParseGet.getLangDataObj(mainActivity);

		mTextViewVersion = (TextView) fragmentView.findViewById(R.id.fragment_about_page_textview_app_version);

		listView = (ListView) fragmentView.findViewById(R.id.fragment_about_page_listview);

		mTextViewVersion.setText(mGetLanguage.getVersion() + " "
				+ this.getString(R.string.app_version));

		postParseGet.getUserDataObj(mainActivity);

		// The service is started each time the view is built, just before the page list is
		// fetched.
		Intent socialURLIntent=new Intent(mainActivity,FetchSocialURLIntentService.class);
		mainActivity.startService(socialURLIntent);
		getAllAboutData();
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();

		mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	/**
	 * Shows the options layout, search icon and toolbar again, touching each view only if it
	 * exists.
	 */
	public void onResumeData(){
		if(mainActivity.mRelativeLayoutOptions!=null) {
			mainActivity.mRelativeLayoutOptions
					.setVisibility(View.VISIBLE);
		}
		if(mainActivity.mImageViewSearch!=null)
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		if (mainActivity.toolbar!=null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}


    }

	@Override
	public void setDrawerStatus() {
		mainActivity.enableDrawer();
	}

	/**
	 * Holds the row's TextView so a recycled row can skip findViewById.
	 */
	public class ViewHolder{
		TextView pageName;
	}

	public class MyBaseAdapter extends ArrayAdapter<AboutPageVO> {
		ArrayList<AboutPageVO> pages;
		public MyBaseAdapter(final Context context,
                             final int resourceId, final ArrayList<AboutPageVO> objects) {
			super(context, resourceId, objects);
			pages=objects;
		}

		@Override
		public View getView(final int position, View convertView,
                            final ViewGroup parent) {

			// A null convertView means there is no row to reuse, so a row is inflated and its
			// holder is stored as the tag. Otherwise the holder is read back from the tag.
			ViewHolder viewHolder = null;
			View row=convertView;
			// new view will be created else view will be recycled.

			if (row == null) {

				viewHolder = new ViewHolder();
				row = mainActivity.getLayoutInflater().inflate(R.layout.row_page, parent,
                        false);
				viewHolder.pageName = (TextView) row.findViewById(R.id.row_page_textview_name);
				row.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) row.getTag();
			}

			// Text is always set, even to empty, because a recycled row would otherwise keep the
			// previous page's name.
			if(pages.get(position).getPage_name()!=null&&!pages.get(position).getPage_name().equalsIgnoreCase("")){
				viewHolder.pageName.setText(pages.get(position).getPage_name());
			}else {
				viewHolder.pageName.setText("");
			}

			// A new listener is set on every bind so that it captures this position rather than
			// the row's old one.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!mCommonHelper.check_Internet(getActivity())) {

						Snackbar
								.with(mainActivity)
								.text(mGetLanguage.getCheckinternet())
								.show(mainActivity);

					} else {

						// An external URL wins over content. A page with both opens its URL in
						// FragmentYoutubeWebview, passed under the app_name string as key.
						if (!pages.get(position).getExternal_url().equalsIgnoreCase(
								"")) {
							Fragment fragment = new FragmentYoutubeWebview();
							Bundle bundle = new Bundle();
							bundle.putString(getString(R.string.app_name),
									pages.get(position).getExternal_url());

							fragment.setArguments(bundle);

							mainActivity
									.addFragment(
											fragment,
											true,
                                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
											FragmentYoutubeWebview.class.getName());

						} else if (!pages.get(position).getPage_content().equalsIgnoreCase(
								"")) {

							// Content is shown only when the URL is empty. If both are empty, the
							// tap does nothing.
							Fragment fragment = new FragmentProductDetailFullDescription();
							Bundle bundle = new Bundle();
							bundle.putString(getString(R.string.app_name),
									pages.get(position).getPage_content());

							bundle.putBoolean("fromabout",true);
							fragment.setArguments(bundle);

							mainActivity
									.addFragment(
											fragment,
											true,
                                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
											FragmentProductDetailFullDescription.class.getName());
						}

					}
				}
			});


			ClickGuard.guard(row);
			return row;
		}



	}


}
