/*
 * IntentService that forwards the JSON string from the request_string extra to
 * UpdateCartService.updateCart on a worker thread, one queued intent at a time, and discards the
 * result.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

public class UpdatecartIntentService extends IntentService {

    public static final String  EXTRA_REQUEST_STRING = "request_string";


    public UpdatecartIntentService() {
        super(UpdatecartIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A new UpdateCartService is made for each intent, so no fields carry over between
        // requests.
        UpdateCartService mUpdateCartService = new UpdateCartService();

        mUpdateCartService.updateCart(UpdatecartIntentService.this,intent.getStringExtra(EXTRA_REQUEST_STRING));

    }

}
