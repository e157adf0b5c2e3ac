package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddCartMuTiVarient;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, AttributeSelectionManagerTemp.OnAttributeChangeListener {
    public MainActivity mainActivity;

    public DBService mDbService;
    public GetLoginData mGetLoginData;
    public CommonHelper mCommonHelper;
    public ProductDetailVO mProductDetailVO;

    // when set, updateCartUI does not reload the related items
    boolean mSkipRelatedItems;

    //add to cart related componants start
    public ImageView mImageViewAddToCart;
    public TextView mTextViewAddToCart;

  
    //***************Zipcode Dialog Start
    public Dialog mDialogZipcode;
    public String mStringZipcode = "";
    public TextView mTextViewAlert;
    //***************Zipcode Dialog End
    public String mStringSupplierId = "";
     EditText editTextInput;


    /**
     * add/update to cart status change
     * and show the related product
     */
    public void updateCartUI() {
        boolean flag = mDbService.isProductAvailableInCart(mainActivity,
                mProductDetailVO.getMagentoId(),
                mProductDetailVO.getSku(),
                mStringSupplierId,
                mProductDetailVO.getOptionstring(),
				mGetLoginData.getData().getUser().getQes_app_user_id(),
                mProductDetailVO.getProductHomeType());
        Utility.debugger("jvs update cart flag..." + flag);
        if (flag) {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_add_white);
            mTextViewAddToCart.setText(mGetLanguage.getGotocart());
        } else {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_added_small_white);
            mTextViewAddToCart.setText(mGetLanguage.getAddtocart());
    	}
        if(!mSkipRelatedItems)
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
            	loadRelatedItems();
            }
        });
    }

    //***************Zipcode Dialog Start
    public void zipcodeDialog() {
        mDialogZipcode = new Dialog(mainActivity);
        mDialogZipcode.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mDialogZipcode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogZipcode.setContentView(R.layout.popup_zipcode);
        mDialogZipcode.setCanceledOnTouchOutside(true);
        TextView postalcodeLbl = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_password_lable);
        postalcodeLbl.setText(R.string.EnterZipCode);
        final TextView submit = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_submit);
        submit.setText(R.string.submitcapital);
        mTextViewAlert = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_error_password);
        editTextInput = (EditText) mDialogZipcode.findViewById(R.id.popup_zipcode_edittext_password);
        TextInputLayout layoutInput = (TextInputLayout) mDialogZipcode.findViewById(R.id.popup_zipcode_input_layout_password);
        layoutInput.setHint(getResources().getString(R.string.zipcode));
        editTextInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                    mTextViewAlert.setVisibility(View.INVISIBLE);
                } else if (s.length() >= 3) {
                    submit.setTextColor(getResources().getColor(R.color.blue_color));
                    submit.setEnabled(true);
                    submit.setClickable(true);
                } else {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0) {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                    mTextViewAlert.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                mCommonHelper.hideKeyboard(mainActivity);
                mStringZipcode = editTextInput.getText().toString().trim();
                editTextInput.clearFocus();

                if (mStringZipcode.equalsIgnoreCase("")) {
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mTextViewAlert.setText(mGetLanguage.getEnterzipcode());
                    mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
                } 
                else {
                	new ZipCodeCheckProcess().execute();
                }
            }
        });
        mDialogZipcode.show();

    }
    private GetLanguageData.GetLanguage mGetLanguage;
    //***************Zipcode Dialog End

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    class listing_adapter_product_details extends RecyclerView.Adapter<listing_adapter_product_details.ViewHolder> {

        private Context mContext;
        private ArrayList<PackageVO> pck_Data;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;
        private String LABELID = "id";
        private String LABELKEY = "key";
        private String LABELTITLE = "title";
        private String OPTIONID = "id";
        private String OPTIONTITLE = "title";
        private String ATTRIBUTE_ID = "attribute_id";
        private String VALUE = "value";

        public listing_adapter_product_details(Context mContext, ArrayList<PackageVO> pck_Data, ProductDetailVO mProductDetailVO, AddCartMuTiVarient AddCart) {
            this.mContext = mContext;
            this.pck_Data = pck_Data;
            this.mProductDetailVO = mProductDetailVO;
            this.AddCart = AddCart;
            mCommonHelper = new CommonHelper();
            mGetLanguage = new GetLanguageData.GetLanguage();
        }

        private int DisplayPieceCalculation(int pos) {
            int mStringToPiece;
            if (pck_Data.get(pos).getDisplayPieceCalculation().equalsIgnoreCase("")) {
                double mValueToPiece = 0.0;
                if ((int) pck_Data.get(pos).getSpecialPrice() == 0) {
                    if ((int) mProductDetailVO.getMainSpecialPrice() == 0) {
                        mValueToPiece = pck_Data.get(pos).getPackagePrice() / mProductDetailVO.getMainEachprice();
                        Log.v("log_tag", "Each Piece " + mValueToPiece);
                    } else {
                        mValueToPiece = pck_Data.get(pos).getPackagePrice() / mProductDetailVO.getMainSpecialPrice();
                        Log.v("log_tag", "Special Piece " + mValueToPiece);
                    }
                } else {
                    if ((int) mProductDetailVO.getMainSpecialPrice() == 0) {
                        mValueToPiece = pck_Data.get(pos).getSpecialPrice() / mProductDetailVO.getMainEachprice();
                        Log.v("log_tag", "Else Each Piece " + mValueToPiece);
                    } else {
                        mValueToPiece = pck_Data.get(pos).getSpecialPrice() / mProductDetailVO.getMainSpecialPrice();
                        Log.v("log_tag", "Else Special Piece " + mValueToPiece);
                    }

                }
                mStringToPiece = (int) mValueToPiece;


            } else {
                mStringToPiece = Integer.valueOf(pck_Data.get(pos).getDisplayPieceCalculation());
            }

            return mStringToPiece;
        }

        private double PriceCalculation(int pos, PackageVO obj) {
            double mPrice = 0.0;
            if ((int) pck_Data.get(pos).getSpecialPrice() == 0) {
                mPrice = obj.getPlusMinus() * obj.getPackagePrice();

            } else {
                mPrice = obj.getPlusMinus() * obj.getSpecialPrice();
            }

            return mPrice;

        }

        private void LabelAll(PackageVO objAdapterItem, TextView mTextViewColor, TextView mTextViewSize, int pos) {
            objAdapterItem.setNormalPiece(DisplayPieceCalculation(pos));
            Log.v("log_tag", "Value Label " + objAdapterItem.getJSONLabel());
            try {
                JSONArray jArrayLable = new JSONArray(objAdapterItem.getJSONLabel());

                for (int i = 0; i < jArrayLable.length(); i++) {

                    JSONObject mJsonObjectLable = jArrayLable.getJSONObject(i);
                    if (objAdapterItem.getConfigAttribute1().equalsIgnoreCase(mJsonObjectLable.optString(LABELID))) {
                        Log.v("log_tag", "Value Options " + objAdapterItem.getJSONOptions());
                        JSONObject mJsonObjectOptions = new JSONObject(objAdapterItem.getJSONOptions());
                        JSONArray jArrayOptions = mJsonObjectOptions.getJSONArray(mJsonObjectLable.optString(LABELKEY));
                        for (int j = 0; j < jArrayOptions.length(); j++) {
                            if (objAdapterItem.getColorCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewColor.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(OPTIONTITLE));
                            } else if (objAdapterItem.getSizeCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewSize.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(
                                        OPTIONTITLE) + "\n(" + DisplayPieceCalculation(pos) + " " + getResources().getString(R.string.Piece) + ")");
                            }
                        }
                    }
                    if (objAdapterItem.getConfigAttribute2().equalsIgnoreCase(mJsonObjectLable.optString(LABELID))) {
                        JSONObject mJsonObjectOptions = new JSONObject(objAdapterItem.getJSONOptions());
                        JSONArray jArrayOptions = mJsonObjectOptions.getJSONArray(mJsonObjectLable.optString(LABELKEY));
                        for (int j = 0; j < jArrayOptions.length(); j++) {

                            if (objAdapterItem.getSizeCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewSize.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(
                                        OPTIONTITLE) + "\n(" + DisplayPieceCalculation(pos) + " " + getResources().getString(R.string.Piece) + ")");

                            } else if (objAdapterItem.getColorCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {

                                mTextViewColor.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(OPTIONTITLE));
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void JsonDataRequest(String color_Id, String size_Id, String color_Value, String size_Valu) {
            JSONObject mColorJsonObject = new JSONObject();
            try {
                mColorJsonObject.put(ATTRIBUTE_ID, color_Id);
                mColorJsonObject.put(VALUE, color_Value);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            JSONObject mSizeJsonObject = new JSONObject();
            try {
                mSizeJsonObject.put(ATTRIBUTE_ID, size_Id);
                mSizeJsonObject.put(VALUE, size_Valu);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            AddCart.setJSONRequestColor(mColorJsonObject.toString());
            AddCart.setJsonResquestSize(mSizeJsonObject.toString());
        }


        @Override
        public int getItemCount() {
            return pck_Data.size();
        }

    }
}
