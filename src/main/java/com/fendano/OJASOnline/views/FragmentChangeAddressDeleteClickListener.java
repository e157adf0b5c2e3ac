/*
 * Handles the delete control on one row of the change-address list. It checks the connection and
 * refuses to delete the default address. Otherwise it asks for confirmation and passes the row and
 * the clicked view to ConfirmDeleteClickListener.
 */
package com.fendano.OJASOnline.views;

import android.view.View;

import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;

class FragmentChangeAddressDeleteClickListener implements View.OnClickListener {

    /**
     * The adapter and row position are captured when the listener is created, and the confirm
     * chain reaches the fragment and the address list through them. The position must therefore
     * still match the list when Yes is tapped.
     */
    final FragmentChangeAddress.MyBaseAdapter adapter;
    final int position;

    FragmentChangeAddressDeleteClickListener(FragmentChangeAddress.MyBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        // Without a connection only a snackbar is shown and no dialog opens.
        if (!adapter.fragment.commonHelper
                .check_Internet(adapter.fragment.getActivity())) {

            Snackbar.with(adapter.fragment.mainActivity).text(adapter.fragment.mGetLanguage.getCheckinternet()).show(adapter.fragment.mainActivity);

        } else {
            // Restricting user from deleting the default address
            if (adapter.addresses.get(position)
                    .getIs_default().equalsIgnoreCase("1")) {
                // A row whose is_default equals "1", ignoring case, is never deleted from here.
                Snackbar.with(adapter.fragment.mainActivity)
                        .text(adapter.fragment.mGetLanguage.getCannotdeletedefaultaddress()).show(adapter.fragment.mainActivity);
            } else {

                // The tapped view goes to the confirm listener because the local delete later
                // reads the address from its tag. No only closes the dialog with its animation.
                SweetAlertDialog dialog = new SweetAlertDialog(adapter.fragment.mainActivity)
                        .setContentText(adapter.fragment.mGetLanguage.getRemovethisaddress())
                        .setConfirmText(adapter.fragment.mGetLanguage.getYes())
                        .setCancelText(adapter.fragment.mGetLanguage.getNo())
                        .showCancelButton(true)
                        .setConfirmClickListener(new ConfirmDeleteClickListener(this, view))
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog
                                        .dismissWithAnimation();
                            }
                        });

                dialog.show();
            }
        }
    }
}
