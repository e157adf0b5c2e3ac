/*
 * Shows subcategory names in horizontal cards using the same row layout as the category list, with
 * at most one card highlighted. setSelectedIndex records the chosen position and forces every row
 * to rebind. Binding then paints that row blue with the button text colour and every other row
 * white with black text. The index starts at -1, so nothing is highlighted until a position is
 * chosen.
 */
package com.fendano.OJASOnline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.vos.SubCategoryModelVO;

import java.util.List;

public class Sub_HorizontalAdapter extends RecyclerView.Adapter<Sub_HorizontalAdapter.MyViewHolder> {
    private List<SubCategoryModelVO> subCategory;
    private Context mContext;
    /**
     * -1 stands for no selection; indexes beyond the list size also highlight nothing.
     */
    private int selectedIndex;
    public Sub_HorizontalAdapter(Context mContext,List<SubCategoryModelVO> subCategory) {
        this.mContext = mContext;
        this.subCategory = subCategory;
        this.selectedIndex = -1;
    }

    @Override
    public int getItemCount() {
        return subCategory.size();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full rebind is used so both the old and the new highlighted card are redrawn.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SubCategoryModelVO bannerData_Select = subCategory.get(position);
        holder.title.setText(bannerData_Select.getStr_SubCategoryName());
        // Colours are set in both branches because holders are recycled. With selectedIndex 0,
        // only the first card is blue and every other row is reset to white.
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.cardData.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_color));
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.button_text_color));
        } else {
            holder.cardData.setCardBackgroundColor(Color.WHITE);
            holder.title.setTextColor(Color.BLACK);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hrz_category_list, parent, false);
        return new MyViewHolder(itemView);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CardView cardData;
        MyViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.title);
            cardData = (CardView)view.findViewById(R.id.card_Data);
        }
    }
}
