package com.fendano.OJASOnline.views;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,AttributeSelectionManagerTemp.OnAttributeChangeListener,View.OnClickListener
{



    public RelativeLayout mRelativeLayoutDetail;
    public RelativeLayout mRelativeLayoutShortDesc;
    public LinearLayout mTextViewMainDesc;
    public ImageView mImageViewArrow;
   public TextView mTextViewMainPrice,mTextViewQtyPlus,mTextViewQtyMinus;
    public  MainActivity mainActivity;
    ArrayList<ProductDetailVO> productDetailList;
    public ViewPager mViewPagerTop;
    public TextView  mTextViewInStock,mTextViewDiscountPrice,mTextViewPriceDroplable,mTextViewMinimumQty,mTextViewMinimumQtyB2C;
    public View mViewLines;
    // pager adapter
    public ProductDetailBannerAdapter mAdapter;
    public ImageView   mImageViewPlaceholder;
   public int dotsCount;
    public int mIntQty=1,mIntMaxQty=0,mIntTotalQtyIncrmnt=1,mIntincrQty=1;
    public  EditText mEditTextTotalQty;
   public ProductDetailVO mProductDetailVO;
    static ArrayList<String> bannerImageUrls;
    public String mStringShortDesc="",selectedPackageID="";
    boolean inStock=false;
    public HashMap<String,PackageVO> stringPackageVOHashMap=new HashMap<>(0);
    double basePrice=0.0;
    public  double totalPrice=0.0,selectedPrice=0.0,discountPrice=0.0,discountTotalPrice=0.0;
    private  GetLanguageData.GetLanguage mGetLanguage;
    WebView webViewShortDesc;
    public CommonHelper mCommonHelper;

    @Override
    public void onAttributeChanged(String selectedPackageId)
    {
        Utility.debugger("jvs onAttributeChanged called id..."+selectedPackageId);
        if(stringPackageVOHashMap.get(selectedPackageId)!=null)
        {
            Utility.debugger("jvs config stock status..." + stringPackageVOHashMap.get(selectedPackageId).getStockStatus());
            Utility.debugger("jvs config size..." + stringPackageVOHashMap.get(selectedPackageId).getSize());
            if (stringPackageVOHashMap.get(selectedPackageId).getStockStatus() == 1)
            {
                inStock = true;
                mTextViewInStock.setText(mGetLanguage.getInstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                if(Tags.MinSTOCKOrder)
                {
                    mTextViewInStock.setVisibility(View.VISIBLE);mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);mViewLines.setVisibility(View.VISIBLE);
                    if(Tags.MinSTOCKOrder)
                    mTextViewMinimumQty.setVisibility(View.VISIBLE);
                }
                else
                {
                    mTextViewInStock.setVisibility(View.GONE);mTextViewMinimumQtyB2C.setVisibility(View.GONE);mViewLines.setVisibility(View.GONE);mTextViewMinimumQty.setVisibility(View.GONE);
                }
            }
            else
            {
                inStock = false;selectedPackageID = null;
                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));mTextViewMinimumQty.setVisibility(View.GONE);mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                if(Tags.MinSTOCKOrder)
                {
                    mTextViewInStock.setVisibility(View.VISIBLE);mViewLines.setVisibility(View.VISIBLE);
                }
                else
                {
                    mTextViewInStock.setVisibility(View.GONE);mViewLines.setVisibility(View.GONE);
                }
            }
    //---------------------------------------------------------------set selected attributes here -------------------------------------

            selectedPackageID = selectedPackageId;
            Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(selectedPackageId).getSubProductId());
            mProductDetailVO.setSelectedPakageId(selectedPackageID);
    //----------------------------------------------------------------------------------------------------------------------------------
            mStringShortDesc=stringPackageVOHashMap.get(selectedPackageID).getDescription();
            Utility.debugger("jvs package description..." + mStringShortDesc);
            if(mStringShortDesc!=null&&!mStringShortDesc.equalsIgnoreCase(""))
            {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                mTextViewMainDesc.setVisibility(View.VISIBLE);
                webViewShortDesc.getSettings().setJavaScriptEnabled(true);
                webViewShortDesc.getSettings().setAppCacheEnabled(false);
                webViewShortDesc.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webViewShortDesc.setWebViewClient(new AppWebViewClient());
                webViewShortDesc.setLongClickable(false);
                webViewShortDesc.setHapticFeedbackEnabled(false);
                webViewShortDesc.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v)
                    {
                        return true;
                    }
                });
                webViewShortDesc.loadData(mStringShortDesc, "text/html", "UTF-8");
            }
            else {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
            }
            if(mProductDetailVO.getDescription()!=null) {
                if(!mProductDetailVO.getDescription().equalsIgnoreCase("")){
                    mImageViewArrow.setVisibility(View.VISIBLE);
                    mRelativeLayoutDetail.setClickable(true);mRelativeLayoutDetail.setEnabled(true);
                }else{
                    mImageViewArrow.setVisibility(View.GONE);
                    mRelativeLayoutDetail.setClickable(false);mRelativeLayoutDetail.setEnabled(false);
                }
            }
            // web links in the description open in an external browser
            webViewShortDesc.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
                    {

                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            if (stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==1) {
                mTextViewPriceDroplable.setText(mGetLanguage.getNotifydropprice());
            } else {
                mTextViewPriceDroplable.setText(mGetLanguage.getNotifybackstock());
            }

            if (stringPackageVOHashMap.get(selectedPackageID).getDescription() != null && !stringPackageVOHashMap.get(selectedPackageID).getDescription().equalsIgnoreCase("")) {
                webViewShortDesc.loadData(stringPackageVOHashMap.get(selectedPackageID).getDescription(), "text/html", "UTF-8");
            }
            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
            mEditTextTotalQty.setText(Integer.toString(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    if(mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")&&stringPackageVOHashMap.get(selectedPackageID)!=null&&stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0)
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                        return;
                    }
                    mEditTextTotalQty.clearFocus();
                    mIntQty=Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
                    mIntincrQty=mIntQty+Integer.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                    mIntMaxQty=stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                    mIntTotalQtyIncrmnt=stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                    Utility.debugger("jvs current qty in plus attr......."+ mIntQty);
                    Utility.debugger("jvs minimum qty in plus attr......."+ mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in plus attr....."+ mIntMaxQty);
                    Utility.debugger("jvs increment qty in plus attr....."+ mIntTotalQtyIncrmnt);
                    Utility.debugger("jvs cur incr qty in plus attr....."+ mIntincrQty);


                    if(mIntincrQty<=mIntMaxQty)
                    {
                            if(mProductDetailVO.getQtyIncrement()!=null) {
                                mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                            }else {
                                mIntQty = mIntQty + 1;
                            }
                    }

                    Utility.debugger("jvs selectedPrice plus attr..."+ selectedPrice);
                    Utility.debugger("jvs discountPrice plus attr..."+ discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice=discountPrice;
                    mEditTextTotalQty.setText(Integer.toString(mIntQty));
                }
            });
            mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (!mCommonHelper.check_Internet(getActivity()))
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    if(mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")&&stringPackageVOHashMap.get(selectedPackageID)!=null&&stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0)
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                        return;
                    }

                    mEditTextTotalQty.clearFocus();
                    mIntQty=Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
                    mIntincrQty=mIntQty+Integer.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                    mIntMaxQty=stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                    mIntTotalQtyIncrmnt=stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                    Utility.debugger("jvs current qty in minus attr......."+ mIntQty);
                    Utility.debugger("jvs minimum qty in minus attr......."+ mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in minus attr....."+ mIntMaxQty);
                    Utility.debugger("jvs increment qty in minus attr....."+ mProductDetailVO.getQtyIncrement());

                    if(mIntQty>Integer.valueOf(mProductDetailVO.getMinimumQty())) {
                        if(mProductDetailVO.getQtyIncrement()!=null) {
                            mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                        }else {
                            mIntQty = mIntQty - 1;
                        }
                    }
                    else
                    {
                        mIntQty=Integer.valueOf(mProductDetailVO.getMinimumQty());
                    }

                    Utility.debugger("jvs selectedPrice minus attr..."+ selectedPrice);
                    Utility.debugger("jvs discountPrice minus attr..."+ discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice=discountPrice;
                    mEditTextTotalQty.setText(Integer.toString(mIntQty));
                }
            });

            if(stringPackageVOHashMap.get(selectedPackageID).getImageUrls()!=null &&stringPackageVOHashMap.get(selectedPackageID).getImageUrls().size()>0) {
                bannerImageUrls.clear();
                bannerImageUrls.addAll(stringPackageVOHashMap.get(selectedPackageID).getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount =0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);
            } else if(mProductDetailVO.getImageUrls()!=null &&mProductDetailVO.getImageUrls().size()>0) {
                bannerImageUrls.clear();
                bannerImageUrls.addAll(mProductDetailVO.getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount =0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);
            } else{
                mImageViewPlaceholder.setVisibility(View.VISIBLE);
                mViewPagerTop.setVisibility(View.GONE);
                // no images
            }
            // ---------- setting selected price

            selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
            Utility.debugger("jvs selectedPrice..."+ selectedPrice);
            discountPrice= stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice();
            totalPrice = selectedPrice;
            discountTotalPrice=discountPrice;
            Utility.debugger("jvs totalPrice..."+ totalPrice);

            if (!Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, basePrice,"##,###,##0.##"));
            }else{
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, basePrice,"##,###,##0.##"));
            }
            if(discountPrice!=0) {
                if (!Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                } else {
                    if (Double.compare(discountPrice,totalPrice)==0) {
                        mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                    } else if(Tags.bln_Show_WSP_Price){
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                    }
                    else
                        mTextViewMainPrice.setVisibility(View.GONE);
                }
            }else{
                if (!Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,  selectedPrice, basePrice,"##,###,##0.##"));
                } else {
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity,  selectedPrice, basePrice,"##,###,##0.##"));
                }
            }
        }
        else
        {
            inStock=false;
            Utility.debugger("jvs on attributechange in else...");
        }
        updateCartUI();
    }

    public class AppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
