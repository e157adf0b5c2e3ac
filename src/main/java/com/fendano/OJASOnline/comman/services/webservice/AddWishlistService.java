/*
 * Adds a list of products to a customer's wishlist on the server. addWishlist wraps the ProductVO
 * items, customer id, wishlist id and currency symbol in an AddToWishlistVO and converts it with
 * RequestFactory. It posts the result to AllURL.NEW_CRM1_URL plus Tags.AddWishlistWebservice and
 * copies data.status and data.msg from the reply into a ServerResponseVO. sendRequest logs the
 * request body and rethrows errors, and addWishlist catches them, so the caller gets a response
 * object in every handled case.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddToWishlistVO;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWishlistService {
    /**
     * Unlike the cart services, the request body is not logged here; it is logged inside
     * sendRequest instead.
     */
    public ServerResponseVO addWishlist(Context context, ArrayList<ProductVO> products, String customerId, String wishlistId, String currency_symbol) {
        ServerResponseVO responseVO = new ServerResponseVO();
        try {
            JSONObject jsonRequest = generateRequestJSON(products, customerId, wishlistId, currency_symbol);
            Utility.debugger("jvs addWishlist URL " + AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice);
            JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice, jsonRequest, context);
            Utility.debugger("jvs addWishlist responseJSON " + responseJSON);
            // When the reply is null, the response object is returned with nothing set.
            if (responseJSON != null) {
                // Fields are set one by one, so a reply without msg leaves only status filled when
                // the JSONException jumps to the catch.
                responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                responseVO.setData(responseJSON);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseVO;
    }

    /**
     * Builds the request JSON from the given values.
     */
    public JSONObject generateRequestJSON(ArrayList<ProductVO> products, String customerId, String wishlistId, String currency_symbol) {
        RequestFactory adaptor = new RequestFactory();
        JSONObject requestJson;
        AddToWishlistVO sorting = new AddToWishlistVO(products, customerId, wishlistId, currency_symbol);
        requestJson = adaptor.getFinalRequestObject(sorting);
        return requestJson;
    }

    /**
     * Posts the request to the given URL and returns the response JSON; errors are logged and rethrown.
     */
    public JSONObject sendRequest(String url, JSONObject jsonArrayRequest, Context mContext) throws IOException, JSONException {
        JSONObject jsonArrayResponse;
        ArrayList<String> response = new ArrayList<String>(0);
        try {
            // This is the only place the wishlist request is logged. If the body were null,
            // toString would throw NullPointerException, caught below as Exception and rethrown.
            Utility.debugger("jvs URL req" + jsonArrayRequest.toString());
            jsonArrayResponse = HttpConnector.getJSONObject(url, jsonArrayRequest);

        } catch (MalformedURLException ex) {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        } catch (SocketTimeoutException ex) {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;
        } catch (IOException ex) {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        } catch (JSONException ex) {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex) {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
        return jsonArrayResponse;
    }
}
