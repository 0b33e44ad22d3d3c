/*
 * Describes one supplier's product offer with its yearly and monthly cost and savings figures. It
 * is filled from JSON, where the key logo maps to supplierIcon, and moves between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the fields in
 * the same order and with the same types. comparisonId is the only field that can change after
 * construction.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Supplier implements Parcelable {
    private double savingsYearPercent, savingsMonthPercent, monthCost, yearCost, savingsYearCost, savingsMonthCost;
    private String supplierName, productId, productName;
    private int supplierId;

    /**
     * Gson fills this field from the JSON key logo, not from supplierIcon.
     */
    @SerializedName("logo")
    private String supplierIcon;
    private int comparisonId;

    /**
     * Reads in exactly the order writeToParcel writes. A field added to only one side, or at a
     * different position, shifts every later value and misreads the parcel.
     */
    private Supplier(Parcel in) {
        supplierName = in.readString();
        supplierId = in.readInt();
        supplierIcon = in.readString();
        productId = in.readString();
        productName = in.readString();
        comparisonId = in.readInt();
        yearCost = in.readDouble();
        savingsYearCost = in.readDouble();
        savingsYearPercent = in.readDouble();
        monthCost = in.readDouble();
        savingsMonthCost = in.readDouble();
        savingsMonthPercent = in.readDouble();
    }

    /**
     * Android's Parcelable unmarshalling requires this static CREATOR. newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel in) {
            return new Supplier(in);
        }

        @Override
        public Supplier[] newArray(int size) {
            return new Supplier[size];
        }
    };

    public double getMonthCost() {
        return monthCost;
    }

    public String getSupplierIcon() {
        return supplierIcon;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getSupplierId() {return supplierId;}

    public int getComparisonId() {return comparisonId;}

    public double getSavingsYearPercent() {
        return savingsYearPercent;
    }

    public double getSavingsYearCost() {return savingsYearCost;}

    public double getSavingsMonthCost() {
        return savingsMonthCost;
    }

    public double getSavingsMonthPercent() {return savingsMonthPercent;}

    public String getProductName() {
        return productName;
    }

    public double getYearCost() {
        return yearCost;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints and doubles and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplierName);
        dest.writeInt(supplierId);
        dest.writeString(supplierIcon);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeInt(comparisonId);
        dest.writeDouble(yearCost);
        dest.writeDouble(savingsYearCost);
        dest.writeDouble(savingsYearPercent);
        dest.writeDouble(monthCost);
        dest.writeDouble(savingsMonthCost);
        dest.writeDouble(savingsMonthPercent);
    }

    /**
     * The only setter; every other field keeps the value it got from JSON or from the parcel.
     */
    public void setComparisonId(int comparisonId) { this.comparisonId = comparisonId; }
}
