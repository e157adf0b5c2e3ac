/*
 * Shows category names as a horizontal row of cards and highlights at most one of them. The caller
 * picks a position with setSelectedIndex, which stores it and rebinds every row. onBindViewHolder
 * then gives that row the blue card background and the button text colour, and resets every other
 * row to a white card with black text. Until a position is set the index stays -1, so no card is
 * highlighted.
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
import com.fendano.OJASOnline.vos.CategoryModelProductVO;

import java.util.List;

public class Horizontal_Adapter extends RecyclerView.Adapter<Horizontal_Adapter.MyViewHolder> {
    private List<CategoryModelProductVO> categoryData;
    private Context mContext;
    /**
     * -1 means nothing is selected; any value outside 0..size-1 also leaves every card
     * unhighlighted.
     */
    private int selectedIndex;
    public Horizontal_Adapter(Context mContext,List<CategoryModelProductVO> MessageGetterSetter) {
        this.mContext = mContext;
        this.categoryData = MessageGetterSetter;
        this.selectedIndex = -1;
    }

    @Override
    public int getItemCount() {
        return categoryData.size();
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
        // Rebinding all rows is what clears the highlight from the previously chosen card as well
        // as drawing the new one.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CategoryModelProductVO categoryData_Select = categoryData.get(position);
        holder.title.setText(categoryData_Select.getStr_CategoryName());
        // Both branches set both colours because a recycled holder keeps whatever colours its
        // previous row had. For example, with selectedIndex 2, row 2 turns blue and rows 0, 1 and
        // 3 go back to white.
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
            // Views are looked up once per holder and reused on every bind.
            title = (TextView)view.findViewById(R.id.title);
            cardData = (CardView)view.findViewById(R.id.card_Data);
        }
    }
}
