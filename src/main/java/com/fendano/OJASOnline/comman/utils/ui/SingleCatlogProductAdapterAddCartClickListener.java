/*
 * Decides what a product row's cart button does and, when the product can be bought from the list,
 * fills a cart item and starts loader 0 to send it. Checks run in order: connectivity, stock
 * status, product type, then price. A failing check shows a message or opens another screen and
 * returns. The item is the ProductDetailVO stored as the clicked view's tag. That item is placed
 * alone in the adapter's cartList before SingleCatlogProductAdapterAddCartCallbacks handles the
 * response.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.views.FragmentCart;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.vos.ProductDetailVO;

class SingleCatlogProductAdapterAddCartClickListener implements View.OnClickListener
{
    /**
     * Index of this row in the adapter's productList; the callbacks also use it for the analytics
     * event.
     */
    final int position;
    /**
     * Adapter whose shared fields this listener reads and writes, including productList,
     * packageList, pos, cartList and loginData.
     */
    final SingleCatlogProductAdapter owner;
    
    SingleCatlogProductAdapterAddCartClickListener(final SingleCatlogProductAdapter owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        if (!this.owner.commonHelper.check_Internet(this.owner.mainActivity)) {
            Snackbar.with(this.owner.mainActivity).text(this.owner.mGetLanguage.getCheckinternet()).show(this.owner.mainActivity);
            return;
        }
        // A stock status of "0" means out of stock. The status must be non-null here, or the call
        // throws.
        if (this.owner.productList.get(this.position).getStockStatus().equalsIgnoreCase("0")) {
            Snackbar.with(this.owner.mainActivity).text(this.owner.mGetLanguage.getSorryproductoutofstock()).show(this.owner.mainActivity);
            return;
        }
        // Number of entries in the row's label array. When per-row spinners are enabled, two or
        // more entries send the user to the detail screen to choose.
        final int length = this.owner.productList.get(this.position).getLabelArray().length();
        boolean isConfigurable = false;
        // Non-simple products open the detail screen unless a single variant can be added directly
        typeCheck: {
            // Any product type other than "simple", compared case-insensitively, goes through the
            // configurable checks.
            if (!this.owner.productList.get(this.position).getProductHomeType().equalsIgnoreCase("simple")) {
                Log.v("log_tag", "Configurable ");
                // With per-row spinners disabled there is no variant choice in the list, so every
                // configurable product opens the detail screen with its SKU and product id.
                if (!Tags.Spinner_Needed_ProductListingPage_EachRow) {
                    final Fragment fragment = new FragmentProductDetails();
                    final Bundle arguments = new Bundle();
                    arguments.putString(Tags.Sku_id, this.owner.productList.get(this.position).getSku());
                    arguments.putString(Tags.Product_id, this.owner.productList.get(this.position).getProductId());
                    arguments.putBoolean(Tags.isFromOrder, true);
                    arguments.putBoolean(Tags.isForSearchHide, false);
                    fragment.setArguments(arguments);
                    this.owner.mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                    return;
                }
                // Example: a label array of length 2 opens the detail screen. Length 1 or 0 falls
                // through with isConfigurable true, and the variant at the adapter's pos is added
                // directly.
                if (length >= 2) {
                    final Fragment fragment2 = new FragmentProductDetails();
                    final Bundle arguments2 = new Bundle();
                    arguments2.putString(Tags.Sku_id, this.owner.productList.get(this.position).getSku());
                    arguments2.putString(Tags.Product_id, this.owner.productList.get(this.position).getProductId());
                    arguments2.putBoolean(Tags.isFromOrder, true);
                    arguments2.putBoolean(Tags.isForSearchHide, false);
                    fragment2.setArguments(arguments2);
                    this.owner.mainActivity.addFragment(fragment2, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                    return;
                }
                isConfigurable = true;
                break typeCheck;
            }
            isConfigurable = false;
        }
        // This runs after the type check, so products that open the detail screen skip it. A price
        // of exactly 0.0 blocks the purchase.
        if (this.owner.productList.get(this.position).getEachPrice() == 0.0) {
            Snackbar.with(this.owner.mainActivity).text(this.owner.mGetLanguage.getYoucannotpurchaseproduct()).show(this.owner.mainActivity);
            return;
        }
        // vo and the view's tag are the same object, so the item put in the cart is the row's own
        // ProductDetailVO.
        ProductDetailVO vo = (ProductDetailVO)view.getTag();
        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
            if (isConfigurable) {
                // The variant comes from the row's package list at the adapter's pos, which must
                // be a valid index into that list.
                this.owner.packageList = this.owner.productList.get(this.position).getPackageList();
                ((ProductDetailVO)view.getTag()).setIsInCart(true);
                vo.setImageMain(((ProductDetailVO)view.getTag()).getImage());
                vo.setUid(this.owner.loginData.getData().getUser().getQes_app_user_id());
                vo.setAvailableStock(this.owner.packageList.get(this.owner.pos).getAvailableStock());
                vo.setProductdetailtype(((ProductDetailVO)view.getTag()).getProductdetailtype());
                vo.setQtyIncrement(String.valueOf(this.owner.packageList.get(this.owner.pos).getIncrementQuantity()));
                vo.setMinimumQty(String.valueOf(this.owner.packageList.get(this.owner.pos).getMinimumQuantity()));
                vo.setCashondelivery(((ProductDetailVO)view.getTag()).getCashondelivery());
                vo.setSku(this.owner.packageList.get(this.owner.pos).getSku());
                vo.setProductId(((ProductDetailVO)view.getTag()).getProductId());
                vo.setProduct_name(((ProductDetailVO)view.getTag()).getProduct_name());
                // Variant items take this id from the package's unique id, while plain items use
                // the product id.
                vo.setMagentoId(this.owner.packageList.get(this.owner.pos).getUniqueID());
                vo.setEachPrice(this.owner.packageList.get(this.owner.pos).getPrice());
                vo.setSpecialPrice(this.owner.packageList.get(this.owner.pos).getSpecialPrice());
                vo.setTypeId(((ProductDetailVO)view.getTag()).getTypeId());
                vo.setProductHomeType(((ProductDetailVO)view.getTag()).getProductHomeType());
                vo.setAttribute_string(this.owner.packageList.get(this.owner.pos).getAttributeString());
                vo.setIsInCart(true);
                // "1" marks an item added as a chosen variant; the other branches set "0".
                vo.setVarient_Direct("1");
                vo.setDiscount(this.owner.packageList.get(this.owner.pos).getDiscount());
                // The starting quantity is the minimum quantity parsed as an int. A non-numeric
                // value throws NumberFormatException out of onClick.
                vo.setSelectedQuantity(Integer.parseInt(((ProductDetailVO)view.getTag()).getMinimumQty()));
                vo.setMaximumQty(this.owner.packageList.get(this.owner.pos).getMaximumQty());
                vo.setChildID(this.owner.packageList.get(this.owner.pos).getChildID());
                vo.setUpcNumber(((ProductDetailVO)view.getTag()).getUpcNumber());
                vo.setAttributeID(this.owner.packageList.get(this.owner.pos).getAttributeId());
                vo.setAttributeColorID(this.owner.packageList.get(this.owner.pos).getAttributeColor());
                // cartList is cleared first so it holds only this item when the loader starts.
                this.owner.cartList.clear();
                this.owner.cartList.add(vo);
            }
            else {
                Log.v("log_tag", "Product Atrribute false");
                ((ProductDetailVO)view.getTag()).setIsInCart(true);
                vo.setImageMain(((ProductDetailVO)view.getTag()).getImage());
                vo.setUid(this.owner.loginData.getData().getUser().getQes_app_user_id());
                vo.setAvailableStock(((ProductDetailVO)view.getTag()).getAvailableStock());
                vo.setProductdetailtype(((ProductDetailVO)view.getTag()).getProductdetailtype());
                vo.setQtyIncrement(((ProductDetailVO)view.getTag()).getQtyIncrement());
                vo.setMinimumQty(((ProductDetailVO)view.getTag()).getMinimumQty());
                vo.setSku(((ProductDetailVO)view.getTag()).getSku());
                vo.setProductId(((ProductDetailVO)view.getTag()).getProductId());
                vo.setProduct_name(((ProductDetailVO)view.getTag()).getProduct_name());
                vo.setMagentoId(((ProductDetailVO)view.getTag()).getProductId());
                vo.setEachPrice(((ProductDetailVO)view.getTag()).getEachPrice());
                vo.setSpecialPrice(((ProductDetailVO)view.getTag()).getSpecialPrice());
                vo.setTypeId(((ProductDetailVO)view.getTag()).getTypeId());
                vo.setProductHomeType(((ProductDetailVO)view.getTag()).getProductHomeType());
                vo.setIsInCart(true);
                vo.setVarient_Direct("0");
                vo.setSelectedQuantity(Integer.parseInt(((ProductDetailVO)view.getTag()).getMinimumQty()));
                vo.setMaximumQty(((ProductDetailVO)view.getTag()).getMaximumQty());
                this.owner.cartList.clear();
                this.owner.cartList.add(vo);
            }
        }
        else if (this.owner.productList.get(this.position).isInCart()) {
            final FragmentCart fragment3 = new FragmentCart();
            this.owner.mainActivity.addFragment(fragment3, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCart.class.getName());
            return;
        }
        else {
            vo = (ProductDetailVO)view.getTag();
            ((ProductDetailVO)view.getTag()).setIsInCart(true);
            vo.setImageMain(((ProductDetailVO)view.getTag()).getImage());
            vo.setUid(this.owner.loginData.getData().getUser().getQes_app_user_id());
            vo.setAvailableStock(((ProductDetailVO)view.getTag()).getAvailableStock());
            vo.setProductdetailtype(((ProductDetailVO)view.getTag()).getProductdetailtype());
            vo.setQtyIncrement(((ProductDetailVO)view.getTag()).getQtyIncrement());
            vo.setMinimumQty(((ProductDetailVO)view.getTag()).getMinimumQty());
            vo.setSku(((ProductDetailVO)view.getTag()).getSku());
            vo.setProductId(((ProductDetailVO)view.getTag()).getProductId());
            vo.setProduct_name(((ProductDetailVO)view.getTag()).getProduct_name());
            vo.setMagentoId(((ProductDetailVO)view.getTag()).getProductId());
            vo.setEachPrice(((ProductDetailVO)view.getTag()).getEachPrice());
            vo.setSpecialPrice(((ProductDetailVO)view.getTag()).getSpecialPrice());
            vo.setTypeId(((ProductDetailVO)view.getTag()).getTypeId());
            vo.setProductHomeType(((ProductDetailVO)view.getTag()).getProductHomeType());
            vo.setIsInCart(true);
            vo.setVarient_Direct("0");
            vo.setSelectedQuantity(Integer.parseInt(((ProductDetailVO)view.getTag()).getMinimumQty()));
            vo.setMaximumQty(((ProductDetailVO)view.getTag()).getMaximumQty());
            this.owner.cartList.clear();
            this.owner.cartList.add(vo);
        }
        // restartLoader replaces any existing loader 0, including a wishlist one, with a new
        // add-to-cart loader.
        this.owner.mainActivity.getLoaderManager().restartLoader(0, null, new SingleCatlogProductAdapterAddCartCallbacks(this, vo));
        // Rows are redrawn now, so the in-cart flag shows before the server replies.
        this.owner.notifyDataSetChanged();
    }
}
