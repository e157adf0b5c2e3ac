/*
 * Shows store products as tappable banner pages in an InfinitePagerAdapter. Each page loads the
 * product image with Glide, sized to the screen width less 30 pixels. Tapping a page opens an
 * external URL in a web view, a product details page, or a category listing. The constructor reads
 * the image-scale preference and the screen width once, and getView applies both to every page it
 * binds. The base class's getPageView passes getView the page position reduced modulo
 * getItemCount, so the position indexes storeProductList directly.
 */
package com.fendano.OJASOnline.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.views.FragmentWebviewGeneral;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.util.ArrayList;

public class CustomAdapterInfinite extends InfinitePagerAdapter {
	Context context;
	MainActivity mainActivity;
	private ArrayList<StoreProduct> storeProductList = new ArrayList<StoreProduct>();
	/**
	 * Reassigned on every getView call before it is used, so it carries nothing from one page to
	 * the next.
	 */
	HolderBanner holder;
	SharedPreferences prefs_add_button;
	/**
	 * Full window width in pixels, read in the constructor. getView subtracts 30 from it to get
	 * the banner width.
	 */
	int screenWidth;
	DisplayMetrics displayMetrics;
	/**
	 * Stays empty when no preference is stored, and getView then keeps the layout's own scale
	 * type. "0" selects FIT_CENTER and any other value selects CENTER_CROP.
	 */
	String imageScale = "";
	SharedPreferences imageScalePrefs;

	public CustomAdapterInfinite(Activity a,
			ArrayList<StoreProduct> storeProductList) {
		context = a;
		// The activity must be a MainActivity, or this cast throws ClassCastException.
		mainActivity = (MainActivity) a;
		this.storeProductList = storeProductList;
		LayoutInflater li = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.prefs_add_button = context.getSharedPreferences(
				"SHARED_PREFRENCE_ADD_BUTTON", 0);
		this.imageScalePrefs = context.getSharedPreferences(
				"SHARED_PREFRENCE_IMAGE_SCALE", 0);
		// Read only once, so a later change to the preference does not reach an adapter that
		// already exists.
		imageScale = this.imageScalePrefs.getString(
				Tags.TAG_SHARED_IMAGE_SCALE, "");
		this.prefs_add_button.getString(
				Tags.TAG_SHARED_ADD_BUTTON, "");
		float scale = context.getResources().getDisplayMetrics().density;
		displayMetrics = context.getResources().getDisplayMetrics();
		DisplayMetrics dm = new DisplayMetrics();

		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		this.screenWidth = dm.widthPixels;
	}

	/**
	 * The container must be the InfinitePagerAdapter's InfiniteViewPager, because it is cast to
	 * that type before the page view is removed.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = (View) object;
		InfiniteViewPager viewPager = (InfiniteViewPager) container;
		viewPager.removeView(view);
	}

	/**
	 * The real number of products. The base getCount multiplies it by 5: with 4 products there are
	 * 20 pages, and page 13 shows item 13 % 4 = 1.
	 */
	@Override
	public int getItemCount() {
		return storeProductList.size();
	}

	@Override
	public View getView(final int position, View res, ViewGroup container) {
		// Inflates a view only when none is recycled. The holder is stored as the view's tag, so a
		// reused view skips the findViewById lookups.
		if (res == null) {
			res = mainActivity.getLayoutInflater().inflate(
					R.layout.row_medium_banner, container, false);
			holder = new HolderBanner();
			holder.imageView = (ImageView) res
					.findViewById(R.id.row_banner_imageview_main);
			holder.mainLayout = (RelativeLayout) res
					.findViewById(R.id.row_banner_main);
			res.setTag(holder);
		}

		else {
			holder = (HolderBanner) res.getTag();
		}
		CommonClass commonClass = new CommonClass();
		// For example, a 1080-pixel screen gives a 1050-pixel banner, and
		// CommonClass.HeightMedBanner derives the height from that width.
		int imageWidth = screenWidth - 30;
		int imageHight = commonClass.HeightMedBanner(imageWidth);

		holder.imageView.getLayoutParams().height = imageHight;
		holder.imageView.getLayoutParams().width = imageWidth;

		// Sizes are set on every bind so that a recycled view takes this page's dimensions, and
		// requestLayout makes the new params apply.
		holder.imageView.requestLayout();
		if (imageScale != null && !imageScale.equalsIgnoreCase("")) {
			if (imageScale.equalsIgnoreCase("0"))
				holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			else
				holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		}

		int deviceWidth = CommonClass.DeviceWidth_DP(mainActivity);
		// Appends the device width in dp as a width query. For example, a 360 dp device requests
		// the image URL followed by "?width=360".
		String url = storeProductList.get(position).getImgUrl() + "?width="+deviceWidth;
		Glide.with(context).load(url)
				.placeholder(R.drawable.bg_placeholder).into(holder.imageView);

		// The listener is replaced on each bind, so a recycled view opens the product for its
		// current position rather than its old one.
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				performClick(position,
						storeProductList.get(position).getExternalURL(),
						storeProductList.get(position).getProduct_id(),
						storeProductList.get(position).getCategoryId(),
						storeProductList.get(position).getSku());

			}
		});

		return res;
	}

	private class HolderBanner {

		ImageView imageView;
		RelativeLayout mainLayout;
	}

	/**
	 * Does nothing when both the product id and the category id are empty. A non-empty externalURL
	 * wins and opens a web view. Otherwise a non-empty product id opens details with the sku, and
	 * a bare category opens a listing. The parameter named productname receives getProduct_id.
	 */
	public void performClick(int mPosition, String externalURL,
			String productname, String categoryID, String skuId) {
		if (!productname.equalsIgnoreCase("")
				|| !categoryID.equalsIgnoreCase("")) {
			// A null externalURL and an empty one fall through to the same product-or-category
			// choice.
			if (externalURL != null) {
				if (!externalURL.equalsIgnoreCase("")) {
					Fragment fragment = new FragmentWebviewGeneral();
					Bundle b = new Bundle();
					b.putString(Tags.URL_GENERAL, externalURL);
					fragment.setArguments(b);
					mainActivity.addFragment(fragment, true,
							FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							FragmentWebviewGeneral.class.getName());
				} else {
					if (!productname.equalsIgnoreCase("")) {
						Fragment fragment = new FragmentProductDetails();
						Bundle b = new Bundle();
						b.putString(Tags.Sku_id, skuId);
						b.putString(Tags.Product_id, productname);
						b.putBoolean(Tags.isFromOrder, true);
						b.putBoolean(Tags.isForSearchHide, false);
						fragment.setArguments(b);

						mainActivity.addFragment(fragment, true,
								FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
								Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
					} else {
						Fragment fragment = new FragmentProductListing();
						Bundle b = new Bundle();
						// Only the category key carries a value here; the name and product key are
						// passed as empty strings.
						b.putString(Tags.PRODUCT_NAME, "");
						b.putString(Tags.PRODUCT_KEY, "");
						b.putString(Tags.CATEGORY_KEY, categoryID);
						b.putBoolean("FROM_SEARCH", false);
						b.putBoolean(Tags.isForSearchHide, false);
						fragment.setArguments(b);
						mainActivity.addFragment(fragment, true,
								FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
								FragmentProductListing.class.getName());
					}
				}

			} else {
				if (!productname.equalsIgnoreCase("")) {
					Fragment fragment = new FragmentProductDetails();
					Bundle b = new Bundle();
					b.putString(Tags.Sku_id, skuId);
					b.putString(Tags.Product_id, productname);
					b.putBoolean(Tags.isFromOrder, true);
					b.putBoolean(Tags.isForSearchHide, false);
					fragment.setArguments(b);

					mainActivity.addFragment(fragment, true,
							FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							Tags.TAG_FRAGMENT_PRODUCT_DETAIL);

				} else {
					Fragment fragment = new FragmentProductListing();
					Bundle b = new Bundle();
					b.putString(Tags.PRODUCT_NAME, "");
					b.putString(Tags.PRODUCT_KEY, "");
					b.putString(Tags.CATEGORY_KEY, categoryID);
					b.putBoolean("FROM_SEARCH", false);
					b.putBoolean(Tags.isForSearchHide, false);
					fragment.setArguments(b);
					mainActivity.addFragment(fragment, true,
							FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							FragmentProductListing.class.getName());
				}
			}

		}
	}
}
