/*
 * Starts the chat screen with a key saved in private shared preferences. The layout is inflated
 * and finish() is called first. The key is then read, defaulting to an empty string, and passed to
 * CommonClass.ZopimChatStart.
 */
package com.fendano.OJASOnline.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;

public class ZopimChat extends AppCompatActivity {
    private CommonClass cmnClass;
    SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.zopim_chat_add);
        cmnClass = new CommonClass();
        // finish() only marks the activity to close, so the rest of onCreate still runs and the
        // saved key still reaches ZopimChatStart.
        finish();
        preferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY,
                Context.MODE_PRIVATE);

        String getKeyTag = preferences.getString(Tags.ZOPIMKEY,
                "");
     cmnClass.ZopimChatStart(this, getKeyTag);
    }

}
