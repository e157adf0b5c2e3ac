package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
        AttributeSelectionManagerTemp.OnAttributeChangeListener,View.OnClickListener{

    public Dialog popupViewSingleSelection;
    public RelativeLayout.LayoutParams mReLayoutParams;
    public LinearLayout mLinearMultipleMain;
    public TextView mTextViewDialogOK,mTextViewDialogCancel,mTextViewOptionsTitle,mTextViewMainPrice,mTextViewDiscountPrice;

    public String mStringCustomOptonID = "",optionString = "",newStringOption = "",mStringWishlistPrice = "";
    public MainActivity mainActivity;
    public String mStringFinalName = "", mStringFinalID = "";
    public String mStringMultipleNameFirst = "", mStringMultipleNameSecond = "";
    public String mStringMultipleNameFirstID = "", mStringMultipleNameSecondID = "";
    public GetLoginData mGetLoginData;
    public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap = new HashMap<>(0);

    boolean flagI = false,flagLSecond = false;

    static String firstCustomOptionId = "",firstAttributeValue = "",
            secondCustomOptionId = "", secondAttributeValue = "";
    double mDoublePriceFormatValue = 0.0,mDoubleFinalPrice = 0.0,mDoublePriceSngleOption = 0.0,mDoubleFinal = 0.0, mDoubleFirstOptionWise = 0.0,
            mDoubleSecondOptionWise = 0.0,mTotalMultipleOneMultiple = 0.0, mTotalMultipleTwoMultiple = 0.0;
    public double totalPrice = 0.0;

    ArrayList<Integer> mTotalPriceMultipleOne = new ArrayList<>();
    ArrayList<Integer> mTotalPriceMultipleTwo = new ArrayList<>();
    public ProductDetailVO mProductDetailVO;
    double discountAmount;

    @SuppressLint("ResourceType")
    public void multipleOptionsView(final CustomOptionVO customOption, final ArrayList<OptionVO> options, final EditText editText, final boolean isToClear) {

        Utility.debugger("jvs edit id..." + editText.getId());
        mLinearMultipleMain.removeAllViews();

        Utility.debugger("jvs isToClear in multi..." + isToClear);

        if (isToClear) {
            flagLSecond = false;

            optionHashMap.clear();

            optionString = "";

            // id 10 is the first multiple-option field, id 11 the second
            if (editText.getId() == 10)
                mStringMultipleNameFirst = "";
            if (editText.getId() == 11)
                mStringMultipleNameSecond = "";


            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameFirst;
                mStringFinalID = mStringMultipleNameFirstID;
            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameSecondID;
            } else {
                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameFirstID + " , " + mStringMultipleNameSecondID;
            }


            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++)
                    options.get(i).setSelected(false);
            }

            editText.setText("");

            if (editText.getId() == 10) {
                firstCustomOptionId = "";
                firstAttributeValue = "";
                mDoubleSecondOptionWise = 0.0;
                mTotalMultipleOneMultiple = 0.0;
            }
            if (editText.getId() == 11) {
                secondCustomOptionId = "";
                secondAttributeValue = "";
                mDoubleFirstOptionWise = 0.0;
                mTotalMultipleTwoMultiple = 0.0;
            }

            if ((editText.getText().toString().length() == 0)) {

                Utility.debugger("jvs single view length 0...");

                Drawable draw5;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    draw5 = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    draw5 = getResources().getDrawable(R.drawable.ic_blank);
                }
                int height = draw5.getIntrinsicHeight();
                int width = draw5.getIntrinsicWidth();
                Utility.debugger("jvs height..." + height);
                Utility.debugger("jvs width..." + width);
                draw5.setBounds(0, 0, (int) (draw5.getIntrinsicWidth() * .4), (int) (draw5.getIntrinsicHeight() * .4));
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, draw5, null);
            } else
                Utility.debugger("single view length 111...");


            Utility.debugger("jvs come in if mStringFinalName..." + mStringFinalName);
            Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
            Utility.debugger("jvs mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
            Utility.debugger("jvs mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);


            mProductDetailVO.setOptionstring(mStringFinalName);
            mProductDetailVO.setOptionStringID(mStringFinalID);


            if ((mProductDetailVO.getSpecialPrice() != 0.0)) {
                mDoubleFinal = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    if (Tags.bln_Show_WSP_Price) {
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                    } else {
                        mTextViewMainPrice.setVisibility(View.GONE);
                    }
                } else {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));

                }
            } else {
                mDoubleFinal = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                } else {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                }
            }

            if (Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
            } else {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
            }

            updateCartUI();


        } else {
            if (customOption.getIs_required().equalsIgnoreCase("1")) {
                flagI = false;
            } else {
                flagI = true;
            }

            if ((customOption.getName() != null) && (!customOption.getName().equalsIgnoreCase("")))
                mTextViewOptionsTitle.setText(customOption.getName());
            try {
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        CheckBox checkBox = new CheckBox(mainActivity);
                        if (options.get(i).getPrice() == 0.0)
                            checkBox.setText(options.get(i).getName());
                        else {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if ((mStringWishlistPrice.equalsIgnoreCase("0")) || (mStringWishlistPrice.equalsIgnoreCase("3"))) {
                                    checkBox.setText(options.get(i).getName());
                                } else {
                                    checkBox.setText(options.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, options.get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                }
                            } else {
                                checkBox.setText(options.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, options.get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                            }
                        }
                        checkBox.setId(i);
                        checkBox.setTag(options.get(i));
                        if (options.get(i).isSelected())
                            checkBox.setChecked(true);
                        else
                            checkBox.setChecked(false);

                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                int pos = ((CheckBox) compoundButton).getId();
                                options.get(pos).setSelected(b);
                                optionHashMap.put(customOption, options);
                            }
                        });

                        mReLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLinearMultipleMain.addView(checkBox, mReLayoutParams);
                    }
                    mTextViewDialogOK.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View view) {
                            flagLSecond = false;
                            popupViewSingleSelection.dismiss();
                            mTotalPriceMultipleOne.clear();
                            mTotalPriceMultipleTwo.clear();

                            optionString = "";

                            if (customOption.getIs_required().equalsIgnoreCase("1"))
                                flagI = true;

                            if (options != null && options.size() > 0) {
                                String strValue = "",mCustomResponseNameArray = "",mCustomResponsePriceArray = "",mStringMultipleName = "",
                                        strID = "",strFinalID = "",strFinalValue = "",strDisplayPrice = "";
                                String flag = "0";
                                double priceMulti1 = 0.0,priceMulti2 = 0.0;

                                for (int i = 0; i < options.size(); i++) {
                                    if ((options.get(i).isSelected())) {
                                        flagLSecond = true;
                                        optionString = optionString + optionHashMap.get(customOption).get(i).getName() + ",";

                                        if ( optionHashMap.get(customOption).get(i).getPrice() == 0.0) {
                                            mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                            mCustomResponseNameArray = mCustomResponseNameArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                        } else {
                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                if ((mStringWishlistPrice.equalsIgnoreCase("0")) || (mStringWishlistPrice.equalsIgnoreCase("3"))) {
                                                    mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                                } else {
                                                    mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOption).get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##") + ", ";
                                                }
                                            } else {
                                                mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOption).get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##") + ", ";
                                            }
                                            mCustomResponseNameArray = mCustomResponseNameArray + optionHashMap.get(customOption).get(i).getName() + ", ";

                                        }

                                        strID = strID + optionHashMap.get(customOption).get(i).getValue() + ",";

                                        strValue = strValue + optionHashMap.get(customOption).get(i).getValue() + ",";

                                        int value = mCustomResponsePriceArray.lastIndexOf(",");
                                        int value1 = strID.lastIndexOf(",");
                                        int index = mCustomResponseNameArray.trim().lastIndexOf(",");

                                        if (index != -1) {
                                            mStringMultipleName = mCustomResponseNameArray.substring(0, index).replace(",", " -");
                                        }

                                        if (value != -1)  // Don't substring if , is not there
                                        {
                                            strDisplayPrice = mCustomResponsePriceArray.substring(0, value);
                                        }

                                        if (value1 != -1)  // Don't substring if , is not there
                                        {
                                            strFinalID = strID.substring(0, value1);
                                        }

                                        final int index1 = optionString.lastIndexOf(",");

                                        if (index1 != -1)  // Don't substring if , is not there
                                        {
                                            newStringOption = optionString.substring(0, index1);
                                        }




                                        if (editText.getId() == 10) {
                                            mStringMultipleNameFirst = mStringMultipleName;
                                            mStringMultipleNameFirstID = strFinalID;
                                        } else {
                                            if (editText.getId() == 11) {
                                                mStringMultipleNameSecond = mStringMultipleName;
                                                mStringMultipleNameSecondID = strFinalID;
                                            }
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
                                        editText.setTextColor(getResources().getColor(R.color.blue_color));

                                        editText.setText(strDisplayPrice);

                                        if ((editText.getText().toString().length() == 0)) {
                                            Utility.debugger("jvs length 0000......");
                                        } else {

                                            Utility.debugger("jvs length in else 11111......");

                                            Drawable draw5 = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                draw5 = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                            } else {
                                                draw5 = getResources().getDrawable(R.drawable.ic_delete);
                                            }
                                            int height = draw5.getIntrinsicHeight();
                                            int width = draw5.getIntrinsicWidth();
                                            Utility.debugger("jvs height..." + height);
                                            Utility.debugger("jvs width..." + width);
                                            draw5.setBounds(0, 0, (int) (draw5.getIntrinsicWidth() * .4), (int) (draw5.getIntrinsicHeight() * .4));
                                            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, draw5, null);

                                        }

                                        int value2 = strValue.lastIndexOf(",");

                                        if (value2 != -1) {
                                            strFinalValue = strValue.substring(0, value2);
                                        }

                                        Utility.debugger("jvs strValue...." + strValue);

                                        flag = "1";

                                        mProductDetailVO.setOptionStringID(mStringFinalID);

                                        mStringCustomOptonID = customOption.getId();

                                        if (editText.getId() == 10) {

                                            mTotalPriceMultipleOne.add((int) optionHashMap.get(customOption).get(i).getPrice());
                                            priceMulti1 = 0.0;
                                            for (int k = 0; k < mTotalPriceMultipleOne.size(); k++) {
                                                priceMulti1 = priceMulti1 + mTotalPriceMultipleOne.get(k);
                                            }

                                        } else if (editText.getId() == 11) {
                                            mTotalPriceMultipleTwo.add((int) optionHashMap.get(customOption).get(i).getPrice());
                                            priceMulti2 = 0.0;
                                            for (int k = 0; k < mTotalPriceMultipleTwo.size(); k++) {
                                                priceMulti2 = priceMulti2 + mTotalPriceMultipleTwo.get(k);
                                            }
                                        }

                                        if (priceMulti1 != 0.0) {
                                            mTotalMultipleOneMultiple = priceMulti1;
                                        }

                                        if (priceMulti2 != 0.0) {

                                            mTotalMultipleTwoMultiple = priceMulti2;
                                        }

                                        discountAmount = (double) (mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount() / 100);

                                        if (mProductDetailVO.getDiscount() != 0.0 && (mProductDetailVO.getSpecialPrice() != 0.0)) {
                                            mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                            if (Tags.ShowWSPMSPPrice) {
                                                if (Tags.bln_Show_WSP_Price) {
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewMainPrice.setVisibility(View.GONE);
                                                }
                                            } else {
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        } else {
                                            mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        }
                                        Utility.debugger("jvs 2 mDoubleFinalPrice ..." + mDoubleFinalPrice);
                                        Utility.debugger("jvs 2 mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
                                        Utility.debugger("jvs 2 mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);
                                        Utility.debugger("jvs 2 mDoublePriceSngleOption..." + mDoublePriceSngleOption);
                                        Utility.debugger("jvs 2 mDoubleFinal..." + mDoubleFinal);

                                        updateCartUI();

                                        if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {

                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        } else {
                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }

                                        }


                                    } else {
                                        if (!flagLSecond) {
                                            if ((editText.getId() == 10)) {
                                                mStringMultipleNameFirst = mStringMultipleName;
                                            } else {
                                                if ((editText.getId() == 11)) {
                                                    mStringMultipleNameSecond = mStringMultipleName;
                                                }
                                            }
                                            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameFirst;
                                            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameSecond;
                                            } else {
                                                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            }

                                            editText.setText("");
                                            mProductDetailVO.setOptionstring(mStringFinalName);
                                            mProductDetailVO.setOptionstring(strValue);

                                            if (mProductDetailVO.getDiscount() != 0.0 && (mProductDetailVO.getSpecialPrice() != 0.0)) {
                                                mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                                if (Tags.ShowWSPMSPPrice) {
                                                    if (Tags.bln_Show_WSP_Price) {
                                                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                    } else {
                                                        mTextViewMainPrice.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            } else {

                                                mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            }

                                            if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            } else {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            }
                                            updateCartUI();
                                        }
                                    }
                                }

                                if ((editText.getId() == 10)) {
                                    firstCustomOptionId = mStringCustomOptonID;
                                    firstAttributeValue = strFinalValue;
                                } else {
                                    secondCustomOptionId = mStringCustomOptonID;
                                    secondAttributeValue = strFinalValue;
                                }

                                if (flag.equalsIgnoreCase("0")) {
                                    if ((editText.getId() == 10)) {
                                        firstCustomOptionId = "";
                                        firstAttributeValue = "";
                                    } else {
                                        secondCustomOptionId = "";
                                        secondAttributeValue = "";
                                    }
                                }
                            }

                        }
                    });

                    mTextViewDialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupViewSingleSelection.dismiss();
                        }
                    });



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
