/*
 * Builds the category header rows of a tree view. Each row has a label, an optional icon, an
 * expand arrow, and an indent that grows with depth. toggle swaps the arrow between plus and
 * minus. A tap on the label opens either a brand page or a product listing, chosen by the
 * category's type, unless the stored app platform is "Free". createNodeView assigns the views that
 * toggle and setPadding rely on, so it must run first. The CategoryVO given to the constructor is
 * attached to the views as a tag, and the click handler reads it back from there.
 */
package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentBrand;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.vos.CategoryVO;
import com.unnamed.b.atv.model.TreeNode;

public class HeaderHolder extends
		TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

	private TextView tvValue;
	private ImageView arrowView;
	private LayoutInflater inflater;
	private View view;
	private TextView txtEmpty;
	private int level;
	MainActivity activity;
	CategoryVO category=null;
	private SharedPreferences mPreferencesAppPlatform;
	private String mStringAppPlatform="";
	private ImageView img_Icon;
	
	public HeaderHolder(Context context,int level,CategoryVO category) {
		super(context);	
		activity=(MainActivity)context;
		this.level=level;
		this.category=category;
	}
	
	/**
	 * Indents by 25 pixels per level, so level 2 gives a 50-pixel left margin. It has no effect
	 * until createNodeView has set txtEmpty.
	 */
	public void setPadding(int level) {
		if (txtEmpty != null) {
			RelativeLayout.LayoutParams paramsChecked = new RelativeLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			paramsChecked.setMargins(25 * level, 0, 0, 0);

			txtEmpty.setLayoutParams(paramsChecked);
		}
	}

	/**
	 * arrowView is assigned only in createNodeView, so toggle must not be called before that.
	 */
	@Override
	public void toggle(boolean active) {
		arrowView.setImageDrawable(context.getResources().getDrawable(
				active ? R.drawable.ic_minus : R.drawable.ic_plus));
	}

	@Override
	public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {
		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.layout_header_node,
				null, false);
		
		tvValue = (TextView) view.findViewById(R.id.header_node_value_textview);
		txtEmpty =(TextView) view.findViewById(R.id.txtHeaderEmpty);
		img_Icon=(ImageView)view.findViewById(R.id.img_icons);
		tvValue.setText(value.text);
		arrowView = (ImageView) view.findViewById(R.id.arrow_icon);
		// A null or empty image URL gets the placeholder background. Any other URL is loaded with
		// Glide over the same placeholder.
		if (value.imageuRL != null) {
			if (value.imageuRL.equalsIgnoreCase("")) {
				img_Icon.setBackgroundResource(R.drawable.bg_placeholder);	
			}else{
				try {
				Glide.with(activity)
						.load(value.imageuRL)
						.placeholder(R.drawable.bg_placeholder).into(img_Icon);				
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		} else {
			img_Icon.setBackgroundResource(R.drawable.bg_placeholder);			
		}
		
		// Visibility follows the global Tags.CategoryWithImages flag alone, whether or not an
		// image was loaded.
		if(Tags.CategoryWithImages==true){
			img_Icon.setVisibility(View.VISIBLE);
		}else{
			img_Icon.setVisibility(View.GONE);
		}
		
		
		// Leaf nodes hide the arrow, so toggle on a leaf only changes a view that is not shown.
		if(node.isLeaf()){
			arrowView.setVisibility(View.GONE);
		}
		
		
		view.setTag(category);
		tvValue.setTag(category);
		img_Icon.setTag(category);
		setPadding(level);
		// The platform preference is read again each time a node view is created.
		mPreferencesAppPlatform=activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
		mStringAppPlatform=mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
		// Compared without regard to case. For "Free" no listener is set, so label taps do
		// nothing.
		if(!mStringAppPlatform.equalsIgnoreCase("Free"))
		{
			tvValue.setOnClickListener(new View.OnClickListener() {	
				
				@Override
				public void onClick(View v) {
					// The category is taken from the tapped view's tag, which is the same object
					// the constructor stored.
					CategoryVO category = (CategoryVO) v.getTag();
					// A null type opens the product listing for the category. An empty type shows
					// a no-data Snackbar. Any other type opens FragmentBrand with that type and
					// the category id.
					if(category.getType()!=null){
						if(!category.getType().equalsIgnoreCase("")){
							Fragment brandFragment=new FragmentBrand();
							Bundle b=new Bundle();
							b.putString(Tags.BRAND_TYPE, category.getType());
							b.putString(Tags.CATEGORY_KEY, category.getStringCategoryId());
							brandFragment.setArguments(b);
							activity.addFragment(brandFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentBrand.class.getName());
						}else{
							Snackbar.with(activity).text(activity.getString(R.string.no_data)).show(activity);
						}
					}else{					
						
						Fragment fragment=new FragmentProductListing();
						Bundle b=new Bundle();
						b.putString(Tags.PRODUCT_KEY, "");
						b.putString(Tags.PRODUCT_NAME, "");
						b.putString(Tags.CATEGORY_KEY, category.getStringCategoryId());
						fragment.setArguments(b);
						activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentProductListing.class.getName());
					}
				}
			});
		}
		return view;
	}
}
