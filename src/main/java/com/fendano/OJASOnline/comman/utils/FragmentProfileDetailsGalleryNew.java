/*
 * Shows one gallery image in a fragment page. The image comes from a web URL or from a local file
 * path. A tap opens the product listing for the page's category. newInstance packs the path, the
 * category id and a float into the arguments under the keys that onCreateView reads back. The
 * float stored under "scale" is not read here. onCreate stores the MainActivity that onCreateView
 * later uses for Glide and for the click navigation.
 */
package com.fendano.OJASOnline.comman.utils;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductListing;

import java.io.File;

public class FragmentProfileDetailsGalleryNew extends Fragment {
	MainActivity activity;
	String categoryId="";
	/**
	 * Fragment.instantiate creates the fragment through the public no-argument constructor and
	 * sets the bundle as its arguments.
	 */
	public static Fragment newInstance(MainActivity context,
			String filePath,String catid,
			float layoutHeight) {
		
		Bundle b = new Bundle();
		b.putString("fileUrl", filePath);
		b.putString("catid", catid);
		b.putFloat("scale", layoutHeight);
		return Fragment.instantiate(context,
				FragmentProfileDetailsGalleryNew.class.getName(), b);
	}

	/**
	 * Fragment.instantiate needs this empty public constructor, and it is also used when the
	 * system recreates the fragment.
	 */
	public FragmentProfileDetailsGalleryNew() {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=(MainActivity)getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container the fragment has nowhere to attach, so it returns no view.
		if (container == null) {
			return null;
		}

		RelativeLayout prodImg = (RelativeLayout) inflater.inflate(
				R.layout.item_pager_image, container, false);

		String url = getArguments().getString("fileUrl");
		categoryId = getArguments().getString("catid");
		ImageView img = (ImageView) prodImg
				.findViewById(R.id.item_pager_image_imageview);
		
		// Spaces become %20 before the file Uri is built. This Uri is used only when the path does
		// not start with "http".
		Uri imageUri = Uri.fromFile(new File(url.replaceAll(" ", "%20")));

		try {
			// The "http" prefix also matches "https" URLs, which Glide loads directly.
			if (url.startsWith("http")) {
				Glide.with(activity).load(url)
						.placeholder(R.drawable.bg_placeholder).into(img);
			} else {

				Glide.with(activity).load(imageUri)
						.placeholder(R.drawable.bg_placeholder).into(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		prodImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A null, empty or "0" category id means the page has no category, so the tap does
				// nothing.
				if (categoryId != null
						&& !categoryId.equalsIgnoreCase("")&&!categoryId.equalsIgnoreCase("0")) {
					Fragment fragment = new FragmentProductListing();
					Bundle b = new Bundle();
					b.putString(Tags.PRODUCT_NAME, "");
					b.putString(Tags.PRODUCT_KEY, "");
					b.putString(Tags.CATEGORY_KEY, categoryId);
					b.putBoolean("FROM_SEARCH", false);
					fragment.setArguments(b);
					activity.addFragment(
							fragment,
							true,
							FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							FragmentProductListing.class.getName());
	
				}				
				
			}
		});
		return prodImg;
	}

	

	
}
