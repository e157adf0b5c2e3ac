/*
 * Replaces the locally stored cart with the server's copy for the logged-in user, on the
 * IntentService worker thread. Each handled intent reads the saved login data through PostParseGet
 * and fetches the cart with GetAllCartService. It then deletes the user's local cart rows for
 * Tags.SUPPLIER_ID, inserts the fetched items and broadcasts the cart_count action. Without a
 * logged-in user nothing happens. Any failure is printed and swallowed, and the broadcast is then
 * skipped.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Service that loads the user's cart from the server into the local database
 */
public class FetchCartDataIntentService extends IntentService {

    ServerResponseVO serverResponseVO;
    ArrayList<ProductDetailVO> cartItems;
    GetLoginData getLoginData;
    PostParseGet pg;

    /**
     * constructor of the class
     */
    public FetchCartDataIntentService()
    {
        // IntentService needs a name for its worker thread; the class name is used.
        super(FetchCartDataIntentService.class.getName());
    }

    /**
     * initialise the fields of the service
     */
    @Override
    public void onCreate() {
        super.onCreate();
        getLoginData = new GetLoginData();
        // Built in onCreate so the service is available as the Context the helper takes.
        pg = new PostParseGet(this);
        cartItems = new ArrayList<>();
    }

    /**
     * Fetch the cart items of the logged in user, store them and broadcast the cart count change
     * @param intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Overwrites the empty instance from onCreate; a null result is handled by the nested
        // checks below.
        getLoginData = pg.getUserDataObj(this);
        GetAllCartService getAllCartService = new GetAllCartService();

        try {
            if (getLoginData != null) {
                if (getLoginData.getData() != null) {
                    if (getLoginData.getData().getUser() != null) {
                        // Runs on the worker thread, so a blocking network call here does not hold
                        // up the main thread.
                        serverResponseVO = getAllCartService.getAllCart(this, AllURL.NEW_CRM1_URL+ Tags.GetAllCartWebservice
                                ,getLoginData.getData().getUser().getQes_app_user_id()
                                ,getLoginData.getData().getUser().getApp_user_email());

                        // A reply data object that is not an ArrayList throws ClassCastException
                        // here, before the local cart is touched.
                        cartItems = (ArrayList<ProductDetailVO>)serverResponseVO.getData();

                        DBService dbService = new DBService();
                        // Local rows are cleared first and the fetched list is then added, so the
                        // stored cart ends up matching the server list instead of being merged
                        // with it.
                        dbService.deleteAllCartItem(this
                                , getLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
                        dbService.addOrUpdateMultipleItemToCart(this,cartItems);

                        Intent broadcastIntent = new Intent();
                        // Receivers must register for the same cart_count string resource to hear
                        // this.
                        broadcastIntent.setAction(getString(R.string.cart_count));
                        sendBroadcast(broadcastIntent);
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
