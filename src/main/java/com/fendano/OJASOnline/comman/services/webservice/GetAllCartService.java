/*
 * Fetches a user's cart from the server, turns the reply's "data" object into a ServerResponseVO
 * holding a list of ProductDetailVO items, and replaces the local cart rows and stored coupon JSON
 * through DBService. getAllCart builds the request with generateRequestJson, posts it with
 * sendRequest through HttpConnector, and hands the reply to parseAllCartData. uploadCartData
 * reuses sendRequest to post a caller-built packet and reads back only the message, status and raw
 * data object. The class keeps no instance state; its constants are the JSON keys read from the
 * replies.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetAllCartInfo;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.CoupanCode;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GetAllCartService is used to get data about Cart Info.
 */

public class GetAllCartService
{

	/**
	 * JSON keys read from the cart reply. PARAM_CART_STATUS and PARAM_STATUS share the value
	 * "status", so they read the same key.
	 */
	public final static String	PARAM_USER_ID							= "user_id";
	public final static String	PARAM_SUPPLIER_ID						= "seller_id";
	public final static String	PARAM_SKU								= "sku";
	public final static String	PARAM_QTY								= "qty";
	public final static String	PARAM_EMAIL								= "email";
	public final static String	PARAM_COUPAN_CDOE						= "coupon_code";
	public final static String	PARAM_ERROR_COUNT						= "errorCnt";
	public final static String	PARAM_GENERAL_ERROR_COUNT				= "generalErrorCnt";
	public final static String	PARAM_CART_STATUS						= "status";
	public final static String	PARAM_CART_MSG							= "msg";
	public final static String	PARAM_NAME								= "name";
	public final static String	PARAM_PRICE								= "price";
	public final static String	PARAM_IMAGE								= "image";
	public final static String	PARAM_ITEM_ID							= "itemid";
	public final static String	PARAM_NO_PAYMENT_METHOD					= "no_payment_method";
	public final static String	PARAM_PRODUCT_DETAIL_TYPE				= "product_detail_type";
	public final static String	PARAM_UNIQUE_ID							= "uniqueid";
	public final static String	PARAM_PRODUCT_ID						= "productid";
	public final static String	PARAM_PRODUCTS							= "products";

	public final static String	PARAM_STATUS							= "status";
	public final static String	PARAM_PRICE_ROUND_OFF					= "price_round_off";
	public final static String	PARAMIS_PENDING_FOR_APPROVAL			= "is_pending_for_approval";
	public final static String	PARAMPENDING_FOR_APPROVAL_MSG			= "pending_for_approval_msg";
	public final static String	PARAM_PRODUCT_HOME_TYPE					= "product_home_type";
	public final static String	PARAM_TYPE_ID							= "typeid";
	public final static String	PARAM_MINIMUM_QTY						= "minimum_quantity";
	public final static String	PARAM_MAXIMUM_QTY						= "maximum_quantity";
	public final static String	PARAM_SPECIALPRICE						= "specialprice";
	public final static String	PARAM_QTY_INCREMENT						= "qty_increment";

	/**
	 * Per-item price key; when it is absent the item's cart SRP price defaults to "0".
	 */
	public final static String	PARAM_CART_MAINUNIT_PRICE				= "srp";
	public final static String	PARAM_PICKUP_COD						= "pickup_cod";
	public final static String	PARAM_SELLER_COUNTRY_CODE				= "seller_country_code";
	public final static String	PARAM_OPTION_STRING						= "option_string";

	public final static String	PARAM_ATTRIBUTES						= "attributes";
	public final static String	PARAM_COUPANS							= "coupons";
	public final static String	PARAM_CUSTOM_ATTRIBUTE_STOCK			= "custom_attribute_stock";
	public final static String	PARAM_PRODUCT_PICKUPONLY				= "product_pickuponly";
	public final static String	PARAM_PICKUPONLY_STATUS_MSG				= "pickuponly_status_msg";
	/**
	 * Same key as PARAM_CUSTOM_ATTRIBUTE_STOCK; only this constant is read in this class.
	 */
	public final static String	PARAM_CUSTOM_STOCK_STATUS				= "custom_attribute_stock";
	public final static String	PARAM_AVAILABLE_STOCK					= "available_stock";
	public final static String	PARAM_CUSTOM_OPTION_PRICE				= "custom_option_price";
	public final static String	PARAM_DISCOUNT							= "discount";
	public final static String	PARAM_TAXRATE							= "tax_rate";
	public final static String	PARAM_ATTRIBUTE_ID						= "attribute_id";
	public final static String	PARAM_ATTRIBUTE_STRING					= "attribute_string";
	public final static String	PARAM_VALUE								= "value";
	/**
	 * Its value is stored through setSetPieceCalculation, not under any display-unit field.
	 */
	public final static String	PARAM_DISPLAY_UNIT						= "var_ois_special_code_1";
	/**
	 * Names a nested object inside each product; the five keys below are read from that object,
	 * not from the product itself.
	 */
	public final static String	PARAM_QTY_INFO							= "product_qty_info";
	public final static String	PARAM_PRODUCTMINQTY						= "product_min_qty";
	public final static String	PARAM_PRODUCTMAXQTY						= "product_max_qty";
	public final static String	PARAM_PRODUCTCARTQTY					= "product_cart_qty";
	public final static String	PARAM_PRODUCTMAXQTYERROR				= "max_qty_error";
	public final static String	PARAM_PRODUCTMINQTYERROR				= "min_qty_error";

	public final static String	PARAM_UPC								= "upc";

	public final static String	PARAM_HIDDEN_CODE						= "hidden_coupon_code";

	/**
	 * Wraps the two ids in a GetAllCartInfo and lets a new RequestFactory build the final JSON
	 * body; how the ids are placed in it is decided by RequestFactory.
	 */
	public JSONObject generateRequestJson(String uid, String supplierId)
	{

		RequestFactory factory = new RequestFactory();
		return factory.getFinalRequestObject(new GetAllCartInfo(uid, supplierId));
	}

	/**
	 * Runs one cart fetch: build request, post it, then parse and persist the reply. The request
	 * is sent with the supplierId passed in.
	 */
	public ServerResponseVO getAllCart(Context context, String url, String userId, String supplierId)
	{
		ServerResponseVO serverResponseVO = null;

		try
		{
			JSONObject req = generateRequestJson(userId, supplierId);
			Utility.debugger("jvs home getAllCart URL..." + url);
			Utility.debugger("jvs getAllCart request..." + req);
			JSONObject response = sendRequest(url, req, context);
			Utility.debugger("jvs getAllCart response..." + response);

			serverResponseVO = parseAllCartData(context, response, userId, supplierId);
		} catch (Exception e)
		{
			e.printStackTrace();
			serverResponseVO = new ServerResponseVO();

			// The return in finally overrides this throw, so the exception never reaches the
			// caller; after a failed request or parse the caller gets the fresh, empty
			// ServerResponseVO made above.
			throw e;
		} finally
		{
			return serverResponseVO;
		}

	}

	/**
	 * Reads the "data" envelope into a new ServerResponseVO. On a nonzero status it also rewrites
	 * the local cart for userId. Like getAllCart, its finally return swallows the rethrow, so a
	 * parse failure still returns whatever fields had been set before it.
	 */
	public ServerResponseVO parseAllCartData(Context context, JSONObject response, String userId, String supplierId)
	{
		ProductDetailVO productDetailVO = new ProductDetailVO();
		ArrayList<ProductDetailVO> productDetailVOs = new ArrayList<ProductDetailVO>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try
		{
			// The parameter is replaced by the inner "data" object; if "data" is missing, the
			// method fails here and returns a blank VO.
			response = response.getJSONObject("data");

			// status, msg, errorCnt and generalErrorCnt are required; if any is missing, the catch
			// below is reached and the later fields and cart data stay unset. A numeric status of
			// 1 is stored as the string "1".
			int status = response.getInt(PARAM_STATUS);
			serverResponseVO.setStatus(String.valueOf(status));
			serverResponseVO.setMsg(response.getString(PARAM_CART_MSG));
			serverResponseVO.setErrorCount(response.getString(PARAM_ERROR_COUNT));
			serverResponseVO.setGeneralErrorCount(response.getString(PARAM_GENERAL_ERROR_COUNT));

			// These three optional keys are copied only when present; otherwise the VO keeps its
			// own default.
			if (response.has(PARAM_PICKUPONLY_STATUS_MSG))
			{
				serverResponseVO.setPickuponly_status_msg(response.getString(PARAM_PICKUPONLY_STATUS_MSG));
			}
			if (response.has(PARAM_NO_PAYMENT_METHOD))
			{
				serverResponseVO.setNo_payment_msg(response.getString(PARAM_NO_PAYMENT_METHOD));
			}

			if (response.has(PARAM_SELLER_COUNTRY_CODE))
			{
				serverResponseVO.setSellercountrycode(response.getString(PARAM_SELLER_COUNTRY_CODE));
			}

			try
			{
				// Unlike the keys above, a missing round-off value is stored as an empty string
				// rather than left at its default.
				if (response.has(PARAM_PRICE_ROUND_OFF))
				{
					serverResponseVO.setPriceRoundoff(response.getString(PARAM_PRICE_ROUND_OFF));
				} else
				{
					serverResponseVO.setPriceRoundoff("");
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				if (response.has(PARAMIS_PENDING_FOR_APPROVAL))
				{
					serverResponseVO.setIs_pending_for_approval(response.getString(PARAMIS_PENDING_FOR_APPROVAL));
				} else
				{
					serverResponseVO.setIs_pending_for_approval("");
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				if (response.has(PARAMPENDING_FOR_APPROVAL_MSG))
				{
					serverResponseVO.setPending_for_approval_msg(response.getString(PARAMPENDING_FOR_APPROVAL_MSG));
				} else
				{
					serverResponseVO.setPending_for_approval_msg("");
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			// With status 0 no product list is set on the result and neither the local cart nor
			// the coupons are touched.
			if (status == 0)
			{
				productDetailVO = new ProductDetailVO();
				productDetailVO.setStatus(false);
				productDetailVO.setMsg(response.getString(PARAM_CART_MSG));
			} else
			{
				productDetailVO = new ProductDetailVO();
				productDetailVO.setStatus(true);

				// A nonzero status needs a "products" array; without it the whole parse aborts to
				// the outer catch.
				JSONArray products = response.getJSONArray(PARAM_PRODUCTS);

				for (int i = 0; i < products.length(); i++)
				{
					// Each array entry gets its own VO, so values never leak from one product to
					// the next.
					productDetailVO = new ProductDetailVO();
					JSONObject object = products.getJSONObject(i);

					// Each field has its own try, so a missing or mistyped key leaves just that
					// field unset and the product is still added.
					try
					{
						productDetailVO.setSku(object.getString(PARAM_SKU));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setUpcNumber(object.getString(PARAM_UPC));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						// Android's getInt coerces numbers and numeric strings. For example "12.5"
						// gives 12, and the parseInt retry further down then throws and keeps that
						// 12.
						productDetailVO.setAvailableStock(object.getInt(PARAM_AVAILABLE_STOCK));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setCustomAttributeStock(object.getString(PARAM_CUSTOM_STOCK_STATUS));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// Only an integer status of 1 marks the item true; 0, 2 or any other
						// number gives false, and a missing key leaves the default.
						if (object.getInt(PARAM_CART_STATUS) == 1)
						{
							productDetailVO.setStatus(true);
						} else
						{
							productDetailVO.setStatus(false);
						}

					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setTypeId(object.getString(PARAM_TYPE_ID));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setProductHomeType(object.getString(PARAM_PRODUCT_HOME_TYPE));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						productDetailVO.setProduct_name(object.getString(PARAM_NAME));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setItemId(object.getString(PARAM_ITEM_ID));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setImage(object.getString(PARAM_IMAGE));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setCart_msg(object.getString(PARAM_CART_MSG));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setCart_status(object.getString(PARAM_CART_STATUS));
						Utility.debugger("jvs get all cart PARAM_CART_STATUS..." + object.getString(PARAM_CART_STATUS));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setProductId(object.getString(PARAM_PRODUCT_ID));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// The supplier comes from Tags.SUPPLIER_ID, not from the supplierId
						// argument; the coupon row and the cart delete below use it too.
						productDetailVO.setSupplierId(Tags.SUPPLIER_ID);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setAttribute_string(object.getString(PARAM_ATTRIBUTE_STRING));
						Utility.debugger("jvs get all cart attribute..." + object.getString(PARAM_ATTRIBUTE_STRING));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						if (object.has(PARAM_OPTION_STRING))
						{
							productDetailVO.setOptionstring(object.getString(PARAM_OPTION_STRING));
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// An empty discount string is skipped, leaving the default; "5.5" becomes
						// 5.5; a non-numeric value throws and is only logged.
						if (!object.getString(PARAM_DISCOUNT).equalsIgnoreCase(""))
						{
							productDetailVO.setDiscount(Double.parseDouble(object.getString(PARAM_DISCOUNT)));
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setTaxRate(object.getString(PARAM_TAXRATE));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// An empty special price is stored as 0; a non-numeric one throws and
						// leaves the field unset.
						if (!object.getString(PARAM_SPECIALPRICE).equalsIgnoreCase(""))
						{
							productDetailVO.setSpecialPrice(Double.parseDouble(object.getString(PARAM_SPECIALPRICE)));
						} else
						{
							productDetailVO.setSpecialPrice(0);
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// The same price fills both the package and each-price fields; if parsing
						// fails, neither is set.
						productDetailVO.setSelectedPackagePrice(Double.parseDouble(object.getString(PARAM_PRICE)));

						productDetailVO.setEachPrice(Double.parseDouble(object.getString(PARAM_PRICE)));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setProductdetailtype(object.getString(PARAM_PRODUCT_DETAIL_TYPE));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setMinimumQty(object.getString(PARAM_MINIMUM_QTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						if (object.has(PARAM_PRODUCT_PICKUPONLY))
						{
							productDetailVO.setProductPickuponly(object.getString(PARAM_PRODUCT_PICKUPONLY));
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setPickupCod(object.getString(PARAM_PICKUP_COD));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// A missing increment defaults to "1".
						if (object.has(PARAM_QTY_INCREMENT))
						{
							productDetailVO.setQtyIncrement(object.getString(PARAM_QTY_INCREMENT));
						} else
						{
							productDetailVO.setQtyIncrement("1");
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setMaximumQty(object.getString(PARAM_MAXIMUM_QTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// Overwrites the stock read earlier when the value parses as a plain
						// integer string, for example "7"; otherwise the earlier getInt result
						// remains.
						productDetailVO.setAvailableStock(Integer.parseInt(object.getString(PARAM_AVAILABLE_STOCK)));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						productDetailVO.setSelectedQuantity(object.getInt(PARAM_QTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setMagentoId(object.getString(PARAM_UNIQUE_ID));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						if (object.has(PARAM_CART_MAINUNIT_PRICE))
						{
							productDetailVO.setCartSRPPrice(object.getString(PARAM_CART_MAINUNIT_PRICE));
						} else
						{
							productDetailVO.setCartSRPPrice("0");
						}

					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						// Reads the key held in PARAM_DISPLAY_UNIT into the piece-calculation
						// field.
						productDetailVO.setSetPieceCalculation(object.getString(PARAM_DISPLAY_UNIT));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					try
					{
						productDetailVO.setUid(userId);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setCustonoptionPrice(Double.parseDouble(object.getString(PARAM_CUSTOM_OPTION_PRICE)));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					// This step is outside any per-field try: if product_qty_info is missing or is
					// not valid JSON, the whole parse aborts, no data is set and the local cart is
					// not rewritten. Android's getString returns a nested object's text, so both
					// an object and a JSON string are accepted.
					JSONObject productMinQtyObj = new JSONObject(object.getString(PARAM_QTY_INFO));
					try
					{
						productDetailVO.setStr_ProductMinQty(productMinQtyObj.getString(PARAM_PRODUCTMINQTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setStr_ProductMaxQty(productMinQtyObj.getString(PARAM_PRODUCTMAXQTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setStr_ProductCartQty(productMinQtyObj.getString(PARAM_PRODUCTCARTQTY));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setStr_MaxQtyError(productMinQtyObj.getString(PARAM_PRODUCTMAXQTYERROR));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						productDetailVO.setStr_MinQtyError(productMinQtyObj.getString(PARAM_PRODUCTMINQTYERROR));
					} catch (Exception e)
					{
						e.printStackTrace();
					}

					// Reached for every product that got past the qty-info parse, however many of
					// its fields failed.
					productDetailVOs.add(productDetailVO);
				}
				// Get coupans
				try
				{
					// The full coupons array is wrapped as {"coupons": [...]} and saved as one
					// JSON string for the supplier. A missing array is only logged and the cart is
					// still saved.
					JSONArray couponsArray = response.getJSONArray(PARAM_COUPANS);
					DBService dbService = new DBService();
					JSONObject couponObject = new JSONObject();
					couponObject.put(PARAM_COUPANS, couponsArray);

					CoupanCode coupans = new CoupanCode();
					coupans.setSupplierID(Tags.SUPPLIER_ID);
					coupans.setParamJSON(couponObject.toString());
					dbService.insertCoupans(context, coupans);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				// The list is set even when "products" is empty, giving an empty list rather than
				// no data.
				serverResponseVO.setData(productDetailVOs);

				DBService dbService = new DBService();
				// Deleting before adding means the local cart for this user and supplier ends up
				// holding exactly the parsed items; an empty products array clears it.
				dbService.deleteAllCartItem(context, userId, Tags.SUPPLIER_ID);

				dbService.addOrUpdateMultipleItemToCart(context, productDetailVOs);
			}

		} catch (Exception e)
		{
			// The VO built here is not attached to the result; the returned object keeps only the
			// fields set before the failure.
			e.printStackTrace();
			productDetailVO = new ProductDetailVO();
			productDetailVO.setStatus(false);
			productDetailVO.setMsg("exception");

			throw e;
		} finally
		{
			return serverResponseVO;
		}

	}

	// Sends the request to the server
	public JSONObject sendRequest(String url, JSONObject request, Context context) throws IOException, JSONException
	{

		ArrayList<String> strErrorList = new ArrayList<String>(0);
		// MalformedURLException and SocketTimeoutException subclass IOException, so they have to
		// be caught before it or the code would not compile; each branch logs its type name and
		// rethrows the same exception.
		try
		{

			Utility.debugger("jvs URL req" + request.toString());
			JSONObject response = null;
			// HttpConnector does the network post and JSON decoding; the context argument is not
			// used in this method.
			response = HttpConnector.getJSONObject(url, request);
			return response;

		} catch (MalformedURLException e)
		{
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;

		} catch (SocketTimeoutException e)
		{
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (IOException e)
		{
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e)
		{
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e)
		{
			// Any other exception is rethrown unchanged after the same log-and-trace step.
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		} finally
		{
		}
	}

	// Interface to upadte UI using callback methods
	public interface UpdateUI
	{
		/**
		 * Update UI using callback methods
		 * 
		 * @param data
		 *            is used to update the UI
		 */
		public void setData(Object data);
	}

	/**
	 * This method uploads cart data to server
	 * 
	 * @param requestPacket
	 * @return ServerResponseVO holding the server's reply
	 */
	public ServerResponseVO uploadCartData(Context context, JSONObject requestPacket, String url)
	{

		// Stays null if sendRequest fails, and the getJSONObject calls below are never reached.
		JSONObject jobject = null;
		ServerResponseVO serverResData = new ServerResponseVO();

		try
		{
			// Posts the caller's packet as-is; this method adds nothing to it.
			jobject = sendRequest(url, requestPacket, context);
			Utility.debugger("jvs uploadCartData response " + jobject);

			// msg, status and the whole data object, stored as a string, are read one after
			// another; a missing key stops the sequence, so later fields stay unset.
			serverResData.setMsg(jobject.getJSONObject("data").getString(PARAM_CART_MSG));
			serverResData.setStatus(jobject.getJSONObject("data").getString(PARAM_CART_STATUS));
			serverResData.setData(jobject.getJSONObject("data").toString());

		} catch (Exception e)
		{
			// Every failure, whether network, bad JSON or a missing key, is only logged; the
			// caller always gets a non-null VO and must check its status.
			e.printStackTrace();
		}

		return serverResData;
	}
}
