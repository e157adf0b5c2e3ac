/*
 * Carries one order-details result across Android Parcels. The outer wrapper holds a
 * GetOrderDetails, which holds a status, a message, a list of OrderDetails and a list of status
 * strings, and each OrderDetails holds its ItemList lines. Writing goes top down, with each
 * writeToParcel handing its children to the Parcel, and reading mirrors it through each class's
 * CREATOR and Parcel constructor. Every class reads its fields in exactly the order it writes
 * them, so a field added, removed or moved in one method must change the same way in the other.
 * Apart from OrderDetails.setStatus, no method here changes a field after construction.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetOrderDetailsData implements Parcelable{

	/**
	 * Public and without a setter. The Parcel constructor fills it, and it stays null after the
	 * no-argument constructor until something assigns it.
	 */
	public GetOrderDetails data;

	public GetOrderDetails getData() {
		return data;
	}

	/**
	 * The Parcelable contract makes Android look up a static field named CREATOR to rebuild
	 * instances. Both methods only delegate to the Parcel constructor or allocate an array.
	 */
	public static Parcelable.Creator<GetOrderDetailsData> CREATOR = new Parcelable.Creator<GetOrderDetailsData>() {
		@Override
		public GetOrderDetailsData createFromParcel(Parcel source) {
			return new GetOrderDetailsData(source);
		}

		@Override
		public GetOrderDetailsData[] newArray(int size) {
			return new GetOrderDetailsData[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int parcelableFlags) {
		// writeParcelable records the class name before the contents, so the matching
		// readParcelable can find GetOrderDetails.CREATOR. A null data is written as a null marker
		// and reads back as null.
		dest.writeParcelable(this.data, parcelableFlags);
	}

	public GetOrderDetailsData() {

	}

	public GetOrderDetailsData(Parcel source) {
		// The class loader lets the Parcel resolve the class name that writeToParcel wrote.
		data = source.readParcelable(GetOrderDetails.class.getClassLoader());
	}

	public static class GetOrderDetails implements Parcelable{

		private String	status = "";
		private String	msg = "";
		private List<OrderDetails>	details;
		private List<String>	order_status;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public List<OrderDetails> getDetails() {
			return details;
		}

		public List<String> getOrder_status() {
			return order_status;
		}

		public static Parcelable.Creator<GetOrderDetails> CREATOR = new Parcelable.Creator<GetOrderDetails>() {
			@Override
			public GetOrderDetails createFromParcel(Parcel source) {
				return new GetOrderDetails(source);
			}

			@Override
			public GetOrderDetails[] newArray(int size) {
				return new GetOrderDetails[size];
			}
		};

		public GetOrderDetails() {

		}


		/**
		 * Must consume exactly what writeToParcel produced, in the same order: two strings, a
		 * typed list, then a string list.
		 */
		public GetOrderDetails(Parcel source) {
			status = source.readString();
			msg = source.readString();
			// A new list is created here, so details is never null after unparcelling.
			// order_status comes from createStringArrayList instead and is null when a null list
			// was written.
			details = new ArrayList<OrderDetails>();
			source.readTypedList(details, OrderDetails.CREATOR);
			order_status = source.createStringArrayList();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(status);
			dest.writeString(msg);
			dest.writeTypedList(details);
			dest.writeStringList(order_status);
		}
	}

	public static class OrderDetails implements Parcelable{

		private String	id = "";
		private String	order_code = "";
		private String	status = "";
		private String	updated_date = "";
		private String	grand_total = "";
		private String	subtotal = "";
		private String	shipping = "";
		private String	tax = "";
		private String	discount = "";
		private String	wallet_amt = "";
		private String	cod_price = "";
		private String	coupon_code = "";
		private String	currency_symbol = "";
		private String	payment_status = "";
		private String	payment_repay = "";
		private List<ItemList>	item_list;

		public String getId() {
			return id;
		}

		public String getOrder_code() {
			return order_code;
		}

		public String getStatus() {
			return status;
		}

		/**
		 * The only mutator in these classes, so an order's status can be updated in place. A null
		 * set here is written as a null string and reads back as null.
		 */
		public void setStatus(String status) {
			this.status = status;
		}

		public String getUpdated_date() {
			return updated_date;
		}

		public String getGrand_total() {
			return grand_total;
		}

		public String getSubtotal() {
			return subtotal;
		}

		public String getShipping() {
			return shipping;
		}

		public String getTax() {
			return tax;
		}

		public String getDiscount() {
			return discount;
		}

		public String getWallet_amt() {
			return wallet_amt;
		}

		public String getCod_price() {
			return cod_price;
		}

		public String getCoupon_code() {
			return coupon_code;
		}

		public String getCurrency_symbol() {
			return currency_symbol;
		}

		public String getPayment_status() {
			return payment_status;
		}

		public String getPayment_repay() {
			return payment_repay;
		}

		public List<ItemList> getItem_list() {
			return item_list;
		}

		public static Parcelable.Creator<OrderDetails> CREATOR = new Parcelable.Creator<OrderDetails>() {
			@Override
			public OrderDetails createFromParcel(Parcel source) {
				return new OrderDetails(source);
			}

			@Override
			public OrderDetails[] newArray(int size) {
				return new OrderDetails[size];
			}
		};

		public OrderDetails() {

		}


		/**
		 * Reads fifteen strings and then the item list, in the sequence writeToParcel writes them.
		 * Since all are plain strings, swapping any two reads would silently put one field's value
		 * into another.
		 */
		public OrderDetails(Parcel source) {
			id = source.readString();
			order_code = source.readString();
			status = source.readString();
			updated_date = source.readString();
			grand_total = source.readString();
			subtotal = source.readString();
			shipping = source.readString();
			tax = source.readString();
			discount = source.readString();
			wallet_amt = source.readString();
			cod_price = source.readString();
			coupon_code = source.readString();
			currency_symbol = source.readString();
			payment_status = source.readString();
			payment_repay = source.readString();
			// Created fresh so readTypedList can append into it, so item_list is a non-null list
			// after unparcelling even when the original was null.
			item_list = new ArrayList<ItemList>();
			source.readTypedList(item_list, ItemList.CREATOR);
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(id);
			dest.writeString(order_code);
			dest.writeString(status);
			dest.writeString(updated_date);
			dest.writeString(grand_total);
			dest.writeString(subtotal);
			dest.writeString(shipping);
			dest.writeString(tax);
			dest.writeString(discount);
			dest.writeString(wallet_amt);
			dest.writeString(cod_price);
			dest.writeString(coupon_code);
			dest.writeString(currency_symbol);
			dest.writeString(payment_status);
			dest.writeString(payment_repay);
			dest.writeTypedList(item_list);
		}
	}

	/**
	 * One line of an order: ten strings, written and read in the same order, with no nested lists.
	 */
	public static class ItemList implements Parcelable{

		private String	item_id = "";
		private String	product_id = "";
		private String	name = "";
		private String	sku = "";
		private String	qty = "";
		private String	price = "";
		private String	image = "";
		private String	attribute_string = "";
		private String	product_type = "";
		private String	product_return = "";

		public String getItem_id() {
			return item_id;
		}

		public String getProduct_id() {
			return product_id;
		}

		public String getName() {
			return name;
		}

		public String getSku() {
			return sku;
		}

		public String getQty() {
			return qty;
		}

		public String getPrice() {
			return price;
		}

		public String getImage() {
			return image;
		}

		public String getAttribute_string() {
			return attribute_string;
		}

		public String getProduct_type() {
			return product_type;
		}

		public String getProduct_return() {
			return product_return;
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
			item_id = source.readString();
			product_id = source.readString();
			name = source.readString();
			sku = source.readString();
			qty = source.readString();
			price = source.readString();
			image = source.readString();
			attribute_string = source.readString();
			product_type = source.readString();
			product_return = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(item_id);
			dest.writeString(product_id);
			dest.writeString(name);
			dest.writeString(sku);
			dest.writeString(qty);
			dest.writeString(price);
			dest.writeString(image);
			dest.writeString(attribute_string);
			dest.writeString(product_type);
			dest.writeString(product_return);
		}
	}
}
