/*
 * An ArrayAdapter that inflates the caller's row layout for each brand and reuses rows through a
 * ViewHolder kept in the row's tag. Each bind loads the logo with Glide, shows or hides the name,
 * and sets a click listener that builds a FragmentProductListing. The category type fixed in the
 * constructor and the brand id travel to that fragment in its argument bundle, and
 * MainActivity.addFragment shows it. The row layout must contain row_product_brand_imageview_logo
 * and row_product_brand_textview_title.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.vos.BrandVO;

import java.util.ArrayList;

/**
 * Grid of brands (or manufacturers): each cell shows the logo (and the name); a tap opens the
 * product listing of that brand
 */
public class BrandAdapter extends ArrayAdapter<BrandVO> {

    /**
     * Used both to inflate rows and to host the fragment opened on a tap.
     */
    private MainActivity mainActivity;
    private int mLayoutResId;
    /**
     * When false the name is set to GONE, so it takes no space in the cell.
     */
    private boolean mShowTitle;
    private String mStringCategoryType;

    public BrandAdapter(MainActivity mainActivity, ArrayList<BrandVO> brands, int layoutResId, boolean showTitle,
                        String categoryType) {
        super(mainActivity, layoutResId, brands);
        this.mainActivity = mainActivity;
        mLayoutResId = layoutResId;
        mShowTitle = showTitle;
        // the listing type sent with the brand id: brands unless the caller says manufacturers
        mStringCategoryType = (categoryType == null || categoryType.equalsIgnoreCase(""))
                ? Tags.listingTypeBrands : categoryType;
    }

    /**
     * Caches the two looked-up views so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        ImageView logoView;
        TextView titleView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = mainActivity.getLayoutInflater().inflate(mLayoutResId, parent, false);
            holder = new ViewHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.row_product_brand_imageview_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.row_product_brand_textview_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BrandVO brandVO = getItem(position);
        // A null or empty logo loads the placeholder instead. Both branches load into the view, so
        // an image left from the recycled row is replaced.
        if (brandVO.getLogo_image() != null && !brandVO.getLogo_image().equalsIgnoreCase("")) {
            Glide.with(mainActivity).load(brandVO.getLogo_image()).placeholder(R.drawable.bg_placeholder).into(holder.logoView);
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(holder.logoView);
        }
        holder.titleView.setText(brandVO.getTitle());
        holder.titleView.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

        // The listener is set again on each bind, so a recycled row opens the brand now at its
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.debugger("jvs brand click..." + brandVO.getId() + " type..." + mStringCategoryType);
                Fragment fragmentProductListing = new FragmentProductListing();
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_SEARCH", false);
                bundle.putString("cattype", mStringCategoryType);
                bundle.putString(Tags.CATEGORY_KEY, brandVO.getId());
                fragmentProductListing.setArguments(bundle);
                mainActivity.addFragment(fragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        FragmentProductListing.class.getName());
            }
        });
        return convertView;
    }
}
