/*
 * Shows a horizontal strip of media entries and lets the user tick up to ten of them. Each row
 * loads its image with Glide, or hides the image when the URL ends in .mp4, .mp3 or .mvo. The tick
 * mark follows the checked flag stored on each ShareImageVO, so getSelected and getAll read state
 * straight from the list passed to the constructor. Ticking an entry downloads its URL, decodes it
 * to a Bitmap and writes it through saveImage as a PNG in the cache. The returned content URI is
 * then stored on the entry.
 */
package com.fendano.OJASOnline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ShareImageVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;

public class Horizontal_Share_Image_Adapter extends RecyclerView.Adapter<Horizontal_Share_Image_Adapter.MyViewHolder> {
    private ArrayList<ShareImageVO> AllShareImageData;
    private Context mContext;
    private int selectedIndex;

    public Horizontal_Share_Image_Adapter(Context mContext, ArrayList<ShareImageVO> shareImageVOArrayList) {
        this.mContext = mContext;
        this.AllShareImageData = shareImageVOArrayList;
    }
    /**
     * Writes the bitmap as a PNG into an "images" folder under the Facebook SDK cache directory.
     * It returns a FileProvider content URI for that file, or null when writing throws an
     * IOException.
     */
    public static Uri saveImage(Context context, Bitmap image) {
        File imagesFolder = new File(FacebookSdk.getCacheDir(), "images");
        // nextInt(889) yields 0..888, and adding 111 gives a name number from 111 to 999. A number
        // drawn twice reuses the same file name, and FileOutputStream overwrites that file.
        int fileNameInt = new Random().nextInt((999 - 111) + 1) + 111;
        Uri uri;
        try {
            // The result of mkdirs is not checked; it returns false when the folder already
            // exists, which is the normal case after the first save.
            imagesFolder.mkdirs();
            File file = new File(imagesFolder, "shared_image"+fileNameInt+".png");
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality argument of 90 for this format.
            image.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            // The authority is the package name plus ".provider", so a FileProvider must be
            // declared under exactly that authority for the URI to be built.
            uri = FileProvider.getUriForFile(context, Tags.PACKAGENAME + ".provider", file);
        } catch (IOException e) {
            Log.v("log_tag", "IOException while trying to write file for sharing: " + e.getMessage());
            uri = null;
        }
        return uri;
    }
    public ArrayList<ShareImageVO> getAll() {
        return AllShareImageData;
    }
    @Override
    public int getItemCount() {
        return AllShareImageData.size();
    }
    /**
     * Builds a new list on every call by scanning all entries, keeping adapter order. The click
     * handler calls this to count how many entries are already ticked.
     */
    public ArrayList<ShareImageVO> getSelected() {
        ArrayList<ShareImageVO> selected = new ArrayList<>();
        for (int i = 0; i < AllShareImageData.size(); i++) {
            if (AllShareImageData.get(i).isChecked()) {
                selected.add(AllShareImageData.get(i));
            }
        }
        return selected;
    }
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ShareImageVO shareImage = AllShareImageData.get(position);
        Log.v("log_tag","Final URL "+shareImage.getImageURL());
        // The suffix check is case-sensitive. A hidden image is GONE, so the click listener
        // attached to it cannot fire and such entries cannot be ticked. The visible branch must
        // reset visibility because the holder may have been hidden for an earlier row.
        if(shareImage.getImageURL().endsWith(".mp4") || shareImage.getImageURL().endsWith(".mp3") || shareImage.getImageURL().endsWith(".mvo")){
            holder.image.setVisibility(View.GONE);
        }else{
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(shareImage.getImageURL()).placeholder(R.drawable.bg_placeholder).into(holder.image);
        }
        // The tick mark is taken from the model flag so a recycled holder shows the right state
        // for its new row.
        holder.checkedImage.setVisibility(shareImage.isChecked() ? View.VISIBLE : View.GONE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v("log_tag","Check "+shareImage.isChecked());
                Log.v("log_tag","Check "+getSelected().size());
                // Unticking is always allowed and does no download; the entry keeps its earlier
                // selection URI.
                if (shareImage.isChecked()) {
                    shareImage.setChecked(!shareImage.isChecked());
                    holder.checkedImage.setVisibility(shareImage.isChecked() ? View.VISIBLE : View.GONE);
                } else if (getSelected().size() < 10) {
                    shareImage.setChecked(!shareImage.isChecked());
                    holder.checkedImage.setVisibility(shareImage.isChecked() ? View.VISIBLE : View.GONE);
                    // The flag is set before the download, so if an IOException occurs the entry
                    // stays ticked and its selection URI is not updated.
                    try {
                        URL url = new URL(shareImage.getImageURL());
                        URLConnection connection = url.openConnection();
                        InputStream input = connection.getInputStream();
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        shareImage.setImageSelectionURI(saveImage(mContext, myBitmap));
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                } else {
                    Toast.makeText(mContext, "You Selected max limit of Images", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hrz_share_image_list, parent, false);
        return new MyViewHolder(itemView);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image,checkedImage;
        MyViewHolder(View view) {
            super(view);
            image = (ImageView)view.findViewById(R.id.share_img_display);
            checkedImage = (ImageView) view.findViewById(R.id.img_checked);
        }
    }
}
