/*
 * Shows the message thread of one return and lets the user add to it. onCreate reads the return
 * and consignment number from the arguments, and onCreateView builds the header, the list and the
 * send button. Both doWork and a valid send click go through sendMessageData. It stores the
 * message and reopen flag in fields, then restarts loader 0, whose ReturnMessageExecutor passes
 * those fields to the message service and leaves the reply in mServerResponseVO. onLoadFinished
 * then reads that reply and the error flags of mPostParseGet to refresh the list, the status and
 * the input box.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.FetchReturnMessageService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CommentVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

/*
 * The messages of a return request (FragmentReturnDetails, send message): the return ("returndata") and the
 * customer's consignment number ("consignment") in the arguments. The message service answers with the
 * messages; a new message is sent with them (reopening a solved or cancelled return).
 */
public class FragmentReturnsMessageList extends NonCartFragment {

    // return message endpoint on NEW_CRM1_URL (no Tags constant names one)

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    /**
     * Taken from the "returndata" argument; its return id goes into every request, and its status
     * seeds mStringReturnStatus.
     */
    private GetReturnDetailsData.ReturnDetail mReturnDetail;
    private ListView mListView;
    private TextView mTextViewOrderNumber, mTextViewStatusLable, mTextViewStatus, mTextViewSend;
    private EditText mEditTextMessage;
    private MyBaseAdapter mBaseAdapter;
    /**
     * The same list object is handed to MyBaseAdapter, so replies are written into it in place
     * (clear then addAll); assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<CommentVO> mCommentVOs;
    /**
     * Written by ReturnMessageExecutor and read by onLoadFinished; null means the request failed
     * inside executeTask.
     */
    private ServerResponseVO mServerResponseVO;
    Bundle arguments;
    /**
     * The status shown under the order number; replies can replace it, and the send click compares
     * it with the solved and cancelled labels.
     */
    private String mStringConsignment = "", mStringReturnStatus = "";
    // the message of the running request ("" only lists the messages) and whether it reopens the return
    private String mStringMessage = "", mStringReopen = "0";

    /**
     * Fetches the thread with an empty message and reopen flag "0", so nothing new is posted when
     * the screen opens.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
        sendMessageData("", "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCommonHelper = new CommonHelper();
        mCommentVOs = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            mReturnDetail = arguments.getParcelable("returndata");
            mStringConsignment = arguments.getString("consignment", "");
        }
        if (mReturnDetail != null) {
            mStringReturnStatus = mReturnDetail.getStatus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_returns_message_list, container, false);
        // These replace the empty objects made in onCreate; the labels and the user id and email
        // used in every request all come from them.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewOrderNumber = (TextView) fragmentView.findViewById(R.id.fragment_returns_message_list_textview_order_number);
        mTextViewStatusLable = (TextView) fragmentView.findViewById(R.id.fragment_returns_message_list_textview_status_lable);
        mTextViewStatusLable.setText(mGetLanguage.getStatuonly());
        mTextViewStatus = (TextView) fragmentView.findViewById(R.id.fragment_returns_message_list_textview_status);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_returns_message_list_listview);
        mEditTextMessage = (EditText) fragmentView.findViewById(R.id.fragment_returns_message_list_edittext_message);
        mEditTextMessage.setHint(mGetLanguage.getWriteamessage());
        mTextViewSend = (TextView) fragmentView.findViewById(R.id.fragment_returns_message_list_textview_send);
        mTextViewSend.setText(mGetLanguage.getSendmessage());

        if (mReturnDetail != null) {
            // For example, order id 100 and return id 7 show "#100 - 7".
            mTextViewOrderNumber.setText("#" + mReturnDetail.getOrder_id() + " - " + mReturnDetail.getReturn_id());
        }
        mTextViewStatus.setText(mStringReturnStatus);

        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_returns_message, mCommentVOs);
        mListView.setAdapter(mBaseAdapter);

        mTextViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                String message = mEditTextMessage.getText().toString().trim();
                if (message.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getPleaseentermessage()).show(mainActivity);
                } else if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    mCommonHelper.hideKeyboard(mainActivity);
                    // a solved or cancelled return (FragmentReturnDetails then offers only the message) is reopened
                    boolean closed = mStringReturnStatus.equalsIgnoreCase(mGetLanguage.getSolved())
                            || mStringReturnStatus.equalsIgnoreCase(mGetLanguage.getCancelled());
                    // For example, a status of "Solved" against a solved label of "solved" sends
                    // reopen "1", because case is ignored; any other status sends "0".
                    sendMessageData(message, closed ? "1" : "0");
                }
            }
        });
        ClickGuard.guard(mTextViewSend);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /**
     * Makes the options bar and toolbar visible again; both are null-checked because the activity
     * may not have built them yet.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /*
     * sends the message (none: only reads the messages) and shows the messages the store answers with
     */
    public void sendMessageData(String message, String reopen) {
        // These fields must be set before the loader restarts, because executeTask reads them
        // rather than taking parameters.
        mStringMessage = message;
        mStringReopen = reopen;
        // restartLoader drops any loader already running under id 0, so a quick second send
        // replaces the first request's callbacks instead of queuing behind them.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                ReturnMessageExecutor task = new ReturnMessageExecutor(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The reply can arrive after the fragment has been detached; then nothing is
                // touched, because views and getLoaderManager are no longer usable.
                if (isAdded()) {
                    // Destroying loader 0 here keeps the finished result from being delivered a
                    // second time; the next request creates a fresh loader.
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
                        // Status "1" is success. The list is replaced only when data came back, so
                        // a success without data keeps the messages already shown.
                        if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                            if (mServerResponseVO.getData() != null) {
                                mCommentVOs.clear();
                                mCommentVOs.addAll((ArrayList<CommentVO>) mServerResponseVO.getData());
                                mBaseAdapter.notifyDataSetChanged();
                            }
                            // A non-empty rstatus replaces the shown status, and with it the
                            // reopen decision for the next send.
                            if (mServerResponseVO.getRstatus() != null && !mServerResponseVO.getRstatus().equalsIgnoreCase("")) {
                                mStringReturnStatus = mServerResponseVO.getRstatus();
                                mTextViewStatus.setText(mStringReturnStatus);
                            }
                            // Only a real send clears the input and shows the server's message;
                            // the plain fetch from doWork stays silent.
                            if (!mStringMessage.equalsIgnoreCase("")) {
                                mEditTextMessage.setText("");
                                Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                        }
                    } else {
                        // Reached when the reply or its status is null, which includes every
                        // exception caught in executeTask.
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    public class ReturnMessageExecutor extends TaskExecutor {

        protected ReturnMessageExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchReturnMessageService service = new FetchReturnMessageService();
                // getMessageData hands its six values on, in their order, to
                // AddReturnMessageInfo(returnId, reopen, consignmentNumber, userId, returnMessage, email)
                mServerResponseVO = service.getMessageData(mainActivity, AllURL.NEW_CRM1_URL + Tags.ReturnMessageWebservice,
                        mReturnDetail.getReturn_id(), mStringReopen, mStringConsignment,
                        mGetLoginData.getData().getUser().getQes_app_user_id(), mStringMessage,
                        mGetLoginData.getData().getUser().getApp_user_email());
                // If the service returned null, this line throws, and the catch below turns the
                // result into the generic server error.
                Utility.debugger("jvs return messages status..." + mServerResponseVO.getStatus());
            } catch (Exception e) {
                // Clearing the field keeps onLoadFinished from showing an earlier reply as if it
                // belonged to this request.
                mServerResponseVO = null;
                e.printStackTrace();
            }
            // The loader result is always null; onLoadFinished gets the reply through
            // mServerResponseVO instead.
            return null;
        }
    }

    public class ViewHolder {
        TextView nameView;
        TextView dateView;
        TextView commentView;
    }

    /**
     * Row adapter over the fragment's comment list; getCount reads the list that onLoadFinished
     * refills.
     */
    public class MyBaseAdapter extends ArrayAdapter<CommentVO> {
        ArrayList<CommentVO> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<CommentVO> objects) {
            super(context, resource, objects);
            items = objects;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new row view gets its three text views looked up once and kept in its tag;
            // recycled views reuse them through getTag.
            if (view == null) {
                holder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_returns_message, parent, false);
                holder.nameView = (TextView) view.findViewById(R.id.row_returns_message_textview_name);
                holder.dateView = (TextView) view.findViewById(R.id.row_returns_message_textview_date);
                holder.commentView = (TextView) view.findViewById(R.id.row_returns_message_textview_comment);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameView.setText(items.get(position).getMsg_name());
            holder.dateView.setText(items.get(position).getDate());
            holder.commentView.setText(items.get(position).getComment());
            return view;
        }
    }
}
