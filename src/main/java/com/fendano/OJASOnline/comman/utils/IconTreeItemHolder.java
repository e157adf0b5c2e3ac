/*
 * Displays a plain tree node as its text plus an arrow, and toggle switches the arrow between the
 * down and next icons. IconTreeItem is the value type shared with HeaderHolder. It carries a label
 * and an image URL, and this holder reads only the label.
 */
package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.unnamed.b.atv.model.TreeNode;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private TextView tvValue;
    private ImageView arrowView;

    
    
    public IconTreeItemHolder(Context context) {
        super(context);
      
    }

    /**
     * Depends on arrowView, which createNodeView assigns, so it must run after the view exists.
     */
    @Override
    public void toggle(boolean active) {
        arrowView.setImageDrawable(context.getResources().getDrawable(active?R.drawable.ic_down:R.drawable.ic_next));
    }

  

	@Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        arrowView = (ImageView) view.findViewById(R.id.arrow_icon);
        return view;
    }

    /**
     * HeaderHolder uses imageuRL for its icon, and a null or empty value there gets the
     * placeholder.
     */
    public static class IconTreeItem {


		public String text;
		public String imageuRL;

		public IconTreeItem(String text,String imageUrl){
    		this.text=text;
    		this.imageuRL=imageUrl;

    	}
    }

 
}
