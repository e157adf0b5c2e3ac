/*
 * Runs when the dialog's move-to-wishlist button is pressed. It builds a ProductVO from the
 * ProductDetailVO tagged on the tapped view and makes it the only entry of the fragment's
 * productVOList. It then starts the add-to-wishlist loader, whose callbacks later delete the item
 * from the cart.
 */
package com.fendano.OJASOnline.views;

import android.view.View;

import com.fendano.OJASOnline.comman.utils.SweetAlertDialogVerticle;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;

class MoveToWishlistClickListener implements SweetAlertDialogVerticle.OnSweetClickListener {
    final FragmentCartDeleteClickListener removeListener;
    final View view;

    MoveToWishlistClickListener(FragmentCartDeleteClickListener removeListener, View view) {
        this.removeListener = removeListener;
        this.view = view;
    }

    @Override
    public void onClick(SweetAlertDialogVerticle sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        ((ProductDetailVO) view.getTag()).setIsInOrderList(true);
        ProductVO productVO = new ProductVO();
        productVO.setIsAvailable(true);
        productVO.setProduct_id(((ProductDetailVO) view.getTag()).getProductId());
        productVO.setSupplier_id(((ProductDetailVO) view.getTag()).getSupplierId());
        productVO.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
        productVO.setImage(((ProductDetailVO) view.getTag()).getImage());
        productVO.setSku(((ProductDetailVO) view.getTag()).getSku());
        productVO.setName(((ProductDetailVO) view.getTag()).getProduct_name());
        productVO.setUpc(((ProductDetailVO) view.getTag()).getUpcNumber());
        // Clearing first leaves the list holding exactly this one product.
        removeListener.adapter.fragment.productVOList.clear();
        removeListener.adapter.fragment.productVOList.add(productVO);
        // This uses the activity's framework LoaderManager with id 0, which is separate from the
        // fragment's support LoaderManager used for the later delete. restartLoader drops any
        // earlier loader with that id.
        removeListener.adapter.fragment.mainActivity.getLoaderManager().restartLoader(0, null, new WishlistLoaderCallbacks(this, productVO));
    }
}
