/*
 * Runs a product search screen with two result lists. Recent search terms are read from the local
 * database on an AsyncTask and shown in one list. Typing three or more characters restarts a
 * loader that asks a web service for matching products and shows them in a second list. Tapping a
 * term, pressing the keyboard search action or speaking a phrase opens a product listing for that
 * word, while tapping a product records the term with its product id and SKU and opens its
 * details. Both lists, the no-result text, the clear icon and the progress bar are switched by the
 * text watcher, the touch and clear listeners and the load callbacks, and onCreate must run before
 * onCreateView because the views use the helpers and flags it builds.
 */
package com.fendano.OJASOnline.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.webservice.FetchIntelligentSearchResult;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CircularProgressBar;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.BarcodeCaptureFragment;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.SearchParamVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class FragmentSearchScreen extends NonCartFragment
{
    public final static String FRAGMENT_ID = "41";

    private MainActivity mainActivity;
    /**
     * Request code passed by promptSpeechInput to startActivityForResult and matched in
     * onActivityResult to pick out the recognizer's reply from other results.
     */
    public static int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Initialising view objects and Class objects
     */
    private View fragmentView = null;
    /**
     * Set by the MyBaseAdapter constructor to the very list that adapter displays, so the Clear
     * All handler can empty the rows on screen by emptying this list.
     */
    ArrayList<SearchParamVO> searchParams;
    /**
     * Written by GetSearchItemFromDB on its background thread and read in its onPostExecute to
     * build the history adapter.
     */
    private ArrayList<SearchParamVO> stringArrayList;
    /**
     * Request code and permission array handed to ActivityCompat.requestPermissions by
     * verifyStoragePermissions; the array holds only the camera permission.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
    };
    private MyBaseAdapter mBaseAdapter;
    /**
     * Rebuilt each time an intelligent search returns a non-empty product list.
     */
    private IntelligentSearchBaseAdapter mIntelligentSearchBaseAdapter;
    private ImageView mImageViewRecord, mImageViewBarcode;
    private ListView mListViewSuggestion, mListViewIntelligent;
    /**
     * Filled by GetIntelligentProduct.executeTask and read in onLoadFinished; the loader itself
     * delivers no data, so this field is the only channel for the response.
     */
    private ServerResponseVO mServerResponseVO;
    private GetLoginData mGetLoginData;
    /**
     * Products from the latest intelligent search; replaced by the list inside the server response
     * rather than filled in place.
     */
    private ArrayList<GetOrderData.ProductList> mProductLists;

    private GetLanguageData.GetLanguage mGetLanguage;
    private String mStringCategoryId = "";
    /**
     * Current trimmed query. It is overwritten by executeTask, speech input, the editor action and
     * row taps, and cleared by doWork, the clear icon and the destroy callbacks.
     */
    private String mStringSearch = "";
    /**
     * Supplier id from preferences, defaulting to Tags.SUPPLIER_ID; it selects which stored
     * history rows GetSearchItemFromDB loads.
     */
    private String mStringSupplierId = "";
    /**
     * Group id from preferences, defaulting to an empty string; it is sent with every intelligent
     * search request.
     */
    private String mStringGroupID = "";
    private ImageView mImageViewClear;
    Bundle arguments;
    AutoCompleteTextView searchEditText;
    private RelativeLayout mRelativeEdittext;
    private TextView mTextViewNoData;
    CircularProgressBar progressBar;
    private PostParseGet mPostParseGet;
    /**
     * Taken from the FROM_SEARCH argument; when true, onCreateView shows the search bar container
     * and loads history at once.
     */
    boolean fromSearch = false;
    private DBService mDbService;
    CommonHelper commonHelper;
    private TextView txt_ClearAll;
    private SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesGroupID;

    /**
     * Method to clear the search data and reload it
     */
    @Override
    public void doWork() {
        // Clearing the text fires the text watcher with length 0, which shows the history list and
        // hides the intelligent results before onResumeData reloads history.
        super.doWork();
        mStringSearch = "";
        searchEditText.setText("");
        onResumeData();
    }

    /**
     * Get Intelligent data from web
     */
    public void loadIntelligentData() {
        // restartLoader replaces any loader already registered under id 0, so each qualifying
        // keystroke starts a new fetch; the bundle is null because the task reads the query from
        // the text box itself.
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle params) {
                        // The task is given no query; it reads whatever the box holds when it
                        // runs.
                        GetIntelligentProduct getProduct = new GetIntelligentProduct(mainActivity, null);
                        return new LoaderTaskWithoutProgressDialog<>(mainActivity, getProduct);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        // Skips all view updates when the fragment is no longer attached to its
                        // activity.
                        if (isAdded()) {
                            // Releases loader id 0 once its result has arrived; the next
                            // keystroke's restartLoader then creates a fresh loader.
                            getLoaderManager().destroyLoader(0);
                            // Error flags live on the shared mPostParseGet. A network error is
                            // checked before any other error, and each shows its own localized
                            // snackbar.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                // A null response or null status changes no list here and only
                                // reaches the progress-bar hide below.
                                if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
                                    Utility.debugger("jvs status..." + mServerResponseVO.getStatus());
                                    // Status "1" means success; any other status hides both lists
                                    // and shows the no-result text.
                                    if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                                        if (mServerResponseVO.getData() != null) {
                                            commonHelper.logSearchedEvent(mainActivity, "intelligent", mStringSearch, true);
                                            mImageViewClear.setVisibility(View.VISIBLE);
                                            progressBar.setVisibility(View.GONE);
                                            mTextViewNoData.setVisibility(View.GONE);
                                            mProductLists.clear();
                                            // The working list is swapped for the response list.
                                            // When that list is empty, the no-result text stays
                                            // hidden and the list visibilities are left as the
                                            // text watcher set them.
                                            mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVO.getData();
                                            Utility.debugger("jvs mProductLists size...." + mProductLists.size());
                                            if (mProductLists != null && mProductLists.size() > 0) {
                                                mListViewIntelligent.setVisibility(View.VISIBLE);
                                                mIntelligentSearchBaseAdapter = new IntelligentSearchBaseAdapter(mainActivity, R.layout.row_suggestion, mProductLists);
                                                mListViewIntelligent.setAdapter(mIntelligentSearchBaseAdapter);
                                                mListViewSuggestion.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        mListViewIntelligent.setVisibility(View.GONE);
                                        mListViewSuggestion.setVisibility(View.GONE);
                                        mTextViewNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Hides the spinner on every path that did not report an error.
                                progressBar.setVisibility(View.GONE);

                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Starts the system speech recognizer in free-form dictation mode for the device locale,
     * asking for final results only and showing a prompt from string resources.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra("android.speech.extra.DICTATION_MODE", true);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            // ActivityNotFoundException means no activity on the device handles the
            // recognize-speech action, so a localized toast is shown instead.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mainActivity, mGetLanguage.getDevicenotsupportspeech(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the speech request; a cancelled result or a null intent is ignored without
        // feedback.
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first entry of EXTRA_RESULTS is the recognizer's best match. An empty match
                // shows the try-again snackbar instead of navigating.
                if (!result.get(0).equalsIgnoreCase("")) {
                    // Setting the text also fires the text watcher, so a phrase of three or more
                    // characters starts an intelligent load before the listing is pushed.
                    searchEditText.setText(result.get(0));
                    mStringSearch = searchEditText.getText().toString().trim();

                    // Opens the product listing for the spoken word. The same bundle is built for
                    // the editor action and for history taps: FROM_SEARCH false, an empty
                    // category, the search word, and the hide-search flag set.
                    Fragment fragment = new FragmentProductListing();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FROM_SEARCH", false);
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    bundle.putString(Tags.CATEGORY_SEARCH_WORD, mStringSearch);
                    bundle.putBoolean(Tags.isForSearchHide, true);
                    fragment.setArguments(bundle);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());

                } else
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getPleasetryagain()).show(mainActivity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivity, so this fragment can only be attached to that
        // activity, or the cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        commonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        mProductLists = new ArrayList<>();
        mServerResponseVO = new ServerResponseVO();
        arguments = getArguments();
        // Replaced in onCreateView by the language object mPostParseGet returns, before any view
        // text is set.
        mGetLanguage = new GetLanguageData.GetLanguage();
        if (arguments != null) {
            // Bundle.getBoolean returns false when the key is missing, so fromSearch is false
            // unless a caller passes true.
            fromSearch = arguments.getBoolean("FROM_SEARCH");
            getArguments().getBoolean(Tags.isForSearchHide);
            Utility.debugger("jvs get category......" + mStringCategoryId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        {
            // Inflate the layout for this fragment
            fragmentView = inflater.inflate(R.layout.fragment_search_screen, container, false);
            // Language strings are loaded first because the hint and no-result text below are read
            // from them.
            mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
            progressBar = (CircularProgressBar) fragmentView.findViewById(R.id.fragment_search_screen_pgbProductList);
            mListViewSuggestion = (ListView) fragmentView.findViewById(R.id.fragment_search_screen_listview_data);
            mListViewIntelligent = (ListView) fragmentView.findViewById(R.id.fragment_search_screen_listview_data_intelligent);
            mImageViewClear = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_cancel);
            mImageViewBarcode = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_barcode);
            mImageViewRecord = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_record);
            searchEditText = (AutoCompleteTextView) fragmentView.findViewById(R.id.fragment_search_screen_edittext_search);
            searchEditText.setHint(mGetLanguage.getSearchproduct());
            mRelativeEdittext = (RelativeLayout) fragmentView.findViewById(R.id.fragment_search_screen_relative_main);
            mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_search_screen_textview_no_data);
            mTextViewNoData.setText(mGetLanguage.getNosearchresult());

            mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
            // Group id defaults to an empty string when nothing is stored.
            mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

            mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
            mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);

            // Login data supplies the user id and email that executeTask sends with each
            // intelligent search.
            mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
            txt_ClearAll = (TextView) fragmentView.findViewById(R.id.txt_clearall);
            Log.v("log_tag", "Version " + Tags.bln_RemoveBarcodeImage);
            // When the flag is true the barcode icon is shown; otherwise it is hidden and the
            // record icon is pinned to the parent's right edge to take its place.
            if (Tags.bln_RemoveBarcodeImage == true) {
                mImageViewBarcode.setVisibility(View.VISIBLE);
            } else {
                mImageViewBarcode.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageViewRecord.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mImageViewRecord.setLayoutParams(lp);
            }
            // From API 21 onward the window pans instead of resizing when the keyboard opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mainActivity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }

            /**
             *Clear click listener
             */
            mImageViewClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the text fires the text watcher as well; the history list is then
                    // forced visible and reloaded from the database.
                    searchEditText.setText("");
                    mStringSearch = "";
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.GONE);
                    new GetSearchItemFromDB().execute();
                }
            });

            /**
             * Listener to get speech data
             */
            mImageViewRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptSpeechInput();
                }
            });

            /**
             * Listener for barcode scanner
             */
            mImageViewBarcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without camera permission this only raises the system request, so the user
                    // must tap again after granting it to open the scanner.
                    if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        verifyStoragePermissions(mainActivity);
                    } else {
                        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        } else {
                            // With permission granted, the barcode scanner fragment is pushed onto
                            // the back stack.
                            BarcodeCaptureFragment fragment = new BarcodeCaptureFragment();
                            mainActivity.addFragment(fragment, true,
                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN, BarcodeCaptureFragment.class.getName());
                        }
                    }


                }
            });

            /**
             * typing listener for getting real time data for search
             */
            searchEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // The text here is the content before the edit, so the clear icon briefly
                    // reflects the old length until onTextChanged sets it from the new text.
                    if (s.length() == 0) {
                        mImageViewClear.setVisibility(View.GONE);
                    } else {
                        mImageViewClear.setVisibility(View.VISIBLE);
                    }
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Empty text brings back the history list and hides the clear icon and
                    // no-result text; any text hides the history list.
                    if (s.length() == 0) {
                        mListViewSuggestion.setVisibility(View.VISIBLE);
                        mImageViewClear.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.GONE);
                    } else {
                        mListViewSuggestion.setVisibility(View.GONE);
                        mImageViewClear.setVisibility(View.VISIBLE);
                    }
                    // Three characters is the threshold: "ab" hides the spinner and product list,
                    // while "abc" shows the spinner and restarts the loader, which happens again
                    // on every later keystroke.
                    if (s.length() >= 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadIntelligentData();
                    } else {
                        mTextViewNoData.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        mListViewIntelligent.setVisibility(View.GONE);

                    }
                }
            });
            // Runs on every touch event, including down, move and up, and each one starts a
            // database reload; returning false lets the text view still take focus and place the
            // cursor.
            searchEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.GONE);
                    new GetSearchItemFromDB().execute();
                    return false;
                }
            });
            txt_ClearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // removeAll with the list itself empties searchParams, which is the adapter's
                    // own list, then deletes all stored history and refreshes the adapter so it
                    // shows no rows.
                    if (searchParams != null && searchParams.size() > 0) {
                        searchParams.removeAll(searchParams);
                        mDbService.removeAll(mainActivity);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            });
            /**
             * get search item from here
             */
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()

            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard search action is handled, and an empty trimmed query does
                    // nothing; returning false lets the editor's default action handling continue.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        mStringSearch = searchEditText.getText().toString().trim();
                        if (!mStringSearch.equalsIgnoreCase("")) {
                            Fragment fragment = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FROM_SEARCH", false);
                            bundle.putString(Tags.CATEGORY_KEY, "");
                            bundle.putString(Tags.CATEGORY_SEARCH_WORD, mStringSearch);
                            bundle.putBoolean(Tags.isForSearchHide, true);
                            fragment.setArguments(bundle);
                            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                        }
                    }
                    return false;
                }
            });
            // Without fromSearch, history loads only later, on a touch, the clear icon or doWork.
            if (fromSearch) {
                mRelativeEdittext.setVisibility(View.VISIBLE);
                new GetSearchItemFromDB().execute();
            }
            ClickGuard.guard(mImageViewRecord);
            ClickGuard.guard(mImageViewClear);
            ClickGuard.guard(mImageViewBarcode);
        }
        return fragmentView;
    }

    /**
     * Static helper that requests the camera permission with request code 1 through the given
     * activity, but only when it is not already granted; the grant result is delivered to that
     * activity's permission callback.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have camera permission
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard, clears the query and destroys loader 0 so a pending intelligent
        // search is not delivered to a destroyed fragment.
        commonHelper.freeMemory();
        commonHelper.hideKeyboard(mainActivity);
        mStringSearch = "";
        searchEditText.setText("");
        getLoaderManager().destroyLoader(0);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard and clears the query and text when the view is torn down, so a
        // rebuilt view starts empty.
        commonHelper.hideKeyboard(mainActivity);
        mStringSearch = "";
        searchEditText.setText("");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each activity view is null-checked before it is used. The search icon is made INVISIBLE,
        // which keeps its space in the toolbar layout.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * for onresume data
     */
    public void onResumeData() {
        Utility.debugger("jvs is from search screen...." + fromSearch);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        new GetSearchItemFromDB().execute();
    }

    /**
     * App Task executor class for fetching intelligent search data
     */
    public class GetIntelligentProduct extends TaskExecutor {
        /**
         * protected constructor to initialize the process.
         *
         * @param context context
         */
        protected GetIntelligentProduct(Context context, Bundle bundle) {
            super(context, bundle);
        }

        /**
         * Reads the query from the text box and stores it trimmed in mStringSearch, then posts it
         * with the user id, email, group id, Android ID, device type and push id. The response
         * goes into mServerResponseVO and null is returned. An exception is printed and leaves the
         * field holding its previous value.
         */
        @Override
        protected Object executeTask() {
            try {
                mStringSearch = searchEditText.getText().toString().trim();
                FetchIntelligentSearchResult fetchIntelligentSearchResult = new FetchIntelligentSearchResult();
                mServerResponseVO = fetchIntelligentSearchResult.fetchIntelligentSearch(mainActivity, AllURL.NEW_CRM1_URL + Tags.IntelligentSearchWebservice, mStringSearch,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        mStringGroupID,
                        Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID),
                        FragmentSearchScreen.this.getString(R.string.device_type), Tags.mStringGCMID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Holds the views of a suggestion row
     */
    static class ViewHolder {
        /**
         * Shared by both adapters; imageViewMain is the delete icon in history rows and is hidden
         * in product rows.
         */
        TextView textViewName;
        ImageView imageViewMain;
    }


    /**
     * Adapter for stored search terms. originalDataSet keeps the full list and searchDataSet the
     * rows shown, and getCount follows searchDataSet so a filtered set drives the row count.
     */
    public class MyBaseAdapter extends ArrayAdapter<SearchParamVO> {

        private Filter filter;
        ArrayList<SearchParamVO> originalDataSet;
        ArrayList<SearchParamVO> searchDataSet;

        public ArrayList<SearchParamVO> getOriginalDataSet() {
            return originalDataSet;
        }

        public void setSearchDataSet(ArrayList<SearchParamVO> searchDataSet) {
            // Copies the incoming list so that later changes to the shown rows do not alter the
            // caller's list.
            this.searchDataSet = new ArrayList<SearchParamVO>(searchDataSet);
            notifyDataSetChanged();
        }

        public ArrayList<SearchParamVO> getSearchDataSet() {
            return searchDataSet;
        }

        @Override
        public int getCount() {
            return searchDataSet.size();
        }

        public MyBaseAdapter(Context context, int resource, ArrayList<SearchParamVO> objects) {
            super(context, resource, objects);
            this.originalDataSet = objects;
            // Both data sets start as the same list object; they separate only after
            // setSearchDataSet installs a copy.
            this.searchDataSet = objects;
            searchParams = objects;
        }

        public Filter getFilter() {
            // Created lazily, so one filter instance serves every call.
            if (filter == null)
                filter = new CustomFilter(this);
            return filter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                holder = new ViewHolder();
                holder.textViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                holder.imageViewMain = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewName.setText(searchDataSet.get(position).getParam());
            // The term is stored on the icon's tag so the delete click knows which database row to
            // remove.
            holder.imageViewMain.setTag(searchDataSet.get(position).getParam());
            holder.imageViewMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = (String) v.getTag();
                    // Only a return value of 1 removes the row from the shown list; the position
                    // is the one captured when the row was bound.
                    int value = mDbService.deleteSingleSearchItem(mainActivity, string);
                    if (value == 1) {
                        searchDataSet.remove(position);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty product id marks a plain search term, which opens the
                    // listing for that word; a term with a product id is recorded again and opens
                    // that product's details.
                    if (searchDataSet.get(position).getProductId() != null) {
                        if (searchDataSet.get(position).getProductId().equalsIgnoreCase("")) {
                            outerFragment().searchEditText.setText(searchDataSet.get(position).getParam());
                            Fragment fragment = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FROM_SEARCH", false);
                            bundle.putString(Tags.CATEGORY_KEY, "");
                            bundle.putString(Tags.CATEGORY_SEARCH_WORD, searchDataSet.get(position).getParam());
                            bundle.putBoolean(Tags.isForSearchHide, true);
                            fragment.setArguments(bundle);
                            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                        } else {
                            outerFragment().searchEditText.setText(searchDataSet.get(position).getParam());
                            mStringSearch = searchEditText.getText().toString().trim();

                            DBService dbService = new DBService();
                            // Apostrophes are stripped before storing, so "kid's" is saved as
                            // "kids".
                            dbService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""),
                                    Tags.SUPPLIER_ID, originalDataSet.get(position).getProductId(),
                                    originalDataSet.get(position).getSku());

                            Fragment fragmentProductDetails = new FragmentProductDetails();
                            Bundle bundle = new Bundle();
                            bundle.putString(Tags.Sku_id, originalDataSet.get(position).getSku());
                            bundle.putString(Tags.Product_id, originalDataSet.get(position).getProductId());
                            bundle.putBoolean(Tags.isFromOrder, true);
                            bundle.putBoolean(Tags.isForSearchHide, true);
                            fragmentProductDetails.setArguments(bundle);
                            mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
                        }
                    } else {
                        outerFragment().searchEditText.setText(searchDataSet.get(position).getParam());
                        Fragment fragment = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_SEARCH", false);
                        bundle.putString(Tags.CATEGORY_KEY, "");
                        bundle.putString(Tags.CATEGORY_SEARCH_WORD, searchDataSet.get(position).getParam());
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        fragment.setArguments(bundle);
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                    }
                }
            });
            return convertView;
        }

        private class CustomFilter extends Filter {
            MyBaseAdapter adapter;

            public CustomFilter(MyBaseAdapter adapter) {
                super();
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // The constraint is lowercased with the default locale and trimmed; an empty
                // result returns a copy of the whole original list.
                String value = constraint.toString();
                value = value.toLowerCase(Locale.getDefault());
                value = value.trim();
                if (value == null || value.length() == 0) {
                    ArrayList<SearchParamVO> _somevaluestemp = new ArrayList<SearchParamVO>(adapter.getOriginalDataSet());
                    results.values = _somevaluestemp;
                    results.count = _somevaluestemp.size();

                } else {
                    // Matching is a case-insensitive substring test. With "pow", the entry "Milk
                    // Powder" lowercases to "milk powder" and matches, and its lowercased text is
                    // collected.
                    ArrayList<SearchParamVO> values = new ArrayList<SearchParamVO>(adapter.getOriginalDataSet());
                    ArrayList<String> _somevalues = new ArrayList<String>();
                    int size = values.size();
                    for (int v = 0; v < size; v++) {
                        String temp = values.get(v).getParam();
                        temp = temp.toLowerCase(Locale.getDefault());
                        if (temp.contains(value)) {
                            _somevalues.add(temp);
                        }
                    }
                    results.values = _somevalues;
                    results.count = _somevalues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults filterResults) {

                // Filter calls this on the main thread, and setSearchDataSet copies the values and
                // refreshes the list.
                adapter.setSearchDataSet((ArrayList<SearchParamVO>) filterResults.values);

            }

        }

        /**
         * Gives the row click handlers access to the enclosing fragment's text box.
         */
        final FragmentSearchScreen outerFragment() {
            return FragmentSearchScreen.this;
        }
    }


    /**
     * For Intelligent search view
     */
    public class IntelligentSearchBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {
        /**
         * Holds the product rows returned by the intelligent search; getCount reads this list.
         */
        ArrayList<GetOrderData.ProductList> productList;


        public IntelligentSearchBaseAdapter(Context context, int resource, ArrayList<GetOrderData.ProductList> objects) {
            super(context, resource, objects);
            this.productList = objects;

        }

        @Override
        public int getCount() {
            return productList.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                holder = new ViewHolder();
                holder.textViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                holder.imageViewMain = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                // The delete icon is hidden only when a row is first inflated; recycled rows come
                // from this adapter, so they keep it hidden.
                holder.imageViewMain.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewName.setText(productList.get(position).getName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with an empty name ignore taps. Any other tap stores the name with the
                    // product id and SKU, stripping apostrophes, and opens the product details.
                    if (!productList.get(position).getName().equalsIgnoreCase("")) {
                        outerFragment().searchEditText.setText(productList.get(position).getName());
                        mStringSearch = searchEditText.getText().toString().trim();

                        DBService dbService = new DBService();
                        dbService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""),
                                Tags.SUPPLIER_ID, productList.get(position).getProduct_id(), productList.get(position).getSku());

                        Fragment fragmentProductDetails = new FragmentProductDetails();
                        Bundle bundle = new Bundle();
                        bundle.putString(Tags.Sku_id, productList.get(position).getSku());
                        bundle.putString(Tags.Product_id, productList.get(position).getProduct_id());
                        bundle.putBoolean(Tags.isFromOrder, true);
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        fragmentProductDetails.setArguments(bundle);
                        mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
                    }
                }
            });
            return convertView;
        }

        final FragmentSearchScreen outerFragment() {
            return FragmentSearchScreen.this;
        }
    }

    /**
     * for fetching all data from database
     */
    public class GetSearchItemFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            // Loads the stored terms for the current supplier off the main thread into the shared
            // stringArrayList field.
            stringArrayList = mDbService.getSearchItemNames(mainActivity, mStringSupplierId);
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            // Skips the UI update when the fragment has been detached while the query ran.
            if (isAdded()) {
                Utility.debugger("jvs stringArrayList size from db..." + stringArrayList.size());
                // An empty history leaves the lists as they were, keeping any earlier adapter.
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                    // A new adapter is built on every load, which also points searchParams at the
                    // freshly loaded list.
                    mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_suggestion, stringArrayList);
                    mListViewSuggestion.setAdapter(mBaseAdapter);
                    // onPostExecute already runs on the main thread, so this runnable executes
                    // immediately after the adapter is set.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mBaseAdapter != null) {
                                mBaseAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
