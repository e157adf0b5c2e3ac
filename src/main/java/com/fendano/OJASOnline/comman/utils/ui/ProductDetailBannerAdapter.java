package com.fendano.OJASOnline.comman.utils.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductDetailFullImage;
import com.fendano.OJASOnline.vos.ProductDetailVO;

import java.util.ArrayList;

/**
 * Pages of the product's images at the top of the product details; a tap opens the images full screen
 * at the tapped one. (The product list is passed by the callers along with the images; the pages need
 * only the image URLs.)
 */
public class ProductDetailBannerAdapter extends PagerAdapter {

    private MainActivity mainActivity;
    private ArrayList<String> mImageUrls;

    public ProductDetailBannerAdapter(MainActivity mainActivity, ArrayList<String> imageUrls,
                                      ArrayList<ProductDetailVO> productDetailList) {
        this.mainActivity = mainActivity;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** The image list is shared with the screen, which changes it: pages are rebuilt on each change */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = mainActivity.getLayoutInflater().inflate(R.layout.ui_product_detail_banner, container, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.ui_product_detail_banner_imageview);
        Glide.with(mainActivity).load(mImageUrls.get(position)).placeholder(R.drawable.bg_placeholder).into(imageView);

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentProductDetailFullImage();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(Tags.IMAGES_INTENT, new ArrayList<String>(mImageUrls));
                bundle.putInt(Tags.IMAGES_POSITION, position);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        FragmentProductDetailFullImage.class.getName());
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
