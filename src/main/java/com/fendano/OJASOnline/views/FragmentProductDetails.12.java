package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.OptionVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener,android.view.View.OnClickListener {
    public MainActivity mainActivity;

	/* main product details */

    // VO,s
    public ProductDetailVO mProductDetailVO;

    public GetLoginData mGetLoginData;
    public String mStringCustomOptonID = "";
    public String mStringWishlistPrice = "";
    public String mStringSingleName = "";
    public String mStringSingleID = "";
    public String mStringFinalName = "";
    public String mStringFinalID = "";
    public String mStringMultipleNameFirst = "";
    public String mStringMultipleNameSecond = "";
    public String mStringMultipleNameFirstID = "";
    public String mStringMultipleNameSecondID = "";
    public String mStringpStock = "";

    public TextView mTextViewMainPrice;
    public TextView mTextViewDiscountPrice;
    public RadioGroup mRadioGroup;
    public RadioGroup.LayoutParams mRadioGroupLayoutParams;
    public Dialog popupViewSingleSelection;
    public TextView mTextViewOptionsTitleSingle;

    public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap = new HashMap<CustomOptionVO, ArrayList<OptionVO>>(
            0);
    public ArrayList<OptionVO> optionVOArrayListSingleMain;

    public ArrayList<EditText> mEditTextArrayList;

    double basePrice = 0;
    double discountAmount;
    static String firstCustomOptionId = "";
    static String firstAttributeValue = "";
    static String secondCustomOptionId = "";
    static String secondAttributeValue = "";
    double singleOptionPrice = 0;
    double firstOptionPrice = 0;
    double secondOptionPrice = 0;
    List<String> optionPriceStrings;
    double lastOptionPrice;
    double firstCustomOptionPrice = 0;
    double grandTotalPrice=0;

    // The option edit texts use id 10 for the first option and 11 for the second one.
    @SuppressLint("ResourceType")
    @TargetApi(16)
    public void singleOptionsView(final CustomOptionVO customOptionVO, final ArrayList<OptionVO> optionVOList,
                                  final EditText currentView, boolean isToClear) {
        int Build_VERSION = Build.VERSION.SDK_INT;

        mRadioGroup.removeAllViews();
        Utility.debugger("jvs isToClear..." + isToClear);
        if (isToClear) {

            singleOptionPrice=0;

            optionHashMap.clear();
            currentView.setText("");

            new ArrayList<OptionVO>();
            mStringFinalID = "";
            mProductDetailVO.setOptionStringID("");

            if (currentView.getText().toString().length() == 0) {
                Utility.debugger("jvs single view length 0...");
                Drawable img ;
                if (Build_VERSION >= Build.VERSION_CODES.LOLLIPOP) {
                    img = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    img = getResources().getDrawable(R.drawable.ic_blank);
                }
                img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.4), (int) (img.getIntrinsicHeight() * 0.4));

                currentView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            } else {
                Utility.debugger("single view length 111...");
            }

            if (currentView.getId() == 10) {
                firstCustomOptionId = "";
                firstAttributeValue = "";
                Utility.debugger("jvs edit 10..." + currentView.getText().toString());
                firstOptionPrice=0;
                firstCustomOptionPrice=0;
                mStringMultipleNameFirst="";
            } else {
                Utility.debugger("jvs edit 11..." + currentView.getText().toString());
                secondCustomOptionId = "";
                secondAttributeValue = "";
                secondOptionPrice=0;
                grandTotalPrice=0;
                mStringMultipleNameSecond="";
            }

            Utility.debugger("jvs after add 1st..." + firstOptionPrice);
            Utility.debugger("jvs after add 2nd..." + secondOptionPrice);
            if (mProductDetailVO.getSpecialPrice() != 0) {

                if(Tags.ShowWSPMSPPrice){
                    mTextViewMainPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }	else{
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }

            } else {
                if(Tags.ShowWSPMSPPrice){
                    if(Tags.bln_Show_WSP_Price){
                        mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,
                                mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                                "##,###,##0.##"));
                    }	else
                        mTextViewMainPrice.setVisibility(View.GONE);

                } else{
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }

            }			Utility.debugger("jvs special price..." + mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice);
            Utility.debugger("jvs each price..." + mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice);

            if(Tags.ShowWSPMSPPrice){
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP+
                        Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice,
                                basePrice, "##,###,##0.##"));
            }else{
                mTextViewDiscountPrice.setText(
                        Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice,
                                basePrice, "##,###,##0.##"));
            }
            mProductDetailVO.setOptionstring("");

            updateCartUI();
        } else {
            if (customOptionVO.getName() != null && !customOptionVO.getName().equalsIgnoreCase("")) {
                mTextViewOptionsTitleSingle.setText(customOptionVO.getName());
            }
            try {
                if (optionVOList != null && optionVOList.size() > 0) {
                    Utility.debugger("jvs optionVOList in if...");
                    for (int i = 0; i < optionVOList.size(); i++) {

                        final RadioButton mRadioButton = new RadioButton(mainActivity);

                       if (optionVOList.get(i).getPrice() == 0) {

                            mRadioButton.setText(optionVOList.get(i).getName());

                        } else {

                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {

                                    mRadioButton.setText(optionVOList.get(i).getName());

                                } else {

                                    if (Tags.bln_Spinner_NameOnly)
                                        mRadioButton.setText(optionVOList.get(i).getName());
                                    else
                                        mRadioButton
                                                .setText(optionVOList.get(i).getName()
                                                        + " "
                                                        + Utility.getDecimalFormateForCheckout(mainActivity,
                                                        optionVOList.get(i).getPrice(),
                                                        basePrice, "##,###,##0.##"));

                                }

                            } else {

                                if (Tags.bln_Spinner_NameOnly)
                                    mRadioButton.setText(optionVOList.get(i).getName());
                                else
                                    mRadioButton.setText(optionVOList.get(i)
                                            .getName()
                                            + " "
                                            + Utility.getDecimalFormateForCheckout(mainActivity,
                                            optionVOList.get(i).getPrice(), basePrice,
                                            "##,###,##0.##"));
                            }

                        }

                        Drawable drawable = getResources()
                                .getDrawable(R.drawable.radio_button_selector);
                        drawable.setBounds(0, 0,

                                getResources().getInteger(
                                        R.integer.radiobutton
                                ),

                                getResources().getInteger(
                                        R.integer.radiobutton
                                )
                        );
                        mRadioButton.setCompoundDrawables(null, null, null,
                                null);

                        mRadioButton.setId(i);
                        mRadioButton.setButtonDrawable(android.R.color.transparent);
                        mRadioButton.setBackgroundDrawable(null);
                        mRadioButton.setTextSize(13);

                        mRadioButton.setTag(optionVOList.get(i));

                        mRadioButton.setTextColor(Color.BLACK);
                        mRadioButton.setGravity(Gravity.LEFT);
                        mRadioButton.setPadding(10, 12, 10, 12);

                        if (Tags.bln_Spinner_WithColor) {
                            ColorGreyInRadioButton(optionVOList, mRadioButton, i);
                        }
                       mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            @SuppressLint("ResourceType")
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                ArrayList<Integer> price_list = new ArrayList<Integer>();
                                optionPriceStrings = new ArrayList<String>();
                                optionVOArrayListSingleMain = new ArrayList<OptionVO>(0);

                                optionVOArrayListSingleMain.add((OptionVO) buttonView.getTag());

                                optionHashMap.put(customOptionVO, optionVOArrayListSingleMain);
                                popupViewSingleSelection.dismiss();

                                for (int i = 0; i < optionVOArrayListSingleMain.size(); i++) {
                                    mStringCustomOptonID = customOptionVO.getId();
                                    currentView.setTextColor(getResources().getColor(R.color.blue_color));
                                    Log.v("log_tag", "pSTock " + optionHashMap.get(customOptionVO).get(i).getpStock());
                                    mStringpStock = optionHashMap.get(customOptionVO).get(i)
                                            .getpStock();

                                    if (optionHashMap.get(customOptionVO).get(i).getPrice() == 0) {
                                        currentView.setText(optionHashMap.get(customOptionVO).get(i)
                                                .getName());

                                        mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                        mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();


                                    } else {

                                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                            if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {

                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());

                                            } else {

                                                if (Tags.bln_Spinner_NameOnly)
                                                    currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                else
                                                    currentView.setText(optionHashMap.get(customOptionVO).get(i).getName() + " "
                                                            + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), basePrice, "##,###,##0.##"));

                                            }

                                        } else {
                                            if (Tags.bln_Spinner_NameOnly)
                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                            else
                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName() + " "
                                                        + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), basePrice, "##,###,##0.##"));
                                        }

                                        mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                        mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();

                                    }
                                    if (currentView.getId() == 10) {

                                        firstCustomOptionId = customOptionVO.getId();
                                        firstAttributeValue = optionHashMap.get(customOptionVO).get(i).getValue();

                                    } else {

                                        secondCustomOptionId = customOptionVO.getId();
                                        secondAttributeValue = optionHashMap.get(customOptionVO).get(i).getValue();
                                    }

                                }

                                if (currentView.getText().toString().length() == 0) {
                                    Utility.debugger("jvs length 0000......");

                                } else {
                                    Utility.debugger("jvs length in else 11111......");

                                    Drawable img ;
                                    int Build_VERSION = Build.VERSION.SDK_INT;
                                    if (Build_VERSION >= Build.VERSION_CODES.LOLLIPOP) {
                                        img = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                    } else {
                                        img = getResources().getDrawable(R.drawable.ic_delete);
                                    }
                                    int h = img.getIntrinsicHeight();
                                    int w = img.getIntrinsicWidth();
                                    Utility.debugger("jvs height..." + h);
                                    Utility.debugger("jvs width..." + w);
                                    img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.4), (int) (img.getIntrinsicHeight() * 0.4));

                                    currentView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                                }

                                if (currentView.getId() == 10) {
                                    mStringMultipleNameFirst = mStringSingleName;
                                    mStringMultipleNameFirstID = mStringSingleID;

                                    if (Tags.bln_InStockQtyDisplay) {
                                        Utility.debugger("jvs In Stock...");

                                        StockCheckSelection(mStringpStock);
                                    }

                                } else {

                                    if (currentView.getId() == 11) {
                                        mStringMultipleNameSecond = mStringSingleName;
                                        mStringMultipleNameSecondID = mStringSingleID;
                                    }

                                }

                                for (int i = 0; i < mEditTextArrayList.size(); i++) {
                                    CustomOptionVO temp = (CustomOptionVO) mEditTextArrayList.get(i).getTag();
                                    ArrayList<OptionVO> optionVOList = optionHashMap.get(temp);
                                    if (optionVOList != null && optionVOList.size() > 0) {
                                        if (temp.getType().equalsIgnoreCase(
                                                Tags.CUSTOM_SINGLESELECTION_VIEW)) {
                                            for (int j = 0; j < optionVOList.size(); j++) {

                                                double lastOptionPriceInInteger = optionVOList.get(j)
                                                        .getPrice() * basePrice;

                                                optionPriceStrings.add(String
                                                        .valueOf(lastOptionPriceInInteger));

                                                lastOptionPrice = Double
                                                        .valueOf(optionPriceStrings.get(j));

                                                price_list.add((int) optionHashMap.get(
                                                        customOptionVO).get(j).getPrice());

                                            }
                                        }
                                    }
                                }
                                // Takes the last collected price of the selected option
                                double totalprice = 0.0;
                                for (int i = 0; i < price_list.size(); i++) {
                                    totalprice = price_list.get(i);
                                }
                                if (mStringMultipleNameSecond.equalsIgnoreCase("")) {

                                    mStringFinalName = mStringMultipleNameFirst;
                                    mStringFinalID = mStringMultipleNameFirstID;
                                } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {

                                    mStringFinalName = mStringMultipleNameSecond;
                                    mStringFinalID = mStringMultipleNameSecondID;

                                } else {
                                    mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                    mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;
                                }

                                mProductDetailVO.setOptionstring(mStringFinalName);
                                mProductDetailVO.setOptionStringID(mStringFinalID);
                                /** Update cart UI **/
                                updateCartUI();
                                discountAmount = mProductDetailVO.getEachPrice() * basePrice * mProductDetailVO.getDiscount() / 100;

                                if (Tags.bln_SpinnerSelection_PriceComeToMain) {

                                    double mDoubleFinalPriceSingle = 0.0;


                                    if (mProductDetailVO.getDiscount() != 0
                                            && mProductDetailVO.getSpecialPrice() != 0) {
                                        mDoubleFinalPriceSingle = mProductDetailVO
                                                .getSpecialPrice();
                                    } else {
                                        mDoubleFinalPriceSingle = mProductDetailVO
                                                .getEachPrice();
                                    }

                                    if (currentView.getId() == 10) {

                                        firstOptionPrice = totalprice;


                                    } else if (currentView.getId() == 11) {

                                        secondOptionPrice = totalprice;
                                    }

                                    Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);


                                    singleOptionPrice = firstOptionPrice + secondOptionPrice;

                                    Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);

                                    Utility.debugger("jvs mDoubleCustomPriceSingle..." + (mDoubleFinalPriceSingle + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice));


                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, singleOptionPrice, basePrice,
                                            "##,###,##0.##"));


                                    Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                    mTextViewDiscountPrice.setVisibility(View.GONE);
                                    mTextViewDiscountPrice.setText(
                                            Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));

                                } else {

                                    double mDoubleFinalPriceSingle = 0.0;

                                    if (currentView.getId() == 10) {

                                        firstOptionPrice = totalprice;


                                    } else if (currentView.getId() == 11) {

                                        secondOptionPrice = totalprice;
                                    }

                                    Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);


                                    singleOptionPrice = firstOptionPrice + secondOptionPrice;

                                    Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);


                                    if (mProductDetailVO.getDiscount() != 0
                                            && mProductDetailVO.getSpecialPrice() != 0) {

                                        double mDoubleCustomPriceSingle = (mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                        ;
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);


                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Show_WSP_Price) {
                                                mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                        basePrice, "##,###,##0.##"));
                                            } else {
                                                mTextViewMainPrice.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        }

                                    } else {


                                        double mDoubleCustomPriceSingle = (mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                        ;
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);

                                        if (Tags.ShowWSPMSPPrice) {
                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        } else {
                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        }

                                    }


                                    Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);

                                    if (Tags.ShowWSPMSPPrice) {

                                        mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));
                                    } else {
                                        mTextViewDiscountPrice.setText(
                                                Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));
                                    }

                                }
                            }
                        });

                        if (!Tags.bln_Spinner_WithColor) {
                            if (Build.VERSION.SDK_INT < 16) {
                                mRadioButton.setBackgroundDrawable(getResources().getDrawable(
                                        R.drawable.custom_divider));
                            } else {
                                mRadioButton.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                            }
                        }
                        mRadioGroupLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mRadioGroup.addView(mRadioButton, mRadioGroupLayoutParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
