/*
 * Moves a reasons result across Android Parcels. The GetReasonData wrapper parcels one GetReason,
 * which writes its status and policy strings followed by a typed list of ReasonDetails, each a
 * pair of strings. Reading mirrors writing through each class's CREATOR and Parcel constructor,
 * and each class must read its fields in the order it writes them.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetReasonData implements Parcelable{

	/**
	 * Null until assigned after the no-argument constructor. A null value is parcelled as a null
	 * marker and comes back null.
	 */
	public GetReason data;

	public GetReason getData() {
		return data;
	}

	public static Parcelable.Creator<GetReasonData> CREATOR = new Parcelable.Creator<GetReasonData>() {
		@Override
		public GetReasonData createFromParcel(Parcel source) {
			return new GetReasonData(source);
		}

		@Override
		public GetReasonData[] newArray(int size) {
			return new GetReasonData[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int parcelableFlags) {
		dest.writeParcelable(this.data, parcelableFlags);
	}

	public GetReasonData() {

	}

	public GetReasonData(Parcel source) {
		data = source.readParcelable(GetReason.class.getClassLoader());
	}

	public static class GetReason implements Parcelable{


		/**
		 * Public, so callers can change status and policy directly as well as read them through
		 * the getters.
		 */
		public String status = "";
		public String policy = "";

		public List<ReasonDetails> reason;

		public String getStatus() {
			return status;
		}

		public String getPolicy() {
			return policy;
		}

		public List<ReasonDetails> getReason() {
			return reason;
		}

		public static Parcelable.Creator<GetReason> CREATOR = new Parcelable.Creator<GetReason>() {
			@Override
			public GetReason createFromParcel(Parcel source) {
				return new GetReason(source);
			}

			@Override
			public GetReason[] newArray(int size) {
				return new GetReason[size];
			}
		};

		public GetReason() {

		}


		public GetReason(Parcel source) {
			status = source.readString();
			policy = source.readString();
			// The list is created before readTypedList fills it, so reason is non-null after
			// unparcelling even when the written list was null.
			reason = new ArrayList<ReasonDetails>();
			source.readTypedList(reason, ReasonDetails.CREATOR);
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(status);
			dest.writeString(policy);
			dest.writeTypedList(reason);
		}
	}

	public static class ReasonDetails implements Parcelable{

		private String	reason_id = "";
		private String	return_reason = "";

		public String getReason_id() {
			return reason_id;
		}

		public String getReturn_reason() {
			return return_reason;
		}

		public static Parcelable.Creator<ReasonDetails> CREATOR = new Parcelable.Creator<ReasonDetails>() {
			@Override
			public ReasonDetails createFromParcel(Parcel source) {
				return new ReasonDetails(source);
			}

			@Override
			public ReasonDetails[] newArray(int size) {
				return new ReasonDetails[size];
			}
		};

		public ReasonDetails() {

		}


		/**
		 * Reads reason_id before return_reason, matching writeToParcel. Reversing one side would
		 * swap the two values without any error.
		 */
		public ReasonDetails(Parcel source) {
			reason_id = source.readString();
			return_reason = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(reason_id);
			dest.writeString(return_reason);
		}
	}
}
