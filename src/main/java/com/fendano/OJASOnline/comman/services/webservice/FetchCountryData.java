package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the country list and saves it through CommonClass. Nothing is saved unless the server
 * reports status "1".
 */
public class FetchCountryData extends IntentService {

    ServerResponseVO serverResponseVO;

    public FetchCountryData()
    {
        super(FetchCountryData.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DBService dbService = new DBService();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            FetchCountryService fetchCountryService = new FetchCountryService();
            // If this throws, serverResponseVO keeps whatever it held from an earlier intent on
            // this instance, and is null on the first run.
            serverResponseVO = fetchCountryService.fetchCountryInfo(this, AllURL.NEW_CRM1_URL + Tags.GetAllCountriesWebservice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Utility.debugger("jvs countryDataExecute status....." + serverResponseVO.getStatus());
            if (serverResponseVO != null) {
                if (serverResponseVO.getStatus() != null) {
                    // Only "1", ignoring case, counts as success. Any other status skips saving.
                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        final String PARAM_COUNTRY_ID = "country_id";
                        final String PARAM_ISO2_CODE = "iso2_code";
                        final String PARAM_ISO3_CODE = "iso3_code";
                        final String PARAM_NAME = "name";
                        final String PARAM_PHONE_NUMBER_LENGTH = "phone_number_length";


                        try {
                            // getData holds the full response JSONObject set by
                            // FetchCountryService. It is rebuilt from its string form to read the
                            // data.detail array.
                            JSONObject jsonObject = new JSONObject(String.valueOf(serverResponseVO
                                    .getData()));
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("detail");
                            ArrayList<HashMap<String, String>> countryList = new ArrayList<>();
                            String countryId, iso2Code, iso3Code, name, phoneNumberLength;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject child = jsonArray.getJSONObject(i);

                                // getString throws if any of the five keys is missing. One bad
                                // entry then aborts the whole list and nothing is saved.
                                countryId = child.getString(PARAM_COUNTRY_ID);
                                iso2Code = child.getString(PARAM_ISO2_CODE);
                                iso3Code = child.getString(PARAM_ISO3_CODE);
                                name = child.getString(PARAM_NAME);
                                phoneNumberLength = child.getString(PARAM_PHONE_NUMBER_LENGTH);

                                // Each map uses the JSON field names as keys, for example
                                // "iso2_code" maps to the iso2_code value.
                                HashMap<String, String> countryMap = new HashMap<String, String>();
                                countryMap.put(PARAM_COUNTRY_ID, countryId);
                                countryMap.put(PARAM_ISO2_CODE, iso2Code);
                                countryMap.put(PARAM_ISO3_CODE, iso3Code);
                                countryMap.put(PARAM_NAME, name);
                                countryMap.put(PARAM_PHONE_NUMBER_LENGTH, phoneNumberLength);

                                countryList.add(countryMap);
                            }
                            // Saved only after every entry parses. An empty detail array saves an
                            // empty list.
                            CommonClass.HashMap_CountrySave(this, countryList);
                        } catch (Exception e) {
                            e.printStackTrace();

                            Utility.debugger("jvs countryDataExecute error....." + e.getMessage());
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
