package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.RelatedProductDetailService;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.OptionVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/*
 * Product detail screen: click handling for custom options and the fragment setup.
 */
public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,AttributeSelectionManagerTemp.OnAttributeChangeListener,View.OnClickListener {

    public Dialog popupViewSingleSelection;
    public RelativeLayout mRelativeLayoutRadio,mRelativeLayoutMultipleMain;

    ArrayList<StoreCategoryVO> storeCategoryList;
    ArrayList<ProductDetailVO> productDetailList;
    public MainActivity mainActivity;
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;

    public String mStringSku = "";
    public String mStringJson = "";
    public String mStringProductId = "";

    public Bundle mBundle;
    private GetLanguageData.GetLanguage mGetLanguage;
    public CommonHelper mCommonHelper;
    public RelatedProductDetailService mRelatedProductDetailService;

    ArrayList<ProductVO> productList;
    public DBService mDbService;
    DecimalFormat decimalFormat;

    public ArrayList<EditText> mEditTextArrayList;
    public  ArrayList<OptionVO> optionVOArrayListSingleMain;

    static ArrayList<String> bannerImageUrls;
    boolean isFromOrder;
    static JSONArray customOptionArray;
    List<String> optionPriceStrings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        decimalFormat = new DecimalFormat("##,###,##0.##");
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mRelatedProductDetailService = new RelatedProductDetailService();

        productList = new ArrayList<>();
        productDetailList = new ArrayList<>();
        storeCategoryList = new ArrayList<>();
        mEditTextArrayList = new ArrayList<>();
        optionVOArrayListSingleMain=new ArrayList<>();
        mGetLoginData = new GetLoginData();
        mBundle=getArguments();
        mDbService = new DBService();
        customOptionArray=new JSONArray();
        optionPriceStrings = new ArrayList<String>();
        mGetLanguage = new GetLanguageData.GetLanguage();
        bannerImageUrls = new ArrayList<>();
         if (mBundle != null) {
        mStringSku = getArguments().getString(Tags.Sku_id);
            mStringProductId = getArguments().getString(Tags.Product_id);
            mStringJson = getArguments().getString(Tags.Product_json);
            isFromOrder= getArguments().getBoolean(Tags.isFromOrder);
            getArguments().getBoolean(Tags.isForSearchHide);
      }

        if(mStringSku == null)
            mStringSku = "";

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }


    @Override
    public void onClick(View v) {

        CustomOptionVO customOption = (CustomOptionVO) v.getTag();


        if (customOption.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW))
        {
            mRelativeLayoutRadio.setVisibility(View.VISIBLE);
            mRelativeLayoutMultipleMain.setVisibility(View.GONE);

            singleOptionsView(customOption, customOption.getmOptionVOs(), (EditText) v, false);

            WindowManager.LayoutParams layoutParams;
            Window window = popupViewSingleSelection.getWindow();
            layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            layoutParams.height = 850;
            window.setAttributes(layoutParams);
            popupViewSingleSelection.show();

        } else if (customOption.getType().equalsIgnoreCase(Tags.CUSTOM_MULTIPLESELECTION_VIEW))
        {
            mRelativeLayoutRadio.setVisibility(View.GONE);
            mRelativeLayoutMultipleMain.setVisibility(View.VISIBLE);

            multipleOptionsView(customOption, customOption.getmOptionVOs(), (EditText) v, false);

            WindowManager.LayoutParams layoutParams;
            Window window = popupViewSingleSelection.getWindow();
            layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            layoutParams.height = 850;
            window.setAttributes(layoutParams);
            popupViewSingleSelection.show();

        }
    }

}
