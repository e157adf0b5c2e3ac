/*
 * Carries one currency record as Strings named after the TEXT columns of currency_mst in
 * DataBaseHelper, each starting as "" so an unset value reads as empty rather than null.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

public class GetCurrencyData {

	public static class CurrencyDetail {

		private String currency = "";
		private String currency_name = "";
		private String currency_rate = "";
		private String currency_symbol = "";
		private String base_currency = "";
		private String iso2_code = "";

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getCurrency_name() {
			return currency_name;
		}

		public void setCurrency_name(String currency_name) {
			this.currency_name = currency_name;
		}

		/**
		 * The rate comes back as text, and Double.parseDouble on the "" default throws
		 * NumberFormatException, so a caller doing arithmetic has to handle an unset rate.
		 */
		public String getCurrency_rate() {
			return currency_rate;
		}

		public void setCurrency_rate(String currency_rate) {
			this.currency_rate = currency_rate;
		}

		public String getCurrency_symbol() {
			return currency_symbol;
		}

		public void setCurrency_symbol(String currency_symbol) {
			this.currency_symbol = currency_symbol;
		}

		public String getBase_currency() {
			return base_currency;
		}

		public void setBase_currency(String base_currency) {
			this.base_currency = base_currency;
		}

		public String getIso2_code() {
			return iso2_code;
		}

		public void setIso2_code(String iso2_code) {
			this.iso2_code = iso2_code;
		}
	}
}
