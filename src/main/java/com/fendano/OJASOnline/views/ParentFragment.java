package com.fendano.OJASOnline.views;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fendano.OJASOnline.controllers.MainActivity;

/**
 * Base of every fragment shown in MainActivity's container. MainActivity calls
 * setDrawerStatus() and doWork() on the fragment that comes back on top of the back stack.
 */
public abstract class ParentFragment extends Fragment {
    protected MainActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (MainActivity) context;
    }

    /*
     * Refresh the page and the toolbar when the fragment is shown again
     */
    public abstract void doWork();

    /*
     * Inner pages lock the drawer and show the back arrow; top pages override this to enable it
     */
    public void setDrawerStatus() {
        hostActivity.disableDrawer();
    }
}
