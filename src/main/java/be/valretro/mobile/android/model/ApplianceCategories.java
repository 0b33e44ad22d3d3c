/*
 * Holds two category lists, suggestions and others, and carries them across a Parcel. Each list is
 * written behind a presence byte, 1 then the list or 0 alone, and the parcel constructor reads
 * that byte to rebuild the list or leave it null. The public constructor starts with empty lists,
 * which the add methods need.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApplianceCategories implements Parcelable {

    //FIELDS
    public List<Category> suggestions;
    /**
     * Both lists are public and returned directly, so any caller can change them in place.
     */
    public List<Category> others;

    //CONSTRUCTORS
    public ApplianceCategories() {

        suggestions = new ArrayList<>();
        others = new ArrayList<>();
    }

    //PARCEL CONSTRUCTOR
    protected ApplianceCategories(Parcel in) {

        if (in.readByte() == 0x01) {
            suggestions = new ArrayList<>();
            // Category's class loader lets readList rebuild the Category items.
            in.readList(suggestions, Category.class.getClassLoader());
        } else {
            suggestions = null;
        }
        if (in.readByte() == 0x01) {
            others = new ArrayList<>();
            in.readList(others, Category.class.getClassLoader());
        } else {
            others = null;
        }
    }

    //STATIC FIELDS
    public static final Parcelable.Creator<ApplianceCategories> CREATOR = new Parcelable.Creator<ApplianceCategories>() {
        @Override
        public ApplianceCategories createFromParcel(Parcel in) {
            return new ApplianceCategories(in);
        }

        @Override
        public ApplianceCategories[] newArray(int size) {
            return new ApplianceCategories[size];
        }
    };

    //PARCEL METHODS
    public int describeContents() {

        return 0;
    }

    //METHODS
    public void addOthers(Category category) {

        others.add(category);
    }

    /**
     * Needs suggestions non-null; it appends, and duplicates are allowed.
     */
    public void addSuggestion(Category category) {

        suggestions.add(category);
    }

    //GETTERS AND SETTERS
    public List<Category> getOthers() {

        return others;
    }

    /**
     * Returns the live list, which is null after unparcelling a null one.
     */
    public List<Category> getSuggestions() {

        return suggestions;
    }

    /**
     * Writes a presence byte before each list so that null stays distinct from empty.
     */
    public void writeToParcel(Parcel dest, int flags) {

        if (suggestions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(suggestions);
        }
        if (others == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(others);
        }
    }
}
