/*
 * Abstract RecyclerView adapter contract that BasePicturesFragment uses to replace, read and
 * remove the pictures it shows, leaving view holders and binding to subclasses.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.v7.widget.RecyclerView;

import be.valretro.mobile.android.model.Picture;

import java.util.List;

public abstract class BasePicturesAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    public abstract void deletePicture(Picture picture);
    public abstract void setPictures(List<Picture> pictures);
    public abstract List<Picture> getPictures();
}
