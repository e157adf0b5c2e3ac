package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper for a notification response holding one GetNotification.
 */
public class GetNotificationData implements Parcelable{

	public GetNotification data;

	public GetNotification getData() {
		return data;
	}

	public void setData(GetNotification data) {
		this.data = data;
	}

	public static Parcelable.Creator<GetNotificationData> CREATOR = new Parcelable.Creator<GetNotificationData>() {
		@Override
		public GetNotificationData createFromParcel(Parcel source) {
			return new GetNotificationData(source);
		}

		@Override
		public GetNotificationData[] newArray(int size) {
			return new GetNotificationData[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int parcelableFlags) {
		dest.writeParcelable(this.data, parcelableFlags);
	}

	public GetNotificationData() {

	}

	public GetNotificationData(Parcel source) {
		// Reads the nested GetNotification written by writeToParcel. A null written there reads
		// back as null.
		data = source.readParcelable(GetNotificationData.class.getClassLoader());
	}

	/**
	 * Notification payload: status, msg and a list of NotificationDetail entries.
	 */
	public static class GetNotification implements Parcelable{


		public String status = "";
		public String msg = "";
		
		public List<NotificationDetail> details;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public List<NotificationDetail> getDetails() {
			return details;
		}

		public void setDetails(List<NotificationDetail> details) {
			this.details = details;
		}

		public static Parcelable.Creator<GetNotification> CREATOR = new Parcelable.Creator<GetNotification>() {
			@Override
			public GetNotification createFromParcel(Parcel source) {
				return new GetNotification(source);
			}

			@Override
			public GetNotification[] newArray(int size) {
				return new GetNotification[size];
			}
		};

		public GetNotification() {

		}

		
		public GetNotification(Parcel source) {
			status = source.readString();
			msg = source.readString();
			// A fresh list is needed because readTypedList fills the list it is given. A null list
			// written by writeTypedList comes back here as an empty list, not null.
			details = new ArrayList<NotificationDetail>();
			source.readTypedList(details, NotificationDetail.CREATOR);
			
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(status);
			dest.writeString(msg);
			// Writes the list size, then each entry's fields without class names, so the reader
			// must use NotificationDetail.CREATOR.
			dest.writeTypedList(details);
		}
	}

	/**
	 * One notification. notificationid starts null, while every other field starts as "".
	 */
	public static class NotificationDetail implements Parcelable{

		public String	notificationid;
		public String	userid="";
		private String	supplier_id = "";
		public String	message = "";
		private String	link = "";
		private String	is_read = "";
		private String	title = "";
		private String	created_date = "";
		private String	category_id = "";
		private String	productid = "";
		private String	sku = "";
		private String	category_name = "";
		
		/**
		 * Equality depends only on the notification id, so lookups such as contains or indexOf
		 * match any entry with the same id. The argument is cast without a check, so it must be a
		 * NotificationDetail whose id is non-null.
		 */
		public boolean equals(Object obj) {
			NotificationDetail nd= (NotificationDetail)obj;
			return nd.getNotification_id().equals(notificationid);
		}

		
		public String getNotification_id() {
			return notificationid;
		}

		public void setNotification_id(String notification_id) {
			this.notificationid = notification_id;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getIs_read() {
			return is_read;
		}

		public void setIs_read(String is_read) {
			this.is_read = is_read;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getCreated_date() {
			return created_date;
		}

		public void setCreated_date(String created_date) {
			this.created_date = created_date;
		}

		public String getCategory_id() {
			return category_id;
		}

		public void setCategory_id(String category_id) {
			this.category_id = category_id;
		}

		public String getProductid() {
			return productid;
		}

		public void setProductid(String productid) {
			this.productid = productid;
		}

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public String getCategory_name() {
			return category_name;
		}

		public void setCategory_name(String category_name) {
			this.category_name = category_name;
		}

		public static Parcelable.Creator<NotificationDetail> CREATOR = new Parcelable.Creator<NotificationDetail>() {
			@Override
			public NotificationDetail createFromParcel(Parcel source) {
				return new NotificationDetail(source);
			}

			@Override
			public NotificationDetail[] newArray(int size) {
				return new NotificationDetail[size];
			}
		};

		public NotificationDetail() {

		}

		
		/**
		 * Field order must match writeToParcel one for one, starting with notificationid.
		 */
		public NotificationDetail(Parcel source) {
			
			notificationid = source.readString();
			userid = source.readString();
			supplier_id= source.readString();
			message = source.readString();
			link = source.readString();
			is_read = source.readString();
			title = source.readString();
			created_date = source.readString();
			category_id = source.readString();
			productid = source.readString();
			sku = source.readString();
			category_name = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			
			dest.writeString(notificationid);
			dest.writeString(userid);
			dest.writeString(supplier_id);
			dest.writeString(message);
			dest.writeString(link);
			dest.writeString(is_read);
			dest.writeString(title);
			dest.writeString(created_date);
			dest.writeString(category_id);
			dest.writeString(productid);
			dest.writeString(sku);
			dest.writeString(category_name);

		}
		
		/**
		 * Anything that displays this object through toString shows the message text.
		 */
		public String toString() {
			return message;
		}
	}
}
