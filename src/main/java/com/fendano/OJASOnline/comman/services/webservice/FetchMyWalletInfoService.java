package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.MyWalletInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AddBankinfoVo;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.WalletDeatils;
import com.fendano.OJASOnline.vos.WalletInfoVo;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the wallet request, posts it and copies the reply's "data" object into a
 * ServerResponseVO, including the bank list, the transaction list and the wallet balance list.
 */
public class FetchMyWalletInfoService {
    /**
     * Never throws. Every failure is caught and the VO is returned holding whatever was set up to
     * that point. A caller can tell a full parse from a partial one only by whether getData() was
     * set, because setData runs last.
     */
    public ServerResponseVO fetwalletdata(Context context, String url, String requestValue)
    {
        ServerResponseVO responseVO = new ServerResponseVO();
        try
        {
            JSONObject requestJSON = generateRequestJSON(requestValue);
            Utility.debugger("jvs wallet url...." + url);
            Utility.debugger("jvs wallet request...." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs wallet responseJSON..." + responseJSON);
            // A null reply gives back a fresh VO with no status, message, lists or data.
            if (responseJSON == null) {
                return responseVO;
            }
            // "data", "status" and "msg" are required. If one is missing, getString or
            // getJSONObject throws and the outer catch is reached, so none of the lists below are
            // filled.
            responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
            responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));

            // The referral code is optional and stays unset when the key is absent.
            if (responseJSON.getJSONObject("data").has("referral_code")) {
                responseVO.setReferalcode(responseJSON.getJSONObject("data").getString("referral_code"));
            }
            // The sections are parsed in order: bank_info, then details, then wallet_info. If a
            // present key is not an array, or an element is not an object, the outer catch is
            // reached. Later sections and setData are then skipped, but status, msg and the lists
            // already set remain.
            if (responseJSON.getJSONObject("data").has("bank_info")) {
                JSONArray bankArray = responseJSON.getJSONObject("data").getJSONArray("bank_info");
                ArrayList<AddBankinfoVo> bankList = new ArrayList<>();
                int i = 0;
                while (i < bankArray.length()) {
                    JSONObject bankJSON = bankArray.getJSONObject(i);
                    AddBankinfoVo bankinfoVo = new AddBankinfoVo();
                    // Each field sits in its own try, so a missing or unreadable field leaves only
                    // that setter uncalled and the entry is still kept.
                    try {
                        bankinfoVo.setBank_id(bankJSON.getString("bank_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setSeller_id(bankJSON.getString("seller_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setApp_customer_id(bankJSON.getString("app_customer_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setBank_name(bankJSON.getString("bank_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setBank_account_number(bankJSON.getString("bank_account_number"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setBank_ifsc(bankJSON.getString("bank_ifsc"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setStatus(bankJSON.getString("status"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setCreated_at(bankJSON.getString("created_at"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setFirst_name(bankJSON.getString("first_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bankinfoVo.setLast_name(bankJSON.getString("last_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The entry is added even if every field failed, so the list length always
                    // matches the array length. For example, three bank objects give three
                    // entries.
                    bankList.add(bankinfoVo);
                    i += 1;
                }
                // Set only when the key exists. An absent key leaves the VO's list as it was,
                // while an empty array sets an empty list.
                responseVO.setAddBankinfos(bankList);
            }
            // Same pattern as bank_info: one WalletDeatils per element, each field read on its
            // own.
            if (responseJSON.getJSONObject("data").has("details")) {
                JSONArray detailsArray = responseJSON.getJSONObject("data").getJSONArray("details");
                ArrayList<WalletDeatils> detailsList = new ArrayList<>();

                int j = 0;
                while (j < detailsArray.length()) {
                    JSONObject detailJSON = detailsArray.getJSONObject(j);
                    WalletDeatils walletDeatils = new WalletDeatils();
                    try {
                        walletDeatils.setTransaction_id(detailJSON.getString("transaction_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setWallet_id(detailJSON.getString("wallet_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setSeller_id(detailJSON.getString("seller_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setTo_customer_id(detailJSON.getString("to_customer_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setFrom_customer_id(detailJSON.getString("from_customer_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setW_amount(detailJSON.getString("w_amount"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setW_desc(detailJSON.getString("w_desc"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setW_type(detailJSON.getString("w_type"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setCredit(detailJSON.getString("credit"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setDebit(detailJSON.getString("debit"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setTotal_summary(detailJSON.getString("total_summary"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setCurrency_symbol(detailJSON.getString("currency_symbol"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setCurrency(detailJSON.getString("currency"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setStatus(detailJSON.getString("status"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setCreated_at(detailJSON.getString("created_at"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setFirst_name(detailJSON.getString("first_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletDeatils.setLast_name(detailJSON.getString("last_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Kept in the server's order, one entry per array element, including entries
                    // whose fields all failed.
                    detailsList.add(walletDeatils);
                    j += 1;
                }
                responseVO.setWalletDeatils(detailsList);
            }
            // Same pattern again. An absent "wallet_info" leaves the list unset, not empty.
            if (responseJSON.getJSONObject("data").has("wallet_info")) {
                JSONArray walletInfoArray = responseJSON.getJSONObject("data").getJSONArray("wallet_info");
                ArrayList<WalletInfoVo> walletInfoList = new ArrayList<>();
                int k = 0;
                while (k < walletInfoArray.length()) {
                    JSONObject walletInfoJSON = walletInfoArray.getJSONObject(k);
                    WalletInfoVo walletInfoVo = new WalletInfoVo();
                    try {
                        walletInfoVo.setWallet_id(walletInfoJSON.getString("wallet_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletInfoVo.setSeller_id(walletInfoJSON.getString("seller_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletInfoVo.setApp_customer_id(walletInfoJSON.getString("app_customer_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletInfoVo.setW_amount(walletInfoJSON.getString("w_amount"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        walletInfoVo.setLast_updated_at(walletInfoJSON.getString("last_updated_at"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    walletInfoList.add(walletInfoVo);
                    k += 1;
                }
                responseVO.setWalletInfoVos(walletInfoList);
            }
            // Reached only when every present section parsed without leaving its loop. The whole
            // reply, including any keys not mapped above, is attached for callers.
            responseVO.setData(responseJSON);
            return responseVO;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return responseVO;
    }
    /**
     * Wraps the raw value in MyWalletInfo and lets RequestFactory build the body that is actually
     * sent.
     */
    public JSONObject generateRequestJSON(String requestValue)
    {
        MyWalletInfo myWalletInfo = new MyWalletInfo(requestValue);
        return new RequestFactory().getFinalRequestObject(myWalletInfo);
    }

    /**
     * Logs which kind of failure happened and rethrows the same exception. The two IOException
     * subclasses must be caught before IOException, or their catches would be unreachable and the
     * code would not compile. The final catch rethrows with its precise type, so unchecked
     * exceptions pass through unchanged.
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
