/*
 * Holds the app's text labels in GetLanguage, one String field per key of the language file. The
 * labels are exposed only through getters, and no method here changes a field once the object is
 * filled. Every field starts as "", which is what its getter returns when the file lacks that key.
 * Field names act as the keys, and each getter is "get" plus the key with its first letter in
 * upper case, so the key welcome is read with getWelcome.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

/**
 * The outer class has no members besides GetLanguage, and because that class is static, Gson or
 * any caller can construct it without an instance of GetLanguageData.
 */
public class GetLanguageData {

	/**
	 * Text labels of the app, filled by Gson from the "data" object of the selected language file.
	 */
	public static class GetLanguage {

		/**
		 * GetLanguage keeps Java's implicit no-argument constructor, which Gson uses, so this and
		 * every other "" initialiser runs before values from the file are written in.
		 */
		private String about = "";
		private String account = "";
		private String addadditionalinfo = "";
		private String addaddress = "";
		private String adddeliveryaddress = "";
		private String additionalimages = "";
		private String additionalinformationmandatory = "";
		private String addtocart = "";
		private String adminconsignment = "";
		/**
		 * and, by, no, off and ok are ordinary identifiers in Java, not reserved words, so they
		 * serve directly as field names for keys of the same text.
		 */
		private String and = "";
		private String apply = "";
		private String attribute = "";
		private String availablefor = "";
		private String brands = "";
		private String by = "";
		private String camera = "";
		private String cancel = "";
		/**
		 * canceled and cancelled are two separate keys with two fields; each is filled only from
		 * its own key, so a file that supplies one of them leaves the other at "".
		 */
		private String canceled = "";
		private String cancelled = "";
		private String cancelledimagecapture = "";
		private String cancelorder = "";
		private String cannotdeletedefaultaddress = "";
		private String cartminmaxglobalerror = "";
		private String casecube = "";
		private String casepackdimen = "";
		private String casepackqty = "";
		private String caseweight = "";
		/**
		 * This key and cashondeliverynotavailalbe are matched against the file character for
		 * character, so the spelling here must equal the file's key; changing either side alone
		 * leaves the label at "".
		 */
		private String cashondeliveryavialable = "";
		private String cashondeliverynotavailalbe = "";
		/**
		 * categories and category are distinct keys read independently, as are product and
		 * products, and searchproduct and searchproducts; calling the other getter of a pair gives
		 * that pair's other label, not an error.
		 */
		private String categories = "";
		private String category = "";
		private String change = "";
		/**
		 * changelanguage, chooselanguage, langchanged and thislanguageselected are four separate
		 * keys, each filled from whichever file was parsed into this object.
		 */
		private String changelanguage = "";
		private String changepassword = "";
		private String check = "";
		private String checkcodavailability = "";
		/**
		 * checkinternet and notabletocommunicatewithserver are separate keys, and one being
		 * present does not fill the other.
		 */
		private String checkinternet = "";
		private String checkout = "";
		private String choosecountry = "";
		private String choosecropapp = "";
		private String choosecurrency = "";
		private String chooselanguage = "";
		private String city = "";
		private String clearhistory = "";
		/**
		 * Held as text like every field here, even where a key such as code or enter4digitcode
		 * sounds numeric; the getter returns whatever string the file gave.
		 */
		private String code = "";
		private String comment = "";
		private String companyname = "";
		/**
		 * complete, completeactionusing and completed are three keys, each filled on its own.
		 */
		private String complete = "";
		private String completeactionusing = "";
		private String completed = "";
		private String confirmpassword = "";
		/**
		 * consignmentmandatory, enterconsignment and enterconsignmentmandatory are separate keys,
		 * so a file must supply each one for all three getters to return text.
		 */
		private String consignmentmandatory = "";
		/**
		 * contactnumbermandatory, mobilenumbermandatory, entervalidmobilenumber and
		 * validmobilenumber are four distinct keys; none is derived from another, so each needs
		 * its own entry in the file.
		 */
		private String contactnumbermandatory = "";
		private String continueshopping = "";
		private String country = "";
		private String couponcode = "";
		private String createdon = "";
		private String currency = "";
		private String customizeproduct = "";
		private String damaged = "";
		private String delivered = "";
		private String deliveryaddress = "";
		private String devicenotsupportspeech = "";
		private String discount = "";
		private String email = "";
		/**
		 * The spelling madatory here, in namemadatory and in fillallmadatoryfields is part of the
		 * key, while firstnamemandatory and lastnamemandatory use another spelling; each field
		 * matches only the key written exactly as it is.
		 */
		private String emailmadatory = "";
		private String enablecamerapermission = "";
		private String enablechat = "";
		private String enjoyappgiverating = "";
		/**
		 * Java allows digits after the first character of a name, so enter4digitcode and
		 * enter8characters map to keys of exactly that form, read through getEnter4digitcode and
		 * getEnter8characters.
		 */
		private String enter4digitcode = "";
		private String enter8characters = "";
		private String entercityname = "";
		private String entercode = "";
		private String enterconsignment = "";
		private String enterconsignmentmandatory = "";
		private String enteremail = "";
		private String enterfirstname = "";
		private String enterlastname = "";
		private String entername = "";
		private String enternewpassword = "";
		/**
		 * enteroldpassword, invalidoldpassword and oldpassword are three separate keys; a file
		 * that fills only one leaves the other two getters returning "".
		 */
		private String enteroldpassword = "";
		private String enterpassword = "";
		private String enterphoneno = "";
		private String enterpromocode = "";
		private String enterretypepassword = "";
		private String entervalidcode = "";
		private String entervalidmobilenumber = "";
		private String entervalidname = "";
		private String enterzipcode = "";
		/**
		 * exchange, refund and resolutiontype are separate keys, each read only into its own
		 * field.
		 */
		private String exchange = "";
		private String failedtocaptureimage = "";
		private String failedtoplaceorder = "";
		private String feedback = "";
		private String fillallmadatoryfields = "";
		private String fillalluservalue = "";
		private String filter = "";
		private String firstnamemandatory = "";
		/**
		 * fromcustomer and fromcustomers differ only by the final s and are still two fields, each
		 * read from its own key.
		 */
		private String fromcustomer = "";
		private String fromcustomers = "";
		private String gallery = "";
		private String getprice = "";
		private String giftcards = "";
		private String gotocart = "";
		private String granttotal = "";
		private String helpusserveyoubest = "";
		private String heycheckthisout = "";
		private String heylookwhatifoundvaluesimple = "";
		private String higuest = "";
		private String home = "";
		private String homedelivery = "";
		private String howwouldyourate = "";
		private String iagree = "";
		/**
		 * innerpackqty and casepackqty above are separate keys whose values are label text, not
		 * quantities.
		 */
		private String innerpackqty = "";
		private String instock = "";
		private String invalidoldpassword = "";
		private String itemsrequestedrma = "";
		private String langchanged = "";
		private String lastnamemandatory = "";
		private String later = "";
		private String less = "";
		private String letmerecommentapp = "";
		/**
		 * login, loginorsignup and logout are three keys with three getters, none built from
		 * another.
		 */
		private String login = "";
		private String loginorsignup = "";
		private String logout = "";
		private String manufactures = "";
		private String mobilenumbermandatory = "";
		private String more = "";
		/**
		 * movetowishlist, removefromwishlist and removeormovetowishlist are three distinct keys,
		 * so each needs its own entry in the file.
		 */
		private String movetowishlist = "";
		private String myaddresses = "";
		private String myorders = "";
		private String namemadatory = "";
		private String newpassword = "";
		private String no = "";
		private String noaddressfound = "";
		/**
		 * nodataavailable, nodatafound and nosearchresult are separate keys with separate getters,
		 * as are noaddressfound, nonotificationyet, noorderstodisplay and noproductinwishlist;
		 * filling one does not fill the others.
		 */
		private String nodataavailable = "";
		private String nodatafound = "";
		private String nonotificationyet = "";
		private String noorderstodisplay = "";
		private String noproductinwishlist = "";
		private String nosearchresult = "";
		private String notabletocommunicatewithserver = "";
		private String notdeliveredyet = "";
		private String notifybackstock = "";
		private String notifydropprice = "";
		private String numberofsellernotavailble = "";
		/**
		 * off and stroff are separate keys; the str prefix is part of the key and of its getter,
		 * getStroff.
		 */
		private String off = "";
		private String ok = "";
		private String oldpassword = "";
		private String open = "";
		private String orderconfirm = "";
		/**
		 * orderonly, ratingsonly, reviewsonly and statuonly are four keys ending in only, each
		 * read into its own field under the exact name shown.
		 */
		private String orderonly = "";
		private String orders = "";
		private String otpalert = "";
		private String otpvalue = "";
		private String outofstock = "";
		private String packed = "";
		private String pakagecondition = "";
		private String passwordnotmatch = "";
		private String paymentmethodnotavailable = "";
		private String pending = "";
		private String perpcweight = "";
		private String pickup = "";
		private String pickupaddress = "";
		/**
		 * pickupcodavailable and pickupcodnotavailable are two keys, one per case, like the
		 * cashondelivery pair; the caller chooses which getter to call.
		 */
		private String pickupcodavailable = "";
		private String pickupcodnotavailable = "";
		private String pickupvailable = "";
		private String placeorder = "";
		private String pleaseentermessage = "";
		/**
		 * pleaseenterotp, otpalert, otpvalue and sendotpon are separate keys, so each must appear
		 * in the file for its getter to return text.
		 */
		private String pleaseenterotp = "";
		private String pleaseenterpassword = "";
		private String pleaseentertitle = "";
		private String pleasegiverating = "";
		private String pleaselogintogivefeedback = "";
		private String pleasetryagain = "";
		private String powerbyqes = "";
		private String price = "";
		private String pricevalue = "";
		private String proceedtopay = "";
		private String product = "";
		private String productdeliverystatus = "";
		private String productdescription = "";
		private String productname = "";
		private String products = "";
		private String profile = "";
		private String pushnotification = "";
		private String qty = "";
		private String qtyvalue = "";
		/**
		 * rateapp, ratenow, howwouldyourate, pleasegiverating and enjoyappgiverating are five
		 * distinct keys, each filled independently.
		 */
		private String rateapp = "";
		private String ratenow = "";
		private String ratingsonly = "";
		private String reason = "";
		/**
		 * The underscore is part of the key, and the getter keeps it as getRefer_earn; no other
		 * field in this class has an underscore.
		 */
		private String refer_earn = "";
		private String refund = "";
		private String remove = "";
		private String removefromwishlist = "";
		private String removeormovetowishlist = "";
		private String removethisaddress = "";
		private String reorder = "";
		private String requestforprice = "";
		/**
		 * resaleid and viewresalecertificate are separate keys, read into separate fields.
		 */
		private String resaleid = "";
		private String resendverificationcode = "";
		private String reset = "";
		private String resolutiontype = "";
		private String returncancel = "";
		private String returnlable = "";
		private String returnpolicy = "";
		private String returnreasonnotavilable = "";
		private String returns = "";
		private String revieworder = "";
		private String reviewsonly = "";
		private String salesrepresentative = "";
		private String save = "";
		/**
		 * savedaddress and savedaddresses are two fields read from two keys that differ only by
		 * the plural ending.
		 */
		private String savedaddress = "";
		private String savedaddresses = "";
		private String searchproduct = "";
		private String searchproducts = "";
		/**
		 * Ten keys here begin with select, from selectagreetocontinue to selectresolutiontype;
		 * each is a separate entry, and selectreason and selectreasonmandatory differ only by
		 * their ending.
		 */
		private String selectagreetocontinue = "";
		private String selectdeliveryoption = "";
		private String selectdeliverystatus = "";
		private String selectoption = "";
		private String selectpakagecondition = "";
		private String selectpaymentmethod = "";
		private String selectproductoption = "";
		private String selectreason = "";
		private String selectreasonmandatory = "";
		private String selectresolutiontype = "";
		private String sendmessage = "";
		private String sendotpon = "";
		/**
		 * sentverificationcodeon and sentverificationcodeonemailid share a prefix but are separate
		 * keys, because Gson matches whole names, never a prefix.
		 */
		private String sentverificationcodeon = "";
		private String sentverificationcodeonemailid = "";
		private String settings = "";
		private String shareapp = "";
		private String sharevia = "";
		private String shippinghandling = "";
		private String shippingmethods = "";
		private String showpassword = "";
		private String solved = "";
		private String sorryproductoutofstock = "";
		private String sort = "";
		private String sortby = "";
		private String specialprice = "";
		private String statuonly = "";
		private String strcouponvalue = "";
		/**
		 * strmaximumorder and strminimumordervalue are separate keys with unlike endings, so each
		 * getter name repeats its key exactly.
		 */
		private String strmaximumorder = "";
		private String strminimumordervalue = "";
		private String stroff = "";
		/**
		 * strtotal, subtotal and granttotal are three keys holding label text; nothing here adds
		 * up amounts.
		 */
		private String strtotal = "";
		private String subcategory = "";
		private String submit = "";
		private String subscribe = "";
		private String subscribefornews = "";
		private String subtotal = "";
		private String tax = "";
		private String thislanguageselected = "";
		private String title = "";
		private String totalsavings = "";
		private String track = "";
		private String transactionabort = "";
		/**
		 * transactioncancelled is its own key, separate from cancelled and canceled above.
		 */
		private String transactioncancelled = "";
		private String unabletoplaceorder = "";
		private String upccode = "";
		private String update = "";
		private String updateqty = "";
		private String uploadimages = "";
		private String validmobilenumber = "";
		private String verificationcode = "";
		/**
		 * Filled only from the language file's version key; nothing in this class reads the app's
		 * own version.
		 */
		private String version = "";
		private String viewall = "";
		private String viewprice = "";
		private String viewresalecertificate = "";
		/**
		 * wallet and walletamount are separate keys with separate getters.
		 */
		private String wallet = "";
		private String walletamount = "";
		/**
		 * The five keys starting with wantto are distinct entries, each read into its own field.
		 */
		private String wanttocancelreturn = "";
		private String wanttoclearcartwishlistdata = "";
		private String wanttoexist = "";
		private String wanttologout = "";
		private String wanttoreorder = "";
		private String welcome = "";
		private String wishlist = "";
		private String writeamessage = "";
		private String yes = "";
		private String youcannotpurchaseproduct = "";
		private String youliketoresetfilters = "";
		/**
		 * A key in the file with no matching field here is skipped by Gson, so adding a label
		 * takes a new field here and a getter below, which is the only way other code reads it.
		 */
		private String zopimchat = "";

		/**
		 * Each getter returns its field as stored: "" when the key was absent, and null when the
		 * file gave the key a JSON null, since Gson writes null into reference fields.
		 */
		public String getAbout() {
			return about;
		}

		public String getAccount() {
			return account;
		}

		public String getAddadditionalinfo() {
			return addadditionalinfo;
		}

		public String getAddaddress() {
			return addaddress;
		}

		public String getAdddeliveryaddress() {
			return adddeliveryaddress;
		}

		public String getAdditionalimages() {
			return additionalimages;
		}

		public String getAdditionalinformationmandatory() {
			return additionalinformationmandatory;
		}

		public String getAddtocart() {
			return addtocart;
		}

		public String getAdminconsignment() {
			return adminconsignment;
		}

		public String getAnd() {
			return and;
		}

		public String getApply() {
			return apply;
		}

		public String getAttribute() {
			return attribute;
		}

		public String getAvailablefor() {
			return availablefor;
		}

		public String getBrands() {
			return brands;
		}

		public String getBy() {
			return by;
		}

		public String getCamera() {
			return camera;
		}

		public String getCancel() {
			return cancel;
		}

		public String getCanceled() {
			return canceled;
		}

		public String getCancelled() {
			return cancelled;
		}

		public String getCancelledimagecapture() {
			return cancelledimagecapture;
		}

		public String getCancelorder() {
			return cancelorder;
		}

		public String getCannotdeletedefaultaddress() {
			return cannotdeletedefaultaddress;
		}

		public String getCartminmaxglobalerror() {
			return cartminmaxglobalerror;
		}

		public String getCasecube() {
			return casecube;
		}

		public String getCasepackdimen() {
			return casepackdimen;
		}

		public String getCasepackqty() {
			return casepackqty;
		}

		public String getCaseweight() {
			return caseweight;
		}

		public String getCashondeliveryavialable() {
			return cashondeliveryavialable;
		}

		public String getCashondeliverynotavailalbe() {
			return cashondeliverynotavailalbe;
		}

		public String getCategories() {
			return categories;
		}

		/**
		 * getCategory reads category and getCategories reads categories; neither falls back to the
		 * other when its key is missing.
		 */
		public String getCategory() {
			return category;
		}

		public String getChange() {
			return change;
		}

		public String getChangelanguage() {
			return changelanguage;
		}

		public String getChangepassword() {
			return changepassword;
		}

		public String getCheck() {
			return check;
		}

		public String getCheckcodavailability() {
			return checkcodavailability;
		}

		public String getCheckinternet() {
			return checkinternet;
		}

		public String getCheckout() {
			return checkout;
		}

		public String getChoosecountry() {
			return choosecountry;
		}

		public String getChoosecropapp() {
			return choosecropapp;
		}

		public String getChoosecurrency() {
			return choosecurrency;
		}

		public String getChooselanguage() {
			return chooselanguage;
		}

		public String getCity() {
			return city;
		}

		public String getClearhistory() {
			return clearhistory;
		}

		public String getCode() {
			return code;
		}

		public String getComment() {
			return comment;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getComplete() {
			return complete;
		}

		public String getCompleteactionusing() {
			return completeactionusing;
		}

		public String getCompleted() {
			return completed;
		}

		public String getConfirmpassword() {
			return confirmpassword;
		}

		public String getConsignmentmandatory() {
			return consignmentmandatory;
		}

		public String getContactnumbermandatory() {
			return contactnumbermandatory;
		}

		public String getContinueshopping() {
			return continueshopping;
		}

		public String getCountry() {
			return country;
		}

		public String getCouponcode() {
			return couponcode;
		}

		public String getCreatedon() {
			return createdon;
		}

		public String getCurrency() {
			return currency;
		}

		public String getCustomizeproduct() {
			return customizeproduct;
		}

		public String getDamaged() {
			return damaged;
		}

		public String getDelivered() {
			return delivered;
		}

		public String getDeliveryaddress() {
			return deliveryaddress;
		}

		public String getDevicenotsupportspeech() {
			return devicenotsupportspeech;
		}

		public String getDiscount() {
			return discount;
		}

		public String getEmail() {
			return email;
		}

		public String getEmailmadatory() {
			return emailmadatory;
		}

		public String getEnablecamerapermission() {
			return enablecamerapermission;
		}

		public String getEnablechat() {
			return enablechat;
		}

		public String getEnjoyappgiverating() {
			return enjoyappgiverating;
		}

		public String getEnter4digitcode() {
			return enter4digitcode;
		}

		public String getEnter8characters() {
			return enter8characters;
		}

		public String getEntercityname() {
			return entercityname;
		}

		public String getEntercode() {
			return entercode;
		}

		public String getEnterconsignment() {
			return enterconsignment;
		}

		public String getEnterconsignmentmandatory() {
			return enterconsignmentmandatory;
		}

		public String getEnteremail() {
			return enteremail;
		}

		public String getEnterfirstname() {
			return enterfirstname;
		}

		public String getEnterlastname() {
			return enterlastname;
		}

		public String getEntername() {
			return entername;
		}

		public String getEnternewpassword() {
			return enternewpassword;
		}

		public String getEnteroldpassword() {
			return enteroldpassword;
		}

		public String getEnterpassword() {
			return enterpassword;
		}

		public String getEnterphoneno() {
			return enterphoneno;
		}

		public String getEnterpromocode() {
			return enterpromocode;
		}

		public String getEnterretypepassword() {
			return enterretypepassword;
		}

		public String getEntervalidcode() {
			return entervalidcode;
		}

		public String getEntervalidmobilenumber() {
			return entervalidmobilenumber;
		}

		public String getEntervalidname() {
			return entervalidname;
		}

		public String getEnterzipcode() {
			return enterzipcode;
		}

		public String getExchange() {
			return exchange;
		}

		public String getFailedtocaptureimage() {
			return failedtocaptureimage;
		}

		/**
		 * getFailedtoplaceorder and getUnabletoplaceorder read two different keys and return ""
		 * independently when either is absent.
		 */
		public String getFailedtoplaceorder() {
			return failedtoplaceorder;
		}

		public String getFeedback() {
			return feedback;
		}

		public String getFillallmadatoryfields() {
			return fillallmadatoryfields;
		}

		public String getFillalluservalue() {
			return fillalluservalue;
		}

		/**
		 * getFilter, getReset and getYouliketoresetfilters read three separate keys, and none is
		 * built from another.
		 */
		public String getFilter() {
			return filter;
		}

		public String getFirstnamemandatory() {
			return firstnamemandatory;
		}

		public String getFromcustomer() {
			return fromcustomer;
		}

		public String getFromcustomers() {
			return fromcustomers;
		}

		public String getGallery() {
			return gallery;
		}

		/**
		 * The key itself begins with get, so its getter is getGetprice; a search for getPrice
		 * finds the separate price label instead.
		 */
		public String getGetprice() {
			return getprice;
		}

		public String getGiftcards() {
			return giftcards;
		}

		public String getGotocart() {
			return gotocart;
		}

		public String getGranttotal() {
			return granttotal;
		}

		public String getHelpusserveyoubest() {
			return helpusserveyoubest;
		}

		public String getHeycheckthisout() {
			return heycheckthisout;
		}

		public String getHeylookwhatifoundvaluesimple() {
			return heylookwhatifoundvaluesimple;
		}

		public String getHiguest() {
			return higuest;
		}

		public String getHome() {
			return home;
		}

		public String getHomedelivery() {
			return homedelivery;
		}

		public String getHowwouldyourate() {
			return howwouldyourate;
		}

		public String getIagree() {
			return iagree;
		}

		public String getInnerpackqty() {
			return innerpackqty;
		}

		public String getInstock() {
			return instock;
		}

		public String getInvalidoldpassword() {
			return invalidoldpassword;
		}

		public String getItemsrequestedrma() {
			return itemsrequestedrma;
		}

		public String getLangchanged() {
			return langchanged;
		}

		public String getLastnamemandatory() {
			return lastnamemandatory;
		}

		public String getLater() {
			return later;
		}

		public String getLess() {
			return less;
		}

		public String getLetmerecommentapp() {
			return letmerecommentapp;
		}

		public String getLogin() {
			return login;
		}

		public String getLoginorsignup() {
			return loginorsignup;
		}

		public String getLogout() {
			return logout;
		}

		public String getManufactures() {
			return manufactures;
		}

		public String getMobilenumbermandatory() {
			return mobilenumbermandatory;
		}

		public String getMore() {
			return more;
		}

		public String getMovetowishlist() {
			return movetowishlist;
		}

		public String getMyaddresses() {
			return myaddresses;
		}

		public String getMyorders() {
			return myorders;
		}

		public String getNamemadatory() {
			return namemadatory;
		}

		public String getNewpassword() {
			return newpassword;
		}

		/**
		 * getNo and getYes return label text, not a boolean, and "" when the file omits the key.
		 */
		public String getNo() {
			return no;
		}

		public String getNoaddressfound() {
			return noaddressfound;
		}

		public String getNodataavailable() {
			return nodataavailable;
		}

		public String getNodatafound() {
			return nodatafound;
		}

		public String getNonotificationyet() {
			return nonotificationyet;
		}

		public String getNoorderstodisplay() {
			return noorderstodisplay;
		}

		public String getNoproductinwishlist() {
			return noproductinwishlist;
		}

		public String getNosearchresult() {
			return nosearchresult;
		}

		public String getNotabletocommunicatewithserver() {
			return notabletocommunicatewithserver;
		}

		public String getNotdeliveredyet() {
			return notdeliveredyet;
		}

		public String getNotifybackstock() {
			return notifybackstock;
		}

		public String getNotifydropprice() {
			return notifydropprice;
		}

		public String getNumberofsellernotavailble() {
			return numberofsellernotavailble;
		}

		public String getOff() {
			return off;
		}

		public String getOk() {
			return ok;
		}

		public String getOldpassword() {
			return oldpassword;
		}

		public String getOpen() {
			return open;
		}

		public String getOrderconfirm() {
			return orderconfirm;
		}

		public String getOrderonly() {
			return orderonly;
		}

		public String getOrders() {
			return orders;
		}

		public String getOtpalert() {
			return otpalert;
		}

		public String getOtpvalue() {
			return otpvalue;
		}

		public String getOutofstock() {
			return outofstock;
		}

		public String getPacked() {
			return packed;
		}

		public String getPakagecondition() {
			return pakagecondition;
		}

		public String getPasswordnotmatch() {
			return passwordnotmatch;
		}

		public String getPaymentmethodnotavailable() {
			return paymentmethodnotavailable;
		}

		public String getPending() {
			return pending;
		}

		public String getPerpcweight() {
			return perpcweight;
		}

		public String getPickup() {
			return pickup;
		}

		public String getPickupaddress() {
			return pickupaddress;
		}

		public String getPickupcodavailable() {
			return pickupcodavailable;
		}

		public String getPickupcodnotavailable() {
			return pickupcodnotavailable;
		}

		public String getPickupvailable() {
			return pickupvailable;
		}

		public String getPlaceorder() {
			return placeorder;
		}

		public String getPleaseentermessage() {
			return pleaseentermessage;
		}

		public String getPleaseenterotp() {
			return pleaseenterotp;
		}

		public String getPleaseenterpassword() {
			return pleaseenterpassword;
		}

		public String getPleaseentertitle() {
			return pleaseentertitle;
		}

		public String getPleasegiverating() {
			return pleasegiverating;
		}

		public String getPleaselogintogivefeedback() {
			return pleaselogintogivefeedback;
		}

		public String getPleasetryagain() {
			return pleasetryagain;
		}

		public String getPowerbyqes() {
			return powerbyqes;
		}

		/**
		 * getPrice, getPricevalue and getSpecialprice read three separate keys, and none is
		 * computed from another.
		 */
		public String getPrice() {
			return price;
		}

		public String getPricevalue() {
			return pricevalue;
		}

		public String getProceedtopay() {
			return proceedtopay;
		}

		public String getProduct() {
			return product;
		}

		public String getProductdeliverystatus() {
			return productdeliverystatus;
		}

		public String getProductdescription() {
			return productdescription;
		}

		public String getProductname() {
			return productname;
		}

		public String getProducts() {
			return products;
		}

		public String getProfile() {
			return profile;
		}

		public String getPushnotification() {
			return pushnotification;
		}

		/**
		 * getQty, getQtyvalue and getUpdateqty each read their own key, and none holds a quantity
		 * as a number.
		 */
		public String getQty() {
			return qty;
		}

		public String getQtyvalue() {
			return qtyvalue;
		}

		public String getRateapp() {
			return rateapp;
		}

		public String getRatenow() {
			return ratenow;
		}

		public String getRatingsonly() {
			return ratingsonly;
		}

		/**
		 * getReason, getSelectreason and getReturnreasonnotavilable return three different fields.
		 */
		public String getReason() {
			return reason;
		}

		public String getRefer_earn() {
			return refer_earn;
		}

		public String getRefund() {
			return refund;
		}

		public String getRemove() {
			return remove;
		}

		public String getRemovefromwishlist() {
			return removefromwishlist;
		}

		public String getRemoveormovetowishlist() {
			return removeormovetowishlist;
		}

		public String getRemovethisaddress() {
			return removethisaddress;
		}

		public String getReorder() {
			return reorder;
		}

		public String getRequestforprice() {
			return requestforprice;
		}

		public String getResaleid() {
			return resaleid;
		}

		public String getResendverificationcode() {
			return resendverificationcode;
		}

		public String getReset() {
			return reset;
		}

		public String getResolutiontype() {
			return resolutiontype;
		}

		public String getReturncancel() {
			return returncancel;
		}

		public String getReturnlable() {
			return returnlable;
		}

		public String getReturnpolicy() {
			return returnpolicy;
		}

		public String getReturnreasonnotavilable() {
			return returnreasonnotavilable;
		}

		/**
		 * getReturns reads the key returns, apart from returncancel, returnlable, returnpolicy and
		 * returnreasonnotavilable, which have getters of their own.
		 */
		public String getReturns() {
			return returns;
		}

		public String getRevieworder() {
			return revieworder;
		}

		public String getReviewsonly() {
			return reviewsonly;
		}

		public String getSalesrepresentative() {
			return salesrepresentative;
		}

		public String getSave() {
			return save;
		}

		public String getSavedaddress() {
			return savedaddress;
		}

		public String getSavedaddresses() {
			return savedaddresses;
		}

		public String getSearchproduct() {
			return searchproduct;
		}

		public String getSearchproducts() {
			return searchproducts;
		}

		public String getSelectagreetocontinue() {
			return selectagreetocontinue;
		}

		public String getSelectdeliveryoption() {
			return selectdeliveryoption;
		}

		public String getSelectdeliverystatus() {
			return selectdeliverystatus;
		}

		public String getSelectoption() {
			return selectoption;
		}

		public String getSelectpakagecondition() {
			return selectpakagecondition;
		}

		public String getSelectpaymentmethod() {
			return selectpaymentmethod;
		}

		public String getSelectproductoption() {
			return selectproductoption;
		}

		public String getSelectreason() {
			return selectreason;
		}

		/**
		 * Returns text from selectreasonmandatory only; if that key is absent it does not fall
		 * back to selectreason, and no getter here falls back to another field.
		 */
		public String getSelectreasonmandatory() {
			return selectreasonmandatory;
		}

		public String getSelectresolutiontype() {
			return selectresolutiontype;
		}

		public String getSendmessage() {
			return sendmessage;
		}

		/**
		 * getSendotpon and getSentverificationcodeon read different keys, so filling one leaves
		 * the other at "".
		 */
		public String getSendotpon() {
			return sendotpon;
		}

		public String getSentverificationcodeon() {
			return sentverificationcodeon;
		}

		public String getSentverificationcodeonemailid() {
			return sentverificationcodeonemailid;
		}

		public String getSettings() {
			return settings;
		}

		public String getShareapp() {
			return shareapp;
		}

		public String getSharevia() {
			return sharevia;
		}

		public String getShippinghandling() {
			return shippinghandling;
		}

		public String getShippingmethods() {
			return shippingmethods;
		}

		public String getShowpassword() {
			return showpassword;
		}

		public String getSolved() {
			return solved;
		}

		public String getSorryproductoutofstock() {
			return sorryproductoutofstock;
		}

		/**
		 * getSort and getSortby are separate keys with separate values.
		 */
		public String getSort() {
			return sort;
		}

		public String getSortby() {
			return sortby;
		}

		public String getSpecialprice() {
			return specialprice;
		}

		public String getStatuonly() {
			return statuonly;
		}

		/**
		 * The str prefix is part of these keys, so strcouponvalue is a different entry from
		 * couponcode and is read only through getStrcouponvalue.
		 */
		public String getStrcouponvalue() {
			return strcouponvalue;
		}

		public String getStrmaximumorder() {
			return strmaximumorder;
		}

		public String getStrminimumordervalue() {
			return strminimumordervalue;
		}

		public String getStroff() {
			return stroff;
		}

		public String getStrtotal() {
			return strtotal;
		}

		public String getSubcategory() {
			return subcategory;
		}

		public String getSubmit() {
			return submit;
		}

		/**
		 * getSubscribe and getSubscribefornews read two separate keys.
		 */
		public String getSubscribe() {
			return subscribe;
		}

		public String getSubscribefornews() {
			return subscribefornews;
		}

		public String getSubtotal() {
			return subtotal;
		}

		public String getTax() {
			return tax;
		}

		public String getThislanguageselected() {
			return thislanguageselected;
		}

		public String getTitle() {
			return title;
		}

		public String getTotalsavings() {
			return totalsavings;
		}

		public String getTrack() {
			return track;
		}

		public String getTransactionabort() {
			return transactionabort;
		}

		public String getTransactioncancelled() {
			return transactioncancelled;
		}

		public String getUnabletoplaceorder() {
			return unabletoplaceorder;
		}

		public String getUpccode() {
			return upccode;
		}

		public String getUpdate() {
			return update;
		}

		public String getUpdateqty() {
			return updateqty;
		}

		public String getUploadimages() {
			return uploadimages;
		}

		public String getValidmobilenumber() {
			return validmobilenumber;
		}

		public String getVerificationcode() {
			return verificationcode;
		}

		/**
		 * Returns label text from the language file, or "" when it has no version key.
		 */
		public String getVersion() {
			return version;
		}

		public String getViewall() {
			return viewall;
		}

		public String getViewprice() {
			return viewprice;
		}

		public String getViewresalecertificate() {
			return viewresalecertificate;
		}

		public String getWallet() {
			return wallet;
		}

		public String getWalletamount() {
			return walletamount;
		}

		public String getWanttocancelreturn() {
			return wanttocancelreturn;
		}

		public String getWanttoclearcartwishlistdata() {
			return wanttoclearcartwishlistdata;
		}

		public String getWanttoexist() {
			return wanttoexist;
		}

		public String getWanttologout() {
			return wanttologout;
		}

		public String getWanttoreorder() {
			return wanttoreorder;
		}

		public String getWelcome() {
			return welcome;
		}

		public String getWishlist() {
			return wishlist;
		}

		public String getWriteamessage() {
			return writeamessage;
		}

		public String getYes() {
			return yes;
		}

		public String getYoucannotpurchaseproduct() {
			return youcannotpurchaseproduct;
		}

		public String getYouliketoresetfilters() {
			return youliketoresetfilters;
		}

		/**
		 * Getters follow the fields in the same order, which runs alphabetically by key, so a new
		 * field and its getter go at matching places in the two lists.
		 */
		public String getZopimchat() {
			return zopimchat;
		}
	}
}
