/*
 * Fetches popup page content for one page id from a URL the caller gives. fetchwebpopup builds the
 * request with generateRequestJSON and posts it through sendRequest. It then copies data.status,
 * data.msg and, when present, each pages entry's page_content into a ServerResponseVO, and keeps
 * the raw reply with setData. sendRequest only logs the kind of exception and rethrows it, so
 * every failure ends in fetchwebpopup's catch. That catch still returns the partly or wholly empty
 * VO, never null.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.WebPopupInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AddWebPopupinfoVo;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchWebPopUpInfoService {
	
	public ServerResponseVO fetchwebpopup(final Context context, String popupUrl, String pageId) {
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			JSONObject requestJSONobj = generateRequestJSON(pageId);
			

			Utility.debugger("jvs Web popup url...." + popupUrl );
			
			Utility.debugger("jvs Web popup request...." + requestJSONobj );
			
			JSONObject responseJSON = sendRequest(popupUrl,
					requestJSONobj,context);

			Utility.debugger("jvs Web popup responseJSON..." + responseJSON );
			
			
			if (responseJSON != null) {
				responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				
				// Without a pages key, the VO's popup list is left unset rather than set to an
				// empty list.
				if (responseJSON.getJSONObject("data").has("pages")) {
					JSONArray jsonarray = responseJSON.getJSONObject("data").getJSONArray("pages");
					ArrayList<AddWebPopupinfoVo> addreslist = new ArrayList<AddWebPopupinfoVo>();
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);
						AddWebPopupinfoVo addrsVO = new AddWebPopupinfoVo();
						// A page without page_content still gets a VO added, with only its content
						// unset, so three entries where the second lacks the key give a list of
						// three.
						try {
							addrsVO.setPage_content(jsonobj.getString("page_content"));
						} catch (Exception e) {
							e.printStackTrace();

						}
						addreslist.add(addrsVO);
					}
					responseVO.setAddWebPopupinfoVos(addreslist);
				}
				responseVO.setData(responseJSON);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseVO;
	}
	
	
	
	
	public JSONObject generateRequestJSON(String pageId) {

		WebPopupInfo regInfo = new WebPopupInfo(pageId);
		return new RequestFactory().getFinalRequestObject(regInfo);

	}
	/**
	 * send request to server
	 * @param url
	 * @param requestObject
	 * @return JSONObject
	 * @throws IOException
	 * @throws JSONException
	 */
	public JSONObject sendRequest(String url, JSONObject requestObject,Context context)
			throws IOException, JSONException {
		JSONObject responseObject = null;
		ArrayList<Object> categoryVos = new ArrayList<Object>(0);
		try {
			responseObject = HttpConnector.getJSONObject(url, requestObject);
			return responseObject;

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
	}
}
