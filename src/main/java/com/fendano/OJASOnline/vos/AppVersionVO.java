/*
 * Holds a settings record tied to a seller id and device type: version and update data, a base
 * URL, theme and company text, signup field switches each paired with a required switch, and many
 * feature flags. Every scalar is a String that is never parsed or checked here, so whoever reads
 * it decides what counts as on or off. Two lists, stores and image URLs, are held by reference.
 * Values arrive through the nine-argument constructor or through setters, and any field left unset
 * stays null.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class AppVersionVO {
	/**
	 * These fields have package access, so classes in the same package can read or write them
	 * directly, bypassing the accessors. Each signup value has a companion ending in Required or
	 * Require. The class keeps the pair independent, so setting one never changes the other.
	 */
	String
            versionId, sellerId, deviceType, deviceVersion, baseUrl, updateStatus, updateMessage, signupCustomerCode,
            signupCustomerCodeRequired, createdAt, companyName, appTheme, signupTelephone, signupTelephoneRequired,
            signupFax, signupFaxRequired, signupAgentName, signupAgentNameRequire, signupAgentMobileNo, signupAgentMobileNoRequire,
            signupWebsite, signupWebsiteRequired,
            signupCountry, signupCountryRequired, signupState, signupStateRequired, signupCity, signupCityRequired,
            signupPostcode, signupPostcodeRequired, signupShipping, signupShippingRequired, signupBilling,
            signupBillingRequired, signupBusinessType, signupBusinessTypeRequired, signupLanguage,
            signupLanguageRequired, signupGstname, signupGstnameRequired, signupPancardChoose, signupPancardChooseRequire,
            signupTaxid, signupTaxidRequired, appAutoLogout, showGstAllPages,
            resaleId, resaleCertificate, stableVersion, taxId, salesRepresentative, totalSavingCheckout, customBehaviour, showProductSpecification,
            showPriceDropNotify, zopimKey, zopimGuest,
            signupAddress1, signupAddress2, signupDistrict, signupGender, signupBirthDate;

	/**
	 * Stock_MinOrder, MainPrice_Text and WSPPrice_Text are private, unlike the package-access
	 * fields above, so only their getters and setters reach them. Like the rest, they hold text
	 * and start as null.
	 */
	private String Stock_MinOrder;
	private String MainPrice_Text;
	private String WSPPrice_Text;
	/**
	 * multiStores and imageUrls are stored and returned as the same list object and are never
	 * copied. Adding to a list a getter returned therefore also changes what this object holds.
	 */
	ArrayList<MultiStore> multiStores;
	private ArrayList<String> imageUrls;
	/**
	 * multoStore is a single string, separate from the multiStores list; setting one leaves the
	 * other unchanged.
	 */
	String multoStore;
	String multiStoreCountry;
	String shopify;
	String helpUs;
	String requredOrderCancel;
	String showMultipleCoupons;
	String hideCommentBox;
	String multilanguage;
	String disableWishlist;
	String enableLeftmenuBrands;
	String enableLeftmenuManufacturer;
	String showCategoryInProductListingPage;
	String sameAsBillingAddress;
	String loginWithOtp;
	/**
	 * showWspPrice and showWspPriceToggle are two separate values. getShowWSPPrice reads the first
	 * and getShow_WSP_PPRICE reads the second, so a caller must pick the accessor for the value it
	 * means.
	 */
	String showWspPrice;
	String showOrderReturnable;
	String showShareWithOtherOptions;
	String walletFeature;
	String skuname;
	String skuenable;
	String showDecimalFormat;
	String showCategoryImage;
	String showWspPriceToggle;
	String pullToRefresh;
	String signupflag;
	String enable_social_media;
	String groupId;
	String poweredby;
	String businessCard;
	String guestLogin;
	/**
	 * Stored as plain text; nothing here parses it as a date, so its format is whatever
	 * setWallet_WithdrawDate received.
	 */
	String walletWithdrawDate;
	/**
	 * Kept as text like the rest, so a caller comparing it with a wallet balance must parse it
	 * first, turning "500" into 500, and must handle null.
	 */
	String minWalletAmount;
	String sharePriceWithDiscount;
	String increaseGridviewCellSize;
	String hideChatBox_HomePage;
	String watsappChat;
	/**
	 * As a String, the number keeps leading zeros and a leading plus sign, which an int or long
	 * field would drop.
	 */
	String watsappChatNo;
	String enableBarcodeSearchPage;
	String showFashionMsgMultiple;
	String loadCategoryEveryTime;
	String redPriceHideOffer;
	String showZipCodeProductDetails;
	String pancard;
	String pancardRequire;
	String productDetails_Varient;
	String showSpinner_Varient;
	String showReferralCode;
	String webstorePopupEnabled;
	/**
	 * Each is a single string; if it carries a list or other structure, this class does not split
	 * or parse it.
	 */
	String registerExtraField;
	String requiredFieldSignup;

	/**
	 * Accessor names often differ from the fields they read: getApp_theme returns appTheme and
	 * getSeller_id returns sellerId. Any tool that derives property names from getters sees the
	 * accessor spelling, not the field name.
	 */
	public String getAppAutoLogout() {
		return appAutoLogout;
	}

	public String getApp_theme() {
		return appTheme;
	}

	/**
	 * Returns the stored list itself, or null if no list was ever set; no empty list is ever
	 * created here.
	 */
	public ArrayList<MultiStore> getArl_MultiStore() {

		return multiStores;
	}

	/**
	 * Null when the object came from the no-arg constructor and setBaseurl was never called; the
	 * nine-argument constructor fills it.
	 */
	public String getBaseurl() {
		return baseUrl;
	}

	public String getBusiness_card() {
		return businessCard;
	}

	public String getCompanyname() {
		return companyName;
	}

	public String getCreated_at() {
		return createdAt;
	}

	public String getDevice_type() {
		return deviceType;
	}


	public String getDevice_version() {
		return deviceVersion;
	}

	public String getDisable_wishlist() {
		return disableWishlist;
	}

	public String getEnableBarcodeSearchPage() {
		return enableBarcodeSearchPage;
	}

	public String getEnable_leftmenu_brands() {
		return enableLeftmenuBrands;
	}

	public String getEnable_leftmenu_manufacturer() {
		return enableLeftmenuManufacturer;
	}

	/**
	 * Returns enable_social_media, the only field declared with an underscore-style name; like the
	 * others, it is null until set.
	 */
	public String getEnable_social_media() {
		return enable_social_media;
	}

	public String getGroup_id() {
		return groupId;
	}

	/**
	 * Follows the same rule as getArl_MultiStore: the caller gets this object's own list rather
	 * than a copy, and null if the list is unset.
	 */
	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public String getIncreaseGridviewCellSize() {
		return increaseGridviewCellSize;
	}

	public String getGuest_login() {
		return guestLogin;
	}

	public String getHelpus() {
		return helpUs;
	}

	public String getHideChatBox_HomePage() {
		return hideChatBox_HomePage;
	}

	public String getHideCommentBox() {
		return hideCommentBox;
	}

	public String getLoadCategoryEveryTime() {
		return loadCategoryEveryTime;
	}

	public String getLogin_with_otp() {
		return loginWithOtp;
	}

	public String getMainPrice_Text() {
		return MainPrice_Text;
	}

	public String getMin_Wallet_Amount() {
		return minWalletAmount;
	}

	public String getMultiStoreCountry() {
		return multiStoreCountry;
	}

	public String getMultilanguage() {
		return multilanguage;
	}

	/**
	 * Reads the single multoStore string, not the multiStores list that getArl_MultiStore returns.
	 */
	public String getMultoStore() {
		return multoStore;
	}

	public String getPancard() {
		return pancard;
	}

	public String getPancardRequire() {
		return pancardRequire;
	}

	public String getPoweredby() {
		return poweredby;
	}

	public String getProductDetails_Varient() {
		return productDetails_Varient;
	}

	public String getPull_to_refresh() {
		return pullToRefresh;
	}

	public String getRedPriceHideOffer() {
		return redPriceHideOffer;
	}

	public String getRegisterExtraField() {
		return registerExtraField;
	}

	public String getRequiredFieldSignup() {
		return requiredFieldSignup;
	}

	public String getRequredOrderCancel() {
		return requredOrderCancel;
	}

	public String getResalecertificate() {
		return resaleCertificate;
	}

	public String getResaleid() {
		return resaleId;
	}

	public String getSalesrepresentative() {
		return salesRepresentative;
	}

	public String getSameAsBillingAddress() {
		return sameAsBillingAddress;
	}

	/**
	 * Filled by the nine-argument constructor or by setSeller_id; nothing else in this class uses
	 * it.
	 */
	public String getSeller_id() {
		return sellerId;
	}

	/**
	 * Returns sharePriceWithDiscount. Like the other switches it is plain text, so a caller tests
	 * it by comparing strings, not as a boolean.
	 */
	public String getShare_Price_With_Discount() {
		return sharePriceWithDiscount;
	}

	public String getShopify() {
		return shopify;
	}

	public String getShowCategoryImage() {
		return showCategoryImage;
	}

	public String getShowCategoryInProductListingPage() {
		return showCategoryInProductListingPage;
	}

	public String getShowFashionMsgMultiple() {
		return showFashionMsgMultiple;
	}

	public String getShowOrderReturnable() {
		return showOrderReturnable;
	}

	public String getShowSpinner_Varient() {
		return showSpinner_Varient;
	}


	/**
	 * Reads showWspPrice; the similar getShow_WSP_PPRICE below reads a different field.
	 */
	public String getShowWSPPrice() {
		return showWspPrice;
	}

	public String getShowZipCodeProductDetails() {
		return showZipCodeProductDetails;
	}

	/**
	 * Returns showGstAllPages under a differently spelled accessor, as many getters here do.
	 */
	public String getShow_GST_AllPages() {
		return showGstAllPages;
	}

	public String getShow_ShareWith_Other_Options() {
		return showShareWithOtherOptions;
	}

	/**
	 * Reads showWspPriceToggle; the value behind getShowWSPPrice is a separate field with its own
	 * setter.
	 */
	public String getShow_WSP_PPRICE() {
		return showWspPriceToggle;
	}

	public String getShow_multiple_coupons() {
		return showMultipleCoupons;
	}

	/**
	 * The accessor name differs from the field it reads: it returns showPriceDropNotify.
	 */
	public String getShow_nofity_price_drop() {
		return showPriceDropNotify;
	}

	public String getShow_product_specification() {
		return showProductSpecification;
	}

	public String getShow_referral_code() {
		return showReferralCode;
	}

	/**
	 * Returns showDecimalFormat. No number format is applied here; the class only stores the
	 * setting text.
	 */
	public String getShowdecimalformate() {
		return showDecimalFormat;
	}

	public String getSignupAgentMobileNo() {
		return signupAgentMobileNo;
	}

	public String getSignupAgentMobileNoRequire() {
		return signupAgentMobileNoRequire;
	}

	public String getSignupAgentName() {
		return signupAgentName;
	}

	public String getSignupAgentNameRequire() {
		return signupAgentNameRequire;
	}

	public String getSignupPancardChoose() {
		return signupPancardChoose;
	}

	public String getSignupPancardChooseRequire() {
		return signupPancardChooseRequire;
	}

	public String getSignup_address1() {
		return signupAddress1;
	}

	public String getSignup_address2() {
		return signupAddress2;
	}

	public String getSignup_billing() {
		return signupBilling;
	}

	public String getSignup_billing_required() {
		return signupBillingRequired;
	}

	public String getSignup_birth_date() {
		return signupBirthDate;
	}

	public String getSignup_business_type() {
		return signupBusinessType;
	}

	public String getSignup_business_type_required() {
		return signupBusinessTypeRequired;
	}

	/**
	 * Reads signupCity only. Whether that field is mandatory comes from getSignup_city_required, a
	 * separate value the class never derives from this one.
	 */
	public String getSignup_city() {
		return signupCity;
	}

	public String getSignup_city_required() {
		return signupCityRequired;
	}

	public String getSignup_country() {
		return signupCountry;
	}

	public String getSignup_country_required() {
		return signupCountryRequired;
	}

	public String getSignup_customer_code() {
		return signupCustomerCode;
	}

	public String getSignup_customer_code_required() {
		return signupCustomerCodeRequired;
	}

	public String getSignup_district() {
		return signupDistrict;
	}

	public String getSignup_fax() {
		return signupFax;
	}

	public String getSignup_fax_required() {
		return signupFaxRequired;
	}

	public String getSignup_gender() {
		return signupGender;
	}

	public String getSignup_gstname() {
		return signupGstname;
	}

	public String getSignup_gstname_required() {
		return signupGstnameRequired;
	}

	public String getSignup_language() {
		return signupLanguage;
	}

	public String getSignup_language_required() {
		return signupLanguageRequired;
	}

	public String getSignup_postcode() {
		return signupPostcode;
	}

	public String getSignup_postcode_required() {
		return signupPostcodeRequired;
	}

	public String getSignup_shipping() {
		return signupShipping;
	}

	public String getSignup_shipping_required() {
		return signupShippingRequired;
	}

	public String getSignup_state() {
		return signupState;
	}

	public String getSignup_state_required() {
		return signupStateRequired;
	}

	public String getSignup_taxid() {
		return signupTaxid;
	}

	public String getSignup_taxid_required() {
		return signupTaxidRequired;
	}

	public String getSignup_telephone() {
		return signupTelephone;
	}

	public String getSignup_telephone_required() {
		return signupTelephoneRequired;
	}

	public String getSignup_website() {
		return signupWebsite;
	}

	public String getSignup_website_required() {
		return signupWebsiteRequired;
	}

	public String getSignupflag() {
		return signupflag;
	}

	public String getSkuenable() {
		return skuenable;
	}

	public String getSkuname() {
		return skuname;
	}

	/**
	 * Returned as text. Comparing it with deviceVersion in String order would put "10" before "9",
	 * so a version check must parse the parts as numbers.
	 */
	public String getStable_version() {
		return stableVersion;
	}

	/**
	 * Reads the private Stock_MinOrder field. The value is text such as "5" and must be parsed
	 * before it is used as a quantity.
	 */
	public String getStock_MinOrder() {
		return Stock_MinOrder;
	}

	/**
	 * Accessor and field names differ: this returns customBehaviour, the field that
	 * setTamboli_Behaviour writes.
	 */
	public String getTamboli_Behaviour() {
		return customBehaviour;
	}

	public String getTax_id() {
		return taxId;
	}

	public String getTotalSavingCheckout() {
		return totalSavingCheckout;
	}

	public String getUpdate_message() {
		return updateMessage;
	}

	/**
	 * Set only by setUpdate_status or the nine-argument constructor. The text is returned as
	 * stored, with no comparison against deviceVersion or stableVersion here.
	 */
	public String getUpdate_status() {
		return updateStatus;
	}

	public String getVersion_id() {
		return versionId;
	}


	public String getWSPPrice_Text() {
		return WSPPrice_Text;
	}


	/**
	 * Returns walletWithdrawDate exactly as stored, with no date conversion.
	 */
	public String getWallet_WithdrawDate() {
		return walletWithdrawDate;
	}

	public String getWallet_feature() {
		return walletFeature;
	}

	public String getWatsappChat() {
		return watsappChat;
	}

	public String getWatsappChatNo() {
		return watsappChatNo;
	}

	public String getWebstore_popup_enabled() {
		return webstorePopupEnabled;
	}

	public String getZopimGuest() {
		return zopimGuest;
	}

	/**
	 * Returns zopimKey as stored. Like zopimGuest it stays null until its setter runs, since
	 * neither constructor assigns it.
	 */
	public String getZopimKey() {
		return zopimKey;
	}

	/**
	 * The setters below store the argument as given, with no null check, trimming or format check.
	 * Passing null returns a value to its unset state.
	 */
	public void setAppAutoLogout(String appAutoLogout) {
		this.appAutoLogout = appAutoLogout;
	}

	public void setApp_theme(String appTheme) {
		this.appTheme = appTheme;
	}

	/**
	 * Keeps the caller's list object, so later changes the caller makes to that list show up
	 * through getArl_MultiStore.
	 */
	public void setArl_MultiStore(ArrayList<MultiStore> multiStores) {
		this.multiStores = multiStores;
	}

	public void setBaseurl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setBusiness_card(String businessCard) {
		this.businessCard = businessCard;
	}

	public void setCompanyname(String companyName) {
		this.companyName = companyName;
	}

	public void setCreated_at(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDevice_type(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDevice_version(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public void setDisable_wishlist(String disableWishlist) {
		this.disableWishlist = disableWishlist;
	}

	public void setEnableBarcodeSearchPage(String enableBarcodeSearchPage) {
		this.enableBarcodeSearchPage = enableBarcodeSearchPage;
	}

	public void setEnable_leftmenu_brands(String enableLeftmenuBrands) {
		this.enableLeftmenuBrands = enableLeftmenuBrands;
	}

	public void setEnable_leftmenu_manufacturer(String enableLeftmenuManufacturer) {
		this.enableLeftmenuManufacturer = enableLeftmenuManufacturer;
	}

	public void setEnable_social_media(String enable_social_media) {
		this.enable_social_media = enable_social_media;
	}

	public void setGroup_id(String groupId) {
		this.groupId = groupId;
	}

	public void setGuest_login(String guestLogin) {
		this.guestLogin = guestLogin;
	}

	/**
	 * Writes the helpUs field that getHelpus reads; the parameter is spelled differently from the
	 * field.
	 */
	public void setHelpus(String helpus) {
		this.helpUs = helpus;
	}

	public void setHideChatBox_HomePage(String hideChatBox_HomePage) {
		this.hideChatBox_HomePage = hideChatBox_HomePage;
	}

	public void setHideCommentBox(String hideCommentBox) {
		this.hideCommentBox = hideCommentBox;
	}

	/**
	 * Follows the same reference rule as setArl_MultiStore: the list is kept, not copied.
	 */
	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public void setIncreaseGridviewCellSize(String increaseGridviewCellSize) {
		this.increaseGridviewCellSize = increaseGridviewCellSize;
	}

	public void setLoadCategoryEveryTime(String loadCategoryEveryTime) {
		this.loadCategoryEveryTime = loadCategoryEveryTime;
	}

	public void setLogin_with_otp(String loginWithOtp) {
		this.loginWithOtp = loginWithOtp;
	}

	public void setMainPrice_Text(String mainPrice_Text) {
		this.MainPrice_Text = mainPrice_Text;
	}

	public void setMin_Wallet_Amount(String minWalletAmount) {
		this.minWalletAmount = minWalletAmount;
	}

	public void setMultiStoreCountry(String multiStoreCountry) {
		this.multiStoreCountry = multiStoreCountry;
	}

	public void setMultilanguage(String multilanguage) {
		this.multilanguage = multilanguage;
	}

	public void setMultoStore(String multoStore) {
		this.multoStore = multoStore;
	}

	public void setPancard(String pancard) {
		this.pancard = pancard;
	}

	public void setPancardRequire(String pancardRequire) {
		this.pancardRequire = pancardRequire;
	}

	public void setPoweredby(String poweredby) {
		this.poweredby = poweredby;
	}

	public void setProductDetails_Varient(String productDetails_Varient) {
		this.productDetails_Varient = productDetails_Varient;
	}

	public void setPull_to_refresh(String pullToRefresh) {
		this.pullToRefresh = pullToRefresh;
	}

	public void setRedPriceHideOffer(String redPriceHideOffer) {
		this.redPriceHideOffer = redPriceHideOffer;
	}

	public void setRegisterExtraField(String registerExtraField) {
		this.registerExtraField = registerExtraField;
	}

	public void setRequiredFieldSignup(String requiredFieldSignup) {
		this.requiredFieldSignup = requiredFieldSignup;
	}

	public void setRequredOrderCancel(String requredOrderCancel) {
		this.requredOrderCancel = requredOrderCancel;
	}

	public void setResalecertificate(String resalecertificate) {
		this.resaleCertificate = resalecertificate;
	}

	/**
	 * Writes resaleId. It and setResalecertificate store independent values, and neither checks
	 * the other.
	 */
	public void setResaleid(String resaleid) {
		this.resaleId = resaleid;
	}

	public void setSalesrepresentative(String salesrepresentative) {
		this.salesRepresentative = salesrepresentative;
	}

	public void setSameAsBillingAddress(String sameAsBillingAddress) {
		this.sameAsBillingAddress = sameAsBillingAddress;
	}

	public void setSeller_id(String sellerId) {
		this.sellerId = sellerId;
	}

	public void setShare_Price_With_Discount(String sharePriceWithDiscount) {
		this.sharePriceWithDiscount = sharePriceWithDiscount;
	}

	public void setShopify(String shopify) {
		this.shopify = shopify;
	}

	public void setShowCategoryImage(String showCategoryImage) {
		this.showCategoryImage = showCategoryImage;
	}

	public void setShowCategoryInProductListingPage(String showCategoryInProductListingPage) {
		this.showCategoryInProductListingPage = showCategoryInProductListingPage;
	}

	public void setShowFashionMsgMultiple(String showFashionMsgMultiple) {
		this.showFashionMsgMultiple = showFashionMsgMultiple;
	}

	public void setShowOrderReturnable(String showOrderReturnable) {
		this.showOrderReturnable = showOrderReturnable;
	}

	public void setShowSpinner_Varient(String showSpinner_Varient) {
		this.showSpinner_Varient = showSpinner_Varient;
	}

	public void setShowWSPPrice(String showWspPrice) {
		this.showWspPrice = showWspPrice;
	}

	public void setShowZipCodeProductDetails(String showZipCodeProductDetails) {
		this.showZipCodeProductDetails = showZipCodeProductDetails;
	}

	public void setShow_GST_AllPages(String showGstAllPages) {
		this.showGstAllPages = showGstAllPages;
	}

	public void setShow_ShareWith_Other_Options(String showShareWithOtherOptions) {
		this.showShareWithOtherOptions = showShareWithOtherOptions;
	}

	/**
	 * Writes showWspPriceToggle, which getShow_WSP_PPRICE reads. It does not touch showWspPrice,
	 * which setShowWSPPrice writes.
	 */
	public void setShow_WSP_PPRICE(String showWspPriceToggle) {
		this.showWspPriceToggle = showWspPriceToggle;
	}

	public void setShow_multiple_coupons(String showMultipleCoupons) {
		this.showMultipleCoupons = showMultipleCoupons;
	}

	/**
	 * Writes showPriceDropNotify, which getShow_nofity_price_drop reads back.
	 */
	public void setShow_nofity_price_drop(String showPriceDropNotify) {
		this.showPriceDropNotify = showPriceDropNotify;
	}

	public void setShow_product_specification(String showProductSpecification) {
		this.showProductSpecification = showProductSpecification;
	}

	public void setShow_referral_code(String showReferralCode) {
		this.showReferralCode = showReferralCode;
	}

	/**
	 * Stores only the decimal-format setting text; no formatter is built or changed here.
	 */
	public void setShowdecimalformate(String showDecimalFormat) {
		this.showDecimalFormat = showDecimalFormat;
	}

	public void setSignupAgentMobileNo(String signupAgentMobileNo) {
		this.signupAgentMobileNo = signupAgentMobileNo;
	}

	public void setSignupAgentMobileNoRequire(String signupAgentMobileNoRequire) {
		this.signupAgentMobileNoRequire = signupAgentMobileNoRequire;
	}

	public void setSignupAgentName(String signupAgentName) {
		this.signupAgentName = signupAgentName;
	}

	public void setSignupAgentNameRequire(String signupAgentNameRequire) {
		this.signupAgentNameRequire = signupAgentNameRequire;
	}

	public void setSignupPancardChoose(String signupPancardChoose) {
		this.signupPancardChoose = signupPancardChoose;
	}

	public void setSignupPancardChooseRequire(String signupPancardChooseRequire) {
		this.signupPancardChooseRequire = signupPancardChooseRequire;
	}

	public void setSignup_address1(String signupAddress1) {
		this.signupAddress1 = signupAddress1;
	}

	public void setSignup_address2(String signupAddress2) {
		this.signupAddress2 = signupAddress2;
	}

	public void setSignup_billing(String signupBilling) {
		this.signupBilling = signupBilling;
	}

	public void setSignup_billing_required(String signupBillingRequired) {
		this.signupBillingRequired = signupBillingRequired;
	}

	public void setSignup_birth_date(String signupBirthDate) {
		this.signupBirthDate = signupBirthDate;
	}

	public void setSignup_business_type(String signupBusinessType) {
		this.signupBusinessType = signupBusinessType;
	}

	public void setSignup_business_type_required(String signupBusinessTypeRequired) {
		this.signupBusinessTypeRequired = signupBusinessTypeRequired;
	}

	public void setSignup_city(String signupCity) {
		this.signupCity = signupCity;
	}

	public void setSignup_city_required(String signupCityRequired) {
		this.signupCityRequired = signupCityRequired;
	}

	public void setSignup_country(String signupCountry) {
		this.signupCountry = signupCountry;
	}

	public void setSignup_country_required(String signupCountryRequired) {
		this.signupCountryRequired = signupCountryRequired;
	}

	public void setSignup_customer_code(String signupCustomerCode) {
		this.signupCustomerCode = signupCustomerCode;
	}

	public void setSignup_customer_code_required(String signupCustomerCodeRequired) {
		this.signupCustomerCodeRequired = signupCustomerCodeRequired;
	}

	public void setSignup_district(String signupDistrict) {
		this.signupDistrict = signupDistrict;
	}

	public void setSignup_fax(String signupFax) {
		this.signupFax = signupFax;
	}

	public void setSignup_fax_required(String signupFaxRequired) {
		this.signupFaxRequired = signupFaxRequired;
	}

	public void setSignup_gender(String signupGender) {
		this.signupGender = signupGender;
	}

	public void setSignup_gstname(String signupGstname) {
		this.signupGstname = signupGstname;
	}

	public void setSignup_gstname_required(String signupGstnameRequired) {
		this.signupGstnameRequired = signupGstnameRequired;
	}

	public void setSignup_language(String signupLanguage) {
		this.signupLanguage = signupLanguage;
	}

	public void setSignup_language_required(String signupLanguageRequired) {
		this.signupLanguageRequired = signupLanguageRequired;
	}

	public void setSignup_postcode(String signupPostcode) {
		this.signupPostcode = signupPostcode;
	}

	public void setSignup_postcode_required(String signupPostcodeRequired) {
		this.signupPostcodeRequired = signupPostcodeRequired;
	}

	public void setSignup_shipping(String signupShipping) {
		this.signupShipping = signupShipping;
	}

	public void setSignup_shipping_required(String signupShippingRequired) {
		this.signupShippingRequired = signupShippingRequired;
	}

	public void setSignup_state(String signupState) {
		this.signupState = signupState;
	}

	public void setSignup_state_required(String signupStateRequired) {
		this.signupStateRequired = signupStateRequired;
	}

	public void setSignup_taxid(String signupTaxid) {
		this.signupTaxid = signupTaxid;
	}

	public void setSignup_taxid_required(String signupTaxidRequired) {
		this.signupTaxidRequired = signupTaxidRequired;
	}

	public void setSignup_telephone(String signupTelephone) {
		this.signupTelephone = signupTelephone;
	}

	public void setSignup_telephone_required(String signupTelephoneRequired) {
		this.signupTelephoneRequired = signupTelephoneRequired;
	}

	public void setSignup_website(String signupWebsite) {
		this.signupWebsite = signupWebsite;
	}

	public void setSignup_website_required(String signupWebsiteRequired) {
		this.signupWebsiteRequired = signupWebsiteRequired;
	}

	public void setSignupflag(String signupflag) {
		this.signupflag = signupflag;
	}

	public void setSkuenable(String skuenable) {
		this.skuenable = skuenable;
	}

	public void setSkuname(String skuname) {
		this.skuname = skuname;
	}

	public void setStable_version(String stableVersion) {
		this.stableVersion = stableVersion;
	}

	/**
	 * Writes the private Stock_MinOrder field. The parameter differs from the field only in its
	 * first letter, and this. makes the target explicit.
	 */
	public void setStock_MinOrder(String stock_MinOrder) {
		this.Stock_MinOrder = stock_MinOrder;
	}

	/**
	 * Writes customBehaviour, the field that getTamboli_Behaviour returns.
	 */
	public void setTamboli_Behaviour(String customBehaviour) {
		this.customBehaviour = customBehaviour;
	}

	public void setTax_id(String taxId) {
		this.taxId = taxId;
	}

	public void setTotalSavingCheckout(String totalSavingCheckout) {
		this.totalSavingCheckout = totalSavingCheckout;
	}

	public void setUpdate_message(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	public void setUpdate_status(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	/**
	 * Overwrites any versionId the nine-argument constructor set; nothing prevents calling it
	 * later.
	 */
	public void setVersion_id(String versionId) {
		this.versionId = versionId;
	}

	/**
	 * The this. prefix is required because the parameter has the same name as the field. Without
	 * it the value would go to the parameter and the field would stay null.
	 */
	public void setWSPPrice_Text(String WSPPrice_Text) {
		this.WSPPrice_Text = WSPPrice_Text;
	}


	public void setWallet_WithdrawDate(String walletWithdrawDate) {
		this.walletWithdrawDate = walletWithdrawDate;
	}

	public void setWallet_feature(String walletFeature) {
		this.walletFeature = walletFeature;
	}

	public void setWatsappChat(String watsappChat) {
		this.watsappChat = watsappChat;
	}

	public void setWatsappChatNo(String watsappChatNo) {
		this.watsappChatNo = watsappChatNo;
	}

	public void setWebstore_popup_enabled(String webstorePopupEnabled) {
		this.webstorePopupEnabled = webstorePopupEnabled;
	}

	public void setZopimGuest(String zopimGuest) {
		this.zopimGuest = zopimGuest;
	}

	/**
	 * The last setter; like the others, it replaces the stored value with no check, so passing
	 * null returns zopimKey to its unset state.
	 */
	public void setZopimKey(String zopimKey) {
		this.zopimKey = zopimKey;
	}

	/**
	 * Fills only these nine fields; every other field, including both lists, stays null until its
	 * setter runs. The arguments are positional and all of type String. Swapping two of them, such
	 * as baseUrl and updateStatus, still compiles but stores each value in the other's field, so
	 * callers must keep this exact order.
	 */
	public AppVersionVO(String versionId, String sellerId, String deviceType, String deviceVersion,
                        String baseUrl, String updateStatus, String updateMessage, String createdAt, String appTheme) {
		this.versionId = versionId;
		this.sellerId = sellerId;
		this.deviceType = deviceType;
		this.deviceVersion = deviceVersion;
		this.baseUrl = baseUrl;
		this.updateStatus = updateStatus;
		this.updateMessage = updateMessage;
		this.createdAt = createdAt;
		this.appTheme = appTheme;
	}

	/**
	 * Leaves every field null, since all of them are String or ArrayList references; callers then
	 * fill only what they need through setters.
	 */
	public AppVersionVO() {
	}
}
