/*
 * Binds each option of one filter type to a row with a check box, name, product count and optional
 * colour swatch, and toggles the option when the row is tapped. The option objects hold the choice
 * themselves: a tap flips their selected flag, so the owner of the list reads the choices straight
 * from it.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.FilterSubTypeVO;

import java.util.ArrayList;

/**
 * Right column of the filter screen: the options of one filter type, each one ticked on or off
 * (the choice is kept in the option's selected flag)
 */
public class FilterSubTypeAdapter extends ArrayAdapter<FilterSubTypeVO> {

    private Context mContext;
    private int mLayoutResId;

    public FilterSubTypeAdapter(Context context, int layoutResId, ArrayList<FilterSubTypeVO> filterSubTypeVOs) {
        super(context, layoutResId, filterSubTypeVOs);
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * Caches the row's child views on the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        CheckBox checkBox;
        TextView nameView;
        TextView countView;
        View colorView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.row_filter_sub_category_checkbox);
            holder.nameView = (TextView) convertView.findViewById(R.id.row_filter_sub_category_textview_name);
            holder.countView = (TextView) convertView.findViewById(R.id.row_filter_sub_category_textview_count);
            holder.colorView = convertView.findViewById(R.id.row_filter_sub_category_view_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FilterSubTypeVO filterSubTypeVO = getItem(position);
        holder.nameView.setText(filterSubTypeVO.getOptionName());
        // A count of zero or less hides the count view; a count of 12 shows as "(12)".
        if (filterSubTypeVO.getProductCount() > 0) {
            holder.countView.setText("(" + filterSubTypeVO.getProductCount() + ")");
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        // colour swatch options carry their colour code
        holder.colorView.setVisibility(View.GONE);
        // The swatch is hidden first because a recycled row may still show the last option's
        // colour; it becomes visible only when the code parses.
        if (filterSubTypeVO.getColorcode() != null && !filterSubTypeVO.getColorcode().equalsIgnoreCase("")) {
            try {
                // Color.parseColor takes forms such as "#FF0000" or a known colour name; anything
                // else throws, and the swatch stays hidden.
                holder.colorView.setBackgroundColor(Color.parseColor(filterSubTypeVO.getColorcode()));
                holder.colorView.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                Utility.debugger("jvs filter colour code not parsed..." + filterSubTypeVO.getColorcode());
            }
        }

        holder.checkBox.setChecked(filterSubTypeVO.isSelected());
        final CheckBox checkBox = holder.checkBox;
        // The listener is set on every bind and replaces the one a recycled row had, so a tap
        // always toggles the option now shown in that row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag first and then mirrors it on the box, which keeps the two
                // in step.
                filterSubTypeVO.setIsSelected(!filterSubTypeVO.isSelected());
                checkBox.setChecked(filterSubTypeVO.isSelected());
            }
        });
        // the row handles the tap, so that the check box and the text toggle alike
        holder.checkBox.setClickable(false);
        holder.checkBox.setFocusable(false);
        return convertView;
    }
}
