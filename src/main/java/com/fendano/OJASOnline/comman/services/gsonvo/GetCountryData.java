/*
 * Carries one country record as Strings whose names match the TEXT columns of country_mst in
 * DataBaseHelper; every field starts as "", so a value never set reads as empty rather than null.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

public class GetCountryData {

	public static class CountryDetail {

		private String country_id = "";
		private String iso2_code = "";
		private String iso3_code = "";
		private String name = "";
		private String phone_number_length = "";

		public String getCountry_id() {
			return country_id;
		}

		public void setCountry_id(String country_id) {
			this.country_id = country_id;
		}

		public String getIso2_code() {
			return iso2_code;
		}

		public void setIso2_code(String iso2_code) {
			this.iso2_code = iso2_code;
		}

		public String getIso3_code() {
			return iso3_code;
		}

		public void setIso3_code(String iso3_code) {
			this.iso3_code = iso3_code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * phone_number_length is text like the other fields, so a caller needing a number must
		 * parse it.
		 */
		public void setPhone_number_length(String phone_number_length) {
			this.phone_number_length = phone_number_length;
		}
	}
}
