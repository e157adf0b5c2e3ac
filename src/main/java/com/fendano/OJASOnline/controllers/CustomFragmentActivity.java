/*
 * Sets the contract for fragment navigation. A subclass must add a page with or without animation,
 * replace a page, or remove one by tag. Each add or replace chooses whether it joins the back
 * stack and which transition it uses.
 */
package com.fendano.OJASOnline.controllers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Activity that shows the app's pages as fragments in its container.
 */
public abstract class CustomFragmentActivity extends AppCompatActivity {

    public abstract void addFragment(Fragment fragment, boolean addToBackStack, int transition,
                                     String tag);

    public abstract void addFragmentWithoutAnimation(Fragment fragment, boolean addToBackStack, int transition,
                                                     String tag);

    public abstract void removeFragment(Fragment fragment, String tag);

    public abstract void replaceFragment(Fragment fragment, boolean addToBackStack, int transition, String tag);
}
