/*
 * Shows the signed-in user's saved bank accounts in a list and lets the user add, edit or delete
 * one, each through a background web call. The fragment's fields carry the state between steps. UI
 * handlers copy the typed bank name, account number, IFSC code and bank id into fields, a
 * TaskExecutor subclass reads them off the main thread and stores the reply in serverResponse, and
 * the matching onLoadFinished reads that reply back. Every operation runs as loader 0, so starting
 * one replaces any loader with that id. After an add with status "1", or an update or delete whose
 * reply carries any status, Walletdataxecute fetches the list again and binds a fresh adapter.
 */
package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.AddBankInfoService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteBankInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchMyWalletInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.UpdateBankInfoService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddBankinfoVo;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Fragment listing bank details; hostActivity comes from the parent class and is assigned in
 * onCreate.
 */
public class FragmentBankDeatils extends NonCartFragment
{
    public static final String FRAGMENT_ID = "40";
    ListView bankListView;
    TextView addBankButton;

    String loadType;
    /**
     * Replaced by a new adapter on every successful list load rather than updated in place.
     */
    MyBaseAdapter bankAdapter;
    /**
     * Holds whichever dialog was opened last, add or edit; AddBankData and UpdateBank dismiss this
     * reference when they succeed.
     */
    Dialog popupDialog;

    /**
     * These six views belong to the add dialog only and are rebound each time DilogbankDetails
     * runs; the three validators read them, so they work only after that dialog has been built.
     */
    TextInputLayout bankNameLayout;
    EditText bankNameEditText;
    TextInputLayout accountNoLayout;
    EditText accountNoEditText;
    TextInputLayout ifscCodeLayout;
    EditText ifscCodeEditText;

    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Loads the stored login data, and its isNetError and isOtherError flags are checked after
     * every task.
     */
    public PostParseGet mPostParseGet;
    /**
     * Replaced in onCreateView by the stored user data; every task reads the user id from it.
     */
    public GetLoginData mGetLoginData;


    /**
     * Backing list for the adapter; starts empty and is swapped for the server's list after each
     * successful load.
     */
    private ArrayList<AddBankinfoVo> mAddBankInfoArrayList;
    /**
     * Written by whichever background task ran last and read in that task's onLoadFinished; all
     * four tasks share this one field, so its contents belong to the most recent call.
     */
    ServerResponseVO serverResponse;
    CommonHelper commonHelper;
    public View fragmentView = null;
    /**
     * Form values and the selected bank id are copied here on the main thread before a task
     * starts, then read by that task; they stay empty until the first save, edit or delete.
     */
    String bankName="";
    String accountNo="";
    String ifscCode="";
    String bankId="";
    /**
     * The soft input mode changes only when focus is granted, so a view that cannot take focus
     * leaves the keyboard setting as it was.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
           hostActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Fails when the trimmed account number is empty: it shows a snackbar, puts the message on the
     * field's layout, moves focus there and hides the keyboard. Otherwise it clears any earlier
     * error. For example "   " fails while " 12 " passes.
     */
    private boolean validateAccountNo() {
        if (accountNoEditText.getText().toString().trim().isEmpty()) {
            Snackbar.with(hostActivity).text("Please Enter Account No").show(hostActivity);
            accountNoLayout.setError("Please Enter Account No");
            requestFocus(accountNoEditText);
            commonHelper.hideKeyboard(hostActivity);
            return false;
        } else {
            accountNoLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same steps as the account check, applied to the bank name field.
     */
    private boolean validateBankName() {
        if (bankNameEditText.getText().toString().trim().isEmpty()) {
            Snackbar.with(hostActivity).text("Please Enter Bank Name").show(hostActivity);
            bankNameLayout.setError("Please Enter Bank Name");
            requestFocus(bankNameEditText);
            commonHelper.hideKeyboard(hostActivity);
            return false;
        } else {
            bankNameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same steps again for the IFSC field; only emptiness is tested here, and the length limit is
     * tested by the save handler.
     */
    private boolean validateIFSCCode() {
        if (ifscCodeEditText.getText().toString().trim().isEmpty()) {
            Snackbar.with(hostActivity).text("Please Enter IFSC Code").show(hostActivity);
            ifscCodeLayout.setError("Please Enter IFSC Code");
            requestFocus(ifscCodeEditText);
            commonHelper.hideKeyboard(hostActivity);
            return false;
        } else {
            ifscCodeLayout.setErrorEnabled(false);
        }

        return true;
    }




    /**
     * Sends the add-dialog values through GetBankData. A network or other error shows the matching
     * language text. Status "1", compared ignoring case, closes the dialog and reloads the list.
     * Any other status shows the server's message and leaves the dialog open for correction. A
     * null reply shows nothing.
     */
    public void AddBankData() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetBankData mGetBankData = new GetBankData(hostActivity, null);
                return new LoaderTask<TaskExecutor>(hostActivity, mGetBankData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The isAdded guard keeps the callback from touching views, dialogs or the loader
                // manager once the fragment is detached.
                if (isAdded()) {
                    // Frees loader 0 as soon as its result is read, so no finished loader with
                    // that id stays registered.
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else {
                        if (serverResponse != null) {
                            if (serverResponse.getStatus() != null && serverResponse.getStatus().equalsIgnoreCase("1")) {
                                serverResponse.getData();
                                popupDialog.dismiss();
                                Walletdataxecute();
                            } else {
                                Snackbar.with(hostActivity).text(serverResponse.getMsg()).show(hostActivity);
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
     * Deletes the bank whose id is in bankId, which the row's delete button sets. Any non-null
     * status reloads the list without a message; a null status or null reply does nothing.
     */
    public void DeleteBank() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
               DeleteBankData mGetBankData = new DeleteBankData(hostActivity, null);
                return new LoaderTask<TaskExecutor>(hostActivity, mGetBankData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else {
                        if (serverResponse != null) {
                            if (serverResponse.getStatus() != null) {
                                serverResponse.getData();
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
     * Builds and shows a fresh add dialog, rebinding the six fields to its views. On save, checks
     * run in order and stop at the first failure: bank name not empty, account number not empty,
     * account number at most 16 characters, IFSC not empty, IFSC at most 11 characters. For
     * example, a 17-digit account number passes the empty check and then stops at the length
     * check.
     */
    public void DilogbankDetails() {
        popupDialog = new Dialog(hostActivity);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.popup_add_bankdetalis);



        bankNameLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
        accountNoLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
        ifscCodeLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);

        bankNameLayout.setHint("Bank Name");
        accountNoLayout.setHint("Account No");
        ifscCodeLayout.setHint("IFSC Code");

        bankNameEditText = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
        accountNoEditText = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_account_no);
        ifscCodeEditText = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);

        TextView saveData = (TextView) popupDialog.findViewById(R.id.popup_add_bank_textview_save_Details);

        saveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is copied before validation, and the length checks below use these
                // untrimmed values, so surrounding spaces count toward the limits. For example, 16
                // digits plus a trailing space give length 17 and are rejected.
                bankName=bankNameEditText.getText().toString();
                accountNo=accountNoEditText.getText().toString();
                ifscCode=ifscCodeEditText.getText().toString();


                if (!validateBankName()) {
                 return;
                }

                if (!validateAccountNo()) {
                   return;

                }
                if(accountNo.length()>16)
                {
                    Snackbar.with(hostActivity).text("Please Enter Valid Account No").show(hostActivity);
                    return;
                }

                if (!validateIFSCCode()) {
                    return;
                }

                if(ifscCode.length()>11)
                {
                    Snackbar.with(hostActivity).text("Please Enter Valid IFSC Code").show(hostActivity);
                    return;
                }
                AddBankData();
            }
        });



        popupDialog.show();
    }

    /**
     * Background task for adding a bank. It posts the user id and the three form values with
     * action "add" to the bank-details URL. It returns null, so the result reaches the UI only
     * through serverResponse.
     */
    public class GetBankData extends TaskExecutor {
        protected GetBankData(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {
            try {
                loadType = "1";
                AddBankInfoService mBankInfoService = new AddBankInfoService();
                serverResponse = mBankInfoService.fetchbankdata(hostActivity,
                        AllURL.NEW_CRM1_URL + Tags.AddBankDeatils, mGetLoginData.getData().getUser().getQes_app_user_id(),bankName,accountNo,ifscCode,"add");

            } catch (Exception catchError) {
                // The exception is printed and swallowed, so onLoadFinished still runs and decides
                // from the error flags and serverResponse.
                catchError.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Sends the edit-dialog values through UpdateBankData. Any non-null status closes the dialog
     * and reloads the list; no message is shown in the other cases.
     */
    public void UpdateBank() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                UpdateBankData mGetBankData = new UpdateBankData(hostActivity, null);
                return new LoaderTask<TaskExecutor>(hostActivity, mGetBankData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else {
                        if (serverResponse != null) {
                            if (serverResponse.getStatus() != null) {
                                serverResponse.getData();
                                popupDialog.dismiss();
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
     * Uses the same URL as the add task, with action "update" and bankId appended to identify the
     * record.
     */
    public class UpdateBankData extends TaskExecutor {
        protected UpdateBankData(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {
            try {

                UpdateBankInfoService mBankInfoService = new UpdateBankInfoService();
                serverResponse = mBankInfoService.fetchbankdata(hostActivity,
                        AllURL.NEW_CRM1_URL + Tags.AddBankDeatils, mGetLoginData.getData().getUser().getQes_app_user_id(),bankName,accountNo,ifscCode,"update",bankId);

            } catch (Exception catchError) {
                catchError.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Posts only the user id and bankId to the delete URL.
     */
    public class DeleteBankData extends TaskExecutor {
        protected DeleteBankData(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {
            try {

                DeleteBankInfoService mBankInfoService = new DeleteBankInfoService();
                serverResponse = mBankInfoService.deletebankdata(hostActivity,
                        AllURL.NEW_CRM1_URL + Tags.DeleteBankDeatils, mGetLoginData.getData().getUser().getQes_app_user_id(),bankId);

            } catch (Exception catchError) {
                catchError.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Fetches the user's data and, on status "1", clears the old list, takes getAddBankinfos()
     * from the reply and binds a new adapter to the ListView. It is called from onCreateView for
     * the first load and after each add, update or delete.
     */
    public void Walletdataxecute() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
               GetMyWallet mGetBankData = new GetMyWallet(hostActivity, null);
                return new LoaderTask<TaskExecutor>(hostActivity, mGetBankData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getCheckinternet()).show(hostActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(hostActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(hostActivity);
                    } else {
                        if (serverResponse != null) {
                            if (serverResponse.getStatus() != null) {
                                // Only status "1" refreshes the list; any other reply leaves the
                                // rows already shown.
                                if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                    mAddBankInfoArrayList.clear();
                                    serverResponse.getData();
                                    // The field now refers to the reply's list, and the adapter is
                                    // rebuilt around it rather than notified of a change.
                                    mAddBankInfoArrayList = serverResponse.getAddBankinfos();
                                    bankAdapter= new MyBaseAdapter(hostActivity, R.layout.row_bank_details,mAddBankInfoArrayList);
                                    bankListView.setAdapter(bankAdapter);
                                }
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
     * Background task behind Walletdataxecute; it posts only the user id to the wallet-transaction
     * URL.
     */
    public class GetMyWallet extends TaskExecutor
    {
        protected GetMyWallet(Context context, Bundle args){super(context, args);}
        @Override
        protected Object executeTask() {
            try {
                FetchMyWalletInfoService mFetchMyWalletInfoService = new FetchMyWalletInfoService();
                serverResponse = mFetchMyWalletInfoService.fetwalletdata(hostActivity,
                        AllURL.NEW_CRM1_URL + Tags.WalletTransction,mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Creates the helpers and the empty list before any view exists. The host is cast to
     * MainActivity, so this fragment must be hosted there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(hostActivity);
        mGetLoginData = new GetLoginData();
        commonHelper=new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mAddBankInfoArrayList = new ArrayList<>();
        getArguments();
    }

    /**
     * Inflates the layout, then loads the saved user data before calling Walletdataxecute, because
     * that task reads the user id from mGetLoginData. Each tap on the add button opens a new add
     * dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        fragmentView = inflater.inflate(R.layout.fragment_bankaccount_details, container, false);
        addBankButton= fragmentView.findViewById(R.id.fragment_bank_details_add_bank);
        bankListView=(ListView)fragmentView.findViewById(R.id.fragment_bank_details_listview);
        mGetLoginData = mPostParseGet.getUserDataObj(hostActivity);
        Walletdataxecute();

        addBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DilogbankDetails();
            }
        });
        return fragmentView;
    }

    /**
     * Keeps its own reference to the list it was built with, and getCount reads that list, so each
     * load needs a new adapter to show new rows.
     */
    public class MyBaseAdapter extends ArrayAdapter<AddBankinfoVo>
    {
        ArrayList<AddBankinfoVo>list;
        public MyBaseAdapter(Context context, int textResId, ArrayList<AddBankinfoVo> objects) {
            super(context, textResId, objects);
            this.list = objects;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // Rows are inflated once and their child views cached in a ViewHolder stored in the
            // tag, so recycled rows skip the lookups.
            ViewHolder holder = null;
            if (convertView == null)
            {
                convertView = hostActivity.getLayoutInflater().inflate(R.layout.row_bank_details, parent, false);
                holder = new ViewHolder();
                holder.bankNameView=convertView.findViewById(R.id.row_bank_textview_bankname_value);
                holder.accountNoView= convertView.findViewById(R.id.row_bank_textview_AccountNo_value);
                holder.ifscCodeView= convertView.findViewById(R.id.row_bank_textview_ifsc_value);
                holder.editButton=convertView.findViewById(R.id.row_bank_details_imageview_edit);
                holder.deleteButton=convertView.findViewById(R.id.row_bank_details_imageview_delete);
                convertView.setTag(holder);
            }
            else{
                holder = (ViewHolder) convertView.getTag();
            }

            // bankId is overwritten with each row's id as that row is drawn; the edit and delete
            // handlers set it again on click, so the tasks use the clicked row's id.
            bankId=list.get(position).getBank_id();
           holder.bankNameView.setText(list.get(position).getBank_name());

            holder.ifscCodeView.setText(list.get(position).getBank_ifsc());
             // Example: "1234567890" becomes "******7890"; a number of four or fewer word
             // characters is shown unchanged.
             String bankNo=list.get(position).getBank_account_number();
             // mask every character except the last four
             bankNo=bankNo.replaceAll("\\w(?=\\w{4})", "*");
            holder.accountNoView.setText(bankNo);

            // Opens a separate edit dialog with the same layout, using local views so the
            // add-dialog fields and validators are left alone. The fields are prefilled with the
            // row's full, unmasked values, and the final position ties the handler to this row.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankId=list.get(position).getBank_id();
                    popupDialog = new Dialog(hostActivity);
                    popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    popupDialog.setContentView(R.layout.popup_add_bankdetalis);

                    TextInputLayout bankNameLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
                    TextInputLayout accountNoLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
                    TextInputLayout ifscCodeLayout = (TextInputLayout) popupDialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);

                    bankNameLayout.setHint("Bank Name");
                    accountNoLayout.setHint("Account No");
                    ifscCodeLayout.setHint("IFSC Code");

                    EditText bankNameEdit = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
                    EditText accountNoEdit = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_account_no);
                    EditText ifscCodeEdit = (EditText) popupDialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);

                    bankNameEdit.setText(list.get(position).getBank_name());
                    accountNoEdit.setText(list.get(position).getBank_account_number());
                    ifscCodeEdit.setText(list.get(position).getBank_ifsc());

                    TextView saveData = (TextView) popupDialog.findViewById(R.id.popup_add_bank_textview_save_Details);

                    saveData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Values are sent as typed; none of the add dialog's checks run before
                            // UpdateBank.
                            bankName=bankNameEdit.getText().toString();
                            accountNo=accountNoEdit.getText().toString();
                            ifscCode=ifscCodeEdit.getText().toString();
                            bankId=list.get(position).getBank_id();
                           UpdateBank();
                        }
                    });


                    popupDialog.show();
                }
            });


            // A single tap deletes the row's bank, with no confirmation step.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankId=list.get(position).getBank_id();
                    DeleteBank();
                }
            });

            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as that row view's tag.
     */
    static class ViewHolder
    {
        TextView bankNameView,accountNoView,ifscCodeView;
        ImageView editButton,deleteButton;
    }
}
