/*
 * Sends a cart update to the server and turns the JSON reply into a ServerResponseVO. updateCart
 * parses the caller's request string, reads the user id from its "data" object and posts the
 * request through sendRequest to the update-cart URL. With a non-null reply, it either hands the
 * reply to GetAllCartService's parser or copies status and msg from the reply's "data" object.
 * generateRequestJSON builds a request from this object's fields through RequestFactory instead.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCartService {

    /**
     * generateRequestJSON reads these fields as they stand, and updateCart overwrites userId on
     * every call, so the last user id stays on the instance.
     */
    ArrayList<ProductDetailVO> productList;
    String cartGroupId;
    String userId ;
    String sessionToken;

    /**
     * Wraps the current product list, user id, cart group id and session token in an UpdateCartVO
     * and returns whatever JSON RequestFactory makes of it.
     */
    public JSONObject generateRequestJSON(){
        JSONObject mJsonObject = null;
        RequestFactory objRequestFactory = new RequestFactory();
         mJsonObject = objRequestFactory.getFinalRequestObject(new UpdateCartVO(
                         productList,
                         userId,
                         cartGroupId, sessionToken));



        return mJsonObject;
    }

    /**
     * Posts requestJSON to decideURL and returns the reply object; each exception is logged by its
     * type name and rethrown as is, so the caller sees the original exception.
     */
    public JSONObject sendRequest(String decideURL, JSONObject requestJSON,
                                  Context context) throws IOException, JSONException {
        JSONObject mJsonObject = null;
        ArrayList<PostRequestData> mRequestDatasobjs = new ArrayList<PostRequestData>(
                0);

        try {

             mJsonObject = HttpConnector.getJSONObject(decideURL, requestJSON);

        } catch (MalformedURLException e) {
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
            throw e;
        }
        return mJsonObject;
    }



    public ServerResponseVO updateCart(Context context,String request_string){
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        GetAllCartService mGetAllCartService = new GetAllCartService();



        JSONObject responseJSON = null;
        JSONObject requestJSON = null;

        try {
            requestJSON = new JSONObject(request_string);
            // A missing "data" object or "userid" key throws here, before any request is sent, and
            // the catch below returns the empty response.
            userId = requestJSON.getJSONObject("data").getString("userid");
            Utility.debugger("jvs update url..."+AllURL.NEW_CRM1_URL
                    + Tags.UpdateCartWebservice);
            Utility.debugger("jvs update requestJSON..."+requestJSON.toString());
            responseJSON = sendRequest(AllURL.NEW_CRM1_URL
                    + Tags.UpdateCartWebservice, requestJSON,context);
            Utility.debugger("jvs update "+responseJSON);

            // On a null reply the response stays as newly constructed.
            if (responseJSON != null) {
                // When this flag is set, the reply is parsed as a full cart listing for this user
                // and Tags.SUPPLIER_ID rather than read for status and msg.
                if (Tags.ShowAnoraFashionMultiple) {
                    mServerResponseVO =mGetAllCartService.parseAllCartData(context, responseJSON, userId, Tags.SUPPLIER_ID);
                }else {
                    mServerResponseVO
                            .setStatus(responseJSON
                                    .getJSONObject("data")
                                    .getString("status"));
                    mServerResponseVO
                            .setMsg(responseJSON
                                    .getJSONObject("data")
                                    .getString("msg"));
                    // The whole reply is kept as data, so callers can read fields beyond status
                    // and msg.
                    mServerResponseVO.setData(responseJSON);
                }

            }

        } catch (Exception e) {
            // Exceptions rethrown by sendRequest end here too, so callers never see them and get
            // whatever was filled in before the failure.
            e.printStackTrace();
        }


        return mServerResponseVO;
    }

}
