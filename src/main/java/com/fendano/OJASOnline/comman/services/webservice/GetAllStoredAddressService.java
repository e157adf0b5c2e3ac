/*
 * Fetches the list of pickup store addresses for a location and turns the server's JSON reply into
 * a ServerResponseVO. getAllStoreAddress drives the whole path. generateRequestJson wraps the
 * email, coordinates, address and cities in a request object, sendRequest hands it to
 * HttpConnector, and parseAllAddressListNew reads the reply. Network and parse failures are caught
 * inside, so getAllStoreAddress never throws and callers must inspect the returned status, message
 * and data instead of catching exceptions. The class keeps no state between calls, so one instance
 * can serve repeated requests.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.PickupAddressService;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllStoredAddressService {
    /**
     * Key names in the server reply. PARAM_ADDRESS and PARAM_CITIES name the two arrays under
     * "data", and the rest are read from each address entry.
     */
    public static final String PARAM_STORE_NAME = "store_name";
    public static final String PARAM_PICKUP_ID = "pickup_id";
    public static final String PARAM_REGION_ID = "region_id";
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_POST_CODE = "postcode";
    public static final String PARAM_MOBILE = "telephone";
    public static final String PARAM_STREET = "street";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_COUNTRY_NAME = "country_name";
    public static final String PARAM_REGION_NAME = "region_name";
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_DISTANCE = "distance";
    public static final String PARAM_ADDRESS = "address";
    public static final String PARAM_CITIES = "cities";

    /**
     * Builds the request json object for the pickup address service.
     */
    public JSONObject generateRequestJson(String email, String latitude, String longitude, String address, String cities) {
        // The five arguments are passed in order to PickupAddressService, and
        // RequestFactory.getFinalRequestObject builds the JSON that is actually sent from that
        // object.
        RequestFactory requestFactory = new RequestFactory();
        PickupAddressService baseInfo = new PickupAddressService(email, latitude, longitude, address, cities);
        JSONObject finalServiceObj = requestFactory.getFinalRequestObject(baseInfo);
        return finalServiceObj;
    }


    public ServerResponseVO getAllStoreAddress(Context context, String url, String email,
                                               String latitude, String longitude, String address, String cities) {

        // This stays null only until one of the two assignments below. The catch covers failures
        // in building or sending the request, since parseAllAddressListNew returns from its own
        // finally and never throws.
        ServerResponseVO serverResponseVO = null;
        try {
            JSONObject requestJSON = generateRequestJson(email, latitude, longitude, address, cities);
            Utility.debugger("jvs getAllStoreAddress url....." + url);
            JSONObject serverJson = sendRequest(url, requestJSON, context);
            serverResponseVO = parseAllAddressListNew(context, serverJson);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets a fresh ServerResponseVO with no setter called, so
            // its status and msg are whatever that class starts with.
            serverResponseVO = new ServerResponseVO();
        } finally {
            // Returning from finally discards any throwable still in flight, so this method never
            // throws to its caller.
            return serverResponseVO;
        }
    }

    /**
     * Parses the store address list from the server response.
     *
     * @param context
     * @param serverJson
     * @return
     */
    public ServerResponseVO parseAllAddressListNew(Context context, JSONObject serverJson) {


        StoreAddressVO storeAddressVO = new StoreAddressVO();

        // ------- Data Field -----------------
        ArrayList<StoreAddressVO> storeAddressVOsList = new ArrayList<StoreAddressVO>();
        // One list of city names is filled once from the "cities" array and handed to every
        // address entry.
        ArrayList<String> citiesList = new ArrayList<String>();
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {

            // The reply must hold a "data" object with an integer "status" and a string "msg". If
            // any of these is missing, the outer catch runs and the response is replaced, losing
            // whatever was already set.
            JSONObject datajsonObject = serverJson.getJSONObject("data");
            int status = datajsonObject.getInt("status");
            serverResponseVO.setStatus(String.valueOf(status));
            String message = datajsonObject.getString("msg");
            serverResponseVO.setMsg(message);

            //check request flag
            if (status == 0) {
                // Status 0 means the request failed, and the response keeps the status and message
                // but gets no data list. Any other value, for example 1 or 2, takes the success
                // branch.
                storeAddressVO = new StoreAddressVO();
                storeAddressVO.setStatus(false);
                storeAddressVO.setMsg(message);

            } else {
                storeAddressVO = new StoreAddressVO();
                storeAddressVO.setStatus(true);

                // On success both "cities" and "address" are required. A missing one throws
                // straight to the outer catch, so no partial address list is returned.
                JSONArray citiesJSONArray = datajsonObject.getJSONArray(PARAM_CITIES);

                for (int k = 0; k < citiesJSONArray.length(); k++) {

                    citiesList.add(citiesJSONArray.getString(k));
                }
                //get array of address objects
                JSONArray addressJSONArray = datajsonObject.getJSONArray(PARAM_ADDRESS);

                //Get one by one address data
                for (int i = 0; i < addressJSONArray.length(); i++) {

                    // A new VO per entry keeps the fields of one address from leaking into the
                    // next.
                    storeAddressVO = new StoreAddressVO();
                    //get one element from array list
                    JSONObject innerDatajsonObject = addressJSONArray.getJSONObject(i);


                    // Each field sits in its own try, so a missing key leaves only that field
                    // unset; an entry lacking "distance" still gets its other thirteen fields.
                    // Android's getString also turns numbers into text, so a pickup_id of 12 is
                    // stored as "12".
                    try {
                        storeAddressVO.setPickup_id(innerDatajsonObject.getString(PARAM_PICKUP_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setStore_name(innerDatajsonObject.getString(PARAM_STORE_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setStreet(innerDatajsonObject.getString(PARAM_STREET));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setRegion_id(innerDatajsonObject.getString(PARAM_REGION_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setCountry_id(innerDatajsonObject.getString(PARAM_COUNTRY_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setCity(innerDatajsonObject.getString(PARAM_CITY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        storeAddressVO.setPostcode(innerDatajsonObject.getString(PARAM_POST_CODE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setTelephone(innerDatajsonObject.getString(PARAM_MOBILE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        storeAddressVO.setEmail(innerDatajsonObject.getString(PARAM_EMAIL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setCountry_name(innerDatajsonObject.getString(PARAM_COUNTRY_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setRegion_name(innerDatajsonObject.getString(PARAM_REGION_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setLattitude(innerDatajsonObject.getString(PARAM_LATITUDE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setLongitude(innerDatajsonObject.getString(PARAM_LONGITUDE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storeAddressVO.setDistance(innerDatajsonObject.getString(PARAM_DISTANCE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The same citiesList object is given to every entry, so each address carries
                    // the full city list of the reply.
                    storeAddressVO.setmStringArrayListCity(citiesList);

                    // add object to list
                    storeAddressVOsList.add(storeAddressVO);
                }
                // Data is set only on the success path, and an empty "address" array yields an
                // empty list rather than none.
                serverResponseVO.setData(storeAddressVOsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            storeAddressVO = new StoreAddressVO();
            storeAddressVO.setStatus(false);
            storeAddressVO.setMsg("exception");
            // Replacing the response drops the status and msg already read, so a malformed reply
            // comes back as an empty ServerResponseVO.
            serverResponseVO = new ServerResponseVO();
        } finally {
            // Returning from finally means parse failures never propagate to getAllStoreAddress.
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

            // Logs the full request body before sending.
            Utility.debugger("jvs URL req" + requestJSON.toString());
            serverJSON = HttpConnector.getJSONObject(url, requestJSON);

        } catch (MalformedURLException e) {
            // MalformedURLException and SocketTimeoutException must be caught before IOException
            // because both are its subclasses. Each handler only logs a label and the stack trace,
            // then rethrows, so the caller sees the original exception.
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
            // Java's precise rethrow lets this compile under the declared IOException and
            // JSONException, since only unchecked exceptions can still reach this handler.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
        return serverJSON;
    }

    public interface UpdateUI {
        public void setData(Object object);
    }
}
