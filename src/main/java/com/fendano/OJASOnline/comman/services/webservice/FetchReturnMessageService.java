/*
 * Posts a message on a product return and parses the reply into a ServerResponseVO holding a list
 * of CommentVO entries. getMessageData builds the body from the entity, return entity, order and
 * user ids, the comment text and files via generateRequestJSON and RequestFactory, then sends it
 * with sendRequest. It passes the reply to parseAllData, which copies status, msg and rstatus from
 * the reply's data object. For a nonzero status, parseAllData also collects the comments array
 * into the list.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddReturnMessageInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.CommentVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchReturnMessageService {
	/**
	 * PARAM_MSG_NAME, PARAM_DATE and PARAM_COMMENT are the keys read from each element of the
	 * comments array; PARAM_RSTATUS is read from the data object.
	 */
	public static final String PARAM_MSG_NAME = "msg_name";

	public static final String PARAM_DATE = "date";

	public static final String PARAM_COMMENT = "comment";

	public static final String PARAM_COMMENTS = "comments";

	public static final String PARAM_RSTATUS = "rstatus";

	// Generate JSON Request Object
	public JSONObject generateRequestJSON(String entity_id,
			String return_entity_id, String order_id, String user_id,
			String comment, String files) {

		// Generate Request by Request Factory
		JSONObject jRequest = null;
		AddReturnMessageInfo requestInfo = null;
		requestInfo = new AddReturnMessageInfo(entity_id, return_entity_id,
				order_id, user_id, comment, files);
		jRequest = new RequestFactory().getFinalRequestObject(requestInfo);
		return jRequest;

	}

	/**
	 * The return in the finally block overrides both the return in try and the rethrow in catch,
	 * so this method never throws; on failure the caller receives the fresh empty ServerResponseVO
	 * created in catch.
	 */
	public ServerResponseVO getMessageData(Context context, String url,
			String entity_id, String return_entity_id, String order_id,
			String user_id, String comment, String files) {

		ServerResponseVO serverResponse = null;
		JSONObject jRequest = null;
		JSONObject jResponse = null;
		serverResponse = new ServerResponseVO();

		try {

			jRequest = generateRequestJSON(entity_id, return_entity_id,
					order_id, user_id, comment, files);
			Utility.debugger("jvs getMessageData url....." + url);
			Utility.debugger("jvs getMessageData requestJSON....." + jRequest);
			jResponse = sendRequest(url, jRequest, context);
			Utility.debugger("jvs getMessageData responseJSON....."
					+ jResponse);

			serverResponse = parseAllData(context, jResponse);
			return serverResponse;

		} catch (Exception e) {
			e.printStackTrace();
			serverResponse = new ServerResponseVO();
			throw e;
		} finally {
			return serverResponse;
		}

	}

	/**
	 * Status is read as an int and stored as its string form; status 0 leaves data unset, while
	 * any other value sets data to a list with one CommentVO per array element. Status, msg and
	 * rstatus are set in that order, so a reply missing rstatus still returns status and msg. A
	 * null reply or a missing data key fails at the first read and yields an empty VO.
	 */
	public ServerResponseVO parseAllData(Context context, JSONObject jResponse) {

		CommentVO commentVO = null;

		ArrayList<CommentVO> commentVOs = new ArrayList<CommentVO>();

		ServerResponseVO serverResposne = null;
		serverResposne = new ServerResponseVO();

		try {

			JSONObject dataObj = jResponse.getJSONObject("data");

			// get status
			int status = dataObj.getInt("status");
			serverResposne.setStatus(String.valueOf(status));

			// get msg
			String msg = dataObj.getString("msg");
			serverResposne.setMsg(msg);

			String rstatus = dataObj.getString(PARAM_RSTATUS);
			serverResposne.setRstatus(rstatus);

			if (status == 0) {

				commentVO = new CommentVO();

				commentVO.setmABooleanStatus(false);
				commentVO.setMsg(msg);

			} else {

				commentVO = new CommentVO();
				commentVO.setmABooleanStatus(true);

				JSONArray activityArray = dataObj.getJSONArray("comments");

				// parse each comment
				for (int i = 0; i < activityArray.length(); ++i) {

					commentVO = new CommentVO();

					JSONObject object_comment = activityArray.getJSONObject(i);

					// Each field sits in its own try, so an element missing a key still joins the
					// list with that field unset; for example, elements {comment, date, msg_name}
					// and {comment} give two CommentVOs, the second with no date or msg_name.
					try {
						String comment = object_comment
								.getString(PARAM_COMMENT);
						commentVO.setComment(comment);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						// get date
						String reason = object_comment.getString(PARAM_DATE);
						commentVO.setDate(reason);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						// get message name
						String msg_name = object_comment
								.getString(PARAM_MSG_NAME);
						commentVO.setMsg_name(msg_name);
					} catch (Exception e) {
						e.printStackTrace();
					}

					commentVOs.add(commentVO);

				}
				serverResposne.setData(commentVOs);
			}

			// parse ends

		} catch (Exception e) {
			e.printStackTrace();
			commentVO = new CommentVO();
			commentVO.setmABooleanStatus(false);
			commentVO.setMsg("exception");
		} finally {

			// Returning from finally discards any exception and hands back whatever fields were
			// set before the failure.
			return serverResposne;
		}

	}

	public JSONObject sendRequest(String urlParams, JSONObject jRequest,
			Context context) throws IOException, JSONException {
		JSONObject jsonObject = null;
		new ArrayList<Object>(0);
		try {

			Utility.debugger("jvs URL req" + jRequest.toString());
			// Each catch logs the exception type and rethrows; the finally block in getMessageData
			// then absorbs it.
			jsonObject = HttpConnector.getJSONObject(urlParams, jRequest);

		} catch (MalformedURLException ex) {
			Utility.debugger("MalformedURLException");
			ex.printStackTrace();
			throw ex;
		}

		catch (SocketTimeoutException ex) {
			Utility.debugger("SocketTimeoutException");
			ex.printStackTrace();
			throw ex;
		}

		catch (IOException ex) {
			Utility.debugger("IOException");
			ex.printStackTrace();
			throw ex;
		} catch (JSONException ex) {
			Utility.debugger("JSONException");
			ex.printStackTrace();
			throw ex;
		}

		catch (Exception ex) {
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex;
		} finally {
		}
		return jsonObject;
	}
}
