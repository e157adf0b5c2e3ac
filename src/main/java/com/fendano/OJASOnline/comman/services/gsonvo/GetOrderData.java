/*
 * Carries a product-list result and individual product entries between Android components through
 * Parcelable. The wrapper holds one GetProduct, which holds status and msg strings and a list of
 * ProductList items. That list is written with writeTypedList and rebuilt with readTypedList using
 * ProductList.CREATOR. A ProductList can also be built from a ProductVO or a ProductDetailVO,
 * copying sku, name, image, ids, UPC, seller and detail type into one shape. Its equals and
 * toString both go by sku alone.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;

import java.util.ArrayList;
import java.util.List;

public class GetOrderData implements Parcelable{

	/**
	 * Null after the no-argument constructor; parcelled as a single nested object.
	 */
	public GetProduct data;

	public GetProduct getData() {
		return data;
	}

	public void setData(GetProduct data) {
		this.data = data;
	}

	public static Parcelable.Creator<GetOrderData> CREATOR = new Parcelable.Creator<GetOrderData>() {
		@Override
		public GetOrderData createFromParcel(Parcel source) {
			return new GetOrderData(source);
		}

		@Override
		public GetOrderData[] newArray(int size) {
			return new GetOrderData[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the GetProduct with writeParcelable, which stores its class name ahead of its fields.
	 */
	public void writeToParcel(Parcel dest, int parcelableFlags) {
		dest.writeParcelable(this.data, parcelableFlags);
	}

	public GetOrderData() {

	}

	/**
	 * Reads back the nested object written by writeToParcel; its CREATOR is chosen from the class
	 * name stored in the Parcel.
	 */
	public GetOrderData(Parcel source) {
		data = source.readParcelable(GetLoginData.GetLogin.class.getClassLoader());
	}

	public static class GetProduct implements Parcelable{


		public String status = "";
		public String msg = "";

		/**
		 * Null until set or unparcelled. The Parcel constructor always assigns a new ArrayList
		 * before filling it.
		 */
		public List<ProductList>	product;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public List<ProductList> getProduct() {
			return product;
		}

		public void setProduct(List<ProductList> product) {
			this.product = product;
		}

		public static Parcelable.Creator<GetProduct> CREATOR = new Parcelable.Creator<GetProduct>() {
			@Override
			public GetProduct createFromParcel(Parcel source) {
				return new GetProduct(source);
			}

			@Override
			public GetProduct[] newArray(int size) {
				return new GetProduct[size];
			}
		};

		public GetProduct() {

		}


		/**
		 * Reads status and msg in write order, then fills a fresh list. readTypedList expects the
		 * element count written by writeTypedList, followed by each item built through
		 * ProductList.CREATOR.
		 */
		public GetProduct(Parcel source) {
			status = source.readString();
			msg = source.readString();
			product = new ArrayList<ProductList>();
			source.readTypedList(product, ProductList.CREATOR);
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * The list goes after the two strings, and this order must match the Parcel constructor.
		 */
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(status);
			dest.writeString(msg);
			dest.writeTypedList(product);
		}
		
	}

	/**
	 * One product entry identified by sku. available and status are booleans parcelled as bytes,
	 * and sku and msg start as null where the other strings start empty.
	 */
	public static class ProductList implements Parcelable{


		public String	name = "";
		boolean available = false;
		public String	image = "";
		private String	supplier_id = "";
		public String	sku;
		private String	productid = "";
		private String	upc = "";
		private String	seller_id	= "";
		private String	product_detail_type	= "";
		private boolean status = false;
		private String	msg;
		

		public boolean isAvailable() {
			return available;
		}

		public void setIsAvailable(boolean available) {
			this.available = available;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
		
		public static Parcelable.Creator<ProductList> CREATOR = new Parcelable.Creator<ProductList>() {
			@Override
			public ProductList createFromParcel(Parcel source) {
				return new ProductList(source);
			}

			@Override
			public ProductList[] newArray(int size) {
				return new ProductList[size];
			}
		};

		/**
		 * Copies fields from a ProductVO, including its availability flag. status and msg keep
		 * their defaults.
		 */
		public ProductList(ProductVO vo) {
			sku  = vo.getSku();
			name = vo.getName();
			image = vo.getImage();
			available = vo.isAvailable();
			supplier_id = vo.getSupplier_id();
			productid = vo.getProduct_id();
			upc = vo.getUpc();
			seller_id = vo.getSeller_id();
			product_detail_type = vo.getProductdetailtype();
		}

		/**
		 * Same copy from a ProductDetailVO through different getter names. Here available is set
		 * to true rather than read from the source.
		 */
		public ProductList(ProductDetailVO vo) {
			sku  = vo.getSku();
			name = vo.getProduct_name();
			image = vo.getImage();
			available = true;
			supplier_id = vo.getSupplierId();
			productid = vo.getProductId();
			upc = vo.getUpcNumber();
			seller_id = vo.getSeller_id();
			product_detail_type = vo.getProductdetailtype();
		}
		
		/**
		 * Compares only by sku: obj is cast to ProductList and its sku is compared with this one,
		 * so contains or indexOf on a list match entries by sku. For example, two entries with sku
		 * "A1" but different names are equal.
		 */
		public boolean equals(Object obj) {
			ProductList pl = (ProductList)obj;
			return pl.getSku().equals(sku);
		}
		
		public ProductList() {
			
		}
		
		/**
		 * Reads the eight strings, then the two flags as bytes (non-zero means true), then msg,
		 * matching writeToParcel's order.
		 */
		public ProductList(Parcel source) {
			sku = source.readString();
			name = source.readString();
			image = source.readString();
			supplier_id = source.readString();
			productid = source.readString();
			upc = source.readString();
			seller_id = source.readString();
			product_detail_type = source.readString();
			available = source.readByte() != 0;
			status = source.readByte() != 0;
			msg = source.readString();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int parcelableFlags) {
			dest.writeString(sku);
			dest.writeString(name);
			dest.writeString(image);
			dest.writeString(supplier_id);
			dest.writeString(productid);
			dest.writeString(upc);
			dest.writeString(seller_id);
			dest.writeString(product_detail_type);
			// Each boolean is stored as one byte, 1 for true and 0 for false; the reader turns any
			// non-zero byte back into true.
			dest.writeByte((byte) (available ? 1 : 0));
			dest.writeByte((byte) (status ? 1 : 0));
			dest.writeString(msg);
		}

		/**
		 * getProduct_id and getProductid, with their setters, all read and write the same
		 * productid field.
		 */
		public String getProduct_id() {
			return productid;
		}

		public void setProduct_id(String product_id) {
			this.productid = product_id;
		}
		
		public String getProductid() {
			return productid;
		}

		public void setProductid(String productid) {
			this.productid = productid;
		}

		public String getProduct_detail_type() {
			return product_detail_type;
		}

		public void setProduct_detail_type(String product_detail_type) {
			this.product_detail_type = product_detail_type;
		}

		public String getSeller_id() {
			return seller_id;
		}

		public void setSeller_id(String seller_id) {
			this.seller_id = seller_id;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}

		public String getUpc() {
			return upc;
		}

		public void setUpc(String upc) {
			this.upc = upc;
		}

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}


		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}
		
		
		/**
		 * Returns the sku alone, which is null for an entry built with the no-argument constructor
		 * until setSku is called.
		 */
		public String toString() {
			return sku;
		}

	}

}
