/*
 * Holds one phone-code entry as mutable strings that default to empty, so a getter never yields
 * null unless a setter was given null.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

/**
 * The outer class has no fields or methods of its own and only contains PhonecodeDetail.
 */
public class GetPhoneCodeData {

	public static class PhonecodeDetail {

		private String id = "";
		private String code = "";
		private String code3 = "";
		private String name = "";
		private String phone_code = "";

		public void setId(String id) {
			this.id = id;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCode3(String code3) {
			this.code3 = code3;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhone_code() {
			return phone_code;
		}

		public void setPhone_code(String phone_code) {
			this.phone_code = phone_code;
		}
	}
}
