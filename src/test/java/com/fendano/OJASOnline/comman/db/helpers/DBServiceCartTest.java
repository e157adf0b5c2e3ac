/*
 * Checks that adding the same product twice to the local cart for one user leaves a single line
 * whose quantity is the sum of both adds. Each test sets Tags.SUPPLIER_ID to "7" in setUp and
 * restores the saved value in tearDown, since product() and getAllCartItems both read that static.
 */
package com.fendano.OJASOnline.comman.db.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ProductDetailVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBServiceCartTest {

	private static final String USER_ID = "501";

	private Context mContext;
	private DBService mDBService;
	/** The build's store: the app's statics outlive a test here, and the next test starts with it again. */
	private final String mSupplierId = Tags.SUPPLIER_ID;

	@Before
	public void setUp() {
		mContext = RuntimeEnvironment.getApplication();
		mDBService = new DBService();
		Tags.SUPPLIER_ID = "7";
	}

	@After
	public void tearDown() {
		Tags.SUPPLIER_ID = mSupplierId;
	}

	// A simple product as the listing and detail pages hand it to the cart
	private ProductDetailVO product(String productId, String itemId, int quantity) {
		// Every field a simple product carries is filled, with a price of 12.5, quantity limits of
		// 1 and 10, and the supplier taken from the static set in setUp.
		ProductDetailVO productDetailVO = new ProductDetailVO();
		productDetailVO.setProductId(productId);
		productDetailVO.setMagentoId(productId);
		productDetailVO.setItemId(itemId);
		productDetailVO.setSku("SKU-" + productId);
		productDetailVO.setProduct_name("Product " + productId);
		productDetailVO.setProductHomeType("simple");
		productDetailVO.setTypeId("simple");
		productDetailVO.setSelectedPakageId(productId);
		productDetailVO.setMinimumQty("1");
		productDetailVO.setMaximumQty("10");
		productDetailVO.setSelectedQuantity(quantity);
		productDetailVO.setEachPrice(12.5);
		productDetailVO.setUid(USER_ID);
		productDetailVO.setSupplierId(Tags.SUPPLIER_ID);
		return productDetailVO;
	}

	@Test
	public void addingTheSameProductTwiceRaisesItsQuantity() {
		// An empty item id is passed both times. The first add of product 11 returns 2 and the
		// repeat returns 1, and the test pins both codes.
		assertEquals(2, mDBService.addOrUpdateSingleItemToCartDetail(mContext, product("11", "", 2), USER_ID));
		assertEquals(1, mDBService.addOrUpdateSingleItemToCartDetail(mContext, product("11", "", 3), USER_ID));

		ArrayList<ProductDetailVO> cartItems = mDBService.getAllCartItems(mContext, Tags.SUPPLIER_ID, USER_ID);
		assertEquals(1, cartItems.size());
		// Quantities add up: 2 from the first call plus 3 from the second give 5, not the 3 of the
		// latest call.
		assertEquals(5, cartItems.get(0).getSelectedQuantity());
	}
}
