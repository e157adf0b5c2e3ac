/*
 * Lists the stores saved as JSON under "MultiStoreData" in the all-store preference. Gson parses
 * them into MultiStore objects, which a vertical RecyclerView shows. The LogoutStoreSelection
 * extra is handed unchanged to MultiStore_Adapter.
 */
package com.fendano.OJASOnline.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.MultiStore_Adapter;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.MultiStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * Store list from the version reply (saved by VersionCall); a pick is stored and the start re-run by MultiStore_Adapter
 */
public class StoreSelection extends AppCompatActivity {

    private RecyclerView mRecyclerViewStore;
    private MultiStore_Adapter mMultiStoreAdapter;
    private List<MultiStore> mMultiStoreList = new ArrayList<>();
    private SharedPreferences mSharedPreferencesStoreData;
    private boolean mBlnLogoutStoreSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean gives false when the extra is absent; a launch with no extras also leaves
            // it false.
            mBlnLogoutStoreSelection = bundle.getBoolean("LogoutStoreSelection");
        }

        mSharedPreferencesStoreData = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA, Context.MODE_PRIVATE);
        String multiStoreJson = mSharedPreferencesStoreData.getString("MultiStoreData", "");
        // The anonymous TypeToken subclass keeps the List<MultiStore> element type, which a plain
        // class literal would lose to erasure.
        Type multiStoreType = new TypeToken<List<MultiStore>>(){}.getType();
        // Gson returns null for the empty default string, hence the null check; the list then
        // stays empty and the screen shows no stores.
        List<MultiStore> multiStores = new Gson().fromJson(multiStoreJson, multiStoreType);
        if (multiStores != null) {
            mMultiStoreList.addAll(multiStores);
        }
        Utility.debugger("jvs store list..." + mMultiStoreList.size());

        mRecyclerViewStore = (RecyclerView) findViewById(R.id.activity_store_selection_recyclerview);
        mRecyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the shared list and the logout flag; what a tap does is left to it.
        mMultiStoreAdapter = new MultiStore_Adapter(this, mMultiStoreList, mBlnLogoutStoreSelection);
        mRecyclerViewStore.setAdapter(mMultiStoreAdapter);
    }
}
