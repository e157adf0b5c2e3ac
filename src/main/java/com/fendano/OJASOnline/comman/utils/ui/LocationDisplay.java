/*
 * Lets the user type an address, city, postal code and state and pick a country from a list, then
 * hands these back to the caller as the activity's result. The chosen country's id and name are
 * shared state: the country dialog sets them, and the done button reads them and refuses to finish
 * while no country is chosen.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;

import java.util.ArrayList;

/**
 * A plain stand-in for the location screen that FragmentChangeAddress starts for a result. The location is
 * a device's (map and GPS), which is not had here: the user gives the place in a form instead, and the
 * activity answers the extras the caller reads (CountryID, CountryName, StateID, StateName, Address,
 * PostalCode, CityName). StateID is left empty: FragmentAddAddress finds it by the state's name.
 */
public class LocationDisplay extends AppCompatActivity {

    private EditText mEditTextAddress, mEditTextCity, mEditTextPostalCode, mEditTextState;
    private TextView mTextViewCountry;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Countries offered in the picker; the list may be null or empty, and the picker checks for
     * both.
     */
    private ArrayList<GetCountryData.CountryDetail> countryList;
    /**
     * Empty until a country is picked, so an empty id means no country yet.
     */
    private String mStringCountryId = "", mStringCountryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_display);

        // The language data must be loaded before the hints below read from it.
        mGetLanguage = new PostParseGet(this).getLangDataObj(this);
        countryList = CommonClass.GetCountryAllData(this);

        mEditTextAddress = findViewById(R.id.activity_location_display_edittext_address);
        mEditTextCity = findViewById(R.id.activity_location_display_edittext_city);
        mEditTextPostalCode = findViewById(R.id.activity_location_display_edittext_postal_code);
        mEditTextState = findViewById(R.id.activity_location_display_edittext_state);
        mTextViewCountry = findViewById(R.id.activity_location_display_textview_country);
        TextView doneTextView = findViewById(R.id.activity_location_display_textview_done);

        // The address and state hints come from string resources, and the other labels come from
        // the language data.
        mEditTextAddress.setHint(getString(R.string.account_address));
        mEditTextCity.setHint(mGetLanguage.getCity());
        mEditTextPostalCode.setHint(mGetLanguage.getEnterzipcode());
        mEditTextState.setHint(getString(R.string.account_state));
        mTextViewCountry.setHint(mGetLanguage.getCountry());
        doneTextView.setText(mGetLanguage.getSave());

        mTextViewCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCountry();
            }
        });
        doneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the country is required; the text fields may be left empty and are sent as
                // empty strings after trimming.
                if (mStringCountryId.equalsIgnoreCase("")) {
                    Snackbar.with(LocationDisplay.this).text(mGetLanguage.getChoosecountry()).show(LocationDisplay.this);
                    return;
                }
                Intent data = new Intent();
                data.putExtra("CountryID", mStringCountryId);
                data.putExtra("CountryName", mStringCountryName);
                data.putExtra("StateID", "");
                data.putExtra("StateName", mEditTextState.getText().toString().trim());
                data.putExtra("Address", mEditTextAddress.getText().toString().trim());
                data.putExtra("PostalCode", mEditTextPostalCode.getText().toString().trim());
                data.putExtra("CityName", mEditTextCity.getText().toString().trim());
                // Leaving the screen without Save ends with the default cancelled result and no
                // extras.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void chooseCountry() {
        if (countryList == null || countryList.size() == 0) {
            Snackbar.with(this).text(mGetLanguage.getNodataavailable()).show(this);
            return;
        }
        // Names are listed in list order, so the dialog's index maps straight back to the country.
        CharSequence[] names = new CharSequence[countryList.size()];
        for (int i = 0; i < countryList.size(); i++) {
            names[i] = countryList.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(mGetLanguage.getChoosecountry())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking again overwrites the earlier choice.
                        mStringCountryId = countryList.get(which).getCountry_id();
                        mStringCountryName = countryList.get(which).getName();
                        mTextViewCountry.setText(mStringCountryName);
                    }
                }).show();
    }
}
