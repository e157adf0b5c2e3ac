/*
 * Carries a login result as a three-level tree: an outer wrapper holds one GetLogin, which holds
 * status, msg and cart_items strings plus one UserDetails record of profile, address, country and
 * account strings. All three classes implement Android's Parcelable so the tree can be flattened
 * into a Parcel and rebuilt. Flattening goes top-down: the wrapper writes its GetLogin with
 * writeParcelable, and GetLogin writes its strings and then its UserDetails the same way.
 * Rebuilding goes through each class's CREATOR and reads values in the order they were written.
 * The string fields here start as empty strings rather than null, while the object references data
 * and user stay null until set, built or unparcelled.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLoginData implements Parcelable{

	/**
	 * The single nested payload. It is null after the no-argument constructor and is written and
	 * read as one nested Parcelable, so a null here comes back as null.
	 */
	public GetLogin data;

	public GetLogin getData() {
		return data;
	}

	public void setData(GetLogin data) {
		this.data = data;
	}

	/**
	 * Android looks up this static field by name to rebuild the wrapper. createFromParcel hands
	 * the Parcel to the Parcel constructor, and newArray only sizes an empty array.
	 */
	public static Parcelable.Creator<GetLoginData> CREATOR = new Parcelable.Creator<GetLoginData>() {
		@Override
		public GetLoginData createFromParcel(Parcel source) {
			return new GetLoginData(source);
		}

		@Override
		public GetLoginData[] newArray(int size) {
			return new GetLoginData[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only the nested GetLogin. writeParcelable stores its class name ahead of its fields,
	 * so the Parcel constructor must read it back with readParcelable at the same position.
	 */
	public void writeToParcel(Parcel dest, int parcelableFlags) {
		dest.writeParcelable(this.data, parcelableFlags);
	}

	/**
	 * Builds a ready-to-fill tree: a new GetLogin whose user is a fresh UserDetails, so data and
	 * data.user are both non-null right after construction.
	 */
	public GetLoginData(String str) {
		data = new GetLogin(str);
	}

	/**
	 * Counterpart of writeToParcel. The GetLogin class loader lets readParcelable resolve the
	 * class name written into the Parcel and use that class's CREATOR.
	 */
	public GetLoginData(Parcel source) {
		data = source.readParcelable(GetLogin.class.getClassLoader());
	}

	/**
	 * Leaves data null. Callers must assign it through setData or the public field before reading
	 * nested values.
	 */
	public GetLoginData() {

	}

	/**
	 * Middle level of the tree. The three strings default to empty, and user stays null unless it
	 * is set, built by the String constructor, or unparcelled.
	 */
	public static class GetLogin implements Parcelable{


		public String status = "";
		public String msg = "";
		public String cart_items = "";

		public UserDetails	user;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getCart_items() {
			return cart_items;
		}

		public void setCart_items(String cart_items) {
			this.cart_items = cart_items;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public UserDetails getUser() {
			return user;
		}

		public void setUser(UserDetails user) {
			this.user = user;
		}

		/**
		 * Rebuilds a GetLogin through the Parcel constructor. readParcelable calls for this class
		 * reach it by the field name CREATOR.
		 */
		public static Parcelable.Creator<GetLogin> CREATOR = new Parcelable.Creator<GetLogin>() {
			@Override
			public GetLogin createFromParcel(Parcel source) {
				return new GetLogin(source);
			}

			@Override
			public GetLogin[] newArray(int size) {
				return new GetLogin[size];
			}
		};

		/**
		 * Leaves user null, unlike the String constructor.
		 */
		public GetLogin() {

		}

		/**
		 * Returns a GetLogin whose user is an empty UserDetails; status, msg and cart_items keep
		 * their empty-string defaults.
		 */
		public GetLogin(String s) {
			user = new UserDetails();
		}

		/**
		 * Reads in exactly the order writeToParcel writes: status, msg, cart_items, then the
		 * nested user. Reordering only one side would shift each later value into the wrong field.
		 */
		public GetLogin(Parcel source) {
			status = source.readString();
			msg = source.readString();
			cart_items = source.readString();
			user = source.readParcelable(UserDetails.class.getClassLoader());
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the three strings, then writes user through writeParcelable. That call records
		 * the class name before the user's own fields, so the reader can pick UserDetails.CREATOR.
		 */
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(status);
			dest.writeString(msg);
			dest.writeString(cart_items);
			dest.writeParcelable(user, parcelableFlags);
		}
	}

	/**
	 * Flat record of user profile, address, country and account strings, each defaulting to an
	 * empty string. It has no logic beyond getters, setters and Parcel conversion.
	 */
	public static class UserDetails implements Parcelable{


		public String qes_app_user_id 	= "";
		public String app_user_firstname	= "";
		public String app_user_lastname 	= "";
		public String app_user_email	= "";
		public String app_user_company_name 	= "";
		public String app_user_address1 	= "";
		public String app_user_address2 	= "";
		public String app_user_city_id = "";
		public String app_user_state_name = "";
		public String app_user_state_id = "";
		public String app_user_country_id = "";
		public String app_user_zip_id = "";
		public String app_user_mobileno = "";
		public String app_user_contactno = "";
		public String country_name = "";
		public String city_name = "";
		public String is_active = "";
		public String country_code_iso_2 = "";
		public String country_code_iso_3 = "";
		public String country_status = "";
		public String error_msg = "";
		public String phone_code = "";
		public String sales_representative = "";
		public String help_us_serve_id = "";
		public String resale_id = "";
		public String resale_certificate = "";
		public String sales_representative_title = "";
		public String help_us_title = "";
		public String referral_code = "";
		public String group_id = "";

		public String getReferral_code() {
			return referral_code;
		}

		public void setReferral_code(String referral_code) {
			this.referral_code = referral_code;
		}

		public String getPhone_code() {
			return phone_code;
		}

		public void setPhone_code(String phone_code) {
			this.phone_code = phone_code;
		}

		public String getQes_app_user_id() {
			return qes_app_user_id;
		}

		public void setQes_app_user_id(String qes_app_user_id) {
			this.qes_app_user_id = qes_app_user_id;
		}

		public String getApp_user_firstname() {
			return app_user_firstname;
		}

		public void setApp_user_firstname(String app_user_firstname) {
			this.app_user_firstname = app_user_firstname;
		}

		public String getApp_user_lastname() {
			return app_user_lastname;
		}

		public void setApp_user_lastname(String app_user_lastname) {
			this.app_user_lastname = app_user_lastname;
		}

		public String getApp_user_email() {
			return app_user_email;
		}

		public void setApp_user_email(String app_user_email) {
			this.app_user_email = app_user_email;
		}

		public String getApp_user_company_name() {
			return app_user_company_name;
		}

		public void setApp_user_company_name(String app_user_company_name) {
			this.app_user_company_name = app_user_company_name;
		}

		public String getApp_user_address1() {
			return app_user_address1;
		}

		public void setApp_user_address1(String app_user_address1) {
			this.app_user_address1 = app_user_address1;
		}

		public String getApp_user_address2() {
			return app_user_address2;
		}

		public void setApp_user_address2(String app_user_address2) {
			this.app_user_address2 = app_user_address2;
		}

		public String getApp_user_city_id() {
			return app_user_city_id;
		}

		public void setApp_user_city_id(String app_user_city_id) {
			this.app_user_city_id = app_user_city_id;
		}

		public String getApp_user_state_name() {
			return app_user_state_name;
		}

		public void setApp_user_state_name(String app_user_state_name) {
			this.app_user_state_name = app_user_state_name;
		}

		public String getApp_user_state_id() {
			return app_user_state_id;
		}

		public void setApp_user_state_id(String app_user_state_id) {
			this.app_user_state_id = app_user_state_id;
		}

		public String getApp_user_country_id() {
			return app_user_country_id;
		}

		public void setApp_user_country_id(String app_user_country_id) {
			this.app_user_country_id = app_user_country_id;
		}

		public String getApp_user_zip_id() {
			return app_user_zip_id;
		}

		public void setApp_user_zip_id(String app_user_zip_id) {
			this.app_user_zip_id = app_user_zip_id;
		}

		public String getApp_user_mobileno() {
			return app_user_mobileno;
		}

		public void setApp_user_mobileno(String app_user_mobileno) {
			this.app_user_mobileno = app_user_mobileno;
		}

		public String getApp_user_contactno() {
			return app_user_contactno;
		}

		public void setApp_user_contactno(String app_user_contactno) {
			this.app_user_contactno = app_user_contactno;
		}

		public String getCountry_name() {
			return country_name;
		}

		public void setCountry_name(String country_name) {
			this.country_name = country_name;
		}

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getIs_active() {
			return is_active;
		}

		public void setIs_active(String is_active) {
			this.is_active = is_active;
		}

		public String getCountry_code_iso_2() {
			return country_code_iso_2;
		}

		public void setCountry_code_iso_2(String country_code_iso_2) {
			this.country_code_iso_2 = country_code_iso_2;
		}

		public String getCountry_code_iso_3() {
			return country_code_iso_3;
		}

		public void setCountry_code_iso_3(String country_code_iso_3) {
			this.country_code_iso_3 = country_code_iso_3;
		}

		public String getCountry_status() {
			return country_status;
		}

		public void setCountry_status(String country_status) {
			this.country_status = country_status;
		}

		public String getError_msg() {
			return error_msg;
		}

		public void setError_msg(String error_msg) {
			this.error_msg = error_msg;
		}

		public String getSales_representative() {
			return sales_representative;
		}

		public void setSales_representative(String sales_representative) {
			this.sales_representative = sales_representative;
		}

		public String getHelp_us_serve_id() {
			return help_us_serve_id;
		}

		public void setHelp_us_serve_id(String help_us_serve_id) {
			this.help_us_serve_id = help_us_serve_id;
		}

		public String getResale_id() {
			return resale_id;
		}

		public void setResale_id(String resale_id) {
			this.resale_id = resale_id;
		}

		public String getResale_certificate() {
			return resale_certificate;
		}

		public void setResale_certificate(String resale_certificate) {
			this.resale_certificate = resale_certificate;
		}

		public String getSales_representative_title() {
			return sales_representative_title;
		}

		public void setSales_representative_title(
				String sales_representative_title) {
			this.sales_representative_title = sales_representative_title;
		}

		public String getHelp_us_title() {
			return help_us_title;
		}

		public void setHelp_us_title(String help_us_title) {
			this.help_us_title = help_us_title;
		}

		public String getGroup_id() {
			return group_id;
		}

		public void setGroup_id(String group_id) {
			this.group_id = group_id;
		}

		/**
		 * Reached by GetLogin's readParcelable through the UserDetails class loader.
		 * createFromParcel delegates to the Parcel constructor.
		 */
		public static Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
			@Override
			public UserDetails createFromParcel(Parcel source) {
				return new UserDetails(source);
			}

			@Override
			public UserDetails[] newArray(int size) {
				return new UserDetails[size];
			}
		};

		/**
		 * Keeps every field at its empty-string default.
		 */
		public UserDetails() {

		}

		public int describeContents() {
			return 0;
		}

		/**
		 * Writes strings one after another with no tags or count, so the Parcel constructor has to
		 * read them in the same sequence. A new parcelled field must be added at the same position
		 * on both sides.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(qes_app_user_id);
			dest.writeString(app_user_firstname);
			dest.writeString(app_user_lastname);
			dest.writeString(app_user_email);
			dest.writeString(app_user_company_name);
			dest.writeString(app_user_address1);
			dest.writeString(app_user_address2);
			dest.writeString(app_user_city_id);
			dest.writeString(app_user_state_name);
			dest.writeString(app_user_state_id);
			dest.writeString(app_user_country_id);
			dest.writeString(app_user_zip_id);
			dest.writeString(app_user_mobileno);
			dest.writeString(app_user_contactno);
			dest.writeString(country_name);
			dest.writeString(city_name);
			dest.writeString(is_active);
			dest.writeString(country_code_iso_2);
			dest.writeString(country_code_iso_3);
			dest.writeString(country_status);
			dest.writeString(error_msg);
			dest.writeString(phone_code);
			dest.writeString(sales_representative);
			dest.writeString(help_us_serve_id);
			dest.writeString(resale_id);
			dest.writeString(resale_certificate);
			dest.writeString(sales_representative_title);
			dest.writeString(help_us_title);
			dest.writeString(group_id);
		}

		/**
		 * Mirror of writeToParcel. Each readString consumes the next string in the Parcel, so the
		 * assignment order here must match the write order line for line. For example, if a value
		 * were written after group_id but read before it, group_id would receive the wrong string.
		 */
		public UserDetails(Parcel source) {
			qes_app_user_id = source.readString();
			app_user_firstname = source.readString();
			app_user_lastname = source.readString();
			app_user_email = source.readString();
			app_user_company_name = source.readString();
			app_user_address1 = source.readString();
			app_user_address2 = source.readString();
			app_user_city_id = source.readString();
			app_user_state_name = source.readString();
			app_user_state_id = source.readString();
			app_user_country_id = source.readString();
			app_user_zip_id = source.readString();
			app_user_mobileno = source.readString();
			app_user_contactno = source.readString();
			country_name = source.readString();
			city_name = source.readString();
			is_active = source.readString();
			country_code_iso_2 = source.readString();
			country_code_iso_3 = source.readString();
			country_status = source.readString();
			error_msg = source.readString();
			phone_code = source.readString();
			sales_representative = source.readString();
			help_us_serve_id = source.readString();
			resale_id = source.readString();
			resale_certificate = source.readString();
			sales_representative_title = source.readString();
			help_us_title = source.readString();
			group_id = source.readString();
		}


	}

}
