/*
 * Builds the row view for one category node in a tree view, indents it by depth, shows the
 * category image when enabled, and makes a tap on the label open a brand screen or a product
 * listing in MainActivity. The constructor stores the depth and CategoryVO. createNodeView
 * inflates the row and tags the label, icon and root with that CategoryVO. The click listener
 * reads the category back from the tapped view's tag to choose where to go.
 */
package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentBrand;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.vos.CategoryVO;
import com.unnamed.b.atv.model.TreeNode;

/*
 *  This allows us to use icons for the tree items
 */
public class ProfileHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView tvValue;
    private ImageView img_Icon;
    private TextView txtEmpty;
    private View view;
    MainActivity mainActivity;
    private LayoutInflater inflater;
    private SharedPreferences mPreferencesAppPlatform;
    private String mStringAppPlatform = "";
    private int level;
    CommonHelper commonHelper;
    private CategoryVO categoryVO;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;


    /**
     * The context is cast to MainActivity, so any other Context throws ClassCastException here.
     * mGetLanguage starts as an empty instance and is replaced when the row is created.
     */
    public ProfileHolder(Context context, int level, CategoryVO categoryVO) {
        super(context);
        this.level = level;
        mainActivity = (MainActivity) context;
        commonHelper = new CommonHelper();
        this.categoryVO = categoryVO;
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    /**
     * Moves the spacer TextView right by 25 pixels per level, so level 2 gives a 50 pixel left
     * margin. It does nothing until createNodeView has assigned txtEmpty.
     */
    public void setPadding(int i) {
        if (txtEmpty != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(i * 25, 0, 0, 0);
            txtEmpty.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {

        final IconTreeItemHolder.IconTreeItem iconTreeItem = value;

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.layout_profile_node, null, false);

        // Language strings are fetched again for every row built; the click path uses them for the
        // no-data message.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        // set value
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        txtEmpty = (TextView) view.findViewById(R.id.txtProfileEmpty);

        img_Icon = (ImageView) view.findViewById(R.id.img_icons);

        // Must run after txtEmpty is found above, or setPadding skips the indent.
        setPadding(level);

        // The listener takes the category from the clicked view's tag, so this tag must be set
        // before any tap.
        tvValue.setTag(categoryVO);
        img_Icon.setTag(categoryVO);
        view.setTag(categoryVO);


        // A null or empty URL shows the placeholder background. Otherwise Glide shows the
        // placeholder until the image arrives. An exception while building the request is only
        // printed, and the icon stays blank.
        if (iconTreeItem.imageuRL != null) {
            if (iconTreeItem.imageuRL.equalsIgnoreCase("")) {
                img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
            } else {
                try {
                    Glide.with(mainActivity).load(iconTreeItem.imageuRL)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(img_Icon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
        }


        // The global flag alone decides visibility, so an image may load even when the icon is
        // hidden.
        if (Tags.CategoryWithImages) {
            img_Icon.setVisibility(View.VISIBLE);
        } else {
            img_Icon.setVisibility(View.GONE);
        }

        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without connectivity the user sees a snackbar and nothing is opened.
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mainActivity.getString(R.string.error_internet)).show(mainActivity);
                } else {
                    CategoryVO categoryVO = (CategoryVO) v.getTag();
                    // A null type opens the product listing. A non-empty type opens the brand
                    // screen with that type and the category id. An empty string only shows the
                    // no-data message.
                    if (categoryVO.getType() != null) {
                        if (!categoryVO.getType().equalsIgnoreCase("")) {
                            FragmentBrand fragments = new FragmentBrand();
                            Bundle bundle = new Bundle();
                            bundle.putString(Tags.BRAND_TYPE, categoryVO.getType());
                            bundle.putString(Tags.CATEGORY_KEY, categoryVO.getStringCategoryId());
                            fragments.setArguments(bundle);
                            mainActivity.addFragment(fragments, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
                        } else {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
                        }
                    } else {

                        FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                        Bundle b = new Bundle();
                        // An empty product key is passed with the node text as the product name,
                        // keyed by the category id.
                        b.putString(Tags.PRODUCT_KEY, "");
                        b.putString(Tags.PRODUCT_NAME, iconTreeItem.text);
                        b.putString(Tags.CATEGORY_KEY, categoryVO.getStringCategoryId());
                        mFragmentProductListing.setArguments(b);

                        mainActivity.addFragment(mFragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());

                    }
                }
            }
        });

        return view;
    }

    @Override
    public void toggle(boolean active) {

    }

    @Override
    public int getContainerStyle() {
        // The custom style is applied to the container the tree wraps around each node view.
        return R.style.TreeNodeStyleCustom;
    }

}
