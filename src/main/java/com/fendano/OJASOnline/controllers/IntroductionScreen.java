/*
 * Shows a pager of full-size images whose URLs arrive in the "splash_images" extra, with Skip and
 * Next buttons. Next steps through the pages; on the last page, or when there are none, it calls
 * openMainActivity, which Skip calls at once. openMainActivity records in the intro preference
 * that the intro has been seen, passes the saved deep link and inviter on to MainActivity, and
 * finishes. The adapter reads mArrayListImages directly, so it must be told of changes with
 * notifyDataSetChanged.
 */
package com.fendano.OJASOnline.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;

import java.util.ArrayList;

/*
 * Intro pages shown once: the version reply's splash images, then MainActivity
 */
public class IntroductionScreen extends AppCompatActivity {

    private ViewPager mViewPager;
    private TextView mTextViewSkip, mTextViewNext;
    private IntroPagerAdapter mIntroPagerAdapter;
    /**
     * Shared with IntroPagerAdapter, which reads it for its page count and for each page; it is
     * filled once in onCreate.
     */
    private ArrayList<String> mArrayListImages = new ArrayList<>();
    private SharedPreferences mSharedPreferencesIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        mViewPager = (ViewPager) findViewById(R.id.activity_introduction_viewpager);
        mTextViewSkip = (TextView) findViewById(R.id.activity_introduction_textview_skip);
        mTextViewNext = (TextView) findViewById(R.id.activity_introduction_textview_next);

        mIntroPagerAdapter = new IntroPagerAdapter();
        mViewPager.setAdapter(mIntroPagerAdapter);

        mTextViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainActivity();
            }
        });
        mTextViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 images the indexes run 0 to 2: from 0 or 1 Next moves on, and from 2 it
                // opens MainActivity. With no images the bound is -1, so the first tap opens
                // MainActivity.
                if (mViewPager.getCurrentItem() < mArrayListImages.size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    openMainActivity();
                }
            }
        });

        // the version reply's splash images, as VersionCall hands them on
        if (getIntent().getStringArrayListExtra("splash_images") != null) {
            mArrayListImages.addAll(getIntent().getStringArrayListExtra("splash_images"));
            // Needed because the adapter was set before the list was filled; without it the pager
            // keeps its empty count.
            mIntroPagerAdapter.notifyDataSetChanged();
        }
        Utility.debugger("jvs intro images..." + mArrayListImages);
    }

    // Intro is shown only once (VersionCall reads FROM_SPLASH), then MainActivity as VersionCall starts it
    private void openMainActivity() {
        mSharedPreferencesIntro = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_INTRO, Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before MainActivity starts.
        mSharedPreferencesIntro.edit().putBoolean("FROM_SPLASH", false).commit();

        Intent intent = new Intent(IntroductionScreen.this, MainActivity.class);
        // Both extras fall back on an empty string when nothing was saved under their keys.
        intent.putExtra("deeplink", getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).getString("deeplink", ""));
        intent.putExtra("invitedby", getSharedPreferences("ReferalSave", Context.MODE_PRIVATE).getString("invitedby", ""));
        startActivity(intent);
        // Finishing removes the intro, so Back in MainActivity cannot return to it.
        finish();
    }

    public class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mArrayListImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(IntroductionScreen.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide fills the view asynchronously after it is added to the container; FIT_XY
            // stretches the image to the page.
            Glide.with(IntroductionScreen.this).load(mArrayListImages.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
