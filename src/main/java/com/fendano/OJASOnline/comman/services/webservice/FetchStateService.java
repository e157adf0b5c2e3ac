/*
 * Fetches the list of states for a country and returns it as a Gson-parsed GetStateData.
 * fetchStateData stores the context, wraps the country id in a GetStateInfo request through
 * RequestFactory, and calls sendUrl, which first runs check_Internet. The two public flags tell a
 * caller why null came back: isNetError when no connection was available, isOtherError when the
 * request or parsing failed. check_Internet reads the context field, so fetchStateData must have
 * set it first.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetStateData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetStateInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchStateService {

  Context context;
  /**
   * Set by every check_Internet call. True means the last check found no active connection.
   */
  public boolean isNetError = false;
  /**
   * Reset at the start of every sendUrl and set only when the HTTP call or Gson parsing throws.
   */
  public boolean isOtherError = false;
  ConnectivityManager connectivityManager;
  NetworkInfo networkInfo;
  Gson gson;

  public static final String PARAM_NAME = "name";
  public static final String PARAM_REGION_ID = "region_id";
  public static final String PARAM_CODE = "code";
	public static final String PARAM_DETAILS = "detail";

  /**
   * A null active network, or one that is neither connected nor connecting, counts as offline.
   */
  public boolean check_Internet() {
    connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null
        || !networkInfo.isConnectedOrConnecting())
    {
      isNetError = true;
      return false;
    } else {
      isNetError = false;
      return true;
    }
  }

  /**
   * Returns null when offline or on any request or parsing error, and the two flags tell those
   * cases apart.
   */
  public GetStateData fetchStateData(Context context,String countryId) {
    this.context = context;
    GetStateInfo countryInfoObj = new GetStateInfo(countryId);

    RequestFactory rf  = new RequestFactory();

    JSONObject finalRequestJSON = rf.getFinalRequestObject(countryInfoObj);
    String urlString = AllURL.NEW_CRM1_URL + Tags.GetStatesWebservice;

	  Utility.debugger("jvs state url......"+urlString);
	  Utility.debugger("jvs state request......"+finalRequestJSON);

    GetStateData stateData = (GetStateData) sendUrl(
        urlString,
        finalRequestJSON, new GetStateData());

	  Utility.debugger("jvs state response......"+stateData);
    return stateData;
  }

  /**
   * Gson deserializes into the runtime class of data, so the passed instance only chooses the
   * type. For example, new GetStateData() yields a fresh GetStateData filled from the reply. A
   * null reply throws on toString and is reported through isOtherError.
   */
  public Object sendUrl(String urlString,
      JSONObject finalRequestJSON, Object data) {
    isOtherError = false;
    if (check_Internet()) {
      try {
        gson = new Gson();
        JSONObject  jsonObject = HttpConnector.getJSONObject(urlString,finalRequestJSON);
        return gson.fromJson(jsonObject.toString(),
            data.getClass());
      } catch (Exception e) {
        isOtherError = true;
        e.printStackTrace();
	      Utility.debugger("jvs state error......"+e.getMessage());
      }
    }
    return null;
  }
}
