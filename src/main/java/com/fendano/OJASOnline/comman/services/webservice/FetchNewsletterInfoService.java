package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.NewsletterInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a newsletter request and reports only status, message and the raw reply.
 */
public class FetchNewsletterInfoService {
    /**
     * Never throws. Any failure is caught and the VO is returned as far as it got. A null reply
     * gives back an empty VO.
     */
    public ServerResponseVO fetchNewsletter(Context context, String url, String requestValue)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try
        {
            JSONObject requestJSON = generateRequestJSON(requestValue);
            Utility.debugger("jvs fetchNewsletter URL..." + url);
            Utility.debugger("jvs fetchNewsletter request..." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchNewsletter response..." + responseJSON);
            if (responseJSON != null)
            {
                // Status is set before msg. If "msg" is missing, status stays set while msg and
                // data stay unset.
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                serverResponseVO.setData(responseJSON);
            }
            return serverResponseVO;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return serverResponseVO;
    }
    public JSONObject generateRequestJSON(String requestValue)
    {
        NewsletterInfo newsletterInfo = new NewsletterInfo(requestValue);
        return new RequestFactory().getFinalRequestObject(newsletterInfo);
    }

    /**
     * Logs the failure kind and rethrows the same exception. The subclass catches must stay ahead
     * of IOException for the code to compile.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws IOException, JSONException {
        new ArrayList(0);
        try
        {
            return HttpConnector.getJSONObject(url, requestJSON);
        }
        catch (MalformedURLException e)
        {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        }
        catch (SocketTimeoutException e)
        {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        }
        catch (IOException e)
        {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        }
        catch (JSONException e)
        {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        }
        catch (Exception e)
        {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }
}
