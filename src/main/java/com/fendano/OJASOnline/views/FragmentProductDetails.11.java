package com.fendano.OJASOnline.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.net.URL;
import java.util.ArrayList;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener
        , View.OnClickListener {
    public MainActivity mainActivity;
    public ProductDetailVO mProductDetailVO;
    public String mStringAppPlatform = "";
    public String mStringShareApp = "";
    double basePrice = 0.0d;

    public void shareIntentProduct() {
        final int SDK_INT = Build.VERSION.SDK_INT;

        if (mStringAppPlatform.equalsIgnoreCase("Free")) {
            try {
                String description;
                if (mProductDetailVO.getDiscount() != 0.0d) {
                    description = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n\n" + mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n" + mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getSpecialPrice(),basePrice, "##,###,##0.##")
                            + "\n" + mGetLanguage.getDiscount()
                            + " : " +(int)mProductDetailVO.getDiscount() + "%" + "\n" + mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getSpecialPrice(),basePrice, "##,###,##0.##") + "\n\n" + mStringShareApp;
                } else {
                    description = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n\n" + mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n" + mGetLanguage.getPrice() + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(),basePrice, "##,###,##0.##") + "\n\n" + mStringShareApp;
                }


                Bitmap bitmap = BitmapFactory.decodeStream(new URL(mProductDetailVO.getImage()).openConnection().getInputStream());
                Uri bmpUri = getLocalBitmapUri(bitmap);

                if (bmpUri != null) {
                    // Share the text together with the product image
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, description);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    if(SDK_INT >= 19)
                        startActivityForResult(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()), 1);
                    else
                        getActivity().startActivity(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()));


                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, description);

                    if(SDK_INT >= 19)
                        startActivityForResult(Intent.createChooser(shareIntent,mGetLanguage.getSharevia()), 1);
                    else
                        getActivity().startActivity(Intent.createChooser(shareIntent,mGetLanguage.getSharevia()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mProductDetailVO.getUrl() != null && !mProductDetailVO.getUrl().equalsIgnoreCase("")) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mGetLanguage.getHeycheckthisout());
                intent.putExtra(Intent.EXTRA_TEXT, mProductDetailVO.getUrl());
                startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
            }
        }
    }

    public void shareMultipleImages(ArrayList<Uri> imageUris, Activity activity,String shareText, boolean isShareName,
                                    boolean isShareProdDesc, boolean isShareMetaDesc) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/png");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Product Images");
        if (isShareName || isShareProdDesc || isShareMetaDesc) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Images"));

    }
    private GetLanguageData.GetLanguage mGetLanguage;
}
