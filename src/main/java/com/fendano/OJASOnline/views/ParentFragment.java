package com.fendano.OJASOnline.views;

import androidx.fragment.app.Fragment;

public abstract class ParentFragment extends Fragment {

    public abstract void doWork();

    public void setDrawerStatus() {
    }
}
