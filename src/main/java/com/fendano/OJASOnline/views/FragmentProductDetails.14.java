package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddCartMuTiVarient;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import java.util.ArrayList;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
    static ArrayList<String> bannerImageUrls;
    public ViewPager mViewPagerTop;
    public ProductDetailBannerAdapter mAdapter;

    public int dotsCount;
    public MainActivity mainActivity;
    ArrayList<ProductDetailVO> productDetailList;
    public ProductDetailVO mProductDetailVO;
    public TextView mTextViewMainPrice;
    public TextView mTextViewDiscountPrice;
    public ImageView mImageViewPlaceholder;

    private TextView txt_PieceSet;

    private TextView txt_TotalPiece;
    public TextView mTextViewMainGST;

    double basePrice = 0;

    class listing_adapter_product_details extends RecyclerView.Adapter<listing_adapter_product_details.ViewHolder>{
        private Context mContext;
        private ArrayList<PackageVO> pck_Data;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final PackageVO packageVo=pck_Data.get(position);
            if((int)pck_Data.get(position).getSpecialPrice() == 0)
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getPackagePrice()));
            else
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getSpecialPrice()));


            holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));

            holder.imgAdd.setTag(pck_Data.get(position));


            LabelAll(packageVo,holder.txt_Color, holder.txt_Size,position);

            Log.v("log_tag", "Update Value of In Adapter ");
            holder.rlt_RowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                        Log.v("log_tag", "Image URL " + pck_Data.get(position).getImageUrls());
                        bannerImageUrls.clear();
                        bannerImageUrls.addAll(pck_Data.get(position).getImageUrls());
                        mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                        mViewPagerTop.setAdapter(mAdapter);
                        dotsCount = 0 ;
                        mAdapter.notifyDataSetChanged();

                        // Set a listener to receive callbacks when a page has been selected.
                        mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);

                        setUiPageViewController();
                        mViewPagerTop.setCurrentItem(0);
                        mImageViewPlaceholder.setVisibility(View.GONE);
                    } else{
                        mViewPagerTop.setVisibility(View.GONE);
                        mImageViewPlaceholder.setVisibility(View.VISIBLE);
                        mImageViewPlaceholder.setBackground(getResources().getDrawable(R.drawable.bg_placeholder));
                    }
                    if (Tags.bln_GSTINAllPages) {
                        if (!pck_Data.get(position).getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
                            Log.v("log_tag", "GST For Normal ");
                            mTextViewMainGST.setText("GST: " + pck_Data.get(position).getTaxRate() + "%");
                        } else {
                            Log.v("log_tag", "GST For Top ");
                            mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
                        }
                    } else {
                        mTextViewMainGST.setVisibility(View.GONE);
                    }
                    if(pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")){
                        if(Tags.bln_Show_WSP_Price) {
                            mTextViewMainPrice.setText(Tags.PRICE_WSP + pck_Data.get(position).getTwoWSPPrice());

                        }else
                            mTextViewMainPrice.setVisibility(View.GONE);

                    }else{
                        if(Tags.bln_Show_WSP_Price)
                           mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getTwoWSPPrice()), basePrice, "##,###,##0.##"));
                        else
                           mTextViewMainPrice.setVisibility(View.GONE);

                    }
                    if(pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")){
                       mTextViewDiscountPrice.setText(Tags.PRICE_MRP+pck_Data.get(position).getOneMRPPrice());
                    }else{
                       mTextViewDiscountPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), basePrice, "##,###,##0.##"));
                    }
                }
            });
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(packageVo.getPlusMinus() == 0){
                        Snackbar.with(mainActivity).text(mContext.getResources().getString(R.string.IncreaseQuantity)).show(mainActivity);
                    }else {
                        AddCart.setAvailableStock(String.valueOf(pck_Data.get(position).getAvailableStock()));
                        AddCart.setStr_Quantity(String.valueOf(packageVo.getPlusMinus()));
                        AddCart.setQtIncrement(String.valueOf(pck_Data.get(position).getIncrementQuantity()));
                        AddCart.setStockStatus(String.valueOf(pck_Data.get(position).getStockStatus()));
                        AddCart.setMinQty(String.valueOf(pck_Data.get(position).getMinimumQuantity()));
                        AddCart.setMaxQty(String.valueOf(pck_Data.get(position).getMaximumQuantity()));
                        AddCart.setPackageDetails(String.valueOf(pck_Data.get(position).getPackageDetialJSON()));
                        AddCart.setEachPrice(String.valueOf(pck_Data.get(position).getPackagePrice()));
                        AddCart.setSpecialPrice(String.valueOf(pck_Data.get(position).getSpecialPrice()));
                        AddCart.setDiscount(String.valueOf(pck_Data.get(position).getDiscount()));
                        AddCart.setMagnetoID(String.valueOf(pck_Data.get(position).getSubProductId()));
                        AddCart.setChildID(String.valueOf(pck_Data.get(position).getStr_ChildID()));
                        AddCart.setAttributeString(pck_Data.get(position).getConfigCombiNation());
                        if(pck_Data.get(position).getImageUrls().size() > 0)
                            AddCart.setImageURL(pck_Data.get(position).getImageUrls().get(0));
                        if(pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase(""))
                            AddCart.setPiece(packageVo.getNormalPiece());
                        else
                            AddCart.setPiece(Integer.valueOf(pck_Data.get(position).getDisplayPieceCalculation()));
                        AddCart.setSets(packageVo.getPlusMinus());
                        AddCart.setOil_MRP(pck_Data.get(position).getOneMRPPrice());
                        AddCart.setOil_WSP(pck_Data.get(position).getTwoWSPPrice());
                        if (mProductDetailVO.getSpecialPrice() == 0.0)
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainEachprice()));
                        else
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainSpecialPrice()));
                        JsonDataRequest(pck_Data.get(position).getConfigAttribute1(), pck_Data.get(position).getConfigAttribute2(), pck_Data.get(position).getColorCode(), pck_Data.get(position).getSizeCode());
                        cartClick("2");
                    }
                }
            });
            holder.btn_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Integer.valueOf(pck_Data.get(position).getStockStatus())==0){
                        Snackbar.with(mainActivity).text(mContext.getResources().getString(R.string.product_out_of_stock_msg)).show(mainActivity);
                    }
                    else {
                        int qty = packageVo.getPlusMinus();

                        if (pck_Data.get(position).getMaximumQuantity() != qty) {
                            qty = qty + 1;
                            packageVo.setPlusMinus(qty);
                            holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));
                            int pice = packageVo.getPieceCalculation();
                            pice = pice + DisplayPieceCalculation(position);
                            packageVo.setPieceCalculation(pice);
                            int totalSetCal = 0;
                            int totalPieceCalculation = 0;
                            for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                totalSetCal = totalSetCal + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                                totalPieceCalculation = totalPieceCalculation + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                            }
                            txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + totalSetCal);
                            txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + totalPieceCalculation);
                            double amt=PriceCalculation(position, packageVo);
                            if (amt == 0.0) {
                                if ((int) packageVo.getSpecialPrice() == 0)
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN +String.valueOf(packageVo.getPackagePrice()));
                                else
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getSpecialPrice()));
                            } else
                                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+PriceCalculation(position, packageVo));
                        }
                    }
                }
            });
            holder.btn_Minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = packageVo.getPlusMinus();
                    qty = qty - 1;
                    if (qty <= 0) {
                        qty = 0;
                    }
                    packageVo.setPlusMinus(qty);
                    holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));
                    int pice = packageVo.getPieceCalculation();
                    Log.v("log_tag", "Value " + pice);
                    if (pice <= 0)
                        pice = 0;

                    if (qty <= 0) {
                        packageVo.setPieceCalculation(0);
                    } else
                        packageVo.setPieceCalculation((pice - DisplayPieceCalculation(position)));

                    int totalSetCal = 0;
                    int totalPieceCalculation = 0;
                    for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                        totalSetCal = totalSetCal + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                        totalPieceCalculation = totalPieceCalculation + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                    }
                    txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + totalSetCal);
                    txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + totalPieceCalculation);
                    double amt = PriceCalculation(position, packageVo);
                    if (amt == 0.0) {
                        if ((int) packageVo.getSpecialPrice() == 0)
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getPackagePrice()));
                        else
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN +String.valueOf(packageVo.getSpecialPrice()));
                    } else
                        holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+ PriceCalculation(position, packageVo));
                }
            });


            if(pck_Data.get(position).getImageUrls() !=null && pck_Data.get(position).getImageUrls().size() > 0){
                Glide.with(mContext).load(pck_Data.get(position).getImageUrls().get(0)).placeholder(R.drawable.bg_placeholder).into(holder.productImage);

            }else{
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.productImage);
            }

        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_listing_selection, parent, false);
            return new ViewHolder(itemView);
        }
    }
}
