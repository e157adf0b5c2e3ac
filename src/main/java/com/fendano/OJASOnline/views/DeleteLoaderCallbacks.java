/*
 * Sends the server delete for one saved address and applies the result to the change-address
 * screen. onCreateLoader wraps the fragment's DeleteAddressExecutor, built with the Bundle from
 * ConfirmDeleteClickListener, in a LoaderTask. onLoadFinished does not use its TaskExecutor
 * argument. It reads the fragment's fields instead: first the mPostParseGet error flags, then
 * deleteResponse. Every object is reached through the chain of confirm listener, row click
 * listener, adapter and fragment, so that chain must still be reachable when the load ends.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.UserDetailsVO;

class DeleteLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {

    private final ConfirmDeleteClickListener confirmListener;
    private final Bundle bundle;

    DeleteLoaderCallbacks(ConfirmDeleteClickListener confirmListener, Bundle bundle) {
        this.confirmListener = confirmListener;
        this.bundle = bundle;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {

        // The executor is an inner class of the fragment, so it is created through the fragment
        // instance. It gets the Bundle held by this object, not arg1, though both are the same
        // Bundle passed to restartLoader.
        FragmentChangeAddress.DeleteAddressExecutor executor = confirmListener.clickListener.adapter.fragment.new DeleteAddressExecutor(
                confirmListener.clickListener.adapter.fragment.mainActivity, bundle);
        return new LoaderTask<>(confirmListener.clickListener.adapter.fragment.mainActivity, executor);
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
        {
            // Does nothing if the fragment was detached while the request ran. Otherwise loader 0
            // is destroyed first, so the next delete can restart the same id.
            if (confirmListener.clickListener.adapter.fragment.isAdded()) {
                confirmListener.clickListener.adapter.fragment.getLoaderManager().destroyLoader(0);
                // The network and other-error flags are checked before the response, so
                // deleteResponse is not read when either flag is set.
                if (confirmListener.clickListener.adapter.fragment.mPostParseGet.isNetError) {
                    Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                            .text(confirmListener.clickListener.adapter.fragment.mGetLanguage.getCheckinternet()).show(confirmListener.clickListener.adapter.fragment.mainActivity);
                } else if (confirmListener.clickListener.adapter.fragment.mPostParseGet.isOtherError) {
                    Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                            .text(confirmListener.clickListener.adapter.fragment.mGetLanguage
                                    .getNotabletocommunicatewithserver()).show(confirmListener.clickListener.adapter.fragment.mainActivity);
                } else {
                    if (confirmListener.clickListener.adapter.fragment.deleteResponse != null) {
                        if (confirmListener.clickListener.adapter.fragment.deleteResponse.getStatus() != null) {
                            // Status "1", in any case, means the server deleted the address. Any
                            // other status, including a null one, only shows the server's message.
                            if (confirmListener.clickListener.adapter.fragment.deleteResponse.getStatus()
                                    .equalsIgnoreCase("1")) {
                                // The local delete uses the id on the tapped view's tag. The
                                // comparison below and the server request use the adapter's list
                                // at the saved position.
                                final UserDetailsVO obj = (UserDetailsVO) confirmListener.view.getTag();
                                // When the deleted address is the currently selected one, the
                                // stored selection is replaced. After the local delete,
                                // getAddressRawId supplies the id saved under
                                // Tags.USER_FIRST_NAME. That value is committed whether or not the
                                // local delete reported a row.
                                if (String.valueOf(confirmListener.clickListener.adapter.fragment.selectedAddressId)
                                        .equals(confirmListener.clickListener.adapter.addresses.get(confirmListener.clickListener.position).getAddress_id())) {
                                    {
                                        // Setting up new default address
                                        int row = confirmListener.clickListener.adapter.fragment.dbService
                                                .deleteSingleAddress(confirmListener.clickListener.adapter.fragment.mainActivity, obj.getAddress_id());

                                        int userFirstAddressId = confirmListener.clickListener.adapter.fragment.dbService
                                                .getAddressRawId(confirmListener.clickListener.adapter.fragment.mainActivity);


                                        confirmListener.clickListener.adapter.fragment.selectedAddressPrefsEditor.putInt(
                                                Tags.USER_FIRST_NAME,
                                                userFirstAddressId);
                                        confirmListener.clickListener.adapter.fragment.selectedAddressPrefsEditor.commit();
                                        // The list item is removed and the adapter refreshed only
                                        // when exactly one local row was deleted. With any other
                                        // row count the row stays on screen.
                                        if (row == 1) {
                                            confirmListener.clickListener.adapter.addresses.remove(confirmListener.clickListener.position);
                                            confirmListener.clickListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                                            if (confirmListener.clickListener.adapter.fragment.addresses != null
                                                    && confirmListener.clickListener.adapter.fragment.addresses.size() > 0) {
                                                // The label is singular when the fragment's list has
                                                // one entry and plural otherwise, but the count
                                                // comes from the adapter's list. With three entries
                                                // left in both, the text is "3 " followed by the
                                                // plural label.
                                                confirmListener.clickListener.adapter.fragment.savedAddressLabel = confirmListener.clickListener.adapter.fragment.addresses
                                                        .size() == 1 ?  confirmListener.clickListener.adapter.fragment.mGetLanguage.getSavedaddress()
                                                        :  confirmListener.clickListener.adapter.fragment.mGetLanguage.getSavedaddresses();
                                                confirmListener.clickListener.adapter.fragment.totalAddressText
                                                        .setText( confirmListener.clickListener.adapter.addresses.size()
                                                                + " " +  confirmListener.clickListener.adapter.fragment.savedAddressLabel);
                                            } else {
                                                // With no addresses left, the count text is cleared
                                                // instead of showing 0.
                                                confirmListener.clickListener.adapter.fragment.totalAddressText.setText("");
                                            }
                                        }
                                    }
                                } else {
                                    // Deleting any other address leaves the stored selection
                                    // unchanged and runs the same list and label update.
                                    int row = confirmListener.clickListener.adapter.fragment.dbService.deleteSingleAddress(confirmListener.clickListener.adapter.fragment.mainActivity, obj.getAddress_id());

                                    if (row == 1) {
                                        confirmListener.clickListener.adapter.addresses.remove(confirmListener.clickListener.position);
                                        confirmListener.clickListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                                        if (confirmListener.clickListener.adapter.fragment.addresses != null
                                                && confirmListener.clickListener.adapter.fragment.addresses.size() > 0) {
                                            confirmListener.clickListener.adapter.fragment.savedAddressLabel = confirmListener.clickListener.adapter.fragment.addresses
                                                    .size() == 1 ? confirmListener.clickListener.adapter.fragment.mGetLanguage.getSavedaddress()
                                                    :  confirmListener.clickListener.adapter.fragment.mGetLanguage.getSavedaddresses();
                                            confirmListener.clickListener.adapter.fragment.totalAddressText
                                                    .setText( confirmListener.clickListener.adapter.addresses.size()
                                                            + " " +  confirmListener.clickListener.adapter.fragment.savedAddressLabel);
                                        } else {
                                            confirmListener.clickListener.adapter.fragment.totalAddressText.setText("");
                                        }
                                    }
                                }

                                // This success message is shown after both branches, even when no
                                // local row was removed.
                                Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                                        .text(confirmListener.clickListener.adapter.fragment.deleteResponse.getMsg()).show(confirmListener.clickListener.adapter.fragment.mainActivity);

                            } else {
                                Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                                        .text(confirmListener.clickListener.adapter.fragment.deleteResponse.getMsg()).show(confirmListener.clickListener.adapter.fragment.mainActivity);
                            }
                        } else {
                            Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                                    .text(confirmListener.clickListener.adapter.fragment.deleteResponse.getMsg()).show(confirmListener.clickListener.adapter.fragment.mainActivity);
                        }
                    } else {
                        // A null deleteResponse with neither error flag set is reported as a
                        // failure to reach the server.
                        Snackbar.with(confirmListener.clickListener.adapter.fragment.mainActivity)
                                .text(confirmListener.clickListener.adapter.fragment.mGetLanguage
                                        .getNotabletocommunicatewithserver()).show(confirmListener.clickListener.adapter.fragment.mainActivity);
                    }
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> arg0) {
    }
}
