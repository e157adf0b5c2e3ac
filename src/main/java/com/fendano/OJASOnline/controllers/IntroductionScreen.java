package com.fendano.OJASOnline.controllers;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchVersionInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.AppVersionVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/*
 * Intro pages shown once: the version reply's splash images, then MainActivity
 */
public class IntroductionScreen extends AppCompatActivity {

    private ViewPager mViewPager;
    private TextView mTextViewSkip, mTextViewNext;
    private IntroPagerAdapter mIntroPagerAdapter;
    private ArrayList<String> mArrayListImages = new ArrayList<>();
    private ServerResponseVO mVersionInfoResponse;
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
                if (mViewPager.getCurrentItem() < mArrayListImages.size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    openMainActivity();
                }
            }
        });

        // VersionCall passes no images: take them from the version reply (splash_images)
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                TaskExecutor exec = new GetVersionInfoExecutor(IntroductionScreen.this, null);
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(IntroductionScreen.this, exec);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                getLoaderManager().destroyLoader(0);
                if (mVersionInfoResponse != null && mVersionInfoResponse.getStatus() != null
                        && mVersionInfoResponse.getStatus().equalsIgnoreCase("1")) {
                    AppVersionVO appVersionData = (AppVersionVO) mVersionInfoResponse.getData();
                    if (appVersionData != null && appVersionData.getImageUrls() != null) {
                        mArrayListImages.addAll(appVersionData.getImageUrls());
                        mIntroPagerAdapter.notifyDataSetChanged();
                    }
                }
                Utility.debugger("jvs intro images..." + mArrayListImages);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    // Intro is shown only once (VersionCall reads FROM_SPLASH), then MainActivity as VersionCall starts it
    private void openMainActivity() {
        mSharedPreferencesIntro = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_INTRO, Context.MODE_PRIVATE);
        mSharedPreferencesIntro.edit().putBoolean("FROM_SPLASH", false).commit();

        Intent intent = new Intent(IntroductionScreen.this, MainActivity.class);
        intent.putExtra("deeplink", getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).getString("deeplink", ""));
        intent.putExtra("invitedby", getSharedPreferences("ReferalSave", Context.MODE_PRIVATE).getString("invitedby", ""));
        startActivity(intent);
        finish();
    }

    public class GetVersionInfoExecutor extends TaskExecutor {

        protected GetVersionInfoExecutor(Context ctx, Bundle b) {
            super(ctx, b);
        }

        @Override
        protected Object executeTask() {
            try {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                String email = "";
                GetLoginData loginData = new PostParseGet(IntroductionScreen.this).getUserDataObj(IntroductionScreen.this);
                if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null) {
                    email = loginData.getData().getUser().getApp_user_email();
                }
                FetchVersionInfoService downloader = new FetchVersionInfoService();
                mVersionInfoResponse = downloader.fetchVersionInformation(
                        IntroductionScreen.this, AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID,
                        currentDate, String.valueOf(metrics.widthPixels),
                        getString(R.string.device_type), email, Tags.ANDROID_DEVICE_NAME,
                        Build.VERSION.RELEASE, CommonHelper.getScreenResolution(getApplicationContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mArrayListImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(IntroductionScreen.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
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
