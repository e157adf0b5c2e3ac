package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;

import java.util.ArrayList;

/**
 * The options of one attribute of a configurable product (e.g. its sizes), shown side by side in a
 * CenterLockHorizontalScrollviewAttribute. A tap chooses the option through the
 * AttributeSelectionManagerTemp, which marks every option chosen / available and calls refresh().
 * (The packages and attributes are passed by the caller along with the rest; what is chosen and
 * available is worked out by the manager.)
 */
public class HorizontalListAdapterAttribute extends ArrayAdapter<SubAttributeVO> {

    private static final float ALPHA_UNAVAILABLE = 0.4f;

    private Context mContext;
    private int mLayoutResId;
    private String mAttributeKey;
    private AttributeSelectionManagerTemp mManager;
    private CenterLockHorizontalScrollviewAttribute mScrollView;

    public HorizontalListAdapterAttribute(Context context, int layoutResId, ArrayList<SubAttributeVO> subAttributeVOs,
                                          String attributeKey, AttributeSelectionManagerTemp manager,
                                          CenterLockHorizontalScrollviewAttribute scrollView,
                                          ArrayList<PackageVO> packageVOs, ArrayList<AttributeVO> attributeVOs) {
        super(context, layoutResId, subAttributeVOs);
        mContext = context;
        mLayoutResId = layoutResId;
        mAttributeKey = attributeKey;
        mManager = manager;
        mScrollView = scrollView;
    }

    public String getAttributeKey() {
        return mAttributeKey;
    }

    /**
     * Shows the chosen / available state again (the scroll view rebuilds its rows on the change) and
     * brings the chosen option to the middle of the scroll view
     */
    public void refresh() {
        notifyDataSetChanged();
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isSelected()) {
                final int selectedIndex = i;
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.setCenter(selectedIndex);
                    }
                });
                break;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        final SubAttributeVO subAttributeVO = getItem(position);
        TextView nameView = (TextView) convertView.findViewById(R.id.row_product_detail_attribute_textview_name);
        nameView.setText(subAttributeVO.getTitle());
        if (subAttributeVO.isSelected()) {
            nameView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_color));
            nameView.setTextColor(mContext.getResources().getColor(R.color.white_color));
        } else {
            nameView.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
            nameView.setTextColor(mContext.getResources().getColor(R.color.black_color));
        }
        convertView.setAlpha(subAttributeVO.isAvailable() ? 1f : ALPHA_UNAVAILABLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.selectAttribute(mAttributeKey, subAttributeVO);
            }
        });
        return convertView;
    }
}
