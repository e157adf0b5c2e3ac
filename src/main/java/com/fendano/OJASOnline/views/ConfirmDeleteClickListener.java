/*
 * Handles the Yes button of the remove-address dialog: it dismisses the dialog, puts the tapped
 * row's address id in a Bundle and restarts loader 0 with DeleteLoaderCallbacks, which sends the
 * delete and updates the list.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.View;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;

class ConfirmDeleteClickListener implements SweetAlertDialog.OnSweetClickListener {

    final FragmentChangeAddressDeleteClickListener clickListener;
    final View view;

    ConfirmDeleteClickListener(FragmentChangeAddressDeleteClickListener clickListener, View v) {
        this.clickListener = clickListener;
        this.view = v;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Bundle bundle = new Bundle();
        // The key is the app name string, and the id is taken from the adapter's list at the
        // stored row position.
        bundle.putString(clickListener.adapter.fragment.getString(R.string.app_name),
                clickListener.adapter.addresses.get(clickListener.position).getAddress_id());
        clickListener.adapter.fragment.getLoaderManager().restartLoader(0, bundle, new DeleteLoaderCallbacks(this, bundle));
    }
}
