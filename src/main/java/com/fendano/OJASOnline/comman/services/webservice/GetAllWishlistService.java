/*
 * Fetches a user's wishlist for a seller and turns the reply into a ServerResponseVO holding
 * GetOrderData.ProductList entries. getAllWishlist builds the request through generateRequestJson,
 * sends it through sendRequest and logs both request and reply. It then calls parseAllWishlist.
 * Both getAllWishlist and parseAllWishlist return from a finally block, so neither throws, and
 * failures show up only as missing status, message or data in the result.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetAllWishlistInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllWishlistService {
    /**
     * Keys read from the reply. PARAM_PRODUCTS names the array under "data", and the others are
     * read from each product entry.
     */
    public static final String PARAM_PRODUCTS = "products";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";

    /**
     * Builds the request json object for the wishlist service.
     */
    public JSONObject generateRequestJson(String email, String sellerId) {
        RequestFactory requestFactory = new RequestFactory();
        // Email and seller id go in order into GetAllWishlistInfo, which RequestFactory turns into
        // the JSON that is sent.
        GetAllWishlistInfo baseInfo = new GetAllWishlistInfo(email, sellerId);
        JSONObject finalServiceObj = requestFactory.getFinalRequestObject(baseInfo);
        return finalServiceObj;
    }


    public ServerResponseVO getAllWishlist(Context context, String url, String email, String sellerId) {

        ServerResponseVO serverResponseVO = null;
        try {
            JSONObject requestJSON = generateRequestJson(email, sellerId);
            Utility.debugger("jvs home getAllWishlist url..." + url);
            Utility.debugger("jvs getAllWishlist requestJSON..." + requestJSON);
            JSONObject serverJson = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs getAllWishlist responseJSON..." + serverJson);
            serverResponseVO = parseAllWishlist(context, serverJson);
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures in building or sending the request land here, because parseAllWishlist
            // never throws. The caller then gets a ServerResponseVO with no setter called.
            serverResponseVO = new ServerResponseVO();
        } finally {
            return serverResponseVO;
        }
    }

    /**
     * Parses the wishlist products from the server response.
     *
     * @param context
     * @param serverJson
     * @return
     */
    public ServerResponseVO parseAllWishlist(Context context, JSONObject serverJson) {


        GetOrderData.ProductList productListData = new GetOrderData.ProductList();

        // ------- Data Field -----------------
        ArrayList<GetOrderData.ProductList> dataList = new ArrayList<GetOrderData.ProductList>();
        // Unlike in the store address parser, this response object is never replaced, so fields
        // set before a failure survive into the result.
        ServerResponseVO serverResponseVO = new ServerResponseVO();


        try {
            //to get main object in which data is available
            JSONObject objMain = serverJson.getJSONObject("data");
            //get status from main object
            int status = objMain.getInt("status");

            // Status and msg are stored before anything else is checked, so they reach the caller
            // even when the product array later fails to parse.
            serverResponseVO.setStatus(String.valueOf(status));
            String message = objMain.getString("msg");
            serverResponseVO.setMsg(message);
            //check request flag
            if (status == 0) {
                // Status 0 means failure, and the response carries status and msg but no data
                // list.
                productListData = new GetOrderData.ProductList();
                productListData.setStatus(false);
                productListData.setMsg(message);
            } else {

                // Any nonzero status requires the "products" array. If it is missing, the
                // exception is rethrown below but discarded by finally, leaving for example status
                // "1" with its msg and no data.
                productListData = new GetOrderData.ProductList();
                productListData.setStatus(true);

                //get array of product objects
                JSONArray dataJSONArray = objMain.getJSONArray(PARAM_PRODUCTS);

                //Get one by one product data
                for (int i = 0; i < dataJSONArray.length(); i++) {
                    // A fresh object per entry keeps one product's fields out of the next.
                    productListData = new GetOrderData.ProductList();
                    //get one element from array list
                    JSONObject objData = dataJSONArray.getJSONObject(i);

                    // Per-field try blocks mean a missing key leaves only that field unset. A
                    // missing upc is skipped without printing a stack trace, unlike the other
                    // fields.
                    try {
                        productListData.setSku(objData.getString(PARAM_SKU));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        productListData.setUpc(objData.getString(PARAM_UPC));
                    } catch (Exception e) {

                    }

                    try {
                        productListData.setName(objData.getString(PARAM_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        productListData.setImage(objData.getString(PARAM_IMAGE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        productListData.setProduct_id(objData.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        productListData.setProduct_detail_type(objData.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // add object to list
                    dataList.add(productListData);
                }
                // An empty products array gives an empty list here rather than no data.
                serverResponseVO.setData(dataList);

            }
        } catch (Exception e) {
            e.printStackTrace();
            productListData = new GetOrderData.ProductList();
            productListData.setStatus(false);
            productListData.setMsg("exception");
            // This rethrow never reaches the caller, because the return in finally replaces it
            // with the partly filled response.
            throw e;
        } finally {
            return serverResponseVO;
        }
    }

    /**
     * Used to Send Request to server and get response
     *
     * @param url         : url to send request on server
     * @param requestJSON : data getting from User.
     * @return : JSON which get from server; exceptions are logged and rethrown.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws IOException, JSONException {

        ArrayList<Object> notiObjList = new ArrayList<Object>(0);
        JSONObject serverJSON = null;

        try {

            // Unlike the store address service, the request body is not logged here, because
            // getAllWishlist logs it before calling.
            serverJSON = HttpConnector.getJSONObject(url, requestJSON);

        } catch (MalformedURLException e) {
            // The two IOException subclasses must be caught before IOException itself. Every
            // handler logs a label and the stack trace and rethrows the same exception.
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            // Precise rethrow keeps the declared throws clause valid, since only unchecked
            // exceptions reach this handler.
            throw e;
        }
        return serverJSON;
    }

    public interface UpdateUI {
        public void setData(Object object);
    }
}
