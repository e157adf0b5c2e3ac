package com.fendano.OJASOnline.views;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCODInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchPriceDropService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
        AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    public ServerResponseVO serverResponseVOLogout;
    public String mStringAndroidId = "";

    public MainActivity mainActivity;

    public TextView mTextViewAlert;

    public ServerResponseVO mServerResponseVOCOD;


    public CommonHelper mCommonHelper;
    public String mStringZipcode = "";

    public Dialog mDialogZipcode;


    public EditText mEditTextPriceDrop;


    public ProductDetailVO mProductDetailVO;
    public String selectedPackageID = "";
    public ServerResponseVO mServerResponseVOPriceDrop;
    public String mStringPriceDropEmail = "";

    public GetLoginData mGetLoginData;




    public class PriceDropProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            FetchPriceDropService fetchPriceDropService = new FetchPriceDropService();
            if (mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") == false) {
                    if (mProductDetailVO.getSpecialPrice() == 0) {

                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getEachPrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getSpecialPrice()), "2");
                    }
                } else {
                    if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()), "2");
                    }
                }
            } else {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") == false) {
                    if (mProductDetailVO.getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getEachPrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getSpecialPrice()), "2");
                    }
                } else {
                    if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()), "2");
                    }
                }

            }



            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.hide();
                }

                if (mServerResponseVOPriceDrop != null) {

                    mEditTextPriceDrop.setText("");
                    mStringPriceDropEmail = "";
                    if (mServerResponseVOPriceDrop.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                    } else {
                        Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }


    public class ZipCodeCheckProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            FetchCODInfoService fetchCODInfoService = new FetchCODInfoService();
            mServerResponseVOCOD = fetchCODInfoService.fetchCODInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.PincodeCheckerWebservice, mStringZipcode);

            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                mCommonHelper.hideKeyboard(mainActivity);
                if (mServerResponseVOCOD != null) {
                    if (mServerResponseVOCOD.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOCOD.getMsg()).show(mainActivity);
                        if (mDialogZipcode != null) {
                            mDialogZipcode.dismiss();
                        }
                    } else {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mTextViewAlert.setText(mServerResponseVOCOD.getMsg());
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    public class LogoutExecutor extends TaskExecutor{

        protected LogoutExecutor(Context context, Bundle data ) {
            super(context, data);
        }

        @Override
        protected Object fetchLogoutInfo() {

            try {
                FetchLogoutInfoService fetchLogoutInfoService=new FetchLogoutInfoService();
                serverResponseVOLogout=fetchLogoutInfoService.fetchLogoutInformation(mainActivity,AllURL.NEW_CRM1_URL+ Tags.SignOutWebservice,mStringAndroidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    TransparentProgressDialog progressDialog;
    private GetLanguageData.GetLanguage mGetLanguage;

    public HashMap<String, PackageVO> stringPackageVOHashMap = new HashMap<String, PackageVO>(0);

}
