/*
 * Lists stores by seller name and, when a row is tapped, makes that store the active one. A tap
 * marks the first-run preference, saves the store's name, seller ID, auth key, country and
 * default-store value, and reads them back. It copies the seller ID and auth key into static
 * fields on Tags and sets Tags.bln_AdapterCall. Finally it starts VersionCall.loadVersionData with
 * the logout flag given to the constructor. Code reading Tags.SUPPLIER_ID or Tags.AUTHKEY
 * afterwards sees the tapped store's values.
 */
package com.fendano.OJASOnline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.allcommon.VersionCall;
import com.fendano.OJASOnline.vos.MultiStore;

import java.util.List;

public class MultiStore_Adapter extends RecyclerView.Adapter<MultiStore_Adapter.ViewHolder> {
    private List<MultiStore> multiStoreData;
    private Activity mCOntext;
    /**
     * Passed unchanged to loadVersionData on every tap, whichever row is tapped.
     */
    private boolean bln_LogoutData;
    /**
     * These public fields are reassigned on each tap and hold the instances from the most recent
     * tap.
     */
    public SharedPreferences mSharedPreferencesStoreSelection;
    public SharedPreferences mSharedPreferencesFirstTime;
    public SharedPreferences.Editor mEditorShowFirstTime;


    public MultiStore_Adapter(Activity mContext, List<MultiStore> MessageGetterSetter,boolean bln_LogoutData) {
        this.multiStoreData = MessageGetterSetter;
        this.mCOntext = mContext;
        this.bln_LogoutData = bln_LogoutData;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_Name;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_Name = (TextView) itemView.findViewById(R.id.txt_StoreName);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_StoreData);

        }
    }

    @Override
    public int getItemCount() {
        return multiStoreData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MultiStore flipcard_data = multiStoreData.get(position);
        holder.txt_Name.setText(flipcard_data.getSellerName());
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap stores "1" under "FirstTime". commit writes synchronously, so the
                // value is saved before the store data is written.
                mSharedPreferencesFirstTime = mCOntext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);
                mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();
                mEditorShowFirstTime.putString("FirstTime","1");
                mEditorShowFirstTime.commit();
                try {
                    mSharedPreferencesStoreSelection = mCOntext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mSharedPreferencesStoreSelection.edit();
                    edit.putString(Tags.TAG_TWO_STORE, flipcard_data.getSellerName());
                    edit.putString(Tags.TAG_SUPPLIERID, flipcard_data.getSellerID());
                    edit.putString(Tags.TAG_AUTHKEY, flipcard_data.getAuthKey());
                    edit.putString(Tags.TAG_COUNTRY, flipcard_data.getSellerCountry());
                    edit.putString(Tags.TAG_DEFAULT_STORE, flipcard_data.getDefaultStore());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the reads just below already see the new values.
                    edit.apply();
                } catch (Exception ignored) {
                }
                // The values are read back from preferences rather than taken from the tapped
                // item. The static fields therefore get whatever the file holds, with "" for any
                // missing key. Any exception in the write block above was swallowed, so these
                // reads still run.
                String strShowStoreName = mSharedPreferencesStoreSelection.getString(Tags.TAG_TWO_STORE, "");
                String strSupplierID = mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, "");
                String strAUTHKEY = mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, "");
                String strSellerCountry = mSharedPreferencesStoreSelection.getString(Tags.TAG_COUNTRY, "");
                String strDefaultStoreValue = mSharedPreferencesStoreSelection.getString(Tags.TAG_DEFAULT_STORE, "");
                Log.v("log_tag", "Store Selection " + strShowStoreName);
                Log.v("log_tag", "Store SellerID " + strSupplierID);
                Log.v("log_tag", "Store AuthKey " + strAUTHKEY);
                Log.v("log_tag", "Store Country " + strSellerCountry);
                Log.v("log_tag", "Store Default " + strDefaultStoreValue);
                Log.v("log_tag", "Boolean2 " +bln_LogoutData);
                // These static fields are process-wide, so every later reader of Tags sees the
                // last tapped store.
                Tags.SUPPLIER_ID = strSupplierID;
                Tags.AUTHKEY = strAUTHKEY;
                Tags.bln_AdapterCall = true;
                // onClick already runs on the UI thread, so runOnUiThread executes the runnable
                // immediately rather than posting it.
                mCOntext.runOnUiThread(new Runnable() {
                    public void run() {
                        new VersionCall().loadVersionData(mCOntext,bln_LogoutData);
                    }
                });
            }
        });
    }


    @Override
    public MultiStore_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_store_selection, parent, false);

        MultiStore_Adapter.ViewHolder viewHolder = new MultiStore_Adapter.ViewHolder(itemView);
        return viewHolder;
    }
}
