/*
 * Holds one purchasable package or variant of a product as a mutable bean: identifiers, text
 * details, prices, stock and quantity limits, display codes, images and attribute selections. Most
 * fields are set and read through plain accessors with no checks or derived values. The only logic
 * is lazy creation of the attribute map in addAttribute, equality and hashing by packageID, and
 * natural ordering by color code. PaymentRequestVO reads the first package's attribute map to fill
 * the attribute values of an order line.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The natural order sorts by ColorCode, while equals uses packageID. In a sorted collection, two
 * different packages with the same color code therefore compare as ties.
 */
public class PackageVO implements Comparable<PackageVO> {
    /**
     * Descriptive and identifier values are all kept as strings, including numeric-looking ones
     * such as the quantities, tax rate and weight. Nothing in this class parses them.
     */
    String packageID, packageName, description, type, config, sku, upc, productId, minimumQty, maximumQty, cube, dimensions, color, taxRate, weight, subProductId, purchaseTypeId, attributeId, attributeColor, uniqueID, attributeString,
            configCombiNation;
    /**
     * Private string values of the same kind. ColorCode is the sort key used by compareTo.
     */
    private String JSONLabel, JSONOptions, str_ChildID, ConfigAttribute1, ConfigAttribute2, DisplayPieceCalculation, ColorCode, SizeCode, OneMRPPrice, TwoWSPPrice;
    String childID, size;
    /**
     * Int values default to 0 until set, so a stored 0 cannot be told apart from one that was
     * never set.
     */
    int minimumQuantity, maximumQuantity, incrementQuantity, availableStock, stockStatus, packageQty, plusMinus, normalPiece, pieceCalculation;
    OfferVO offerVO;
    /**
     * Monetary values default to 0.0 and are stored exactly as given, with no currency conversion
     * or rounding in this class.
     */
    double price, packagePrice, specialPrice, groupPrice, discount;

    /**
     * Two-level map of SubAttributeVO values that is only stored and returned, never built here.
     */
    HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap;

    String packageDetialJSON;

    /**
     * Stored by reference: the getter hands back this same list, so changes made by a caller show
     * up here.
     */
    private ArrayList<String> imageUrls;

    /**
     * Creates the map on first use, so a new package reports null from getAttributeMap until this
     * method or setAttributeMap runs. A repeated attributeID replaces the earlier SubAttributeVO,
     * because a HashMap keeps one value per key.
     */
    public void addAttribute(String attributeID, SubAttributeVO subAttributeVO) {
        if (attributeMap == null) {
            attributeMap = new HashMap<String, SubAttributeVO>();
        }
        attributeMap.put(attributeID, subAttributeVO);
    }

    public PackageVO() {
    }

    /**
     * Maps an attribute key to the chosen SubAttributeVO. PaymentRequestVO.setProductDetailVOs
     * looks entries up by AttributeVO.getKey() and sends the id of the value it finds.
     */
    HashMap<String, SubAttributeVO> attributeMap;

    public HashMap<String, SubAttributeVO> getAttributeMap() {
        return attributeMap;
    }

    /**
     * Replaces the whole map, so entries added earlier through addAttribute are dropped. Passing
     * null returns the package to the lazy state that addAttribute fills in.
     */
    public void setAttributeMap(HashMap<String, SubAttributeVO> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    public String getAttributeString() {
        return attributeString;
    }

    public void setAttributeString(String attributeString) {
        this.attributeString = attributeString;
    }

    public String getChildID() {
        return childID;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public String getPackageDetialJSON() {
        return packageDetialJSON;
    }

    public void setPackageDetialJSON(String packageDetialJSON) {
        this.packageDetialJSON = packageDetialJSON;
    }


    public String getJSONLabel() {
        return JSONLabel;
    }

    public String getJSONOptions() {
        return JSONOptions;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public OfferVO getOfferVO() {
        return offerVO;
    }

    public String getAttributeColor() {
        return attributeColor;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStr_ChildID() {
        return str_ChildID;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public String getUpc() {
        return upc;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * String form of the minimum quantity, kept apart from the int minimumQuantity. Setting one
     * leaves the other unchanged, and the same holds for the maximum.
     */
    public String getMinimumQty() {
        return minimumQty;
    }

    public String getMaximumQty() {
        return maximumQty;
    }

    public String getCube() {
        return cube;
    }

    public String getDimensions() {
        return dimensions;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getWeight() {
        return weight;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public int getIncrementQuantity() {
        return incrementQuantity;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public String getConfig() {
        return config;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMinimumQty(String minimumQty) {
        this.minimumQty = minimumQty;
    }

    public void setMaximumQty(String maximumQty) {
        this.maximumQty = maximumQty;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        this.purchaseTypeId = purchaseTypeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeColor(String attributeColor) {
        this.attributeColor = attributeColor;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public void setIncrementQuantity(int incrementQuantity) {
        this.incrementQuantity = incrementQuantity;
    }


    public void setJSONLabel(String JSONLabel) {
        this.JSONLabel = JSONLabel;
    }

    public void setJSONOptions(String JSONOptions) {
        this.JSONOptions = JSONOptions;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public void setStr_ChildID(String str_ChildID) {
        this.str_ChildID = str_ChildID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setOfferVO(OfferVO offerVO) {
        this.offerVO = offerVO;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackageQty(int packageQty) {
        this.packageQty = packageQty;
    }

    public int getPackageQty() {
        return packageQty;
    }

    public String getConfigCombiNation() {
        return configCombiNation;
    }

    public void setConfigCombiNation(String configCombiNation) {
        this.configCombiNation = configCombiNation;
    }

    public String getConfigAttribute1() {
        return ConfigAttribute1;
    }

    public void setConfigAttribute1(String configAttribute1) {
        ConfigAttribute1 = configAttribute1;
    }

    public String getConfigAttribute2() {
        return ConfigAttribute2;
    }

    public void setConfigAttribute2(String configAttribute2) {
        ConfigAttribute2 = configAttribute2;
    }

    public String getOneMRPPrice() {
        return OneMRPPrice;
    }

    public void setOneMRPPrice(String oneMRPPrice) {
        OneMRPPrice = oneMRPPrice;
    }

    public String getTwoWSPPrice() {
        return TwoWSPPrice;
    }

    public void setTwoWSPPrice(String twoWSPPrice) {
        TwoWSPPrice = twoWSPPrice;
    }

    public String getDisplayPieceCalculation() {
        return DisplayPieceCalculation;
    }

    public void setDisplayPieceCalculation(String displayPieceCalculation) {
        DisplayPieceCalculation = displayPieceCalculation;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getSizeCode() {
        return SizeCode;
    }

    public void setSizeCode(String sizeCode) {
        SizeCode = sizeCode;
    }

    /**
     * Returns the stored map itself, not a copy, so callers editing it change this package.
     */
    public HashMap<String, HashMap<String, SubAttributeVO>> getSubAttributesMap() {
        return subAttributesMap;
    }

    public void setSubAttributesMap(HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap) {
        this.subAttributesMap = subAttributesMap;
    }

    public int getPlusMinus() {
        return plusMinus;
    }

    public void setPlusMinus(int plusMinus) {
        this.plusMinus = plusMinus;
    }

    public int getNormalPiece() {
        return normalPiece;
    }

    public void setNormalPiece(int normalPiece) {
        this.normalPiece = normalPiece;
    }

    public int getPieceCalculation() {
        return pieceCalculation;
    }

    public void setPieceCalculation(int pieceCalculation) {
        this.pieceCalculation = pieceCalculation;
    }

    /**
     * Orders by ColorCode using String.compareTo, which is case-sensitive and lexicographic: "BLK"
     * against "RED" gives a negative result, so BLK sorts first. Both packages need a non-null
     * color code, because a null on either side throws NullPointerException during a sort.
     */
    @Override
    public int compareTo(PackageVO another) {
        String m = getColorCode();
        String n = another.getColorCode();
        return m.compareTo(n);
    }

    /**
     * Identity rests on packageID alone. Two packages with the same ID are equal whatever their
     * prices or attributes, and two with null IDs are also equal. The getClass check means an
     * instance of a subclass never equals a plain PackageVO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackageVO that = (PackageVO) o;

        return packageID != null ? packageID.equals(that.packageID) : that.packageID == null;

    }

    /**
     * Agrees with equals by hashing only packageID, with 0 for a null ID. Changing packageID while
     * the object is a HashSet member or HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return packageID != null ? packageID.hashCode() : 0;
    }
}
