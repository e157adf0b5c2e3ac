/*
 * Background IntentService that reads the logged-in user from stored data, asks the server for
 * that user's wishlist and stores the returned items in the local database. onCreate sets up the
 * parser and an empty list once; each onHandleIntent call reloads the user, calls
 * GetAllWishlistService, and writes through DBService only when items came back. Any failure is
 * printed and dropped.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

public class FetchWishlistDataIntentService extends IntentService
{
    PostParseGet postParser;
    GetLoginData loginData;
    ServerResponseVO response;
    ArrayList<GetOrderData.ProductList> wishlistItems;

    public FetchWishlistDataIntentService() {
        // IntentService needs a name for its worker thread; the class name is used.
        super(FetchWishlistDataIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        loginData =new GetLoginData();
        postParser=new PostParseGet(FetchWishlistDataIntentService.this);
        wishlistItems=new ArrayList<>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Read again for each intent, so the request uses whichever user is stored when the work
        // runs.
        loginData = postParser.getUserDataObj(FetchWishlistDataIntentService.this);
        GetAllWishlistService allWishlistService=new GetAllWishlistService();
        try{
            response=allWishlistService.getAllWishlist(FetchWishlistDataIntentService.this, AllURL.NEW_CRM1_URL+Tags.GetWishlistWebservice,
                    loginData.getData().getUser().getQes_app_user_id(),
                    loginData.getData().getUser().getApp_user_email());
            // The cast expects getData to hold a list of ProductList; anything else throws
            // ClassCastException, which the catch below absorbs, skipping the database write.
            wishlistItems= (ArrayList<GetOrderData.ProductList>) response.getData();
            // A null or empty list skips the insert, so this run does not touch the stored
            // wishlist.
            if(wishlistItems!=null && wishlistItems.size()>0){
                DBService dbService=new DBService();
                dbService.insertAllWishlist(FetchWishlistDataIntentService.this, wishlistItems,
                        loginData.getData().getUser().getQes_app_user_id());
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
