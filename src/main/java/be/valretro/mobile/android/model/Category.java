package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pairing an ApplianceCategory with its label and a score.
 */
public class Category implements Parcelable {

	/**
	 * Required for Parcelable compatibility
	 * 
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
		@Override
		public Category createFromParcel(Parcel source) {
			return new Category(source);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
	};

	private String typeLabel;
	private int score;
	private ApplianceCategory type;

	/**
	 * Internal constructor to initialize the object from a Parcel. Called from {@link #CREATOR}.
	 * 
	 * @param source Parcel from which the object is recreated
	 */
	protected Category(Parcel source) {
		// The read order typeLabel, type, score must match writeToParcel.
		typeLabel = source.readString();
		// writeValue accepts null, so type may be null after unparceling.
		type = (ApplianceCategory) source.readValue(ApplianceCategory.class.getClassLoader());
		score = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getScore() {
		return score;
	}

	public ApplianceCategory getType() {
		return type;
	}
	
	public String getTypeLabel() {
		return typeLabel;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setType(ApplianceCategory type) {
		this.type = type;
	}
	
	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(typeLabel);
		dest.writeValue(type);
		dest.writeInt(score);
	}
}
