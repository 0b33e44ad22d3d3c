/*
 * Keeps one row per meter dial plus an optional solar row, each pairing a picture with the reading
 * text typed for it. setDials rebuilds the rows, and addPicture and deletePicture attach or detach
 * pictures by dial index, solar flag or identity. Each ViewHolder copies edits from its EditText
 * back into its row, and a tap on the picture hands the row to the onClick consumer.
 * getMeterReadings sums the typed values into at most one ELECTRIC and one SOLAR record.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.Type;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesAdapter;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesFragment;
import be.valretro.mobile.android.util.IConsumer;
import be.valretro.mobile.android.util.LocaleUtil;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MeterPicturesAdapter extends BasePicturesAdapter<MeterPicturesAdapter.ViewHolder> {
    private final List<MeterPicture> meterPictures;
    private final Context context;
    private final LayoutInflater inflater;
    private final IConsumer<MeterPicture> onClick;
    /**
     * Set by setDials; getMeterReadings emits a solar record only when it is true.
     */
    private boolean hasSolar = false;

    /**
     * meter is a zero-based dial index. The solar row also uses meter 0, so only isSolar tells it
     * apart from dial 0.
     */
    public class MeterPicture {
        public final int meter;
        public final boolean isSolar;
        public Picture picture;
        public String value;

        public MeterPicture(int meter) {
            this.meter = meter;
            this.isSolar = false;
        }

        public MeterPicture(boolean isSolar) {
            this.meter = 0;
            this.isSolar = isSolar;
        }

        /**
         * A row counts as empty when it has no picture, even if a value was typed.
         */
        public boolean isEmpty() {
            return picture == null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView picture;
        private TextView label;
        private EditText value;

        private MeterPicture item;

        /**
         * Resets scale type, icon and rotation because a recycled holder may have shown a filled
         * row before.
         */
        private void setEmpty() {
            picture.setScaleType(ImageView.ScaleType.CENTER);
            picture.setImageResource(R.drawable.icn_picture);
            picture.setRotation(0);
            value.setText(item.value);
        }

        /**
         * Uses the in-memory bitmap when there is one; otherwise Glide loads the picture's URL
         * into the view.
         */
        private void setFilled(MeterPicture photo) {
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            value.setText(photo.value);

            if (photo.picture.getBitmap() != null) {
                picture.setImageBitmap(photo.picture.getBitmap());
            } else {
                Glide.with(context)
                        .load(photo.picture.getUrl())
                        .into(picture);
            }
        }

        void onPictureClicked(View view) {
            // Copies the current text into the row before the callback, so the consumer sees the
            // latest value.
            item.value = value.getText().toString();
            onClick.accept(item);
        }

        public ViewHolder(View itemView) {
            super(itemView);

            picture = (ImageView) itemView.findViewById(R.id.picture_image);
            picture.setClickable(true);
            picture.setOnClickListener(this::onPictureClicked);

            label = (TextView) itemView.findViewById(R.id.picture_text);

            value = (EditText) itemView.findViewById(R.id.meter_reading);
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // NOOP
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // setText in setEmpty and setFilled also fires this, which writes the row's
                    // own value back to it.
                    item.value = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // NOOP
                }
            });
        }

        public void set(MeterPicture photo) {
            // item must be assigned before the text is set below; otherwise the TextWatcher would
            // write the new row's value into the previous row.
            item = photo;

            if (photo.isSolar) {
                label.setText(R.string.installation_meter_solar);
            } else {
                // Dials are labelled from one, so meter 0 shows as dial 1.
                label.setText(context.getString(R.string.installation_meter_dial, photo.meter + 1));
            }

            if (photo.isEmpty()) {
                setEmpty();
            } else {
                setFilled(photo);
            }
        }
    }

    public MeterPicturesAdapter(Context context, IConsumer<MeterPicture> onClick) {
        this.context = context;
        this.onClick = onClick;
        inflater = LayoutInflater.from(context);
        meterPictures = new ArrayList<>();
    }

    /**
     * Every row whose dial index and solar flag match the request gets the picture and value. A
     * solar request matches only with meter 0. With no match nothing changes, but the list is
     * still refreshed.
     */
    public void addPicture(final Picture picture, BasePicturesFragment.AddPictureRequest request, String value) {
        for (MeterPicture mp : meterPictures) {
            if (mp.meter == request.meter && mp.isSolar == request.solar) {
                mp.picture = picture;
                mp.value = value;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void deletePicture(final Picture picture) {
        for (MeterPicture mp : meterPictures) {
            // Matches by reference; the row keeps its typed value when its picture is removed.
            if (mp.picture == picture) {
                mp.picture = null;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public List<Picture> getPictures() {
        List<Picture> pictures = new ArrayList<>();
        for (MeterPicture picture : meterPictures) {
            if (picture.picture != null) {
                pictures.add(picture.picture);
            }
        }

        return pictures;
    }

    @Override
    public void setPictures(List<Picture> pictures) {
        // NOOP
    }

    @Override
    public int getItemCount() {
        return meterPictures.size();
    }

    /**
     * Non-empty values that LocaleUtil cannot parse are skipped. For example, dials "1200" and
     * "350.5" give now = 1550.5 and one ELECTRIC record.
     */
    public List<MeterRecord> getMeterReadings() {
        double now = 0.0d, solar = 0.0d;
        for (MeterPicture mp : meterPictures) {
            if (mp.value != null && !mp.value.isEmpty()) {
                try {
                    if (mp.isSolar) {
                        solar += LocaleUtil.parseDouble(mp.value);
                    } else {
                        now += LocaleUtil.parseDouble(mp.value);
                    }
                } catch (ParseException e) {
                    // NOOP
                }
            }
        }

        List<MeterRecord> result = new ArrayList<>();
        // A total of zero or less produces no record, so an adapter with nothing typed returns an
        // empty list.
        if (now > 0.0d) {
            result.add(new MeterRecord(Type.ELECTRIC, now));
        }

        if (hasSolar && solar > 0.0d) {
            result.add(new MeterRecord(Type.SOLAR, solar));
        }

        return result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_installation_picture_meter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set(meterPictures.get(position));
    }

    /**
     * Clears every existing row together with its picture and value. For example, 2 dials with
     * solar produce rows dial 0, dial 1 and solar, in that order.
     */
    public void setDials(int nbrOfDials, boolean hasSolar) {
        this.hasSolar = hasSolar;
        meterPictures.clear();

        for (int i = 0; i < nbrOfDials; ++i) {
            meterPictures.add(new MeterPicture(i));
        }
        
        if (hasSolar) {
            meterPictures.add(new MeterPicture(true));
        }

        notifyDataSetChanged();
    }
}
