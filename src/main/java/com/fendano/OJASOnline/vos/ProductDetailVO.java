/*
 * Holds one product's detail-page data in plain fields with getters and setters, and turns that
 * data into JSON for cart requests. generateCartJson or updateCartJson builds a single product
 * object, and each call replaces the shared productsArray with a fresh array holding only that
 * object. generateFinalObject then puts productsArray under "products" in the shared dataObject
 * and wraps it as "data" in a new root, so a builder must run first or the products array is the
 * empty one the constructor made. setTypeId keeps isConfigurable in step with typeId. For some
 * product types the builder also pulls the current selection from static methods on
 * FragmentProductDetails.
 */
package com.fendano.OJASOnline.vos;

import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.views.FragmentProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @category This class contains data of Detail page.
 * 
 */
public class ProductDetailVO {
	private boolean isEachAvailable;
	private boolean isInCart;
	private boolean isInOrderList;
	private String weight;
	private String url;
	boolean isFilterApplied;
	private int time_stamp;
	private int rowid;
	private String seller_id;
	private String uid;
	private String upcNumber;
	/**
	 * Defaults to false. generateCartJson writes the literal "1" for "status" instead of this
	 * value.
	 */
	private boolean status = false;
	private String msg;
	private String productId;
	/**
	 * Always sent as text by generateCartJson, so 0 goes out as "0.0". eachPrice is handled
	 * differently: a zero there becomes an empty string.
	 */
	private double specialPrice;
	/**
	 * generateCartJson sends 0.0 as "" under "price", and any other value as its String.valueOf
	 * text, for example 12.5 as "12.5".
	 */
	private double eachPrice;
	private double mainEachprice;
	private double mainSpecialPrice;
	private String cashondelivery;
	private String pickupCod;
	/**
	 * Also read and written through getSmallImageUrl and setSmallImageUrl. generateCartJson uses
	 * it as the image for non-configurable products and as the fallback when no package image is
	 * found.
	 */
	private String image;
	private String imageMain;
	/**
	 * Image that generateCartJson sends for configurable products whose Varient_Direct is not "0".
	 */
	private String setPackageImageURL;
	public String main_title = "";
	/**
	 * generateCartJson compares this case-insensitively with CONFIGURABLE. It must be non-null
	 * there, or the exception ends the build with a partly filled object.
	 */
	private String productHomeType;
	/**
	 * Public and writable, but setTypeId recomputes it, so a direct write only lasts until the
	 * next setTypeId call.
	 */
	public boolean isConfigurable;
	private boolean isUpdate = false;
	private String restock_date;
	private String return_days;
	private String product_returnable;
	/**
	 * generateCartJson sends a discount of exactly 0.0 as "" and any other value as text, for
	 * example 5.0 as "5.0".
	 */
	private double discount;
	private double minimumPrice;
	private double maximumPrice;
	private String str_MaxQtyError;
	private String str_MinQtyError;
	private String str_ProductCartQty;
	private String str_ProductMaxQty;
	private String str_ProductMinQty;
	private String total_count;
	private String qtyIncrement;
	private String sku;
	/**
	 * One of the two fields equals compares. generateCartJson sends it as "uniqueid".
	 */
	private String magentoId;
	private String supplierId;
	/**
	 * Set only through setTypeId, which also derives isConfigurable. generateCartJson compares it
	 * with the literal "simple" and needs it non-null.
	 */
	private String typeId;
	/**
	 * generateCartJson sends 0 as "" under "available_stock" and any other count as text.
	 */
	int availableStock;
	private double srp;
	private String stockStatus;
	private String shortdescription;
	private String description;
	private String productPickuponly;
	/**
	 * Compared with Tags.SIMPLE_CUSTOM_TYPE to decide whether the option strings and the
	 * single-selection custom option go into the cart object.
	 */
	private String productdetailtype;
	/**
	 * Sent as "attribute_string", and optionStringID as "attributeid_string", only for simple
	 * products whose detail type is SIMPLE_CUSTOM_TYPE.
	 */
	private String optionstring;
	private String optionStringID;
	/**
	 * Searched by generateCartJson for the entry whose unique ID matches selectedPakageId. It must
	 * be non-null whenever that ID is non-empty.
	 */
	private ArrayList<PackageVO> packageList;
	private String totalcount;
	private String currency;
	/**
	 * Sent as "itemid" by updateCartJson.
	 */
	private String itemId;// itemID for cart
	/**
	 * Matched case-insensitively against PackageVO.getUniqueID(). A null or empty value means no
	 * package is selected.
	 */
	private String selectedPakageId;
	private double selectedPackagePrice;
	private String selectedPackageString = "";
	private String itemJson;
	private String categoryId;
	private String total_reviews;
	private String total_rating;
	private String avg_rating; // avg Rating of product
	private String PickuponlyMsg;
	private String NoPaymentMsg;
	private ArrayList<ProductCategoryVO> categoryVOs;
	private String categoryName;
	/**
	 * Sent with oilWSP as "var_ois_special_code_2" and "_3" through String.valueOf, so a null
	 * field goes out as the text "null".
	 */
	private String oilMRP;
	private String oilWSP;
	private String product_pickuponly;
	private String expiration_date;
	private ArrayList<CoupanVO> coupanVOArrayList;
	private String cart_status;
	private String cart_msg;
	private String prd_OutofStock;
	private ArrayList<StoreCategoryVO> relatedItemList;
	private ArrayList<ProductTagVO> productTagVOS;
	private String productDetailsJson;
	private JSONArray LabelArray;
	private ArrayList<SortTypeVO> sortTypeVOs;
	private String is_in_wishlist;
	private String product_return_days;
	/**
	 * Starts as an empty list, not null, so addAttribute and the attribute loop in
	 * generateCartJson work without a setter call.
	 */
	private ArrayList<AttributeVO> attributeList = new ArrayList<AttributeVO>(0);
	private ArrayList<OptionVO> optionVOArrayList = new ArrayList<OptionVO>(0);
	private ArrayList<SubAttributeVO> subAttributeVOS;
	private ArrayList<VariantCategoryVO> variantCategoryVOS;
	HashSet<ProductCategoryVO> productCategorySet;
	private ArrayList<VariantCategoryVO> subvariantCategoryVOS;
	private ArrayList<FormURLVO> formURLList;
	private ArrayList<String> imageUrls;
	private ArrayList<String> videoUrls;
	/**
	 * Starts empty. It is separate from subAttributesMap, which stays null until
	 * setSubAttributesMap runs.
	 */
	private HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap = new HashMap<String, ArrayList<SubAttributeVO>>(
			0);
	HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap;
	private String attribute_string;
	/**
	 * When this equals "0" (ignoring case), generateCartJson builds attributes from the selected
	 * package and takes the image from FragmentProductDetails. Any other value uses JSONCOlor,
	 * JSONSize, ChildID and attribute_string as stored. It must be non-null for configurable
	 * products and for every cart build.
	 */
	private String Varient_Direct;
	/**
	 * Sent as "child_id" only when Varient_Direct is not "0".
	 */
	private String ChildID;
	private String packageDetails;
	private String optionId;
	private String optionDetails;
	private String customOptionId;
	private String customOptionDetails;
	private String CartSRPPrice;
	private String minimumQty;
	private String maximumQty;
	private ArrayList<FilterTypeVO> filterTypeVOs;
	/**
	 * Sent as String.valueOf of the double, so 0 becomes "0.0".
	 */
	private double custonoptionPrice;
	ArrayList<StoreProduct> storeProductList;
	public String attributeLableJSON;
	public String attributeOptionJSON;
	/**
	 * JSONCOlor and JSONSize become the two elements of the "attributes" array when Varient_Direct
	 * is not "0". A null value is still put as an array slot.
	 */
	private String JSONCOlor;
	private String JSONSize;
	private String AttributeID;
	private ArrayList<CustomOptionVO> customOptionList;
	/**
	 * This string, not the srp double, is what generateCartJson sends under "srp".
	 */
	private String ProductDetails_MainUnitPrice;
	private String AttributeColorID;
	private int cartQuantity;
	/**
	 * Sent as "qty": as text by generateCartJson and as a number by updateCartJson. cartQuantity
	 * is not part of either object.
	 */
	private int selectedQuantity;
	private String CustomAttStock;
	private double groupPrice;
	private String maxPrice;
	private String minPrice;
	private String unitPrice;
	/**
	 * Sent as "var_ois_special_code_1" through String.valueOf, so null becomes the text "null".
	 */
	private String setPieces;
	private String setPieceCalculation;
	String customAttributeStock;
	private String product_name;
	/**
	 * Sent as "tax_rate" as stored.
	 */
	private String TaxRate;


	/**
	 * rootObject, dataObject and productsArray are shared by the builders. productsArray is
	 * replaced on each build, dataObject is reused, and rootObject is rebuilt by
	 * generateFinalObject.
	 */
	JSONObject rootObject;
	JSONObject dataObject;
	JSONArray productsArray;

	/**
	 * JSONObject.put declares a checked JSONException in org.json, so the setup sits in a try. The
	 * result is an empty product list and a root that holds the empty data object.
	 */
	public ProductDetailVO() {
		try {
			rootObject = new JSONObject();
			dataObject = new JSONObject();
			rootObject.put("data", dataObject);
			productsArray = new JSONArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Appends to whatever list attributeList currently refers to. Adding order is the order in
	 * which generateCartJson writes attribute entries and joins their titles.
	 */
	public void addAttribute(AttributeVO a){
		attributeList.add(a);
	}

	@Override
	public boolean equals(Object o) {
		// Same reference short-circuits. A null or a different runtime class is never equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ProductDetailVO that = (ProductDetailVO) o;
		// Equality rests on sku and magentoId only, and both must be non-null on this object
		// because equals is called on them directly.
		return sku.equals(that.sku) && magentoId.equals(that.magentoId);
	}

	@Override
	public int hashCode() {
		// Combines sku, productId and supplierId with the usual 31 multiplier. A null field counts
		// as 0, for example sku "A", productId null, supplierId null gives 31*31*"A".hashCode().
		int result = sku != null ? sku.hashCode() : 0;
		result = 31 * result + (productId != null ? productId.hashCode() : 0);
		result = 31 * result + (supplierId != null ? supplierId.hashCode() : 0);
		return result;
	}

	/**
	 * Builds one cart-add product object from the fields and the current FragmentProductDetails
	 * selection, and leaves it as the only element of productsArray. The whole body is in one try:
	 * a failure, such as a null typeId or Varient_Direct, stops filling keys, skips the
	 * productsArray.put, and still returns the partly built object.
	 */
	public JSONObject generateCartJson(){
		JSONObject jsonObject = new JSONObject();
		// Dropping earlier products means generateFinalObject only ever sends the product from the
		// latest build.
		productsArray = new JSONArray();


		try {
			jsonObject.put("qty_increment",this.getQtyIncrement());
			jsonObject.put("typeid",this.getTypeId());
			jsonObject.put("product_home_type",this.getProductHomeType());
			jsonObject.put("name",this.getProduct_name());
			jsonObject.put("product_pickuponly",this.getProductPickuponly());
			jsonObject.put("pickup_cod",this.getPickupCod());
			jsonObject.put("cash_on_delivery",this.getCashondelivery());
			jsonObject.put("tax_rate",this.getTaxRate());

			// Zero means no discount and is sent as an empty string.
			if(this.getDiscount() == 0.0)
				jsonObject.put("discount", "");
			else
				jsonObject.put("discount",String.valueOf(this.getDiscount()));

			jsonObject.put("minimum_quantity",this.getMinimumQty());
			jsonObject.put("maximum_quantity",this.getMaximumQty());
			jsonObject.put("sku",this.getSku());
			// Quantity goes out as text here, for example 3 becomes "3".
			jsonObject.put("qty",String.valueOf(this.getSelectedQuantity()));
			// String.valueOf on a String reference resolves to the Object overload, which turns
			// null into "null" instead of throwing.
			jsonObject.put("var_ois_special_code_1",String.valueOf(this.getSetPieces()));
			jsonObject.put("var_ois_special_code_2",String.valueOf(this.getOilMRP()));
			jsonObject.put("var_ois_special_code_3",String.valueOf(this.getOilWSP()));

			// A zero price is sent as an empty string.
			if(this.getEachPrice() == 0.0)
				jsonObject.put("price", "");
			else
				jsonObject.put("price",String.valueOf(this.getEachPrice()));

			jsonObject.put("specialprice",String.valueOf(this.getSpecialPrice()));

			// Non-configurable products always send the stored image. Configurable ones pick
			// between the package image and the variant image according to Varient_Direct.
			if(!this.getProductHomeType().equalsIgnoreCase(ProductDetailVO.CONFIGURABLE)) {
				// Image Tag
				jsonObject.put("image",this.getImage());
			} else {
				// Image Tag
				if(this.getVarient_Direct().equalsIgnoreCase("0")) {
					// Stores the result in the packageImage field, so the value from the latest
					// build stays on the object afterwards.
					packageImage = FragmentProductDetails.packageFirstImage();
					Utility.debugger("jvs add cart packageImage...."+packageImage);
					// Uses the package image when FragmentProductDetails returns a non-empty one,
					// and otherwise falls back to the stored image. A null return would throw here
					// and end the build.
					if(!packageImage.equalsIgnoreCase("")) {
						jsonObject.put("image",packageImage);
					}else {
						jsonObject.put("image",this.getImage());
					}

				} else {
					// Variant products whose Varient_Direct is not "0" send the separately stored
					// package image URL.
					jsonObject.put("image",this.getSetPackageImageURL());
				}
			}

			// An out-of-stock count of 0 is sent as "".
			if(this.getAvailableStock()==0)
				jsonObject.put("available_stock","");
			else
				jsonObject.put("available_stock",String.valueOf(this.getAvailableStock()));

			// The "srp" key carries ProductDetails_MainUnitPrice, not the srp double field.
			jsonObject.put("srp",this.getProductDetails_MainUnitPrice());
			jsonObject.put("uniqueid",this.getMagentoId());
			jsonObject.put("upc",this.getUpcNumber());
			// Status and message are fixed values, whatever the status and msg fields hold.
			jsonObject.put("status","1");
			jsonObject.put("msg","");
			jsonObject.put("productid",this.getProductId());
			// The seller comes from Tags.SUPPLIER_ID, not from the seller_id or supplierId fields.
			jsonObject.put("seller_id",Tags.SUPPLIER_ID);
			jsonObject.put("product_detail_type",this.getProductdetailtype());
			jsonObject.put("custom_option_price",String.valueOf(this.getCustonoptionPrice()));
			jsonObject.put("product_detail_type",this.getProductdetailtype());

			// For simple products "attributes" is set to an empty array first, but both
			// Varient_Direct branches below replace it. The attribute_string set here survives
			// only if neither branch overwrites it.
			if(this.getTypeId().equalsIgnoreCase("simple")) {
				jsonObject.put("attributes",new JSONArray());
				// Only the simple custom type carries the chosen option text and its IDs.
				if(this.getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {
					jsonObject.put("attribute_string", this.getOptionstring());
					jsonObject.put("attributeid_string", this.getOptionStringID());
					Utility.debugger("jvs detail vo...."+this.getOptionstring());
					Utility.debugger("jvs detail vo id...."+this.getOptionStringID());
				}else{
					jsonObject.put("attribute_string", "");
				}

			}

			// For SIMPLE_CUSTOM_TYPE the selected custom option is read from
			// FragmentProductDetails. Every other type gets an empty array.
			if(this.getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {
				jsonObject.put("custom_option",FragmentProductDetails.customOptionSingleSelection());
			} else {
				jsonObject.put("custom_option",new JSONArray());
			}

			// find the selected package, then collect its attributes

			JSONArray attributeArray = new JSONArray();
			// Stays null when no package ID is set or no unique ID matches, and the attribute loop
			// then skips every attribute.
			PackageVO selectedPackage = null;
			if(selectedPakageId!=null && !selectedPakageId.equalsIgnoreCase("")){
				// The loop does not stop at the first match, so if several packages share the ID,
				// the last one wins.
				for(PackageVO packageVO : packageList){
					if(packageVO.getUniqueID().equalsIgnoreCase(selectedPakageId)){
						selectedPackage = packageVO;
					}
				}
			}

			// Case "0" maps each attribute to the selected package's value. Any other value takes
			// the color, size, child ID and attribute string stored on this object.
			if(this.getVarient_Direct().equalsIgnoreCase("0")) {

				String attributeString = "";
				for (AttributeVO a : getAttributeList()) {
					// Each attribute has its own try, so a missing package or key skips only that
					// attribute. No entry or title is added for it, and the loop goes on with the
					// next.
					try {
						JSONObject attObject = new JSONObject();
						attObject.put("attribute_id", a.getId());
						// The value ID comes from the package's attribute map, keyed by the
						// attribute's key, and is sent with the attribute's own ID.
						attObject.put("value", selectedPackage.getAttributeMap().get(a.getKey()).getId());

						// Rewritten with the same package ID on every successful attribute, and
						// never set if all of them fail.
						jsonObject.put("child_id",selectedPackage.getUniqueID());
						attributeArray.put(attObject);
						// Titles are joined with a trailing " - " after each one, for example "Red
						// - Large - ".
						attributeString += selectedPackage.getAttributeMap().get(a.getKey()).getTitle()+" - ";
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				Utility.debugger("jvs attribute String before..."+attributeString);
				// When no attribute succeeded, the string stays empty and the attribute_string key
				// is left as the simple branch set it, or absent.
				if(!attributeString.equalsIgnoreCase("")) {
					// The cut point is the untrimmed length minus 2. "Red - Large - " has 14 chars
					// and trims to "Red - Large -" (13), which is then cut at 12 to "Red - Large
					// ".
					attributeString = attributeString.trim().substring(0, attributeString.length() - 2);
					Utility.debugger("jvs attribute String after....."+attributeString);
					jsonObject.put("attribute_string",attributeString);
				}


				// Replaces any earlier "attributes" with the entries built above, which may be an
				// empty array.
				jsonObject.put("attributes",attributeArray);
			}else{
				// Color and size go in as a two-element array in that order.
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(this.getJSONCOlor());
				jsonArray.put(this.getJSONSize());

				jsonObject.put("attributes",jsonArray);

				jsonObject.put("child_id",this.getChildID());
				jsonObject.put("attribute_string",this.getAttribute_string());
			}

			// Reached only if no exception was thrown above, so a failed build leaves
			// productsArray empty.
			productsArray.put(jsonObject);

		}catch (Exception e){
			e.printStackTrace();
		}

		// The object is returned whether or not the build finished.
		return jsonObject;
	}

	/**
	 * Wraps the latest productsArray as {"data":{"products":[...]}}. Call it after
	 * generateCartJson or updateCartJson.
	 */
	public JSONObject generateFinalObject(){

		try {
			// dataObject is the same instance across calls, so this put replaces the "products"
			// from any earlier call.
			dataObject.put("products",productsArray);
			// A new root is made on every call, so a root returned earlier still points to the
			// same shared dataObject.
			rootObject = new JSONObject();
			rootObject.put("data",dataObject);
		}catch (Exception e){
			e.printStackTrace();
		}

		return rootObject;
	}



	/**
	 * Builds the smaller object for a cart update, keyed by product ID and cart item ID. Like
	 * generateCartJson, it makes this object the only element of productsArray for
	 * generateFinalObject.
	 */
	public JSONObject updateCartJson(){
		JSONObject jsonObject = new JSONObject();
		productsArray = new JSONArray();
		try {
			jsonObject.put("productid",this.getProductId());
			// Unlike generateCartJson, quantity is put as a number, not as text.
			jsonObject.put("qty",this.getSelectedQuantity());
			jsonObject.put("itemid",this.getItemId());

			productsArray.put(jsonObject);
		}catch (Exception e){
			Utility.debugger("cart: updateCartJson error ");
			e.printStackTrace();
		}

		return jsonObject;
	}

	public String getAttributeColorID() {
		return AttributeColorID;
	}

	public String getAttributeID() {
		return AttributeID;
	}

	public String getAttributeLableJSON() {
		return attributeLableJSON;
	}

	/**
	 * Returns the held list itself, so changes made by callers show up in later cart builds.
	 */
	public ArrayList<AttributeVO> getAttributeList() {
		return attributeList;
	}

	public String getAttributeOptionJSON() {
		return attributeOptionJSON;
	}

	public String getAttribute_string() {
		return attribute_string;
	}

	public int getAvailableStock() {
		return availableStock;
	}

	public String getAvg_rating() {
		return avg_rating;
	}

	public int getCartQuantity() {
		return cartQuantity;
	}

	public String getCartSRPPrice() {
		return CartSRPPrice;
	}

	public String getCart_msg() {
		return cart_msg;
	}

	public String getCart_status() {
		return cart_status;
	}

	public String getCashondelivery() {
		return cashondelivery;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public ArrayList<ProductCategoryVO> getCategoryVOs() {
		return categoryVOs;
	}

	public String getChildID() {
		return ChildID;
	}

	public ArrayList<CoupanVO> getCoupanVOArrayList() {
		return coupanVOArrayList;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomAttStock() {
		return CustomAttStock;
	}

	public String getCustomAttributeStock() {
		return customAttributeStock;
	}

	public String getCustomOptionDetails() {
		return customOptionDetails;
	}

	public String getCustomOptionId() {
		return customOptionId;
	}

	public ArrayList<CustomOptionVO> getCustomOptionList() {
		return customOptionList;
	}

	public double getCustonoptionPrice() {
		return custonoptionPrice;
	}

	public String getDescription() {
		return description;
	}

	public double getDiscount() {
		return discount;
	}

	public double getEachPrice() {
		return eachPrice;
	}

	public String getExpiration_date() {
		return expiration_date;
	}

	public ArrayList<FilterTypeVO> getFilterTypeVOs() {
		return filterTypeVOs;
	}

	public ArrayList<FormURLVO> getFormURLList() {
		return formURLList;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public String getImage() {
		return image;
	}

	public String getImageMain() {
		return imageMain;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public String getIs_in_wishlist() {
		return is_in_wishlist;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemJson() {
		return itemJson;
	}

	public String getJSONCOlor() {
		return JSONCOlor;
	}

	public String getJSONSize() {
		return JSONSize;
	}

	public JSONArray getLabelArray() {
		return LabelArray;
	}

	public String getMagentoId() {
		return magentoId;
	}


	public double getMainEachprice() {
		return mainEachprice;
	}

	public double getMainSpecialPrice() {
		return mainSpecialPrice;
	}

	public String getMain_title() {
		return main_title;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public double getMaximumPrice() {
		return maximumPrice;
	}

	public String getMaximumQty() {
		return maximumQty;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public double getMinimumPrice() {
		return minimumPrice;
	}

	public String getMinimumQty() {
		return minimumQty;
	}

	public String getMsg() {
		return msg;
	}

	public String getNoPaymentMsg() {
		return NoPaymentMsg;
	}

	public String getOilMRP() {
		return oilMRP;
	}

	public String getOilWSP() {
		return oilWSP;
	}

	public String getOptionDetails() {
		return optionDetails;
	}

	public String getOptionId() {
		return optionId;
	}

	public String getOptionStringID() {
		return optionStringID;
	}

	public ArrayList<OptionVO> getOptionVOArrayList() {
		return optionVOArrayList;
	}

	public String getOptionstring() {
		return optionstring;
	}

	public String getPackageDetails() {
		return packageDetails;
	}

	public ArrayList<PackageVO> getPackageList() {
		return packageList;
	}

	public String getPickupCod() {
		return pickupCod;
	}

	public String getPickuponlyMsg() {
		return PickuponlyMsg;
	}

	public String getPrd_OutofStock() {
		return prd_OutofStock;
	}

	/**
	 * Backed by the productCategorySet field. It is separate from categoryVOs.
	 */
	public HashSet<ProductCategoryVO> getProductCategoryVOs() {
		return productCategorySet;
	}

	public String getProductDetailsJson() {
		return productDetailsJson;
	}

	public String getProductDetails_MainUnitPrice() {
		return ProductDetails_MainUnitPrice;
	}

	public String getProductHomeType() {
		return productHomeType;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductPickuponly() {
		return productPickuponly;
	}

	public ArrayList<ProductTagVO> getProductTagVOS() {
		return productTagVOS;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_pickuponly() {
		return product_pickuponly;
	}

	public String getProduct_return_days() {
		return product_return_days;
	}

	public String getProduct_returnable() {
		return product_returnable;
	}

	public String getProductdetailtype() {
		return productdetailtype;
	}

	public String getQtyIncrement() {
		return qtyIncrement;
	}

	public ArrayList<StoreCategoryVO> getRelatedItemList() {
		return relatedItemList;
	}

	public String getRestock_date() {
		return restock_date;
	}

	public String getReturn_days() {
		return return_days;
	}

	public int getRowid() {
		return rowid;
	}

	public double getSelectedPackagePrice() {
		return selectedPackagePrice;
	}

	public String getSelectedPackageString() {
		return selectedPackageString;
	}

	public String getSelectedPakageId() {
		return selectedPakageId;
	}

	public int getSelectedQuantity() {
		return selectedQuantity;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public String getSetPackageImageURL() {
		return setPackageImageURL;
	}

	public String getSetPieceCalculation() {
		return setPieceCalculation;
	}

	public String getSetPieces() {
		return setPieces;
	}

	public String getShortdescription() {
		return shortdescription;
	}

	public String getSku() {
		return sku;
	}

	/**
	 * Same field as getImage. The small image and the main cart image are one value.
	 */
	public String getSmallImageUrl(){
		return image;
	}

	public ArrayList<SortTypeVO> getSortTypeVOs() {
		return sortTypeVOs;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public double getSrp() {
		return srp;
	}

	/**
	 * Null until setSubAttributesMap is called. Unlike subAttributeVOHashMap, it has no initial
	 * value.
	 */
	public HashMap<String, HashMap<String, SubAttributeVO>> getSubAttributesMap(){
		return subAttributesMap;
	}

	public String getStockStatus() {
		return stockStatus;
	}

	public ArrayList<StoreProduct> getStoreProductList() {
		return storeProductList;
	}

	public String getStr_MaxQtyError() {
		return str_MaxQtyError;
	}

	public String getStr_MinQtyError() {
		return str_MinQtyError;
	}

	public String getStr_ProductCartQty() {
		return str_ProductCartQty;
	}

	public String getStr_ProductMaxQty() {
		return str_ProductMaxQty;
	}

	public String getStr_ProductMinQty() {
		return str_ProductMinQty;
	}

	public HashMap<String, ArrayList<SubAttributeVO>> getSubAttributeVOHashMap() {
		return subAttributeVOHashMap;
	}

	public ArrayList<SubAttributeVO> getSubAttributeVOS() {
		return subAttributeVOS;
	}

	public ArrayList<VariantCategoryVO> getSubvariantCategoryVOS() {
		return subvariantCategoryVOS;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public String getTaxRate() {
		return TaxRate;
	}

	public int getTime_stamp() {
		return time_stamp;
	}

	public String getTotal_count() {
		return total_count;
	}

	public String getTotal_rating() {
		return total_rating;
	}

	public String getTotal_reviews() {
		return total_reviews;
	}

	public String getTotalcount() {
		return totalcount;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getUid() {
		return uid;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public String getUpcNumber() {
		return upcNumber;
	}

	public String getUrl() {
		return url;
	}

	public ArrayList<VariantCategoryVO> getVariantCategoryVOS() {
		return variantCategoryVOS;
	}

	public String getVarient_Direct() {
		return Varient_Direct;
	}

	public ArrayList<String> getVideoUrls() {
		return videoUrls;
	}

	public String getWeight() {
		return weight;
	}

	/**
	 * Reflects the latest setTypeId or setIsConfigurable call, whichever ran last.
	 */
	public boolean isConfigurable() {
		return isConfigurable;
	}

	public boolean isEachAvailable() {
		return isEachAvailable;
	}

	public boolean isFilterApplied() {
		return isFilterApplied;
	}

	public boolean isInCart() {
		return isInCart;
	}

	public boolean isInOrderList() {
		return isInOrderList;
	}

	public boolean isStatus() {
		return status;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setAttributeColorID(String attributeColorID) {
		AttributeColorID = attributeColorID;
	}

	public void setAttributeID(String attributeID) {
		AttributeID = attributeID;
	}

	public void setAttributeLableJSON(String attributeLableJSON) {
		this.attributeLableJSON = attributeLableJSON;
	}

	/**
	 * Replaces the list that addAttribute appends to. Passing null makes later addAttribute calls
	 * throw.
	 */
	public void setAttributeList(ArrayList<AttributeVO> attributeList) {
		this.attributeList = attributeList;
	}

	public void setAttributeOptionJSON(String attributeOptionJSON) {
		this.attributeOptionJSON = attributeOptionJSON;
	}

	public void setAttribute_string(String attribute_string) {
		this.attribute_string = attribute_string;
	}

	public void setAvailableStock(int availableStock) {
		this.availableStock = availableStock;
	}

	public void setAvg_rating(String avg_rating) {
		this.avg_rating = avg_rating;
	}

	public void setCartQuantity(int cartQuantity) {
		this.cartQuantity = cartQuantity;
	}

	public void setCartSRPPrice(String cartSRPPrice) {
		CartSRPPrice = cartSRPPrice;
	}

	public void setCart_msg(String cart_msg) {
		this.cart_msg = cart_msg;
	}

	public void setCart_status(String cart_status) {
		this.cart_status = cart_status;
	}

	public void setCashondelivery(String cashondelivery) {
		this.cashondelivery = cashondelivery;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryVOs(ArrayList<ProductCategoryVO> categoryVOs) {
		this.categoryVOs = categoryVOs;
	}

	public void setChildID(String childID) {
		ChildID = childID;
	}

	public void setCoupanVOArrayList(ArrayList<CoupanVO> coupanVOArrayList) {
		this.coupanVOArrayList = coupanVOArrayList;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCustomAttStock(String customAttStock) {
		CustomAttStock = customAttStock;
	}

	public void setCustomAttributeStock(String customAttributeStock) {
		this.customAttributeStock = customAttributeStock;
	}

	public void setCustomOptionDetails(String customOptionDetails) {
		this.customOptionDetails = customOptionDetails;
	}

	public void setCustomOptionId(String customOptionId) {
		this.customOptionId = customOptionId;
	}

	public void setCustomOptionList(ArrayList<CustomOptionVO> customOptionList) {
		this.customOptionList = customOptionList;
	}

	public void setCustonoptionPrice(double custonoptionPrice) {
		this.custonoptionPrice = custonoptionPrice;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setEachPrice(double eachPrice) {
		this.eachPrice = eachPrice;
	}

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
		this.filterTypeVOs = filterTypeVOs;
	}

	public void setFormURLList(ArrayList<FormURLVO> formURLList) {
		this.formURLList = formURLList;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageMain(String imageMain) {
		this.imageMain = imageMain;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	/**
	 * A later setTypeId call overwrites this value.
	 */
	public void setIsConfigurable(boolean isConfigurable) {
		this.isConfigurable = isConfigurable;
	}

	public void setIsEachAvailable(boolean isEachAvailable) {
		this.isEachAvailable = isEachAvailable;
	}

	public void setIsFilterApplied(boolean isFilterApplied) {
		this.isFilterApplied = isFilterApplied;
	}

	public void setIsInCart(boolean isInCart) {
		this.isInCart = isInCart;
	}

	public void setIsInOrderList(boolean isInOrderList) {
		this.isInOrderList = isInOrderList;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void setIs_in_wishlist(String is_in_wishlist) {
		this.is_in_wishlist = is_in_wishlist;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemJson(String itemJson) {
		this.itemJson = itemJson;
	}

	public void setJSONCOlor(String jSONCOlor) {
		JSONCOlor = jSONCOlor;
	}

	public void setJSONSize(String jSONSize) {
		JSONSize = jSONSize;
	}

	public void setLabelArray(JSONArray labelArray) {
		LabelArray = labelArray;
	}

	public void setMagentoId(String magentoId) {
		this.magentoId = magentoId;
	}

	public void setMainEachprice(double mainEachprice) {
		this.mainEachprice = mainEachprice;
	}

	public void setMainSpecialPrice(double mainSpecialPrice) {
		this.mainSpecialPrice = mainSpecialPrice;
	}

	public void setMain_title(String main_title) {
		this.main_title = main_title;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMaximumPrice(double maximumPrice) {
		this.maximumPrice = maximumPrice;
	}

	public void setMaximumQty(String maximumQty) {
		this.maximumQty = maximumQty;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public void setMinimumPrice(double minimumPrice) {
		this.minimumPrice = minimumPrice;
	}

	public void setMinimumQty(String minimumQty) {
		this.minimumQty = minimumQty;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNoPaymentMsg(String noPaymentMsg) {
		NoPaymentMsg = noPaymentMsg;
	}

	public void setOilMRP(String oilMRP) {
		this.oilMRP = oilMRP;
	}

	public void setOilWSP(String oilWSP) {
		this.oilWSP = oilWSP;
	}

	public void setOptionDetails(String optionDetails) {
		this.optionDetails = optionDetails;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public void setOptionStringID(String optionStringID) {
		this.optionStringID = optionStringID;
	}

	public void setOptionVOArrayList(ArrayList<OptionVO> optionVOArrayList) {
		this.optionVOArrayList = optionVOArrayList;
	}

	public void setOptionstring(String optionstring) {
		this.optionstring = optionstring;
	}

	public void setPackageDetails(String packageDetails) {
		this.packageDetails = packageDetails;
	}

	/**
	 * Needed before generateCartJson whenever selectedPakageId is non-empty, since that lookup
	 * iterates this list.
	 */
	public void setPackageList(ArrayList<PackageVO> packageList) {
		this.packageList = packageList;
	}

	public void setPickupCod(String pickupCod) {
		this.pickupCod = pickupCod;
	}

	public void setPickuponlyMsg(String pickuponlyMsg) {
		PickuponlyMsg = pickuponlyMsg;
	}

	public void setPrd_OutofStock(String prd_OutofStock) {
		this.prd_OutofStock = prd_OutofStock;
	}

	public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
		this.productCategorySet = productCategoryVOs;
	}

	public void setProductDetailsJson(String productDetailsJson) {
		this.productDetailsJson = productDetailsJson;
	}

	public void setProductDetails_MainUnitPrice(String productDetails_MainUnitPrice) {
		ProductDetails_MainUnitPrice = productDetails_MainUnitPrice;
	}

	public void setProductHomeType(String productHomeType) {
		this.productHomeType = productHomeType;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductPickuponly(String productPickuponly) {
		this.productPickuponly = productPickuponly;
	}

	public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
		this.productTagVOS = productTagVOS;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_pickuponly(String product_pickuponly) {
		this.product_pickuponly = product_pickuponly;
	}

	public void setProduct_return_days(String product_return_days) {
		this.product_return_days = product_return_days;
	}

	public void setProduct_returnable(String product_returnable) {
		this.product_returnable = product_returnable;
	}

	public void setProductdetailtype(String productdetailtype) {
		this.productdetailtype = productdetailtype;
	}

	public void setQtyIncrement(String qtyIncrement) {
		this.qtyIncrement = qtyIncrement;
	}

	public void setRelatedItemList(ArrayList<StoreCategoryVO> relatedItemList) {
		this.relatedItemList = relatedItemList;
	}

	public void setRestock_date(String restock_date) {
		this.restock_date = restock_date;
	}

	public void setReturn_days(String return_days) {
		this.return_days = return_days;
	}

	public void setRowid(int rowid) {
		this.rowid = rowid;
	}

	public void setSelectedPackagePrice(double selectedPackagePrice) {
		this.selectedPackagePrice = selectedPackagePrice;
	}

	public void setSelectedPackageString(String selectedPackageString) {
		this.selectedPackageString = selectedPackageString;
	}

	/**
	 * Should equal some PackageVO unique ID, ignoring case, for the package-based attributes in
	 * generateCartJson to be filled.
	 */
	public void setSelectedPakageId(String selectedPakageId) {
		this.selectedPakageId = selectedPakageId;
	}

	public void setSelectedQuantity(int selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public void setSetPackageImageURL(String setPackageImageURL) {
		this.setPackageImageURL = setPackageImageURL;
	}

	public void setSetPieceCalculation(String setPieceCalculation) {
		this.setPieceCalculation = setPieceCalculation;
	}

	public void setSetPieces(String setPieces) {
		this.setPieces = setPieces;
	}

	public void setShortdescription(String shortdescription) {
		this.shortdescription = shortdescription;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * Writes the image field, so it replaces the value set by setImage.
	 */
	public void setSmallImageUrl(String smallImageUrl) {
		this.image = smallImageUrl;
	}

	public void setSortTypeVOs(ArrayList<SortTypeVO> sortTypeVOs) {
		this.sortTypeVOs = sortTypeVOs;
	}

	public void setSpecialPrice(double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public void setSrp(double srp) {
		this.srp = srp;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setSubAttributesMap(HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap){
		this.subAttributesMap = subAttributesMap;
	}

	public void setStockStatus(String stockStatus) {
		this.stockStatus = stockStatus;
	}

	public void setStoreProductList(ArrayList<StoreProduct> storeProductList) {
		this.storeProductList = storeProductList;
	}

	public void setStr_MaxQtyError(String str_MaxQtyError) {
		this.str_MaxQtyError = str_MaxQtyError;
	}

	public void setStr_MinQtyError(String str_MinQtyError) {
		this.str_MinQtyError = str_MinQtyError;
	}

	public void setStr_ProductCartQty(String str_ProductCartQty) {
		this.str_ProductCartQty = str_ProductCartQty;
	}

	public void setStr_ProductMaxQty(String str_ProductMaxQty) {
		this.str_ProductMaxQty = str_ProductMaxQty;
	}

	public void setStr_ProductMinQty(String str_ProductMinQty) {
		this.str_ProductMinQty = str_ProductMinQty;
	}

	public void setSubAttributeVOHashMap(HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap) {
		this.subAttributeVOHashMap = subAttributeVOHashMap;
	}

	public void setSubAttributeVOS(ArrayList<SubAttributeVO> subAttributeVOS) {
		this.subAttributeVOS = subAttributeVOS;
	}

	public void setSubvariantCategoryVOS(ArrayList<VariantCategoryVO> subvariantCategoryVOS) {
		this.subvariantCategoryVOS = subvariantCategoryVOS;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public void setTaxRate(String taxRate) {
		TaxRate = taxRate;
	}

	public void setTime_stamp(int time_stamp) {
		this.time_stamp = time_stamp;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public void setTotal_rating(String total_rating) {
		this.total_rating = total_rating;
	}

	public void setTotal_reviews(String total_reviews) {
		this.total_reviews = total_reviews;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}

	public void setTypeId(String typeId) {
		// Case-insensitive, so "Configurable" also sets isConfigurable to true. A null typeId
		// throws here before any field changes.
		if (typeId.equalsIgnoreCase(ProductDetailVO.CONFIGURABLE))
			setIsConfigurable(true);
		else
			setIsConfigurable(false);
		this.typeId = typeId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUpcNumber(String upcNumber) {
		this.upcNumber = upcNumber;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVariantCategoryVOS(ArrayList<VariantCategoryVO> variantCategoryVOS) {
		this.variantCategoryVOS = variantCategoryVOS;
	}

	/**
	 * "0" selects the package-based attribute and image path in generateCartJson.
	 */
	public void setVarient_Direct(String varient_Direct) {
		Varient_Direct = varient_Direct;
	}

	public void setVideoUrls(ArrayList<String> videoUrls) {
		this.videoUrls = videoUrls;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * Holds the package image fetched during the latest configurable cart build with
	 * Varient_Direct "0". It starts empty.
	 */
	private String packageImage = "";
	/**
	 * typeId and productHomeType are compared with this value, ignoring case.
	 */
	public static final String CONFIGURABLE = "configurable";
	/**
	 * Same text as the literal that generateCartJson compares typeId against for the
	 * simple-product branch.
	 */
	public static final String SIMPLE = "simple";
}
