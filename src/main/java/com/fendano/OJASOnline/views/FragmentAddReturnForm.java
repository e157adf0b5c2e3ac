/*
 * Shows a return-request form for one ordered item: it shows the product from the fragment
 * arguments, lets the user pick a reason, package condition, resolution type and delivery status,
 * set a quantity, and attach up to three photos, then posts the request in a background task. Each
 * photo slot runs camera or gallery, then an optional crop step, through onActivityResult, which
 * turns the image into a Base64 JPEG held in a static string. Camera and crop results depend on
 * the per-slot fileUri being set before the other app starts. Form choices live in string fields
 * that the submit handler and SubmitReturnDataProcess read.
 */
package com.fendano.OJASOnline.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReasonData;
import com.fendano.OJASOnline.comman.services.webservice.FetchAddReturnInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.comman.utils.ui.CropOption;
import com.fendano.OJASOnline.comman.utils.ui.CropOptionAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ImageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The form state lives in instance fields, apart from the three static image strings shared with
 * any other instance; doWork, the hook this class overrides, just reruns the toolbar setup from
 * onResumeData.
 */
@SuppressLint("DefaultLocale")
public class FragmentAddReturnForm extends NonCartFragment {
    public static final String FRAGMENT_ID = "1";
    /**
     * Gallery request codes for slots 1 to 3; onActivityResult routes results by value alone, so
     * the nine gallery, camera and crop codes must all stay distinct.
     */
    private static final int RESULT_LOAD_IMAGE1 = 200;
    private static final int RESULT_LOAD_IMAGE2 = 201;
    private static final int RESULT_LOAD_IMAGE3 = 202;
    /**
     * Camera request codes for slots 1 to 3; the camera writes to the slot's fileUri, which
     * selectDialouge1, 2 or 3 chooses before launch.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE2 = 101;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE3 = 102;
    /**
     * Passed to requestPermissions together with the activity, so the answer goes to that activity
     * and not to this fragment.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Holds only the camera permission; it is the single permission verifyStoragePermissions
     * checks and requests.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA};
    /**
     * Per-slot image data shared by every instance because the fields are static: "" when empty,
     * briefly a file path while a result is handled, and a Base64 JPEG once a photo is accepted.
     * The upload link fills the first slot that is "", and onDestroy and a successful submit reset
     * all three.
     */
    static String mStringImage1 = "";
    static String mStringImage2 = "";
    static String mStringImage3 = "";
    /**
     * Crop request codes; doCrop, doCrop2 and doCrop3 launch with these, and the matching handlers
     * read the cropped bitmap from the "data" extra.
     */
    private static final int CROP_FROM_CAMERA1 = 300;
    private static final int CROP_FROM_CAMERA2 = 301;
    private static final int CROP_FROM_CAMERA3 = 302;
    /**
     * Passed as the image list argument of the return request service call.
     */
    private ArrayList<ImageVO> mImageVOArrayList;
    /**
     * Localized UI strings; onCreate sets an empty object and onCreateView replaces it with the
     * saved language data, so dialogs opened later show translated text.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Reasons shown in the reason dialog; filled in onCreateView from reasonData and backing
     * ReturnAdapter.
     */
    private ArrayList<GetReasonData.ReasonDetails> mProductDetailVOList;
    ReturnAdapter reasonAdapter;
    SharedPreferences preferences;
    TransparentProgressDialog progressDialog;
    GetReasonData reasonData;
    GetLoginData loginData;
    GetOrderDetailsData.ItemList orderItem;
    EditText quantityEdit;
    EditText reasonEdit;
    TextInputLayout reasonLayout;
    ListView reasonListView;
    EditText packageEdit;
    TextInputLayout packageLayout;
    EditText resolutionTypeEdit;
    TextInputLayout resolutionTypeLayout;
    EditText deliveryStatusEdit;
    TextInputLayout deliveryStatusLayout;
    TextInputLayout consignmentLayout;
    EditText consignmentEdit;
    TextInputLayout informationLayout;
    EditText informationEdit;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView deleteImage1;
    ImageView deleteImage2;
    ImageView deleteImage3;
    /**
     * Bitmap delivered by the crop app for slot 1, kept in a field while it is saved and encoded.
     */
    Bitmap capturedBitmap;
    Bundle arguments;
    /**
     * Must be set before any reason row is tapped, since the row listener dismisses this dialog.
     */
    Dialog reasonDialog;
    EditText dialogSearchEdit;
    ServerResponseVO serverResponse;
    public View fragmentView = null;
    /**
     * Form values built up by the pickers and read at submit time; "" means not chosen yet, which
     * every submit check relies on. isDelivered becomes "1" or "0" once a delivery status is
     * picked, and agreeFlag is "1" only while the box is checked.
     */
    String quantity = "", reasonId = "", consignmentNumber = "", additionalInfo = "", packageCondition = "", resolutionType = "", deliveryStatus = "", isDelivered = "", agreeFlag = "", skuEnabled = "", orderId = "", reasonText;
    /**
     * currentQty mirrors the quantity box; orderedQty is its upper bound and comes from the order
     * item's quantity.
     */
    int currentQty = 1, orderedQty = 1;
    ImageView productImageView;
    RelativeLayout imageLayout1, imageLayout2, imageLayout3;
    TextView uploadImageText;
    /**
     * Policy text from the arguments, handed to FragmentCommonDescription when the policy link is
     * tapped.
     */
    String policy = "";
    public TextView mTextViewReturPolicy;
    TextView dialogTitle;
    LinearLayout consignmentContainer, priceLayout;
    /**
     * Folder name appended to the app's picture path; camera files and cropped copies are written
     * there.
     */
    String imageDirectory = "/ImageDirectory";
    private MainActivity mainActivity;
    /**
     * Source image for each slot: a file URI created for camera output, or the URI a gallery pick
     * returns. The crop step reads it, and the crop handler deletes the file it names once done.
     */
    private Uri fileUri1;
    private Uri fileUri2;
    private Uri fileUri3;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    public TextView mTextViewName, mTextViewPrice, mTextViewQtyMinus, mTextViewQtyValue, mTextViewQtyPlus, mTextViewSubmit, mTextViewPolicy;
    CheckBox agreeCheckBox;


    /**
     * Returns a new bitmap rotated by angle degrees; with 90, a 100x75 source comes back 75x100,
     * and the filter flag smooths the resampling.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Decodes a file at reduced size in two passes: the first reads only the dimensions, the
     * second decodes with a sample size equal to the larger ceiling ratio so both sides fit the
     * target. For a 4000x3000 photo and a 100x100 target, widthRatio is 40 and heightRatio 30, so
     * inSampleSize is 40 and the result is about 100x75. Files already within the target keep the
     * default sample size of 1.
     */
    public static Bitmap ShrinkBitmap(String file, int width, int height) {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        Bitmap bitmap;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(file, bmpFactoryOptions);
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) height);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) width);
        // The larger ratio wins so the longer side, relative to its target, fits.
        if (heightRatio > 1 || widthRatio > 1) {

            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }
        // Must be cleared before the real decode, or the second call would also return no pixels.
        bmpFactoryOptions.inJustDecodeBounds = false;
        // If the file cannot be decoded, the bounds stay at -1, no sample size is set, and this
        // decode returns null.
        bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        return bitmap;

    }

    /**
     * Packs the three static image strings into a JSON object under img1, img2 and img3, sending
     * whatever each slot holds at the moment, including "" for an empty slot. A failure in put is
     * printed and the object built so far is returned.
     */
    public static JSONObject createCustomOptionJsonSingleNew() {
        JSONObject jobjValueSelectedObjects = new JSONObject();
        try {
            jobjValueSelectedObjects.put("img1", mStringImage1);
            jobjValueSelectedObjects.put("img2", mStringImage2);
            jobjValueSelectedObjects.put("img3", mStringImage3);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return jobjValueSelectedObjects;
    }

    /**
     * Sends fileUri1 to an app that handles the common crop action, asking for a 200x200 square
     * returned inline as the "data" extra, which the CROP_FROM_CAMERA1 handler reads. With no such
     * app the method returns and slot 1 stays unfilled; with one app it launches that app
     * directly; with several it lists them for the user to pick.
     */
    private void doCrop() {
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        // Only the MIME type is set at query time; the data URI is added afterwards, so matching
        // depends on the action and the image type.
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size == 0) {
            return;
        } else {
            intent.setData(fileUri1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            // return-data asks the crop app to put the result bitmap in the returned intent
            // instead of only writing a file.
            intent.putExtra("return-data", true);
            if (size == 1) {
                // A copy, so pinning the component leaves the template intent unchanged.
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(i, CROP_FROM_CAMERA1);
            } else {
                // Each option gets its own intent copy pinned to one activity, so a tap in the
                // list starts exactly that app.
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();
                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cropOptions.add(co);
                }
                // The adapter renders each option's label and icon gathered above.
                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA1);
                    }
                });
                // Cancelling the list deletes the source file only for file: URIs, leaving gallery
                // content untouched, and forgets fileUri1 so the slot stays empty.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (fileUri1 != null) {
                            if ("file".equals(fileUri1.getScheme()))
                                new File(fileUri1.getPath()).delete();
                            fileUri1 = null;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Same flow as doCrop for slot 2: it crops fileUri2, reports back with CROP_FROM_CAMERA2, and
     * a cancelled list deletes a file: source and clears fileUri2.
     */
    private void doCrop2() {
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size == 0) {
            return;
        } else {
            intent.setData(fileUri2);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);
            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(i, CROP_FROM_CAMERA2);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();
                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cropOptions.add(co);
                }
                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA2);
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (fileUri2 != null) {
                            if ("file".equals(fileUri2.getScheme()))
                                new File(fileUri2.getPath()).delete();
                            fileUri2 = null;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }


    /**
     * Same flow as doCrop for slot 3: it crops fileUri3, reports back with CROP_FROM_CAMERA3, and
     * a cancelled list deletes a file: source and clears fileUri3.
     */
    private void doCrop3() {
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size == 0) {
            return;
        } else {
            intent.setData(fileUri3);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);
            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(i, CROP_FROM_CAMERA3);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();
                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cropOptions.add(co);
                }
                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA3);
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (fileUri3 != null) {
                            if ("file".equals(fileUri3.getScheme()))
                                new File(fileUri3.getPath()).delete();
                            fileUri3 = null;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }


    /**
     * Builds a timestamped JPEG path under the public Pictures folder in a CameraDemo subfolder,
     * creating the folder if needed and returning null when it cannot be created. The name has
     * second precision, IMG_ plus yyyyMMdd_HHmmss, and the file itself is not created here.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "CameraDemo");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * Requests the camera permission from the given activity only when it is not already granted;
     * the request is asynchronous, so it may still be denied after this returns.
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have camera permission
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);

        }
    }

    /**
     * Opens a title-less dialog that reuses the country-picker layout, with its search box hidden,
     * listing mProductDetailVOList. Rows are handled by ReturnAdapter, whose click listener
     * dismisses reasonDialog, so the field is assigned here before the dialog is shown.
     */
    public void dialogReason() {
        reasonDialog = new Dialog(mainActivity);
        reasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reasonDialog.setContentView(R.layout.dialog_country);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        reasonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogTitle = (TextView) reasonDialog.findViewById(R.id.dialog_country_title);

        dialogSearchEdit = (EditText) reasonDialog.findViewById(R.id.dialog_country_autocomplettext);
        dialogSearchEdit.setVisibility(View.GONE);
        dialogTitle.setText(mGetLanguage.getSelectreason());
        reasonListView = (ListView) reasonDialog.findViewById(R.id.dialog_country_listview);

        reasonAdapter = new ReturnAdapter(mainActivity, R.layout.row_title, mProductDetailVOList);
        reasonListView.setAdapter(reasonAdapter);
        reasonDialog.show();
    }

    public FragmentAddReturnForm() {
    }

    /**
     * NonCartFragment hook; reapplies the same toolbar and keyboard state as onResume.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    /**
     * Routes every picker result by request code. The blocks are independent ifs and each fills
     * only its own slot: gallery results store the returned URI and start cropping, camera results
     * either crop (below Lollipop) or decode the file directly, and crop results save and encode
     * the bitmap they carry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int sdkInt = Build.VERSION.SDK_INT;
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("directory_path444 " + requestCode + "--" + resultCode + "---" + data);

        if (requestCode == RESULT_LOAD_IMAGE1 && resultCode == Activity.RESULT_OK) {
            // A gallery result without a data intent is ignored, leaving the slot empty.
            if (null != data) {
                fileUri1 = data.getData();
                doCrop();
            }

        }

        if (requestCode == RESULT_LOAD_IMAGE2 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                fileUri2 = data.getData();
                doCrop2();
            }

        }

        if (requestCode == RESULT_LOAD_IMAGE3 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                fileUri3 = data.getData();
                doCrop3();
            }

        }

        //   CAMERA_CAPTURE_IMAGE_REQUEST_CODE for first image upload
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Below Lollipop the captured file goes through the crop step instead of being
                // decoded here.
                if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop();
                } else {
                    // successfully captured the image
                    //display it in image view
                    String imgPath = fileUri1.getPath();
                    // Storing the path first makes slot 1 non-empty for the all-slots check below,
                    // before the Base64 text replaces it.
                    mStringImage1 = imgPath;
                    String imageurl = mStringImage1.substring(mStringImage1.lastIndexOf('/') + 1);
                    File imgFile1 = new File(imgPath);
                    // Scaled to about 100 pixels per side to keep the Base64 payload small; a
                    // 4000x3000 photo is sampled by 40 to 100x75, and rotation then gives 75x100.
                    Bitmap myBitmap1 = ShrinkBitmap(imgFile1.getAbsolutePath(), 100, 100);
                    // A fixed 90-degree turn, whatever orientation the photo was taken in.
                    Bitmap rotatedBitmap = RotateBitmap(myBitmap1, 90);
                    imageView1.setImageBitmap(rotatedBitmap);
                    deleteImage1.setVisibility(View.VISIBLE);
                    // Shows slot 2's container as well, so the next photo has a place.
                    imageLayout1.setVisibility(View.VISIBLE);
                    imageLayout2.setVisibility(View.VISIBLE);
                    // The upload link hides only when all three slots are non-empty.
                    if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                        uploadImageText.setVisibility(View.GONE);
                    else uploadImageText.setVisibility(View.VISIBLE);

                    //to store base64 image
                    ByteArrayOutputStream bao1 = new ByteArrayOutputStream();

                    // Slot 1 compresses at JPEG quality 100, while slots 2 and 3 use 70, so slot 1
                    // usually yields the longest string.
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao1);
                    byte[] ba1 = bao1.toByteArray();
                    // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
                    mStringImage1 = Base64.encodeToString(ba1, 2);
                }
            }

            // user cancelled Image capture
            else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the camera leaves the slot as it was and just shows a toast.
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT).show();
            }

            // failed to capture image
            else {
                // Any result other than OK or cancelled counts as a failed capture.
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Slot 2 camera result: the same steps as slot 1, using fileUri2 and quality 70, and it
        // shows slot 3's container.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE2) {
            if (resultCode == Activity.RESULT_OK) {
                if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop2();
                } else {
                    // successfully captured the image
                    //display it in image view
                    String imgPath = fileUri2.getPath();
                    mStringImage2 = imgPath;
                    String imageurl = mStringImage2.substring(mStringImage2.lastIndexOf('/') + 1);
                    File imgFile1 = new File(imgPath);
                    Bitmap myBitmap2 = ShrinkBitmap(imgFile1.getAbsolutePath(), 100, 100);
                    Bitmap rotatedBitmap2 = RotateBitmap(myBitmap2, 90);
                    imageView2.setImageBitmap(rotatedBitmap2);
                    deleteImage2.setVisibility(View.VISIBLE);
                    imageLayout2.setVisibility(View.VISIBLE);
                    imageLayout3.setVisibility(View.VISIBLE);
                    if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                        uploadImageText.setVisibility(View.GONE);
                    else uploadImageText.setVisibility(View.VISIBLE);

                    //to store base64 image
                    ByteArrayOutputStream bao2 = new ByteArrayOutputStream();

                    rotatedBitmap2.compress(Bitmap.CompressFormat.JPEG, 70, bao2);
                    byte[] ba2 = bao2.toByteArray();
                    // Replaces the temporary path with the encoded image, which is what gets sent.
                    mStringImage2 = Base64.encodeToString(ba2, 2);
                }
            }
            // user cancelled Image capture
            else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT).show();
            }

            // failed to capture image
            else {
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Slot 3 camera result: like the others, but the decoded bitmap is not rotated and there
        // is no further slot to show.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE3) {

            if (resultCode == Activity.RESULT_OK) {
                if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop3();
                } else {
                    // successfully captured the image
                    //display it in image view
                    String imgPath = fileUri3.getPath();
                    mStringImage3 = imgPath;
                    String imageurl = mStringImage3.substring(mStringImage3.lastIndexOf('/') + 1);
                    File imgFile1 = new File(imgPath);
                    Bitmap myBitmap3 = ShrinkBitmap(imgFile1.getAbsolutePath(), 100, 100);
                    // Displayed and encoded as decoded, so slot 3 keeps the camera's orientation.
                    imageView3.setImageBitmap(myBitmap3);
                    deleteImage3.setVisibility(View.VISIBLE);
                    imageLayout3.setVisibility(View.VISIBLE);

                    if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                        uploadImageText.setVisibility(View.GONE);
                    else uploadImageText.setVisibility(View.VISIBLE);


                    //to store base64 image

                    ByteArrayOutputStream bao3 = new ByteArrayOutputStream();

                    myBitmap3.compress(Bitmap.CompressFormat.JPEG, 70, bao3);
                    byte[] ba3 = bao3.toByteArray();
                    mStringImage3 = Base64.encodeToString(ba3, 2);
                }
            }
            // user cancelled Image capture
            else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT).show();
            }

            // failed to capture image
            else {
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Crop result for slot 1: the cropped bitmap arrives in the "data" extra, is written to a
        // new file and then encoded into mStringImage1. A null data intent throws inside the outer
        // try and is only printed, leaving the slot unchanged.
        if (requestCode == CROP_FROM_CAMERA1) {

            try {
                Bundle extras = data.getExtras();

                if (extras != null) {

                    capturedBitmap = extras.get("data") != null ? (Bitmap) extras.get("data") : null;

                    // The same folder the camera flow writes to; created on demand.
                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    String timeStamp = null;
                    // Minute precision: two images saved in the same minute get the same name, so
                    // the later write replaces the earlier file.
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            Locale.getDefault()).format(new Date());
                    // Create a media file name
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    FileOutputStream fOut;
                    try {
                        // The file path briefly marks slot 1 as filled for the visibility check;
                        // the Base64 string overwrites it a few lines later.
                        mStringImage1 = mediaFile.getAbsolutePath();
                        String imageurl = mStringImage1.substring(mStringImage1.lastIndexOf('/') + 1);
                        fOut = new FileOutputStream(mediaFile);
                        // PNG is lossless and ignores the quality argument, so the saved file
                        // keeps every pixel of the 200x200 crop.
                        capturedBitmap.compress(Bitmap.CompressFormat.PNG, 70, fOut);
                        imageView1.setVisibility(View.VISIBLE);
                        imageView1.setImageBitmap(capturedBitmap);
                        deleteImage1.setVisibility(View.VISIBLE);
                        imageLayout1.setVisibility(View.VISIBLE);
                        // Shows slot 2's container so the next photo can be added.
                        imageLayout2.setVisibility(View.VISIBLE);
                        if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                            uploadImageText.setVisibility(View.GONE);
                        else uploadImageText.setVisibility(View.VISIBLE);

                        //to store base64 image

                        ByteArrayOutputStream bao1 = new ByteArrayOutputStream();

                        // The upload copy is a JPEG at quality 70, made separately from the file
                        // written above.
                        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bao1);
                        byte[] ba1 = bao1.toByteArray();
                        mStringImage1 = Base64.encodeToString(ba1, 2);

                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removes the source image once handled; the exists() check makes this do nothing
                // when the path names no file.
                File f = new File(fileUri1.getPath());
                if (f.exists())
                    f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Slot 2 crop result: the same steps as slot 1, reading the bitmap with getParcelable and
        // showing slot 3's container.
        if (requestCode == CROP_FROM_CAMERA2) {
            try {
                Bundle extras = data.getExtras();

                if (extras != null) {
                    // Null when the crop app sent no bitmap; the compress below then throws and
                    // the inner catch prints it.
                    Bitmap photo = (Bitmap) extras.getParcelable("data");

                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    String timeStamp = null;
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            java.util.Locale.getDefault()).format(new Date());
                    // Create a media file name
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    FileOutputStream fOut;
                    try {
                        mStringImage2 = mediaFile.getAbsolutePath();
                        String imageurl = mStringImage2.substring(mStringImage2.lastIndexOf('/') + 1);
                        fOut = new FileOutputStream(mediaFile);
                        photo.compress(Bitmap.CompressFormat.PNG, 70, fOut);
                        deleteImage2.setVisibility(View.VISIBLE);
                        imageView2.setImageBitmap(photo);
                        imageLayout2.setVisibility(View.VISIBLE);
                        imageLayout3.setVisibility(View.VISIBLE);
                        if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                            uploadImageText.setVisibility(View.GONE);
                        else uploadImageText.setVisibility(View.VISIBLE);

                        //to store base64 image

                        ByteArrayOutputStream bao2 = new ByteArrayOutputStream();

                        photo.compress(Bitmap.CompressFormat.JPEG, 70, bao2);
                        byte[] ba2 = bao2.toByteArray();
                        // The encoded JPEG replaces the file path in mStringImage2.
                        mStringImage2 = Base64.encodeToString(ba2, 2);

                        fOut.flush();
                        fOut.close();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removes the slot 2 source image if the path names an existing file.
                File f = new File(fileUri2.getPath());
                if (f.exists())
                    f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Slot 3 crop result: the same steps as slot 1, with no further slot to show.
        if (requestCode == CROP_FROM_CAMERA3) {
            try {
                Bundle extras = data.getExtras();

                if (extras != null) {
                    Bitmap photo = (Bitmap) extras.getParcelable("data");

                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    String timeStamp = null;
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            java.util.Locale.getDefault()).format(new Date());
                    // Create a media file name
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    FileOutputStream fOut;
                    try {
                        mStringImage3 = mediaFile.getAbsolutePath();
                        String imageurl = mStringImage3.substring(mStringImage3.lastIndexOf('/') + 1);
                        fOut = new FileOutputStream(mediaFile);
                        photo.compress(Bitmap.CompressFormat.PNG, 70, fOut);
                        deleteImage3.setVisibility(View.VISIBLE);
                        imageView3.setImageBitmap(photo);
                        imageLayout3.setVisibility(View.VISIBLE);
                        if (!mStringImage1.equalsIgnoreCase("") && !mStringImage2.equalsIgnoreCase("") && !mStringImage3.equalsIgnoreCase(""))
                            uploadImageText.setVisibility(View.GONE);
                        else uploadImageText.setVisibility(View.VISIBLE);

                        //to store base64 image


                        ByteArrayOutputStream bao3 = new ByteArrayOutputStream();

                        photo.compress(Bitmap.CompressFormat.JPEG, 70, bao3);
                        byte[] ba3 = bao3.toByteArray();
                        // The encoded JPEG replaces the file path in mStringImage3.
                        mStringImage3 = Base64.encodeToString(ba3, 2);


                        fOut.flush();
                        fOut.close();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removes the slot 3 source image if the path names an existing file.
                File f = new File(fileUri3.getPath());
                if (f.exists())
                    f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Reads the order item, order id, policy text and reason data from the arguments; without
     * arguments they keep the empty defaults created just above. It also creates the helpers and
     * checks the camera permission.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mImageVOArrayList = new ArrayList<ImageVO>();
        loginData = new GetLoginData();
        orderItem = new GetOrderDetailsData.ItemList();
        arguments = getArguments();
        JSONArray jsonArray = new JSONArray();
        reasonData = new GetReasonData();
        mProductDetailVOList = new ArrayList<GetReasonData.ReasonDetails>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        if (arguments != null) {
            // The parcel key is the app_name string resource, so the caller must store the item
            // under that same key.
            orderItem = arguments.getParcelable(getString(R.string.app_name));
            orderId = arguments.getString("orderid");
            policy = arguments.getString("policy");
            reasonData = arguments.getParcelable("reason_data");
        }

        // Both branches install a VM policy with no detections, which lets the file: URIs from
        // Uri.fromFile be handed to the camera app without tripping the exposed-file-URI check on
        // newer Android versions.
        if (ContextCompat.checkSelfPermission(mainActivity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            verifyStoragePermissions(mainActivity);
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        } else {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }


    }

    /**
     * Inflates the form, binds views and localized labels, shows the product, and wires every
     * listener. reasonData must be non-null by now because its reason list is read here. Returns
     * the inflated view, which is also kept in fragmentView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_return_form, container, false);
        // Language strings are loaded here, replacing the empty object from onCreate, so every
        // label and dialog below uses them.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mTextViewReturPolicy = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_returnpolicy);
        mTextViewReturPolicy.setText(mGetLanguage.getReturnpolicy());
        mTextViewName = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_name);
        mTextViewQtyValue = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_value);
        priceLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_form_linear_price);
        mTextViewPrice = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_price_value);
        mTextViewQtyMinus = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_minus);
        quantityEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_textview_total_qty);
        mTextViewQtyPlus = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_plus);
        reasonEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_reason);
        reasonLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_reason);
        reasonLayout.setHint(mGetLanguage.getSelectreasonmandatory());
        packageEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_package);
        packageLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_package);
        packageLayout.setHint(mGetLanguage.getSelectpakagecondition());
        resolutionTypeEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_resolutiontype);
        resolutionTypeLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_resolutiontype);
        resolutionTypeLayout.setHint(mGetLanguage.getSelectresolutiontype());
        deliveryStatusEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_delivery_status);
        deliveryStatusLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_delivery_status);
        deliveryStatusLayout.setHint(mGetLanguage.getProductdeliverystatus());
        consignmentEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_consignment_number_status);
        consignmentLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_consignment_number);
        consignmentLayout.setHint(mGetLanguage.getEnterconsignmentmandatory());
        informationEdit = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_information);
        informationLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_information);
        informationLayout.setHint(mGetLanguage.getAdditionalinformationmandatory());
        imageView1 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview1);
        imageView2 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview2);
        imageView3 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview3);
        deleteImage1 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview1_delete);
        deleteImage2 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview2_delete);
        deleteImage3 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview3_delete);
        imageLayout1 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img1);
        imageLayout2 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img2);
        imageLayout3 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img3);
        uploadImageText = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_upload_image);
        uploadImageText.setText(mGetLanguage.getUploadimages());
        // Same view id as mTextViewReturPolicy, so both fields refer to one TextView.
        mTextViewPolicy = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_returnpolicy);
        mTextViewPolicy.setText(mGetLanguage.getReturnpolicy());
        agreeCheckBox = (CheckBox) fragmentView.findViewById(R.id.fragment_return_form_checkbox_agree);
        agreeCheckBox.setText(mGetLanguage.getIagree());
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_submit_request);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        // Same view id as consignmentLayout; TextInputLayout is a LinearLayout, so the cast holds
        // and showing or hiding this affects that view.
        consignmentContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_consignment_number);
        productImageView = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview_main);
        // skuenabled comes from this preferences file; its default "" means the product name is
        // not set below.
        preferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        skuEnabled = preferences.getString("skuenabled", "");
        quantityEdit.setText("1");
        // The reason dialog shows these entries; ReturnAdapter reads the same list object.
        mProductDetailVOList.addAll(reasonData.getData().getReason());
        Utility.debugger("jvs size...." + mProductDetailVOList.size());
        if (orderItem != null) {
            // parseInt throws if the order quantity is not a whole number; orderedQty bounds the
            // plus and minus buttons.
            orderedQty = Integer.parseInt(orderItem.getQty());
            Utility.debugger("jvs orderedQty..." + orderedQty);
            // Name display: "1" appends " #" and the SKU, any other non-empty value shows just the
            // name, "" leaves the name view untouched, and null shows just the name.
            if (skuEnabled != null) {
                if (!skuEnabled.equalsIgnoreCase("")) {
                    if (skuEnabled.equalsIgnoreCase("1"))
                        mTextViewName.setText(orderItem.getName() + " #" + orderItem.getSku());
                    else
                        mTextViewName.setText(orderItem.getName());
                }
            } else
                mTextViewName.setText(orderItem.getName());

            mTextViewQtyValue.setText(orderItem.getQty());
            // Glide shows the placeholder while the remote image loads; a missing or empty URL
            // loads the placeholder itself.
            if (orderItem.getImage() != null && !orderItem.getImage().equalsIgnoreCase("")) {
                try {
                    Glide.with(getActivity()).load(orderItem.getImage()).placeholder(R.drawable.bg_placeholder).into(productImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(getActivity()).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(productImageView);
            }

            // The attribute string fills the price row, and a null or empty value hides the whole
            // row.
            if (orderItem.getAttribute_string() != null) {
                if (!orderItem.getAttribute_string().equalsIgnoreCase(""))
                    mTextViewPrice.setText(orderItem.getAttribute_string());
                else priceLayout.setVisibility(View.GONE);
            } else priceLayout.setVisibility(View.GONE);
        }

        // The logged-in user data supplies the user id and email sent with the request.
        loginData = mPostParseGet.getUserDataObj(mainActivity);

        // Package condition, resolution type and delivery status each open a simple list; the
        // chosen label text, not its index, is stored and sent with the request.
        packageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);

                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectpakagecondition());

                final String[] options = new String[]{mGetLanguage.getOpen(), mGetLanguage.getPacked(), mGetLanguage.getDamaged()};
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        packageCondition = options[which];
                        packageEdit.setText(options[which]);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


        resolutionTypeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);

                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectresolutiontype());

                // Two fixed options, refund or exchange, stored as their localized labels.
                final String[] options = new String[]{mGetLanguage.getRefund(), mGetLanguage.getExchange()};
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resolutionType = options[which];
                        resolutionTypeEdit.setText(options[which]);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        deliveryStatusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectdeliverystatus());

                final String[] options = new String[]{mGetLanguage.getNotdeliveredyet(), mGetLanguage.getDelivered()};
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliveryStatus = options[which];
                        deliveryStatusEdit.setText(options[which]);
                        // Delivered is detected by comparing with the localized label: a match
                        // shows the consignment field and sets isDelivered to "1", and anything
                        // else hides it and sets "0".
                        if (deliveryStatus.equalsIgnoreCase(mGetLanguage.getDelivered())) {
                            consignmentContainer.setVisibility(View.VISIBLE);
                            isDelivered = "1";
                        } else {
                            consignmentContainer.setVisibility(View.GONE);
                            isDelivered = "0";
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Opens the reason dialog only when there are reasons; otherwise a snackbar says none are
        // available.
        reasonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mProductDetailVOList != null && mProductDetailVOList.size() > 0)
                    dialogReason();
                else
                    Snackbar.with(mainActivity).text(mGetLanguage.getReturnreasonnotavilable()).show(mainActivity);
            }
        });

        // The internet check runs first and blocks the change when offline. It decrements only
        // when the value is above 1 and not above orderedQty: 3 with 5 ordered becomes 2, and 1
        // stays 1.
        mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                // parseInt throws on text that is not a whole number, such as an empty box.
                currentQty = Integer.parseInt(quantityEdit.getText().toString().trim());
                Utility.debugger("jvs mIntQty minus...." + currentQty);
                Utility.debugger("jvs morderedQty minus...." + orderedQty);

                if (currentQty > 1) {
                    if (orderedQty >= currentQty)
                        currentQty = currentQty - 1;

                } else {
                    currentQty = currentQty;
                }
                quantityEdit.setText(String.valueOf(currentQty));
            }
        });

        // Increments while below orderedQty and otherwise clamps to it: with 2 ordered, 1 becomes
        // 2, 2 stays 2, and a typed 7 is pulled down to 2.
        mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                currentQty = Integer.parseInt(quantityEdit.getText().toString().trim());
                Utility.debugger("jvs mIntQty plus...." + currentQty);
                Utility.debugger("jvs morderedQty plus...." + orderedQty);

                if (currentQty < orderedQty)
                    currentQty = currentQty + 1;
                else currentQty = orderedQty;
                quantityEdit.setText(String.valueOf(currentQty));
            }
        });

        // agreeFlag mirrors the checkbox: "1" when checked and "" when not, which the last submit
        // check reads.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    agreeFlag = "1";
                else agreeFlag = "";
            }
        });

        // Reads the text fields, then validates in order and stops at the first failure with a
        // snackbar: consignment number when delivered, reason, package condition, resolution type,
        // delivery status, additional information, agreement. Photos are not required. Only when
        // every check passes does it start SubmitReturnDataProcess.
        mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                quantity = quantityEdit.getText().toString().trim();
                consignmentNumber = consignmentEdit.getText().toString().trim();
                additionalInfo = informationEdit.getText().toString().trim();

                // A consignment number typed before switching to not delivered is dropped here.
                if (isDelivered.equalsIgnoreCase("0"))
                    consignmentNumber = "";
                if (isDelivered.equalsIgnoreCase("1") && consignmentNumber.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignment()).show(mainActivity);
                    return;
                }

                if (reasonId.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectreason()).show(mainActivity);
                    return;
                }
                if (packageCondition.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectpakagecondition()).show(mainActivity);
                    return;
                }
                if (resolutionType.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectresolutiontype()).show(mainActivity);
                    return;
                }
                // isDelivered stays "" until a status is picked, so the consignment check above
                // never fires for an unset status.
                if (isDelivered.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectdeliverystatus()).show(mainActivity);
                    return;
                }
                if (additionalInfo.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getAddadditionalinfo()).show(mainActivity);
                    return;
                }

                if (agreeFlag.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectagreetocontinue()).show(mainActivity);
                    return;
                }

                SubmitReturnDataProcess submitReturnDataProcess = new SubmitReturnDataProcess();
                submitReturnDataProcess.execute();
            }
        });

        // Opens the policy text from the arguments in FragmentCommonDescription, passed under the
        // app_name key and added to the back stack.
        mTextViewReturPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;
                Bundle bundle = null;
                fragment = new FragmentCommonDescription();
                bundle = new Bundle();
                bundle.putString(getString(R.string.app_name), policy);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCommonDescription.class.getName());
            }
        });
        // Clearing a slot empties its static string, hides its container and shows the upload link
        // again; the next tap fills the first empty slot, which may be this one.
        deleteImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageLayout1.setVisibility(View.GONE);
                mStringImage1 = "";
                deleteImage1.setVisibility(View.GONE);
                imageView1.setImageResource(R.drawable.bg_placeholder);
                uploadImageText.setVisibility(View.VISIBLE);
            }
        });
        deleteImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageLayout2.setVisibility(View.GONE);
                mStringImage2 = "";
                deleteImage2.setVisibility(View.GONE);
                imageView2.setImageResource(R.drawable.bg_placeholder);
                uploadImageText.setVisibility(View.VISIBLE);
            }
        });
        deleteImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageLayout3.setVisibility(View.GONE);
                mStringImage3 = "";
                deleteImage3.setVisibility(View.GONE);
                imageView3.setImageResource(R.drawable.bg_placeholder);
                uploadImageText.setVisibility(View.VISIBLE);
            }
        });
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens the picker for the first empty slot, checking 1, then 2, then 3; with all three
        // filled the tap does nothing.
        uploadImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.debugger("jvs mStringImage1...." + mStringImage1);
                Utility.debugger("jvs mStringImage2...." + mStringImage2);
                Utility.debugger("jvs mStringImage3...." + mStringImage3);
                if (mStringImage1.equalsIgnoreCase(""))
                    selectDialouge1();
                else if (mStringImage2.equalsIgnoreCase(""))
                    selectDialouge2();
                else if (mStringImage3.equalsIgnoreCase(""))
                    selectDialouge3();

            }
        });
        ClickGuard.guard(mTextViewSubmit);
        ClickGuard.guard(reasonEdit);
        ClickGuard.guard(deliveryStatusEdit);
        ClickGuard.guard(resolutionTypeEdit);
        ClickGuard.guard(packageEdit);
        ClickGuard.guard(uploadImageText);
        ClickGuard.guard(deleteImage3);
        ClickGuard.guard(deleteImage2);
        ClickGuard.guard(deleteImage1);
        ClickGuard.guard(mTextViewReturPolicy);
        return fragmentView;
    }

    /**
     * Clears the shared static image strings so a later form starts with empty slots.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mStringImage1 = "";
        mStringImage2 = "";
        mStringImage3 = "";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps the soft keyboard hidden on entry and restores the toolbar state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    /**
     * Each activity view is checked for null before it is shown, then the keyboard is hidden.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        mCommonHelper.hideKeyboard(mainActivity);

    }

    /**
     * Offers camera, gallery or cancel for slot 1. The camera needs the permission already
     * granted, otherwise a snackbar shows and nothing starts; it names a timestamped file, stores
     * it in fileUri1 and asks the camera to write there so the capture handler can decode it. The
     * gallery uses ACTION_PICK on Lollipop and newer and a GET_CONTENT chooser below. Cancel
     * (index 2) matches no branch, and tapping any list item closes the dialog.
     */
    public void selectDialouge1() {
        final CharSequence[] items = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if (ContextCompat.checkSelfPermission(mainActivity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }

                    // Output folder for camera photos, created if missing; the file is only named
                    // here and the camera app writes it.
                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    String timeStamp = null;
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            java.util.Locale.getDefault()).format(new Date());
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    // A file: URI, which the VM policy set in onCreate lets the fragment pass to
                    // the camera app.
                    fileUri1 = Uri.fromFile(mediaFile);
                    Utility.debugger("jvs directory_path " + mediaFile.getAbsolutePath());
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri1);
                    startActivityForResult(cameraIntent,
                            CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                } else if (item == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, RESULT_LOAD_IMAGE1);
                    } else {
                        final Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // If no app can take the chooser launch, the exception is printed and the
                        // slot stays empty.
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(
                                    Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()),
                                    RESULT_LOAD_IMAGE1);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * Slot 2 version of selectDialouge1: the camera writes to a new fileUri2, and the results come
     * back under the slot 2 camera and gallery codes.
     */
    public void selectDialouge2() {
        final CharSequence[] items = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if (ContextCompat.checkSelfPermission(mainActivity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }
                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();

                    }
                    String timeStamp = null;
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            java.util.Locale.getDefault()).format(new Date());
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    System.out.println("directory_path222 " + mediaFile.getAbsolutePath());
                    // Stored before launch because the slot 2 capture handler reads this path.
                    fileUri2 = Uri.fromFile(mediaFile);

                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
                    startActivityForResult(cameraIntent,
                            CAMERA_CAPTURE_IMAGE_REQUEST_CODE2);
                } else if (item == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent2, RESULT_LOAD_IMAGE2);
                    } else {
                        final Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(
                                    Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()),
                                    RESULT_LOAD_IMAGE2);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * Slot 3 version of selectDialouge1: the camera writes to a new fileUri3, and the results come
     * back under the slot 3 camera and gallery codes.
     */
    public void selectDialouge3() {
        final CharSequence[] items = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if (ContextCompat.checkSelfPermission(mainActivity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }
                    File f = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + imageDirectory);
                    if (!f.exists()) {
                        f.mkdirs();

                    }
                    String timeStamp = null;
                    timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm",
                            java.util.Locale.getDefault()).format(new Date());
                    File mediaFile = new File(f.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");
                    // Stored before launch because the slot 3 capture handler reads this path.
                    fileUri3 = Uri.fromFile(mediaFile);
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri3);
                    startActivityForResult(cameraIntent,
                            CAMERA_CAPTURE_IMAGE_REQUEST_CODE3);
                } else if (item == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        Intent intent3 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent3, RESULT_LOAD_IMAGE3);
                    } else {
                        final Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(
                                    Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()),
                                    RESULT_LOAD_IMAGE3);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * Caches a row's name view on the row itself, so recycled rows skip findViewById.
     */
    static class ViewHolderState {

        TextView nameView;
    }

    /**
     * Lists reasons by their text; tapping a row stores the reason id and text, fills the reason
     * box and closes reasonDialog.
     */
    public class ReturnAdapter extends ArrayAdapter<GetReasonData.ReasonDetails> {
        ArrayList<GetReasonData.ReasonDetails> reasons;

        public ReturnAdapter(Context context, int resource, ArrayList<GetReasonData.ReasonDetails> GetReasonData) {
            super(context, resource, GetReasonData);
            // Keeps the same list object given to the superclass, so getCount and getView read the
            // list passed in.
            reasons = GetReasonData;
        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderState holderState;

            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                holderState = new ViewHolderState();
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                convertView = inflater.inflate(R.layout.row_title, parent, false);
                holderState.nameView = (TextView) convertView.findViewById(R.id.row_name_textview_name);
                convertView.setTag(holderState);
            } else {
                holderState = (ViewHolderState) convertView.getTag();
            }

            holderState.nameView.setText(reasons.get(position).getReturn_reason());

            // The listener is set again on each bind so it captures this row's current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reasonId = reasons.get(position).getReason_id();
                    reasonText = reasons.get(position).getReturn_reason();
                    reasonEdit.setText(reasons.get(position).getReturn_reason());
                    reasonDialog.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);
                }
            });
            ClickGuard.guard(convertView);
            return convertView;
        }

    }

    /**
     * Posts the return request off the main thread with a progress dialog showing; the response
     * goes into the serverResponse field, which onPostExecute reads.
     */
    public class SubmitReturnDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Created on the main thread before the request starts, and dismissed in
            // onPostExecute.
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            FetchAddReturnInfoService fetchAddReturnInfoService = new FetchAddReturnInfoService();
            // Sends the order id, item id, quantity, reason id, user id, consignment number,
            // additional information, package condition, delivery flag, resolution type, user
            // email and mImageVOArrayList; the result, which may be null, goes to serverResponse.
            serverResponse = fetchAddReturnInfoService.fetchAddReturnInfo(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddOrderReturnWebservice, orderId, orderItem.getItem_id(), quantity, reasonId, loginData.getData().getUser().getQes_app_user_id(), consignmentNumber, additionalInfo, packageCondition, isDelivered, resolutionType, loginData.getData().getUser().getApp_user_email(), mImageVOArrayList);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Skips all UI work if the fragment is no longer attached to its activity.
            if (isAdded()) {
                // Connectivity is checked after the request; if the device is offline now, the
                // response is ignored and a snackbar shows.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null response only dismisses the dialog. Status "1" counts as success: it
                // clears the image slots, shows the message and goes back. Any other status just
                // shows the server message.
                if (serverResponse != null) {
                    Utility.debugger("jvs mServerResponseVOSubmit status..." + serverResponse.getStatus());
                    Utility.debugger("jvs mServerResponseVOSubmit msgggg..." + serverResponse.getMsg());
                    if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                        mStringImage1 = "";
                        mStringImage2 = "";
                        mStringImage3 = "";
                        Snackbar.with(mainActivity).text(serverResponse.getMsg()).show(mainActivity);
                        mainActivity.onBackPressed();
                    } else {
                        Snackbar.with(mainActivity).text(serverResponse.getMsg()).show(mainActivity);
                    }
                }
            }

            super.onPostExecute(result);
        }
    }
}
