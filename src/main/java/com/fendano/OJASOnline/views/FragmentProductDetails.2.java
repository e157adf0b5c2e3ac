package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.LinkBuilder;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ShareImageVO;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements
		ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
	public MainActivity mainActivity;
	private GetLanguageData.GetLanguage mGetLanguage;
	public String mStringWishlistPrice = "";
	public GetLoginData mGetLoginData;
	public TextView mTextViewInStock, mTextViewMinimumQty, mTextViewMinimumQtyB2C;
	public ProductDetailVO mProductDetailVO;
	ArrayList<ShareImageVO> shareImageList;

	public ImageView[] dots;
	public int dotsCount;
	
	public ProductDetailBannerAdapter mAdapter;
	
	public LinearLayout pager_indicator;
	static ArrayList<String> bannerImageUrls;
	double basePrice = 0.0;
	DecimalFormat decimalFormat;
	
	private void ShareAllText(final boolean bln_ShareAll_Price, final boolean bln_ShareAll_des, final boolean bln_ShareAll_Link, final boolean bln_ShareAll_Images) {
		if(isAdded()) {
			LinkBuilder linkBuilder = new LinkBuilder();
			String link = getString(R.string.deep_linkmainurl, mProductDetailVO.getProductId(), mProductDetailVO.getProductHomeType());
			Uri deepLinkUri = Uri.parse(linkBuilder
					.setDomain(getString(R.string.deep_link_host))
					.setLink(link)
					.setSd(mProductDetailVO.getProduct_name())
					.setSt(getString(R.string.app_name))
					.setApn(Tags.PACKAGENAME)
					.setIbi("com.fendano.OJASOnline")
					.build()
					.toString());


			String price = "", gst = "";
			if(bln_ShareAll_Price) {
				if(Tags.bln_GSTINAllPages && mProductDetailVO.getTaxRate() != null && !mProductDetailVO.getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
					gst = "GST: "+mProductDetailVO.getTaxRate()+"%";
				}
				if (Tags.Listing_Varient_Product_DetailsPage) {
					String MRP = Tags.PRICE_MRP;
					double eachPrice = mProductDetailVO.getEachPrice();
					MRP += Utility.getDecimalFormateForCheckout(mainActivity, eachPrice, basePrice, "##,###,##0.##") + "\n";
					if (Tags.bln_Share_Price_Discount) {
						price = MRP + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP
								+ Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
					} else {
						price = MRP + gst;
					}
				} else if(mStringWishlistPrice.equalsIgnoreCase("1")) {
					if (mProductDetailVO.getDiscount() != 0) {
						if (Tags.bln_Share_Price_Discount) {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" +
									getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" +
									getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						} else {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						}
					} else {
						price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
					}
				} else if(mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
					// no price is shared in these modes
				} else if(mStringWishlistPrice.equalsIgnoreCase("3")) {
					if(mGetLoginData != null && (mGetLoginData.getData() != null) && mGetLoginData.getData().getUser() != null && !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
						if (mProductDetailVO.getDiscount() != 0) {
							if (Tags.bln_Share_Price_Discount) {
								price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" +
										getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" +
										getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
							} else {
								price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
							}
						} else {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						}
					}
				}
			}

			String sku = "";
			if(Tags.bln_Share_With_Other_Options) {
				sku = " #"+mProductDetailVO.getSku();
			}


			String product_desc = "";
			if(bln_ShareAll_des) {
				if(!mProductDetailVO.getDescription().equalsIgnoreCase("")) {
					product_desc = getString(R.string.product_description) + " : " + mProductDetailVO.getDescription();
				}
			}

			Utility.debugger("jvs Price...." + price);
			String finalPrice = price, finalSku = sku, finalDesc = product_desc;
			FirebaseDynamicLinks.getInstance().createDynamicLink()
					.setLongLink(deepLinkUri)
					.buildShortDynamicLink()
					.addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
						@Override
						public void onSuccess(ShortDynamicLink shortDynamicLink) {
							Utility.debugger("jvs linksss...." + shortDynamicLink.getShortLink());
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.setType("*/*");
							Uri shortLink = Uri.parse("");
							if (bln_ShareAll_Link) {
								shortLink = shortDynamicLink.getShortLink();
							}
							String detailVO = "";
							if (Tags.Listing_Varient_Product_DetailsPage) {
								detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
										"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
										finalPrice + "\n" + finalDesc +
										"\n" + shortLink;
								Log.v("log_tag", "All Details " + detailVO);
							}else {
								if (mStringWishlistPrice.equalsIgnoreCase("1")) {
									if (mProductDetailVO.getDiscount() != 0) {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalPrice + "\n" + finalDesc +
												"\n\n" + shortLink;
									} else {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalPrice + "\n" + finalDesc +
												"\n\n" + shortLink;
									}
								} else if(mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalDesc +
												"\n\n" + shortLink;
								} else if(mStringWishlistPrice.equalsIgnoreCase("3")) {
									if(mGetLoginData != null && (mGetLoginData.getData() != null) && mGetLoginData.getData().getUser() != null) {
										if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
											detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
													"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
													finalDesc +
													"\n\n" + shortLink;
										} else {
											if (mProductDetailVO.getDiscount() != 0) {
												detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
														"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
														finalPrice + "\n" + finalDesc +
														"\n\n" + shortLink;
											} else {
												detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
														"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
														finalPrice + "\n" + finalDesc +
														"\n\n" + shortLink;
											}
										}
									}
								}

								Log.v("log_tag", "All Details " + detailVO);
							}
							if (bln_ShareAll_Images) {
								ArrayList<Uri> AllImages = AllImageList();
								Log.v("log_tag", "Size Images " + AllImages.size());
								if (AllImages.size() == 0) {
									ShareNormalText(sharingIntent, detailVO);
								} else {
									shareMultipleImages(AllImages, mainActivity, detailVO, bln_ShareAll_Price, bln_ShareAll_des, bln_ShareAll_Link);
								}
							}else {
								ShareNormalText(sharingIntent, detailVO);
							}
						}
					}).addOnFailureListener(mainActivity, new OnFailureListener() {
				@Override
				public void onFailure(@NonNull Exception e) {
					e.printStackTrace();
					Utility.debugger("jvs linksss...." + e.getMessage());
				}
			});
		}
	}

	private void ShareImageURL_Add(Context context, ArrayList<String> images) {
		shareImageList = new ArrayList<>();
		for(int i=0; i<images.size(); i++) {
			ShareImageVO shareImageVO = new ShareImageVO();
			shareImageVO.setImageURL(images.get(i));
			if (i == 0) {
				shareImageVO.setChecked(true);
				Uri bmpUri = null;
                try {
                    URL url = new URL(images.get(0));
                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
					bmpUri = Horizontal_Share_Image_Adapter.saveImage(context, bmp);
					shareImageVO.setImageSelectionURI(bmpUri);
                } catch (IOException e) {
                    System.out.println(e);
                } 

			}
			shareImageList.add(shareImageVO);
		}
	}

	private void ShareNormalText(Intent sharingIntent, String detailVO) {
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, detailVO);
		try {
			URL url = new URL(mProductDetailVO.getImage());
			Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
			Bitmap bp = BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_launcher);
			if (bitmap != null) {
				Utility.debugger("jvs task in if.....");

				Uri uri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, bitmap);
				if(uri != null) {
					sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(
							sharingIntent, mGetLanguage.getSharevia()));
				}
			} else {
				sharingIntent.putExtra(Intent.EXTRA_STREAM, Horizontal_Share_Image_Adapter.saveImage(mainActivity, bp));
				Utility.debugger("jvs task in else.....");
				startActivity(Intent.createChooser(
						sharingIntent, mGetLanguage.getSharevia()));
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}

	boolean isOutOfStock;
	private void StockCheckSelection(String quantity) {
		if(quantity.equalsIgnoreCase("0")) {
			isOutOfStock = true;
			mTextViewInStock.setText(mGetLanguage.getOutofstock());
			mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
			mTextViewMinimumQty.setVisibility(View.GONE);
			mTextViewMinimumQtyB2C.setVisibility(View.GONE);
		}else {
			isOutOfStock = false;
			mTextViewInStock.setText(mGetLanguage.getInstock()+" ("+quantity+" Qty.)");
			mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
			mTextViewMinimumQty.setVisibility(View.VISIBLE);
			mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
		}
	}

	private Task<ShortDynamicLink> buildDeepLink(String link) {
		final String domain = getString(R.string.deep_link_host);
		DynamicLink.NavigationInfoParameters navInfo = new DynamicLink.NavigationInfoParameters.Builder().build();
		DynamicLink.AndroidParameters androidParams = new DynamicLink.AndroidParameters.Builder().setMinimumVersion(22).build();
		return FirebaseDynamicLinks.getInstance().createDynamicLink()
				.setLink(Uri.parse(link))
				.setDomainUriPrefix(domain)
				.setNavigationInfoParameters(navInfo)
				.setAndroidParameters(androidParams)
				.buildShortDynamicLink();

	}

	static boolean customOptionDisabled;
	static JSONArray customOptionArray;
	static String firstCustomOptionId = "";
	static String firstAttributeValue = "";
	static String secondCustomOptionId = "";
	static String secondAttributeValue = "";
	public static JSONArray createCustomOptionJsonSingleNew() {
		JSONObject jsonObject = new JSONObject();
		if (!customOptionDisabled) {
			try {
				JSONObject object = new JSONObject();
				customOptionArray = new JSONArray();
				if (!firstCustomOptionId.equalsIgnoreCase("")) {
					Utility.debugger("jvs newValue_newValue111...");
					object.put("attribute_id", firstCustomOptionId);
					object.put("value", firstAttributeValue);
					customOptionArray.put(object);
				}
				JSONObject object1 = new JSONObject();

				if (!secondCustomOptionId.equalsIgnoreCase("")) {
					Utility.debugger("jvs newValue_newValue222...");
					object1.put("attribute_id", secondCustomOptionId);
					object1.put("value", secondAttributeValue);
					customOptionArray.put(object1);
				}

				Utility.debugger("jvs newValue_newValue..." + customOptionArray);

			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				jsonObject.put("custom_option", customOptionArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			try {
				customOptionArray = new JSONArray();
				jsonObject.put("custom_option", customOptionArray);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		Utility.debugger("jvs 11 single array.." + customOptionArray);
		return customOptionArray;
	}

	public static JSONArray customOptionSingleSelection() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (customOptionArray == null) {
				customOptionArray = new JSONArray();
				jsonObject.put("custom_option", customOptionArray);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		Utility.debugger("jvs finallll.." + customOptionArray);
		return customOptionArray;
	}

	public static String packageFirstImage() {
		if(bannerImageUrls != null && bannerImageUrls.size() > 0) {
			return bannerImageUrls.get(0);
		}else {
			return "";
		}
	}

	private void requestFocus(View view) {
		if (view.requestFocus()) {
			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		}

	}

	private void setUiPageViewController() {
		
		pager_indicator.removeAllViews();
		dotsCount=mAdapter.getCount();
		Utility.debugger("jvs dotsCount...."+dotsCount);
		if (dotsCount > 0) {
			dots = new ImageView[dotsCount];
			for (int i = 0; i < dotsCount; i++) {
				dots[i] = new ImageView(mainActivity);
				dots[i].setImageDrawable(getResources().getDrawable(
						R.drawable.nonselection));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(3, 0, 3, 0);
				pager_indicator.addView(dots[i], params);
			}
			dots[0].setImageDrawable(getResources().getDrawable(
					R.drawable.selection));

		}
	}

}
