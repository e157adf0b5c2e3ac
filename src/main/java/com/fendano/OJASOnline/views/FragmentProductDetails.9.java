package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {


    public int mIntQty = 1, mIntAvailableQty = 1;
    public MainActivity mainActivity;

    public CommonHelper mCommonHelper;
    public GetLoginData mGetLoginData;
    public DBService mDbService;
    public SharedPreferences mPreferencesNotification;
    public String mStringSupplierId = "";
    public TextView mTextViewMinimumQtyB2C,mTextViewMainPrice,mTextViewDiscountPrice ,mTextViewDiscountPercentage;
    public LinearLayout mLinearLayoutSpecialPrice, mLinearLayoutDiscount;
    public EditText mEditTextTotalQty;
    public PackageVO tempPackageVO;

    public String selectedPackageID = "";
    public String mStringCallNumber = "",mStringInquiryForm="";
    public ProductDetailVO mProductDetailVO;
    private GetLanguageData.GetLanguage mGetLanguage;
    public HashMap<String, PackageVO> stringPackageVOHashMap = new HashMap<>(0);


    private listing_adapter_product_details rcl_adapter;
    int cartCount = 0;
    public ImageView[] dots;
    public int dotsCount;
    boolean isFavorite = false;

    private TextView txt_PieceSet,txt_TotalPiece;


    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.debugger("jvs detail destroy...");
        mCommonHelper.freeMemory();
    }


    @Override
    public void onDestroyView() {

        Utility.debugger("jvs detail destroyview...");
        super.onDestroyView();

    }


    @SuppressLint("StringFormatMatches")
    public void onItemSelected(String selectedValue) {
        Utility.debugger("jvs onItemSelected...");
        if (stringPackageVOHashMap.get(selectedValue) != null) {
            tempPackageVO = stringPackageVOHashMap.get(selectedValue);
            mIntQty = tempPackageVO.getMinimumQuantity();
            mIntAvailableQty = tempPackageVO.getAvailableStock();
            selectedPrice = tempPackageVO.getPackagePrice();
            discountPrice = tempPackageVO.getSpecialPrice();

            mEditTextTotalQty.setText(Integer.toString(mIntQty));
            mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())));

            if (tempPackageVO.getDiscount() % 1 == 0)
                mTextViewDiscountPercentage.setText((int) tempPackageVO.getDiscount() + "%" + "\n" + mGetLanguage.getOff());
            else
                mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());

            if ((int) tempPackageVO.getDiscount() == 0) {
                Utility.debugger("jvs discount in if config....");
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package spe price0...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package pack price0...." + tempPackageVO.getPackagePrice());
                Utility.debugger("jvs package disc 0...." + tempPackageVO.getDiscount());
                mTextViewDiscountPercentage.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutDiscount.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
            } else {
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package price1...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package price2...." + tempPackageVO.getPackagePrice());
                if (Tags.ShowRedDiscountPrice) {
                    mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                } else {
                    mTextViewDiscountPercentage.setVisibility(View.GONE);
                }
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowWSPMSPPrice) {
                    mTextViewDiscountPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##")));
                } else {
                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##"));
                }

                if (mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0)
                    mTextViewDiscountPercentage.setText((int) tempPackageVO.getDiscount() + "%" + "\n" + mGetLanguage.getOff());
                else
                    mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());

                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50));
                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50));
            }


            if (Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##")));
            } else {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##"));
                // Show the original price struck through
                mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tempPackageVO.getPackagePrice();
            tempPackageVO.getDiscount();

            if (Tags.ShowWSPMSPPrice) {
                if (Double.compare(tempPackageVO.getSpecialPrice(), tempPackageVO.getPackagePrice()) == 0) {
                    mTextViewMainPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                } else {
                    if ((Tags.bln_Show_WSP_Price)) {
                        mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                    } else {
                        mTextViewMainPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
            }
        }
    }

    double basePrice = 0.0;
    double singleOptionPrice = 0.0;
    double optionPrice = 0.0;
    public double selectedPrice = 0.0;
    public double discountPrice = 0.0;


    @Override
    public void onPageSelected(int position) {

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selection));
    }


    @Override
    public void onPause() {
        super.onPause();
        Utility.debugger("jvs detail pause...");
        mCommonHelper.freeMemory();

        SharedPreferences sp = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        FragmentHomeNewTheme.mStringDeeplink = "";
        FragmentHomeNewTheme.fromhome = "";
    }

    @Override
    public void onResume() {
        super.onResume();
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

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        mCommonHelper.hideKeyboard(mainActivity);

        mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        mPreferencesNotification.edit().clear().commit();

        // UI operations
        if (mProductDetailVO != null) {
            updateCartUI();
            isFavorite = new DBService().getProductFromOrderList(mainActivity, mProductDetailVO.getSku()) != null;
        }
        if (Tags.Listing_Varient_Product_DetailsPage) {
            if(mProductDetailVO!=null && mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                for(int i = 0 ; i < mProductDetailVO.getPackageList().size(); i++){
                    mProductDetailVO.getPackageList().get(i).setPlusMinus(0);
                    mProductDetailVO.getPackageList().get(i).setPieceCalculation(0);
                }
                txt_PieceSet.setText(getResources().getString(R.string.NoSet)+" : 0");
                txt_TotalPiece.setText(getResources().getString(R.string.NoPiece)+" : 0");
                  if (Tags.Listing_Varient_Product_DetailsPage && (mProductDetailVO.getAttributeList().size() >= 2)) {
            rcl_adapter.notifyDataSetChanged();
        }
            }
        }
        cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
        mainActivity.updateCartCount(cartCount);
        displayFavorite();


        checkCart();
        Utility.debugger("jvs finalPriceCart..." + optionPrice);
        Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);
        if (mProductDetailVO != null) {
            if (mProductDetailVO.getPackageDetails() != null) {
                if(mProductDetailVO.getPackageList()!=null) {
                    if (mProductDetailVO.getPackageList().size() == 1) {
                        mIntQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();
                    } else {
                        mIntQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
                    }
                }
            } else {
                mIntQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
            }
            Utility.debugger("jvs mIntQty on resume..." + mIntQty);
            mEditTextTotalQty.setText(Integer.toString(mIntQty));

            if (mProductDetailVO.getTypeId() != null) {
                if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                    Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
                    if (selectedPackageID != null && !selectedPackageID.equalsIgnoreCase(""))
                        onAttributeChanged(selectedPackageID);
                } else {
                    Utility.debugger("jvs discount..." + String.valueOf(mProductDetailVO.getDiscount()));
                    if (!String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("") && !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0") && !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0.0")) {
                        if (Tags.ShowRedDiscountPrice) {
                            mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewDiscountPercentage.setVisibility(View.GONE);
                        }
                        mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                        mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                        if (optionPrice != 0) {
                            Utility.debugger("jvs option_total if..." + optionPrice + " special...." + mProductDetailVO.getSpecialPrice());
                            if (Tags.ShowWSPMSPPrice) {
                                if ((Tags.bln_Show_WSP_Price)) {
                                    mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                                } else {
                                    mTextViewMainPrice.setVisibility(View.GONE);
                                }
                            } else {
                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
                            }
                        } else {
                            Utility.debugger("jvs option_total else..." + optionPrice);

                            if (Tags.ShowWSPMSPPrice) {
                                if ((Tags.bln_Show_WSP_Price)) {
                                    mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                                } else {
                                    mTextViewMainPrice.setVisibility(View.GONE);
                                }
                            } else {
                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
                            }

                        }

                    } else {
                        Utility.debugger("jvs option_total in if...");
                        mTextViewDiscountPrice.setVisibility(View.GONE);
                        mTextViewDiscountPercentage.setVisibility(View.GONE);
                        mLinearLayoutDiscount.setVisibility(View.GONE);
                        mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                        if (Tags.ShowWSPMSPPrice) {
                            mTextViewMainPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")));
                        } else {
                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##"));
                        }

                    }
                }
            }
        }
    }

    public void requestForPrice() {
        Utility.debugger("jvs mStringInquiryForm click..." + mStringInquiryForm);
        if (mStringInquiryForm.equalsIgnoreCase("1")) {
            Fragment fragment = new FragmentSubmitForm();
            Bundle bundle = new Bundle();
            bundle.putString("product_id", mProductDetailVO.getProductId());
            bundle.putString("product_name", mProductDetailVO.getProduct_name());
            bundle.putString("product_sku", mProductDetailVO.getSku());
            fragment.setArguments(bundle);
            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentSubmitForm.class.getName());
        } else {
            if (mStringCallNumber.equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mGetLanguage.getNumberofsellernotavailble()).show(mainActivity);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mStringCallNumber));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void openYouTubeWebview(String url) {

        CommonClass commonClass = new CommonClass();

        Log.v("log_tag", "Image URL " + url + "?width=" + commonClass.DeviceWidth_DP(getActivity()));

        ArrayList<String> ar = new ArrayList();
        ar.add(0, url + "?width=1000");

        Fragment fragment = new FragmentProductDetailFullImage();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Tags.IMAGES_INTENT, ar);
        bundle.putInt(Tags.IMAGES_POSITION, 0);
        fragment.setArguments(bundle);
        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetailFullImage.class.getName());
    }


}
