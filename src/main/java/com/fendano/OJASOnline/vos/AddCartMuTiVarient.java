/*
 * Holds the details of one product variant being added to a cart: ids, price texts, stock and
 * quantity limits, colour and size request strings, and two integer counts. It is a plain bean
 * with private fields and no validation, so each value is exactly what the last setter stored.
 */
package com.fendano.OJASOnline.vos;

public class AddCartMuTiVarient {
	/**
	 * Ids, prices, stock figures and quantity limits are kept as text. A caller doing arithmetic
	 * must parse them first and handle null, which every String field here holds until it is set.
	 */
	private String MagnetoID;
	private String ChildID;
	private String JSONRequestColor;
	private String StockStatus;
	private String QtIncrement;
	private String AttributeString;
	private String Discount;
	private String str_Quantity;
	private  String  UnitPrice;
	/**
	 * Piece and Sets are the only int fields, so they read 0 rather than null when never set.
	 */
	private int  Piece;
	private  String SpecialPrice;
	private  String EachPrice;
	/**
	 * Kept as an unparsed string like JSONRequestColor; nothing in this class reads or checks its
	 * contents.
	 */
	private String JsonResquestSize;
	private  String PackageDetails;
	private  String ImageURL;
	private String oil_MRP;
	private String oil_WSP;
	private int Sets;
	private String AvailableStock;
	private String MinQty;
	private  String MaxQty;


	public String getAttributeString() {
		return AttributeString;
	}
	public String getAvailableStock() {
		return AvailableStock;
	}
	public String getChildID() {
		return ChildID;
	}
	public String getDiscount() {
		return Discount;
	}

	public String getEachPrice() {
		return EachPrice;
	}
	public String getImageURL() {
		return ImageURL;
	}
	public String getJSONRequestColor() {
		return JSONRequestColor;
	}

	public String getJsonResquestSize() {
		return JsonResquestSize;
	}

	public String getMagnetoID() {
		return MagnetoID;
	}
	public String getMaxQty() {
		return MaxQty;
	}
	public String getMinQty() {
		return MinQty;
	}
	public String getOil_MRP() {
		return oil_MRP;
	}
	public String getOil_WSP() {
		return oil_WSP;
	}

	public String getPackageDetails() {
		return PackageDetails;
	}
	public int getPiece() {
		return Piece;
	}
	public String getQtIncrement() {
		return QtIncrement;
	}
	public int getSets() {
		return Sets;
	}
	public String getSpecialPrice() {
		return SpecialPrice;
	}
	public String getStockStatus() {
		return StockStatus;
	}

	public String getStr_Quantity() {
		return str_Quantity;
	}
	public String getUnitPrice() {
		return UnitPrice;
	}
	public void setAttributeString(String attributeString) {
		AttributeString = attributeString;
	}
	public void setAvailableStock(String availableStock) {
		AvailableStock = availableStock;
	}

	public void setChildID(String childID) {
		ChildID = childID;
	}
	public void setDiscount(String discount) {
		Discount = discount;
	}

	public void setEachPrice(String eachPrice) {
		EachPrice = eachPrice;
	}
	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}

	public void setJSONRequestColor(String jSONRequestColor) {
		JSONRequestColor = jSONRequestColor;
	}

	public void setJsonResquestSize(String jsonResquestSize) {
		JsonResquestSize = jsonResquestSize;
	}

	public void setMagnetoID(String magnetoID) {
		MagnetoID = magnetoID;
	}
	public void setMaxQty(String maxQty) {
		MaxQty = maxQty;
	}
	public void setMinQty(String minQty) {
		MinQty = minQty;
	}

	/**
	 * The this. prefix is needed here, in setOil_WSP and in setStr_Quantity because each parameter
	 * has the same name as its field. Without it the assignment would change only the parameter.
	 */
	public void setOil_MRP(String oil_MRP) {
		this.oil_MRP = oil_MRP;
	}
	public void setOil_WSP(String oil_WSP) {
		this.oil_WSP = oil_WSP;
	}

	public void setPackageDetails(String packageDetails) {
		PackageDetails = packageDetails;
	}
	public void setPiece(int piece) {
		Piece = piece;
	}

	public void setQtIncrement(String qtIncrement) {
		QtIncrement = qtIncrement;
	}

	public void setSets(int sets) {
		Sets = sets;
	}

	public void setSpecialPrice(String specialPrice) {
		SpecialPrice = specialPrice;
	}
	public void setStockStatus(String stockStatus) {
		StockStatus = stockStatus;
	}
	public void setStr_Quantity(String str_Quantity) {
		this.str_Quantity = str_Quantity;
	}
	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
}
