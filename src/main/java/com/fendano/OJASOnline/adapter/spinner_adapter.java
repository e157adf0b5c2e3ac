/*
 * Fills a spinner with PackageVO items, showing each item's config text both in the closed spinner
 * and in its drop-down list. Both views come from one shared layout built in initView.
 */
package com.fendano.OJASOnline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.vos.PackageVO;

import java.util.ArrayList;

public class spinner_adapter extends ArrayAdapter<PackageVO> {

    public spinner_adapter(Context context, ArrayList<PackageVO> getterSetterPopupArrayList) {
        // The resource id is 0 because both getView and getDropDownView are overridden and inflate
        // spn_product_attribute themselves.
        super(context, 0, getterSetterPopupArrayList);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return  initView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }
    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; a new row is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.spn_product_attribute, parent, false
            );
        }
        TextView textViewName = convertView.findViewById(R.id.txt_name);
        PackageVO currentItem = getItem(position);
        // For a null item the text is left unchanged, so a recycled view keeps its previous text.
        if (currentItem != null) {
            textViewName.setText(currentItem.getConfig());
        }
        return convertView;
    }
}
