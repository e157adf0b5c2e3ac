/*
 * Lists the filter types and colours the one at the selected index, so the screen can show which
 * type's options are open. The index is the only state, and it is changed from outside through
 * setSelectedPosition.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.vos.FilterTypeVO;

import java.util.ArrayList;

/**
 * Left column of the filter screen: the filter types (attributes); the chosen one is highlighted
 */
public class FilterTypeAdapter extends ArrayAdapter<FilterTypeVO> {

    private Context mContext;
    private int mLayoutResId;
    /**
     * Starts at 0, so the first type is highlighted before anything is chosen.
     */
    private int mSelectedPosition = 0;

    public FilterTypeAdapter(Context context, int layoutResId, ArrayList<FilterTypeVO> filterTypeVOs) {
        super(context, layoutResId, filterTypeVOs);
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * Highlights the filter type at this position; -1 highlights none (the price range is shown)
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Rebinding all rows moves the highlight off the old row and onto the new one.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.row_filter_title_category_textview_name);
        nameView.setText(getItem(position).getTitle());
        // Both branches set the background and the text colour, since a recycled row may carry the
        // other state.
        if (position == mSelectedPosition) {
            nameView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_color));
            nameView.setTextColor(mContext.getResources().getColor(R.color.white_color));
        } else {
            nameView.setBackgroundColor(mContext.getResources().getColor(R.color.seperator_color_light));
            nameView.setTextColor(mContext.getResources().getColor(R.color.blue_color));
        }
        return convertView;
    }
}
