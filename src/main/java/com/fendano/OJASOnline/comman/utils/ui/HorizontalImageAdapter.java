/*
 * Shows each return image in a cell and loads it by URL through Glide, with a placeholder shown
 * while it loads.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReturnDetailsData;

import java.util.ArrayList;

/**
 * The images attached to a return, one image per cell
 */
public class HorizontalImageAdapter extends ArrayAdapter<GetReturnDetailsData.Image> {

    private Context mContext;
    private int mLayoutResId;

    public HorizontalImageAdapter(Context context, int layoutResId, ArrayList<GetReturnDetailsData.Image> images) {
        super(context, layoutResId, images);
        mContext = context;
        mLayoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.row_gridview_imageview);
        GetReturnDetailsData.Image image = getItem(position);
        // A null item or a null or empty URL loads the placeholder itself, so a recycled cell
        // never keeps the last image it showed.
        if (image != null && image.getImage() != null && !image.getImage().equalsIgnoreCase("")) {
            Glide.with(mContext).load(image.getImage()).placeholder(R.drawable.bg_placeholder).into(imageView);
        } else {
            Glide.with(mContext).load(R.drawable.bg_placeholder).into(imageView);
        }
        return convertView;
    }
}
