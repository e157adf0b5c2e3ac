/*
 * Feeds the crop-app chooser list: each row is inflated from ui_crop_option, or a recycled row is
 * reused, and is filled with the option's icon and title.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.OJASOnline.R;

import java.util.ArrayList;

/**
 * Rows of the "choose crop app" dialog: each crop app's icon and name
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

    private LayoutInflater mInflater;

    /**
     * The layout id given to the superclass is the same one that getView inflates.
     */
    public CropOptionAdapter(Context context, ArrayList<CropOption> cropOptions) {
        super(context, R.layout.ui_crop_option, cropOptions);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ui_crop_option, parent, false);
        }
        // A null item skips the filling, so a recycled row keeps the icon and name it showed
        // before.
        CropOption cropOption = getItem(position);
        if (cropOption != null) {
            ((ImageView) convertView.findViewById(R.id.ui_crop_option_imageview_icon)).setImageDrawable(cropOption.icon);
            ((TextView) convertView.findViewById(R.id.ui_crop_option_textview_name)).setText(cropOption.title);
        }
        return convertView;
    }
}
