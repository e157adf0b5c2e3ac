/*
 * Shows a list of image URLs from the arguments full screen in a swipeable ViewPager, starting at
 * a given index, and hides the activity's toolbar while it is shown. onCreate reads the URL list
 * and the start index. onCreateView attaches an inner PagerAdapter that builds one Glide-loaded
 * ImageView per page. onResume and doWork both hide the toolbar again.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.util.ArrayList;

/*
 * The product's images full screen (ProductDetailBannerAdapter, FragmentProductDetails): a pager over
 * the image URLs of the arguments, opened at the image that was touched
 */
public class FragmentProductDetailFullImage extends NonCartFragment {

	private View fragmentView = null;
	private MainActivity mainActivity;
	Bundle arguments;
	private ViewPager mViewPager;
	private ArrayList<String> mArrayListImages = new ArrayList<>();
	private int mIntPosition = 0;

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		arguments = getArguments();
		if (arguments != null) {
			// A missing list keeps the empty list from the field initializer, so the pager then
			// has no pages instead of holding a null list.
			if (arguments.getStringArrayList(Tags.IMAGES_INTENT) != null) {
				mArrayListImages = arguments.getStringArrayList(Tags.IMAGES_INTENT);
			}
			mIntPosition = arguments.getInt(Tags.IMAGES_POSITION, 0);
			Utility.debugger("jvs full images......" + mArrayListImages.size() + " position..." + mIntPosition);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_product_detail_full_image, container, false);
		mViewPager = (ViewPager) fragmentView.findViewById(R.id.fragment_product_detail_full_image_viewpager);
		mViewPager.setAdapter(new FullImagePagerAdapter());
		// Must follow setAdapter, because the index selects one of the adapter's pages; for
		// example, position 2 of five URLs opens on the third image.
		mViewPager.setCurrentItem(mIntPosition);
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}

	public void onResumeData() {
		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.GONE);
		}
	}

	private class FullImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mArrayListImages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough to match a page to its view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(mainActivity);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Glide loads the URL into the view asynchronously, so the page is added to the
			// container at once and the image appears once it has loaded.
			Glide.with(mainActivity).load(mArrayListImages.get(position)).into(imageView);
			container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
