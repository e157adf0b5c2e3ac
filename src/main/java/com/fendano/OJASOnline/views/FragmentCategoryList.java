/*
 * Shows the supplier's product categories as an expandable tree. When the fragment's enter
 * animation ends, loadData restarts loader 0 with a GetGategoryList executor. That executor calls
 * the category web service and stores the reply in serverResponse. The loader callback then checks
 * the shared mPostParseGet error flags, copies the data into categoryList, builds the tree through
 * getCategoryView and adds it to the container. The supplier id that executeTask sends is read
 * from preferences in onCreateView, so the view must exist before the load starts. onResume and
 * doWork both make the main activity's options bar, search icon and toolbar visible again.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.GetCategoriesService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.HeaderHolder;
import com.fendano.OJASOnline.comman.utils.IconTreeItemHolder;
import com.fendano.OJASOnline.comman.utils.ProfileHolder;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CategoryVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class FragmentCategoryList extends NonCartFragment implements BundleInterface {

    // Fragment ID to be used for creating Fragment subclass object
    public static final String FRAGMENT_ID = "21";

    /**
     * Root of the tree built on the last successful load; a new root replaces it on each success.
     */
    TreeNode rootNode;
    View rootView = null;
    private ViewGroup containerView;
    private AndroidTreeView mainTreeView;

    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Created once in onCreate and then cleared and refilled in place on each successful load.
     */
    ArrayList<CategoryVO> categoryList;
    /**
     * Written by GetGategoryList.executeTask and read by the loader callback. It starts as the
     * empty ServerResponseVO made in onCreate.
     */
    ServerResponseVO serverResponse;
    private ProgressBar pgbCategoryList;

    private MainActivity mainActivity;

    /**
     * Read in onCreateView. The supplier id defaults to Tags.SUPPLIER_ID and the time stamp
     * defaults to an empty string.
     */
    SharedPreferences timeStampPreferences, supplierPreferences;
    private String mStringTimeStamp = "";
    private String mStringSupplierId = "";

    public static FragmentCategoryList newInstance() {

        FragmentCategoryList fragment = new FragmentCategoryList();

        return fragment;
    }

    @Override
    public void doWork() {
        // Runs the parent's work and then reapplies the same bar visibility that onResume sets.
        super.doWork();
        onResumeData();
    }

    // Building tree from API response; inactive categories are skipped
    public TreeNode getCategoryView(ArrayList<CategoryVO> categoryList,
                             TreeNode mRootNode) {
        // A category is added only when its active flag is null or equals "1" ignoring case; any
        // other value drops the category with its whole subtree. Example: A (flag null, children B
        // flag "0" and C flag "1") and D (flag "0") give a root holding A, with only C under A.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getStringIsActive() == null) {
                CategoryVO categoryObj = categoryList.get(i);
                TreeNode mNode;
                // A category with a non-empty child list becomes a HeaderHolder node and is filled
                // by a recursive call with itself as the parent. A null or empty child list gives
                // a ProfileHolder leaf.
                if (categoryObj.getArrayListCategory() != null
                        && categoryObj.getArrayListCategory().size() > 0) {
                    mNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryObj
                            .getStringCategoryName(), categoryObj.getImageURLIcon()))
                            .setViewHolder(new HeaderHolder(getActivity(), categoryObj
                                    .getLevel(), categoryObj));
                    // The CategoryVO is set as the tag of the node's view, so code that receives
                    // that view can get the category back.
                    mNode.getViewHolder().getNodeView().setTag(categoryObj);
                    // The recursive call adds the children to mNode and returns that same node, so
                    // the reassignment keeps the same reference.
                    mNode = getCategoryView(categoryObj
                            .getArrayListCategory(), mNode);

                } else {
                    mNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryObj
                            .getStringCategoryName(), categoryObj.getImageURLIcon()))
                            .setViewHolder(new ProfileHolder(getActivity(), categoryObj
                                    .getLevel(), categoryObj));
                    mNode.getViewHolder().getNodeView().setTag(categoryObj);
                }
                mRootNode.addChild(mNode);
            } else {
                // Same node building as the branch above, reached when the flag is present and
                // equals "1".
                if (categoryList.get(i).getStringIsActive()
                        .equalsIgnoreCase("1")) {
                    CategoryVO categoryObj = categoryList.get(i);
                    TreeNode mNode;
                    if (categoryObj.getArrayListCategory() != null
                            && categoryObj.getArrayListCategory().size() > 0) {
                        mNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryObj
                                .getStringCategoryName(), categoryObj.getImageURLIcon()))
                                .setViewHolder(new HeaderHolder(getActivity(), categoryObj
                                        .getLevel(), categoryObj));
                        mNode.getViewHolder().getNodeView().setTag(categoryObj);
                        mNode = getCategoryView(categoryObj
                                .getArrayListCategory(), mNode);
                    } else {
                        mNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryObj
                                .getStringCategoryName(), categoryObj.getImageURLIcon()))
                                .setViewHolder(new ProfileHolder(getActivity(), categoryObj
                                        .getLevel(), categoryObj));
                        mNode.getViewHolder().getNodeView().setTag(categoryObj);
                    }
                    mRootNode.addChild(mNode);
                }
            }
        }
        // Returns the node that was passed in, now holding the added children.
        return mRootNode;
    }

    public void loadData() {

        // Does nothing when the fragment is not attached, for example if the animation ends after
        // it was removed.
        if (isAdded()) {
            // Uses loader id 0 with no arguments. restartLoader drops any earlier load under that
            // id, so each call fetches again.
            getLoaderManager().restartLoader(0, null,
                    new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                        @Override
                        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {

                            GetGategoryList executor = new GetGategoryList(mainActivity,
                                    null);

                            // No progress dialog is used; the layout's own pgbCategoryList is
                            // hidden in onLoadFinished instead.
                            return new LoaderTaskWithoutProgressDialog<>(mainActivity, executor);
                        }

                        @Override
                        public void onLoadFinished(Loader<TaskExecutor> arg0,
                                                   TaskExecutor arg1) {
                            if (isAdded()) {
                                // The loader is destroyed after its one result, so that result is
                                // not delivered again when the loader manager re-attaches.
                                getLoaderManager().destroyLoader(0);

                                // The error flags on mPostParseGet are checked before
                                // serverResponse, so a failed call never builds a tree from an
                                // earlier response.
                                if (mPostParseGet.isNetError) {
                                    Snackbar.with(mainActivity)
                                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                } else if (mPostParseGet.isOtherError) {
                                    Snackbar.with(mainActivity)
                                            .text(mGetLanguage
                                                    .getNotabletocommunicatewithserver())
                                            .show(mainActivity);
                                } else {

                                    if (serverResponse != null) {
                                        if (serverResponse.getStatus() != null) {
                                            if (serverResponse.getStatus()
                                                    .equalsIgnoreCase("1")) {
                                                // The list is cleared before adding the new data so
                                                // categories from an earlier load are not
                                                // duplicated. The cast expects getData to hold
                                                // CategoryVO items.
                                                categoryList.clear();
                                                categoryList
                                                        .addAll((ArrayList<CategoryVO>) serverResponse
                                                                .getData());
                                                // A new root and a new AndroidTreeView are made on
                                                // each success, and the tree view's own view is
                                                // added to containerView.
                                                rootNode = TreeNode.root();
                                                rootNode = getCategoryView(
                                                        categoryList, rootNode);
                                                mainTreeView = new AndroidTreeView(
                                                        getActivity(),
                                                        rootNode);
                                                mainTreeView
                                                        .setDefaultAnimation(true);
                                                mainTreeView
                                                        .setDefaultContainerStyle(
                                                                R.style.TreeNodeStyleDivided,
                                                                true);
                                                containerView
                                                        .addView(mainTreeView
                                                                .getView());
                                                containerView.invalidate();
                                            }
                                        }
                                    }
                                }
                                // Runs for every outcome, errors included, while the fragment is
                                // attached. The container is shown even when it holds no tree.
                                if (pgbCategoryList != null) {
                                    pgbCategoryList.setVisibility(View.GONE);
                                }
                                containerView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> arg0) {
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receiving MainActivity Context
        mainActivity = ((MainActivity) getActivity());

        // These objects are created before onCreateView and loadData use them. mGetLanguage is
        // replaced in onCreateView by the language data from mPostParseGet.
        mPostParseGet = new PostParseGet(mainActivity);
        serverResponse = new ServerResponseVO();
        categoryList = new ArrayList<CategoryVO>();
        mGetLanguage = new GetLanguageData.GetLanguage();

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation animation = null;
        try {
            // nextAnim is the transition's animation resource. If it cannot be loaded, for example
            // when it is 0, the exception is printed, null is returned and loadData is not started
            // from here.
            animation = AnimationUtils.loadAnimation(mainActivity, nextAnim);

            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The category request starts only after the enter animation finishes, so tree
                    // building does not run during the transition.
                    loadData();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout_ attributes in fragment_category are
        // not applied.
        rootView = inflater.inflate(R.layout.fragment_category, null);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        containerView = rootView.findViewById(R.id.group_item_container);
        pgbCategoryList = rootView.findViewById(R.id.pgbCategoryList);

        supplierPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,
                Context.MODE_PRIVATE);
        // executeTask sends this supplier id, so it must be read before loadData runs.
        mStringSupplierId = supplierPreferences.getString(Tags.TAG_SUP_ID,
                Tags.SUPPLIER_ID);

        timeStampPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP,
                Context.MODE_PRIVATE);
        mStringTimeStamp = timeStampPreferences.getString(
                Tags.TAG_DATE_STAMP, "");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden on this screen, then makes the activity's bars visible
        // again.
        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    public void onResumeData() {

        // Each activity view is made visible only if the activity has set it.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }

        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }

        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDrawerStatus() {
        mainActivity.enableDrawer();
    }

    @Override
    public Bundle getBundle(Object object) {
        // Always returns null, so this fragment passes no data through BundleInterface.
        return null;
    }

    /**
     * An inner class, so executeTask can read mStringSupplierId and write serverResponse on the
     * enclosing fragment.
     */
    public class GetGategoryList extends TaskExecutor {

        protected GetGategoryList(Context context, Bundle bundle) {

            super(context, bundle);
        }

        @Override
        protected Object executeTask() {

            GetCategoriesService serviceObject = new GetCategoriesService();
            ResponseVO responseVO = new ResponseVO();
            responseVO.setRequestParams(mStringSupplierId);// Passing Supplier Id
            // As parameter
            responseVO.setResponseId(FRAGMENT_ID + mStringSupplierId);
            responseVO.setPageId(FRAGMENT_ID);
            try {
                // On any exception the stack trace is printed and serverResponse keeps its earlier
                // value.
                serverResponse = serviceObject.getAllCategories(
                        mainActivity, responseVO, AllURL.NEW_CRM1_URL + Tags.GetCategoryWebservice,true);

            } catch (Exception e) {

                e.printStackTrace();

            }
            // The result is passed through serverResponse, not through this return value.
            return null;
        }
    }

}
