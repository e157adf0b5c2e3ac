/*
 * Shows the user's wallet and handles requests to withdraw money to a bank. onCreateView starts
 * Walletdataxecute, whose GetMyWallet task stores the server reply in the shared serverResponse
 * field. Its onLoadFinished then fills the total, the referral code, the saved-bank list and the
 * transaction history on the main thread. The withdraw click checks the balance and today's day
 * against limits in Tags, then opens the select-bank dialog. Choosing a bank in the list dialog
 * sets selectedBankId, and submit runs SendRequestBank, which reloads the wallet on success. Both
 * loaders use id 0, so starting one replaces the other.
 */
package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchMyWalletInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.SendBankRequestInfoService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddBankinfoVo;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.WalletDeatils;
import com.fendano.OJASOnline.vos.WalletInfoVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

public class FragmentMyWallet extends NonCartFragment {
    public static final String FRAGMENT_ID = "41";

    public View fragmentView = null;
    TextView totalAmountView, referralCodeView, bankDetailsView;
    ArrayList<WalletDeatils> walletDetails;
    ArrayList<WalletInfoVo> walletInfos;
    /**
     * Holds the reply from the most recent background call. A task writes it on the loader's
     * worker, and onLoadFinished reads it afterwards; the wallet fetch and the bank request both
     * use this one field.
     */
    ServerResponseVO serverResponse;
    /**
     * Balance parsed from the last wallet-info entry of the latest load; the withdraw click
     * handler compares it with the minimum.
     */
    Float walletAmount;
    Date currentDate;
    /**
     * Day of month from the device clock, set in onCreateView; the withdraw check turns it into
     * two digits.
     */
    int  dayOfMonth;
    String currencySymbol="";
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    EditText selectBankEditText;
    /**
     * Bank id sent with the withdrawal request; it stays empty until a row in the bank list is
     * clicked.
     */
    String selectedBankId="";
    Dialog selectBankDialog;

    ListView bankListView;
    Dialog bankListDialog;
    MyBaseAdapterBank bankAdapter;
   /**
    * This one instance is given to every MyBaseAdapterBank. Walletdataxecute refills it in place,
    * so the bank dialog always lists the banks from the latest load.
    */
   private ArrayList<AddBankinfoVo> mAddBankinfoArrayList;

    TextView withdrawView;

    public FragmentMyWallet() {
        new SimpleDateFormat("dd-MMM-yyyy");
    }

    /**
     * Builds and shows a new select-bank dialog on each call. selectBankEditText is reassigned
     * each time, so a bank-row click writes into the field of the newest dialog.
     */
    public void Dilogbank() {
        selectBankDialog = new Dialog(hostActivity);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectBankDialog.setContentView(R.layout.popupselectbank);

        TextInputLayout zipcodeTextInputLayout = selectBankDialog.findViewById(R.id.popup_input_layout_selectBank);
        zipcodeTextInputLayout.setHint("Select Bank");

        selectBankEditText = selectBankDialog.findViewById(R.id.popup_edittext_selectBank);

        selectBankEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DilogbankDetails();
            }
        });

        TextView submitButton = selectBankDialog.findViewById(R.id.popup_zipcode_textview_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is filled by clicking a bank row, which opens the list through the
                // click listener above; an empty or whitespace-only value stops the request with a
                // message.
                if (selectBankEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    Snackbar.with(hostActivity)
                            .text("Please Select Bank for Withdraw ")
                            .show(hostActivity);

                } else {
                    SendRequestBank();
                }
            }
        });

        selectBankDialog.show();
    }

    /**
     * Reuses the country-picker layout with its search box hidden and the title changed. The list
     * is backed by mAddBankinfoArrayList, and each row's click listener dismisses this dialog and
     * records the chosen bank.
     */
    public void DilogbankDetails() {

        bankListDialog = new Dialog(hostActivity);
        bankListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bankListDialog.setContentView(R.layout.dialog_country);
        bankListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText search = bankListDialog.findViewById(R.id.dialog_country_autocomplettext);
        search.setVisibility(View.GONE);

        TextView title = bankListDialog.findViewById(R.id.dialog_country_title);
        title.setText("Select Bank");

        bankListView = bankListDialog.findViewById(R.id.dialog_country_listview);

        bankAdapter = new MyBaseAdapterBank(hostActivity, R.layout.row_title, mAddBankinfoArrayList);
        bankListView.setAdapter(bankAdapter);


        bankListDialog.show();

    }

    /**
     * Runs SendRequestBankdata in loader 0. Its result arrives only through serverResponse,
     * because the task returns null.
     */
    public void SendRequestBank() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(hostActivity, new SendRequestBankdata(hostActivity, null));
            }


            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    // Destroying loader 0 drops the finished task, so the next restartLoader call
                    // with id 0 builds a new one.
                    getLoaderManager().destroyLoader(0);

                    // The error flags on mPostParseGet take precedence; serverResponse is
                    // inspected only when neither flag is set.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else if (null != serverResponse) {
                        if (null != serverResponse.getStatus()) {
                            // Only status "1" closes the dialog. Any other status, or a null
                            // reply, leaves the dialog open with no message.
                            if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                 selectBankDialog.dismiss();
                                 // Reloads the wallet so the balance and history reflect the
                                 // request just sent.
                                 Walletdataxecute();
                            }
                            }
                    }

                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }


    /**
     * Background task that sends the withdrawal request for the logged-in user's id and
     * selectedBankId. Exceptions are printed and swallowed.
     */
    public class SendRequestBankdata extends TaskExecutor {

        protected SendRequestBankdata(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                 // Clearing first means a failed call leaves serverResponse null instead of still
                 // holding the earlier wallet reply, which the status check would otherwise read.
                 serverResponse = null;
                 SendBankRequestInfoService sendBankRequestInfoService=new SendBankRequestInfoService();
                 serverResponse = sendBankRequestInfoService.senddata(hostActivity, AllURL.NEW_CRM1_URL + Tags.SendBankRequest, mGetLoginData.getData().getUser().getQes_app_user_id(), selectedBankId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Loads the wallet through GetMyWallet in loader 0, then fills every wallet view from
     * serverResponse.
     */
    public void Walletdataxecute() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(hostActivity, new GetMyWallet(hostActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else if (null != serverResponse) {
                        // A non-null status is enough here; its value is not compared.
                        if (null != serverResponse.getStatus()) {

                            referralCodeView.setText("Share Your Referral Code to Earn more: \n Referral Code :-" +
                                    serverResponse.getReferalcode());
                            walletInfos = serverResponse.getWalletInfoVos();
                            // The list is refilled in place rather than replaced because bank
                            // adapters hold a reference to this same list.
                            if (mAddBankinfoArrayList != null) {
                                mAddBankinfoArrayList.clear();
                                mAddBankinfoArrayList.addAll(serverResponse.getAddBankinfos());
                            }
                             // Each entry overwrites the total text and walletAmount, and sets the
                             // listener again, so the last entry wins. For entries "10" and "25",
                             // the view shows 25 and walletAmount is 25.0. If the list is empty or
                             // null, no withdraw listener is set by this load.
                             if (walletInfos != null) {
                                for (int i = 0; i < walletInfos.size(); i++) {
                                    totalAmountView.setText("Total Amount: " + Tags.LABEL_DOLLAR_SIGN + walletInfos.get(i).getW_amount());
                                    walletAmount = Float.valueOf(walletInfos.get(i).getW_amount());

                                        withdrawView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // An empty minimum string counts as a minimum of 0.
                                                float wallet_Min_Amount=0;
                                                if (Tags.str_Wallet_Min_Amount.equalsIgnoreCase("")){
                                                    wallet_Min_Amount=0;
                                                }else {
                                                    wallet_Min_Amount = Float.valueOf(Tags.str_Wallet_Min_Amount);
                                                }
                                                // two-digit day of month, compared against the allowed withdrawal days
                                                 String myDate;
                                                 // Pads the day to two digits, so day 7 becomes "07"
                                                 // and day 15 stays "15", matching two-digit entries
                                                 // in Tags.str_Wallet_Date.
                                                 if (dayOfMonth<10) {
                                                     myDate= "0"+String.valueOf(dayOfMonth);
                                                 }else  {
                                                     myDate= String.valueOf(dayOfMonth);
                                                 }
                                                 // A zero balance is refused whatever the minimum is;
                                                 // the message includes the minimum only when one is
                                                 // configured.
                                                 if (walletAmount==0) {
                                                    if (Tags.str_Wallet_Min_Amount.equalsIgnoreCase("")) {
                                                        Snackbar.with(hostActivity).text("You can only request withdrawal if you have amount more than 0").show(hostActivity);
                                                    }else {
                                                        Snackbar.with(hostActivity).text("You can only request withdrawal if you have amount more than " + Tags.str_Wallet_Min_Amount).show(hostActivity);
                                                    }
                                                }else if (walletAmount >= wallet_Min_Amount) {

                                                    // Reached when the balance is at least the minimum.
                                                    // An empty allowed-date string means withdrawal is
                                                    // allowed on any day.
                                                    if (Tags.str_Wallet_Date.equalsIgnoreCase("")){
                                                        Dilogbank();
                                                    }else {
                                                        // Splits the comma-separated allowed days and trims
                                                        // each entry. With "01, 15", day 15 gives "15",
                                                        // which matches and opens the dialog. Day 5 gives
                                                        // "05", which matches nothing and shows the message.
                                                        String[] allowed_Date_withdraw = Tags.str_Wallet_Date.split(",");
                                                        ArrayList<String> array_List_mDate = new ArrayList<String>(Arrays.asList(allowed_Date_withdraw));
                                                        boolean val = false;
                                                        for (int i = 0; i < array_List_mDate.size(); i++) {
                                                            if (array_List_mDate.get(i).toString().trim().equalsIgnoreCase(myDate)) {
                                                                val = true;
                                                            }
                                                        }
                                                        if (!val) {
                                                            Snackbar.with(hostActivity).text("you can request for withdrawal on " + Tags.str_Wallet_Date + " date of every month").show(hostActivity);
                                                        } else {
                                                            Dilogbank();
                                                        }
                                                    }
                                                } else {
                                                    // The balance is above zero but below the configured
                                                    // minimum.
                                                    Snackbar.with(hostActivity).text("You can only request withdrawal if you have amount more than " + Tags.str_Wallet_Min_Amount).show(hostActivity);
                                                }
                                            }
                                        });
                                }
                            }
                            // A new history adapter is created on each load, replacing the
                            // previous one on mListView.
                            walletDetails = serverResponse.getWalletDeatils();
                            if (walletDetails != null) {
                                mBaseAdapter = new MyBaseAdapter(hostActivity, R.layout.row_bank_details, walletDetails);
                                mListView.setAdapter(mBaseAdapter);
                            }
                        }

                    }

                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }
    /**
     * Adapter for the transaction history; replaced on every successful wallet load.
     */
    private MyBaseAdapter mBaseAdapter;
    private ListView mListView;

    /**
     * Creates the helpers and empty lists once per fragment instance. The bank list created here
     * is the one later refilled in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a MainActivity, or this cast throws.
        hostActivity = (MainActivity) getActivity();


        mPostParseGet = new PostParseGet(hostActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        walletDetails = new ArrayList<>();
        walletInfos = new ArrayList<>();
        mAddBankinfoArrayList = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_mywallet, container, false);

        totalAmountView = fragmentView.findViewById(R.id.fragment_wallet_textview_total_amount);
        referralCodeView = fragmentView.findViewById(R.id.fragment_wallet_textview_referal_code);
        TextView recentTransactionView = fragmentView.findViewById(R.id.fragment_wallet_textview_recent_transaction);
        mListView = fragmentView.findViewById(R.id.fragment_wallet_listview);

        bankDetailsView = fragmentView.findViewById(R.id.fragment_mywallet_bankDetails);
        withdrawView = fragmentView.findViewById(R.id.fragment_mywallet_withdraetobank);

        // Replaces the empty GetLoginData from onCreate; both background tasks read the user id
        // from this object.
        mGetLoginData = mPostParseGet.getUserDataObj(hostActivity);


        // If a currency symbol is stored, it is HTML-unescaped into the global
        // Tags.LABEL_DOLLAR_SIGN. The total line and every history row use that value.
        SharedPreferences preferences = hostActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0);
        currencySymbol=preferences.getString("", "");
        if (!currencySymbol.equalsIgnoreCase("")) {
            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(currencySymbol);
        }

        // The load starts before dayOfMonth is set below. That is harmless, because the withdraw
        // click that reads it runs on the main thread after this method returns.
        Walletdataxecute();

        currentDate = Calendar.getInstance().getTime();
        new SimpleDateFormat("dd-MMM-yyyy").format(currentDate);
        // Calendar.DAY_OF_MONTH gives 1 to 31 for the device's current date and time zone.
        dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        System.out.println("jvs day value -------->"+dayOfMonth);

        // Bank details open in a separate fragment added through the host activity.
        bankDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBankDeatils fragmentBankDeatils = new FragmentBankDeatils();
                fragmentBankDeatils.setArguments(new Bundle());
                hostActivity.addFragment(fragmentBankDeatils, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        FragmentBankDeatils.class.getName());
            }
        });



        return fragmentView;
    }

    /**
     * Background task that fetches the wallet for the logged-in user. It does not clear
     * serverResponse first, so after an exception the previous reply is still there.
     */
    public class GetMyWallet extends TaskExecutor {

        protected GetMyWallet(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchMyWalletInfoService fetchMyWalletInfoService = new FetchMyWalletInfoService();
                serverResponse = fetchMyWalletInfoService.fetwalletdata(hostActivity, AllURL.NEW_CRM1_URL + Tags.WalletTransction, mGetLoginData.getData().getUser().getQes_app_user_id());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }




    /**
     * ADAPTER CLASS
     */
    public class MyBaseAdapter extends ArrayAdapter<WalletDeatils> {
        /**
         * The same list given to the superclass; getCount and getView index into it directly.
         */
        ArrayList<WalletDeatils> list;

        public MyBaseAdapter(Context context, int resource, ArrayList<WalletDeatils> objects) {
            super(context, resource, objects);

            list = objects;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Inflates row_mywallet and caches its four views in a ViewHolder stored as the view's
         * tag, so recycled rows skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                LayoutInflater inflater = hostActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.row_mywallet, parent, false);

                holder = new ViewHolder();

                holder.transactionIdView = view.findViewById(R.id.row_my_wallet_textview_transction_id);
                holder.descriptionView = view.findViewById(R.id.row_my_wallet_textview_Description);
                holder.totalLabelView = view.findViewById(R.id.row_my_wallet_textview_total_lable);
                holder.amountView = view.findViewById(R.id.fragment_mywallet_textview_amount);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.transactionIdView.setText(list.get(position).getTransaction_id());
            holder.descriptionView.setText(list.get(position).getW_desc());

            // A credit of "0" marks a debit row, shown with a minus sign in red; any other credit
            // is shown with a plus sign in green. For example, credit "0" and debit "12.50" give
            // "-", then the currency symbol, then "12.5", because Float.parseFloat drops the
            // trailing zero.
            if (list.get(position).getCredit().equalsIgnoreCase("0")) {
                holder.amountView.setText( "-" + Tags.LABEL_DOLLAR_SIGN+ Float.parseFloat(list.get(position).getDebit()));
                holder.amountView.setTextColor(Color.RED);
            } else {
                holder.amountView.setText( "+" + Tags.LABEL_DOLLAR_SIGN + Float.parseFloat(list.get(position).getCredit()));
                holder.amountView.setTextColor(getResources().getColor(R.color.green_color));
            }



            String Datetime = list.get(position).getCreated_at();
            // Input uses a 12-hour "hh" field and output keeps only day, month and year. On a
            // ParseException the label is left with whatever text it already had.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat outputformat = new SimpleDateFormat("dd MMM yyyy");

            try {
                Date Date = sdf.parse(Datetime);
                String Ndate = outputformat.format(Date);
                holder.totalLabelView.setText(Ndate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return view;
        }
    }

    /**
     * View Holder
     */
    static class ViewHolder {
        TextView transactionIdView;
        TextView descriptionView;
        TextView totalLabelView;
        TextView amountView;
    }


    /**
     * Lists the saved banks by name in the bank dialog; it is backed by mAddBankinfoArrayList.
     */
    public class MyBaseAdapterBank extends ArrayAdapter<AddBankinfoVo> {
        ArrayList<AddBankinfoVo> Banklist;

        public MyBaseAdapterBank(Context context, int resource, ArrayList<AddBankinfoVo> mList) {
            super(context, resource, mList);

            Banklist = mList;
        }

        @Override
        public int getCount() {
            return Banklist.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = convertView;
            ViewHolderBank holder = null;
            if (view == null) {
                LayoutInflater inflater = hostActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.row_title, parent, false);

                holder = new ViewHolderBank();

                holder.nameView= view.findViewById(R.id.row_name_textview_name);

                view.setTag(holder);
            } else {
                holder = (ViewHolderBank) view.getTag();
            }

            holder.nameView.setText(Banklist.get(position).getBank_name());

            // The listener is set again on each bind and captures this row's position. It closes
            // the list, stores the bank id for SendRequestBank, and shows the bank name in the
            // select field, which lets submit proceed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankListDialog.dismiss();
                    selectedBankId=Banklist.get(position).getBank_id();
                    selectBankEditText.setText(Banklist.get(position).getBank_name());
                }
            });

            return view;
        }
    }

    static class ViewHolderBank {
        TextView nameView;
    }

}
