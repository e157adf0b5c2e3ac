/*
 * Fetches one product's reviews from a web service and turns the JSON reply into a
 * ServerResponseVO. getRatingProduct builds the request with generateRequestJson, posts it through
 * sendRequest and hands the reply to parseGetProductReviewList. Any exception on that path is
 * printed and replaced by a fresh ServerResponseVO, so the caller never receives null. The parser
 * reads status and msg from the "data" object and, for a nonzero status, builds a list of
 * GetReviewVO from its "reviews" array. JSON key names come from this class's constants and from
 * PaymentRequestParams, and no instance state is shared between calls.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetReviewInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.GetReviewVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetReviewsService {
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_PACK_ID = "purchasetypeid";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_AVERAGE_RATING = "average_rating";
    public static final String PARAM_TOTAL_COOUNT = "total_count";
    public static final String PARAM_TOTAL_REVIEWS = "total_reviews";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_SRP = "srp";
    public static final String PARAM_OFFER = "offer";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_INDEX = "index";

    public static final String PARAM_RELATED_ITEMS = "related_items";
    public static final String PARAM_OTHER_ITEMS = "other_items";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl";
    public static final String PARAM_REVIEWS_NAME = "name";
    public static final String PARAM_REVIEWS_RATING = "rating";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_TITLE = "title";
    /**
     * The review keys below name the fields read from each element of data.reviews; the reviewer
     * name is read through PaymentRequestParams.NAME, which holds the same string as
     * PARAM_REVIEWS_NAME.
     */
    public static final String PARAM_REVIEWS_TITLE = "review_title";
    public static final String PARAM_REVIEWS_DESCRIPTION = "review_description";
    public static final String PARAM_REVIEWS_DATE = "created_at";
    public static final String PARAM_REVIEWS = "reviews";
    public static final String PARAM_DATA = "data";


    /**
     * Wraps item_id in a GetReviewInfo and lets RequestFactory build the full request object, so
     * the envelope around the id is decided there rather than here.
     */
    public JSONObject generateRequestJson(String item_id) {
        GetReviewInfo getReviewInfo = new GetReviewInfo(item_id);
        RequestFactory factory = new RequestFactory();
        JSONObject final_request_object = factory.getFinalRequestObject(getReviewInfo);
        return final_request_object;


    }

    /**
     * On success this returns whatever the parser produced; on any exception the stack trace is
     * printed and a new ServerResponseVO with nothing set by this class is returned instead.
     */
    public ServerResponseVO getRatingProduct(Context context,
                                             String getReviewServiceUrl, String item_id) {
        ServerResponseVO responseVO = new ServerResponseVO();
        try {
            Utility.debugger("jvs getRating url ....."
                    + getReviewServiceUrl);
            JSONObject requestObject = generateRequestJson(item_id);
            Utility.debugger("jvs getRating request ....."
                    + requestObject.toString());
            // sendRequest rethrows every exception it catches, so network and JSON failures land
            // in the handlers below.
            JSONObject responseObject = sendRequest(getReviewServiceUrl,
                    requestObject, context);

            responseVO = parseGetProductReviewList(context, responseObject);
            Utility.debugger("jvs getRating response....."
                    + responseObject.toString());


        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseVO = new ServerResponseVO();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            responseVO = new ServerResponseVO();
        } catch (IOException e) {
            e.printStackTrace();
            responseVO = new ServerResponseVO();
        } catch (JSONException e) {
            e.printStackTrace();
            responseVO = new ServerResponseVO();
        } catch (Exception e) {
            // This last handler also catches unchecked exceptions thrown while parsing or logging.
            e.printStackTrace();
            responseVO = new ServerResponseVO();
        } finally {

        }


        return responseVO;
    }

    /**
     * Reads data.status: 0 stores only data.msg, any other value stores the reviews list as data.
     * If the outer try fails (no data, status, msg or reviews key) the partly filled object is
     * returned. For example, a reply with status 2 but no reviews array keeps status "2" and
     * leaves data unset.
     */
    public ServerResponseVO parseGetProductReviewList(Context context, JSONObject responseObject){
        // Placeholder only; a new GetReviewVO is created for each array element.
        GetReviewVO reviewVO = new GetReviewVO();

        ServerResponseVO responseVO = new ServerResponseVO();
        // Set as data even when the reviews array is empty, so a nonzero status with [] gives an
        // empty list rather than no data.
        ArrayList<GetReviewVO> reviewinfoList = new ArrayList<GetReviewVO>(0);
        try {
            JSONObject dataJson;
            JSONArray mainIndexJsonArray;
            dataJson =  responseObject.getJSONObject(PARAM_DATA);


            // getInt throws when the key is missing or its value cannot be read as a number; that
            // aborts parsing before anything is set.
            int status = dataJson.getInt(PaymentRequestParams.STATUS);
            // Stored back as text, so a status of 1 becomes "1".
            responseVO.setStatus(String.valueOf(status));
            if (status==0) {


                String msg = dataJson.getString(PaymentRequestParams.MSG);
                responseVO.setMsg(msg);



            } else {
                mainIndexJsonArray = dataJson.getJSONArray(PARAM_REVIEWS);
                JSONObject indexJson;
                if (!(mainIndexJsonArray.length() == 0)) {


                    for (int i = 0; i < mainIndexJsonArray
                            .length(); i++) {
                        // Per-element try: an element that is not a JSON object is skipped and the
                        // loop goes on. For example, three elements with the second a plain string
                        // yield two GetReviewVOs.
                        try {
                            indexJson = mainIndexJsonArray
                                    .getJSONObject(i);

                            reviewVO = new GetReviewVO();
                            // each field is optional; a missing key leaves it unset
                            try {
                                reviewVO.setName(indexJson.getString(PaymentRequestParams.NAME));

                            } catch (Exception e) {

                            }
                            try {
                                reviewVO.setRating(indexJson.getString(PARAM_REVIEWS_RATING));
                            } catch (Exception e) {


                            }
                            try {
                                reviewVO.setReview_title(indexJson.getString(PARAM_REVIEWS_TITLE));

                            } catch (Exception e) {

                            }
                            try {
                                reviewVO.setReview_description(indexJson.getString(PARAM_REVIEWS_DESCRIPTION));

                            } catch (Exception e) {


                            }
                            try {
                                reviewVO.setCreated_at(indexJson.getString(PARAM_REVIEWS_DATE));
                            } catch (Exception e) {


                            }


                            // Added even if every field lookup failed, which gives a GetReviewVO
                            // with all fields unset.
                            reviewinfoList.add(reviewVO);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only reached on the nonzero-status branch; a status of 0 leaves data unset.
                responseVO.setData(reviewinfoList);


            }

        }  catch (Exception e) {
            e.printStackTrace();
        }

        finally {

        }


        return responseVO;
    }

    /**
     * Delegates the HTTP exchange to HttpConnector.getJSONObject. Each handler logs the
     * exception's type name, prints its stack trace and rethrows the same exception. The final
     * Exception handler compiles under Java's precise rethrow because only unchecked exceptions
     * can reach it.
     */
    public JSONObject sendRequest(String url, JSONObject requestObject,
                                  Context context) throws IOException, JSONException {
        ArrayList<GetReviewVO> rate_offer_list = new ArrayList<GetReviewVO>(
                0);
        // Replaced on success; on failure it is never returned because every handler rethrows.
        JSONObject json = new JSONObject();
        try {
            json = HttpConnector.getJSONObject(url, requestObject);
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
        } finally {

        }

        return json;
    }
}
