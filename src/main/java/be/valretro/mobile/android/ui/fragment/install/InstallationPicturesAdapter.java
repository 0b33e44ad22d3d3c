/*
 * Turns a flat list of pictures into RecyclerView tiles, grouped by picture type in a fixed order.
 * Every change to the list goes through updatePictures, which groups the pictures by type and
 * rebuilds the tile list, so a type with no pictures still shows one empty placeholder tile.
 * ViewHolder draws either an empty slot or a filled one with a counter and the image, and passes
 * taps to the consumer given to the constructor. InstallationPicture is the tile model that both
 * use.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.PictureType;
import be.valretro.mobile.android.util.IConsumer;
import be.valretro.mobile.android.util.Logger;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class InstallationPicturesAdapter extends BasePicturesAdapter<InstallationPicturesAdapter.ViewHolder> {

    /**
     * Receives the tapped tile, empty placeholders included.
     */
    private final IConsumer<InstallationPicture> onClick;

    private final Context     context;
    private final LayoutInflater inflater;

    /**
     * The source list that the fragment reads back; items is derived from it and must be rebuilt
     * after every change.
     */
    private List<Picture> pictures = Collections.emptyList();
    private List<InstallationPicture> items = Collections.emptyList();

    public InstallationPicturesAdapter(Context context, IConsumer<InstallationPicture> onClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onClick = onClick;
    }

    /**
     * Order of the tile groups. Pictures of a type not in this array stay in pictures but never
     * get a tile.
     */
    private static final PictureType[] TYPES = new PictureType[]{PictureType.OVERVIEW,
        PictureType.FUSEBOX,
        PictureType.CLAMPS,
        PictureType.DIAL};

    /**
     * Example: two FUSEBOX pictures and one DIAL give OVERVIEW empty, FUSEBOX 1/2 and 2/2, CLAMPS
     * empty and DIAL 1/1, five tiles in all. Within a type the tiles keep the order of the
     * pictures list.
     */
    private void updatePictures() {
        final Map<PictureType, List<Picture>> pics = new EnumMap<>(PictureType.class);
        for(final Picture picture : this.pictures) {
            if(!pics.containsKey(picture.getType())) {
                pics.put(picture.getType(), new ArrayList<>());
            }
            pics.get(picture.getType()).add(picture);
        }

        final List<InstallationPicture> items = new ArrayList<>();

        for(final PictureType type : TYPES) {
            if(!pics.containsKey(type)) {
                items.add(new InstallationPicture(type));
            } else {
                final List<Picture> list = pics.get(type);
                for(int i = 0; i < list.size(); i++) {
                    items.add(new InstallationPicture(i, list.size(), list.get(i)));
                }
            }
        }


        // The finished list is swapped in whole before notifyDataSetChanged, so the RecyclerView
        // never sees a partly built list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list last given to setPictures, which therefore must be modifiable;
     * the request is not used.
     */
    public void addPicture(Picture picture, BasePicturesFragment.AddPictureRequest request) {
        Logger.i(this, "addPicture");
        pictures.add(picture);
        updatePictures();
    }

    @Override
    public void deletePicture(Picture picture) {
        // List.remove matches by equals and removes the first match, after which tiles and
        // counters are recomputed.
        this.pictures.remove(picture);
        updatePictures();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public List<Picture> getPictures() {
        // Returns the live list, not a copy.
        return pictures;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_installation_picture, parent, false));
    }

    @Override
    public void setPictures(List<Picture> pictures) {
        Logger.i(this, "setPictures");
        // Keeps the caller's list by reference, so later adds and deletes change that same list.
        this.pictures = pictures;
        updatePictures();
    }

    /**
     * Holders are reused for other positions, so set must reset every view property that either
     * state touches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private InstallationPicture item;
        private ImageView  picture;
        private TextView   label;
        private View       check;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            // Reads item when the click happens, so it reports whichever tile was bound to this
            // holder last.
            itemView.setOnClickListener(view -> onClick.accept(item));
            picture = (ImageView) itemView.findViewById(R.id.picture_image);
            label = (TextView) itemView.findViewById(R.id.picture_text);
            check = itemView.findViewById(R.id.picture_check);
        }

        private void setEmpty(final PictureType type) {
            check.setVisibility(View.GONE);
            label.setText(type.label);
            picture.setScaleType(ImageView.ScaleType.CENTER);
            picture.setImageResource(R.drawable.icn_picture);
            picture.setRotation(0);
        }

        private void setFilled(final InstallationPicture item) {
            check.setVisibility(View.VISIBLE);
            // The counter is one-based: index 0 of a total of 2 shows as "1/2" after the label.
            label.setText(context.getString(item.type.label) + " " + (item.index + 1) + "/" + item.total);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A picture still held as a bitmap is shown directly; otherwise Glide loads it from
            // its URL.
            if(item.picture.getBitmap() != null) {
                picture.setImageBitmap(item.picture.getBitmap());
            } else {
                Glide.with(context).load(item.picture.getUrl()).into(picture);
            }
        }

        public void set(InstallationPicture item) {
            this.item = item;
            // Cancels any Glide load still pending for this reused view, so an old image cannot
            // appear after rebinding.
            Glide.clear(picture);
            if(item.isEmpty()) {
                Logger.i(this, "Set " + item.type + " to empty");
                setEmpty(item.type);
            } else {
                Logger.i(this, "Set " + item.type + " to filled");
                setFilled(item);
            }
        }
    }

    /**
     * An empty tile has only a type, with index and total left at 0; a filled one takes its type
     * from the picture. isEmpty tests only for a missing picture.
     */
    public class InstallationPicture {
        Picture picture;
        PictureType type;
        int index = 0;
        int total = 0;

        public InstallationPicture(int index, int total, Picture picture) {
            this.picture = picture;
            this.type  = picture.getType();
            this.index = index;
            this.total = total;
        }

        public InstallationPicture(PictureType type) {
            this.type = type;
        }

        public boolean isEmpty() { return picture == null; }
    }
}
