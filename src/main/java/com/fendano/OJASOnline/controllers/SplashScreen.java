/*
 * Runs on launch. It builds the path of the language folder, reads the last language sync date and
 * the chosen language file name from preferences, and starts GetLanguageExecutor in loader 1. The
 * executor asks the language service for files changed since that date, downloads each one into
 * the folder and saves the server's new date. It then loads the chosen file into the language
 * data, whether or not the sync succeeded. When the loader finishes, VersionCall takes over the
 * start of the app.
 */
package com.fendano.OJASOnline.controllers;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.webservice.GetLanguageService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.VersionCall;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.vos.LanguageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Launcher: downloads the language files, loads the chosen one, then runs the app's start (VersionCall)
 */
public class SplashScreen extends AppCompatActivity {

    private SharedPreferences mSharedPreferencesLangDate, mSharedPreferencesLanguage;
    /**
     * mStringLangDateTemp is the date sent when no sync date has been saved yet, so the request
     * always carries a date.
     */
    private String mStringLangDate = "", mStringLangDateTemp = "2018-03-14 12:00:00";
    private String mSelectedLanguage = "", mSelectedLanguageFile = "en.json", mStringLangFolder = "";
    private ServerResponseVO mLanguageResponse;
    private PostParseGet mPostParseGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mPostParseGet = new PostParseGet(this);
        // Downloads and loadLanguageFile both use this folder, so a downloaded file is loaded only
        // if its name matches the saved langfile name.
        mStringLangFolder = Common_Data.Filedata(this) + Tags.FOLDERPATH + getString(R.string.app_name)
                + "/" + getString(R.string.folder_name_lang);

        mSharedPreferencesLangDate = getSharedPreferences("changelangpref", Context.MODE_PRIVATE);
        // Empty until a sync has completed; it is then replaced below by the fixed start date.
        mStringLangDate = mSharedPreferencesLangDate.getString("dateval", "");
        if (mStringLangDate.equalsIgnoreCase("")) {
            mStringLangDate = mStringLangDateTemp;
        }

        mSharedPreferencesLanguage = getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        mSelectedLanguage = mSharedPreferencesLanguage.getString("", "");
        mSelectedLanguageFile = mSharedPreferencesLanguage.getString("langfile", "");
        // With no saved choice, en.json is the file loaded at the end of the task.
        if (mSelectedLanguageFile.equalsIgnoreCase("")) {
            mSelectedLanguageFile = "en.json";
        }

        // restartLoader starts a new load with id 1 even if a loader with that id already exists.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                TaskExecutor exec = new GetLanguageExecutor(SplashScreen.this, null);
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(SplashScreen.this, exec);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Destroying the loader stops it from delivering its result again, which would
                // start VersionCall a second time.
                getLoaderManager().destroyLoader(1);
                new VersionCall().loadVersionData(SplashScreen.this, false);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /*
     * Fetches the list of language files changed since the saved date, stores them in the language
     * folder and loads the chosen one into the language preference.
     */
    public class GetLanguageExecutor extends TaskExecutor {

        protected GetLanguageExecutor(Context ctx, Bundle b) {
            super(ctx, b);
        }

        @Override
        protected Object executeTask() {
            try {
                GetLanguageService languageService = new GetLanguageService();
                // GetLanguageInfo takes (date, device id, device type, app version, language code)
                mLanguageResponse = languageService.getLanguageData(SplashScreen.this,
                        AllURL.BASE_URL + Tags.GetLanguageWebservice, mStringLangDate,
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getString(R.string.device_type), Tags.AppVersion, mSelectedLanguage);

                // Only status "1" counts as success; any other reply leaves the files and the
                // saved date unchanged.
                if (mLanguageResponse != null && mLanguageResponse.getStatus() != null
                        && mLanguageResponse.getStatus().equalsIgnoreCase("1")) {
                    ArrayList<LanguageVO> languageFiles = (ArrayList<LanguageVO>) mLanguageResponse.getData();
                    if (languageFiles != null) {
                        for (LanguageVO languageVO : languageFiles) {
                            downloadLanguageFile(languageVO.getLangurl(), languageVO.getLangfilename());
                        }
                    }
                    // Saved only after every download has returned. If one throws, the catch skips
                    // this line, so the next launch asks again from the old date.
                    mSharedPreferencesLangDate.edit().putString("dateval", mLanguageResponse.getDate()).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call is outside the try, so the chosen file is loaded even after a failed or
            // skipped sync, from whatever copy is already in the folder.
            loadLanguageFile(mSelectedLanguageFile);
            return null;
        }
    }

    /**
     * Copies the file at fileUrl into the language folder under fileName, replacing any earlier
     * copy; IO failures reach executeTask's catch.
     */
    private void downloadLanguageFile(String fileUrl, String fileName) throws IOException {
        Utility.debugger("jvs lang file download..." + fileUrl);
        File folder = new File(mStringLangFolder);
        if (!folder.exists()) {
            // mkdirs creates the folder and any missing parents on the first download.
            folder.mkdirs();
        }
        InputStream inputStream = new URL(fileUrl).openStream();
        FileOutputStream outputStream = new FileOutputStream(new File(folder, fileName));
        try {
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at the end of the stream; each pass writes just the bytes read, so a
            // short last chunk is not padded.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when a read or write fails.
            outputStream.close();
            inputStream.close();
        }
    }

    // Reads the language file and keeps its "data" object as the app's labels (as FragmentSettings.getresponse)
    private void loadLanguageFile(String fileName) {
        StringBuilder text = new StringBuilder();
        try {
            // A missing file raises FileNotFoundException, an IOException, so nothing is stored
            // and the earlier language data stays.
            BufferedReader br = new BufferedReader(new FileReader(new File(mStringLangFolder + "/" + fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are trimmed and joined with no separator; the JSON does not need its line
                // breaks.
                text.append(line.trim());
            }
            br.close();
            JSONObject object = new JSONObject(text.toString());
            // getJSONObject throws JSONException when "data" is absent, so such a file leaves the
            // language data unchanged.
            mPostParseGet.setLangDataObjs(SplashScreen.this, object.getJSONObject("data"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
