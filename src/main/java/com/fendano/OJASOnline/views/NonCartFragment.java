package com.fendano.OJASOnline.views;

public abstract class NonCartFragment extends ParentFragment {

    @Override
    public void doWork() {
    }
}
