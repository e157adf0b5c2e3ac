/*
 * Holds a return-request result. GetReturnDetailsData wraps GetReturnDetails, which carries a
 * status, a message and one ReturnDetail, and the ReturnDetail carries the return's string fields
 * plus lists of returned product lines and images. Only ReturnDetail, ItemList and Image implement
 * Parcelable, so a ReturnDetail can pass through a Parcel on its own while the outer two classes
 * cannot. In each Parcelable class the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable, unlike the order and reason wrappers in the same package. Its data stays null
 * until assigned.
 */
public class GetReturnDetailsData {

	public GetReturnDetails data;

	public GetReturnDetails getData() {
		return data;
	}

	/**
	 * Its fields are public, so they can be set directly. detail starts as null, and callers of
	 * getDetail must allow for that.
	 */
	public static class GetReturnDetails {

		public String status = "";
		public String msg = "";

		public ReturnDetail detail;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public ReturnDetail getDetail() {
			return detail;
		}
	}

	public static class ReturnDetail implements Parcelable{

		private String	return_id = "";
		private String	order_id = "";
		private String	status = "";
		private String	request_date = "";
		private String	resolution_type = "";
		private String	delivery_status = "";
		private String	package_condition = "";
		private String	additional_info = "";
		private String	customer_consignment_number = "";
		private String	admin_consignment_number = "";
		private String	currency_symbol = "";
		/**
		 * Uses this file's own ItemList, which has different fields from
		 * GetOrderDetailsData.ItemList despite the same simple name, so code outside must qualify
		 * which one it means.
		 */
		private List<ItemList>	products;
		private List<Image>	images;

		public String getReturn_id() {
			return return_id;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getStatus() {
			return status;
		}

		public String getRequest_date() {
			return request_date;
		}

		public String getResolution_type() {
			return resolution_type;
		}

		public String getDelivery_status() {
			return delivery_status;
		}

		public String getPackage_condition() {
			return package_condition;
		}

		public String getAdditional_info() {
			return additional_info;
		}

		public String getCustomer_consignment_number() {
			return customer_consignment_number;
		}

		public String getAdmin_consignment_number() {
			return admin_consignment_number;
		}

		public String getCurrency_symbol() {
			return currency_symbol;
		}

		public List<ItemList> getProducts() {
			return products;
		}

		public List<Image> getImages() {
			return images;
		}

		public static Parcelable.Creator<ReturnDetail> CREATOR = new Parcelable.Creator<ReturnDetail>() {
			@Override
			public ReturnDetail createFromParcel(Parcel source) {
				return new ReturnDetail(source);
			}

			@Override
			public ReturnDetail[] newArray(int size) {
				return new ReturnDetail[size];
			}
		};

		public ReturnDetail() {

		}


		/**
		 * Eleven strings come first, then products, then images, the same order writeToParcel
		 * uses. The two lists must keep that order because each typed list is read with its own
		 * CREATOR.
		 */
		public ReturnDetail(Parcel source) {
			return_id = source.readString();
			order_id = source.readString();
			status = source.readString();
			request_date = source.readString();
			resolution_type = source.readString();
			delivery_status = source.readString();
			package_condition = source.readString();
			additional_info = source.readString();
			customer_consignment_number = source.readString();
			admin_consignment_number = source.readString();
			currency_symbol = source.readString();
			// Both lists are created before being filled, so after unparcelling products and
			// images are never null, even if null lists were written.
			products = new ArrayList<ItemList>();
			source.readTypedList(products, ItemList.CREATOR);
			images = new ArrayList<Image>();
			source.readTypedList(images, Image.CREATOR);
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * The typed-list encoding stores a count before the elements, so readTypedList on the
		 * other side knows how many entries to read for each list.
		 */
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(return_id);
			dest.writeString(order_id);
			dest.writeString(status);
			dest.writeString(request_date);
			dest.writeString(resolution_type);
			dest.writeString(delivery_status);
			dest.writeString(package_condition);
			dest.writeString(additional_info);
			dest.writeString(customer_consignment_number);
			dest.writeString(admin_consignment_number);
			dest.writeString(currency_symbol);
			dest.writeTypedList(products);
			dest.writeTypedList(images);
		}
	}

	/**
	 * One returned product line: six strings parcelled in declaration order, with no nested data.
	 */
	public static class ItemList implements Parcelable{

		private String	product_name = "";
		private String	product_sku = "";
		private String	product_image = "";
		private String	product_price = "";
		private String	product_qty = "";
		private String	reason_name = "";

		public String getProduct_name() {
			return product_name;
		}

		public String getProduct_sku() {
			return product_sku;
		}

		public String getProduct_image() {
			return product_image;
		}

		public String getProduct_price() {
			return product_price;
		}

		public String getProduct_qty() {
			return product_qty;
		}

		public String getReason_name() {
			return reason_name;
		}

		public static Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
			@Override
			public ItemList createFromParcel(Parcel source) {
				return new ItemList(source);
			}

			@Override
			public ItemList[] newArray(int size) {
				return new ItemList[size];
			}
		};

		public ItemList() {

		}


		public ItemList(Parcel source) {
			product_name = source.readString();
			product_sku = source.readString();
			product_image = source.readString();
			product_price = source.readString();
			product_qty = source.readString();
			reason_name = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(product_name);
			dest.writeString(product_sku);
			dest.writeString(product_image);
			dest.writeString(product_price);
			dest.writeString(product_qty);
			dest.writeString(reason_name);
		}
	}

	/**
	 * Wraps a single image string so that images can be parcelled as a typed list of Parcelable
	 * objects.
	 */
	public static class Image implements Parcelable{

		private String	image = "";

		public String getImage() {
			return image;
		}

		public static Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
			@Override
			public Image createFromParcel(Parcel source) {
				return new Image(source);
			}

			@Override
			public Image[] newArray(int size) {
				return new Image[size];
			}
		};

		public Image() {

		}


		/**
		 * A null image written by writeToParcel reads back as null, not as the empty-string
		 * default.
		 */
		public Image(Parcel source) {
			image = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(image);
		}
	}
}
