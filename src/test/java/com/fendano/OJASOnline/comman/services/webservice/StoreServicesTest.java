package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.SearchVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.store.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start-up and catalogue services, called as the app calls them, against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
public class StoreServicesTest {

	StoreServer mServer;
	Context mContext;

	@Before
	public void setUp() throws Exception {
		mServer = StoreServer.start(0);
		AllURL.BASE_URL = mServer.baseUrl();
		// as VersionCall derives it from the version reply
		AllURL.NEW_CRM1_URL = mServer.baseUrl() + "api_1_0/";
		mContext = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	@Test
	public void homeServiceReturnsTheSeededSections() {
		ArrayList<StoreCategoryVO> sections = new StoreHomePageServiceNewTheme_copy().getStoreData(mContext, "", "", "1", "", "",
				"", "", "", new ResponseVO(), true);
		List<String> names = new ArrayList<>();
		for (StoreCategoryVO section : sections) {
			if (section.getProductList() != null) {
				for (StoreProduct product : section.getProductList()) {
					names.add(product.getName());
				}
			}
		}
		assertTrue(names.toString(), names.contains("Classic Cotton T-Shirt"));
		assertTrue(names.toString(), names.contains("The Art of Indian Cooking"));
	}

	@Test
	public void listingHoldsOnlyTheCategoryAndSearchOnlyMatches() {
		assertEquals(List.of("Printed Rayon Kurti", "Embroidered Cotton Kurti"), names(list("121", "")));
		List<String> found = names(list("", "headphones"));
		assertEquals(List.of("Wireless Bluetooth Headphones"), found);
	}

	private ServerResponseVO list(String category, String words) {
		ResponseVO vo = new ResponseVO();
		return new ProductDetailServiceNew().getCategoryProduct(vo, mContext, "", category, words, "", "", "", "", "", "1", "",
				"1", "category", "", "", "en", false, true);
	}

	private static List<String> names(ServerResponseVO response) {
		List<String> names = new ArrayList<>();
		for (ProductDetailVO product : ((SearchVO) response.getData()).getProductDetailVOs()) {
			names.add(product.getProduct_name());
		}
		return names;
	}
}
