/*
 * Toggles a product row's wishlist state when its heart icon is clicked. The state is the
 * isInOrderList flag on the clicked view's ProductDetailVO tag. The flag, icon and message change
 * at once. Loader 0 is then restarted with remove or add callbacks, which update the server and
 * the local table.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.os.Bundle;
import android.view.View;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;

class SingleCatlogProductAdapterWishlistClickListener implements View.OnClickListener
{
    final SingleCatlogProductAdapter owner;
    /**
     * Holds the row's favorite icon, which is switched here before the server replies.
     */
    final SingleCatlogProductAdapter.ViewHolder holder;
    final int position;
    
    SingleCatlogProductAdapterWishlistClickListener(final SingleCatlogProductAdapter owner, final int position, final SingleCatlogProductAdapter.ViewHolder holder) {
        super();
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(final View view) {
        if (!this.owner.commonHelper.check_Internet(this.owner.mainActivity)) {
            Snackbar.with(this.owner.mainActivity).text(this.owner.mGetLanguage.getCheckinternet()).show(this.owner.mainActivity);
            return;
        }
        // This is called only after the connectivity check passes.
        this.owner.preventContinuousClick();
        // A true flag means the product is already wishlisted, so this click removes it.
        if (((ProductDetailVO)view.getTag()).isInOrderList()) {
            final Bundle bundle = new Bundle();
            // The product id is stored under the app_name string as key. The remove callbacks pass
            // this bundle to DeleteWishlistExecutor.
            bundle.putString(this.owner.activity.getString(R.string.app_name), this.owner.productList.get(this.position).getProductId());
            ((ProductDetailVO)view.getTag()).setIsInOrderList(false);
            this.holder.favoriteView.setImageResource(R.drawable.ic_wish_list_grey);
            Snackbar.with(this.owner.mainActivity).text("Product removed from Wishlist").show(this.owner.mainActivity);
            this.owner.mainActivity.getLoaderManager().restartLoader(0, bundle, new SingleCatlogProductAdapterWishlistRemoveCallbacks(this, view));
        }
        else {
            ((ProductDetailVO)view.getTag()).setIsInOrderList(true);
            // Only these fields are copied into the wishlist record, which is marked available.
            final ProductVO productVO = new ProductVO();
            productVO.setIsAvailable(true);
            productVO.setProduct_id(((ProductDetailVO)view.getTag()).getProductId());
            productVO.setSupplier_id(((ProductDetailVO)view.getTag()).getSupplierId());
            productVO.setProductdetailtype(((ProductDetailVO)view.getTag()).getProductdetailtype());
            productVO.setImage(((ProductDetailVO)view.getTag()).getImage());
            productVO.setSku(((ProductDetailVO)view.getTag()).getSku());
            productVO.setName(((ProductDetailVO)view.getTag()).getProduct_name());
            productVO.setUpc(((ProductDetailVO)view.getTag()).getUpcNumber());
            // wishlistProducts is cleared so it holds only this product when the add loader
            // starts.
            this.owner.wishlistProducts.clear();
            this.owner.wishlistProducts.add(productVO);
            this.holder.favoriteView.setImageResource(R.drawable.ic_wish_list_red);
            Snackbar.with(this.owner.mainActivity).text("Product added to Wishlist").show(this.owner.mainActivity);
            this.owner.mainActivity.getLoaderManager().restartLoader(0, null, new SingleCatlogProductAdapterWishlistAddCallbacks(this, productVO));
        }
        // Both branches redraw the rows to show the changed flag.
        this.owner.notifyDataSetChanged();
    }
}
