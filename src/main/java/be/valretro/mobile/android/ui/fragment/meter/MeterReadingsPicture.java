/*
 * Shows a meter photo and collects the reading typed for it. newInstance stores the picture Uri in
 * the arguments, and onCreateView loads that Uri into the image with Glide. The next button then
 * finishes the page with the text field's content as its String result.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class MeterReadingsPicture extends PageFragment<String> {
    @BindView(R.id.readingValue)
    TextView value;
    @BindView(R.id.readingImage)
    ImageView image;

    public MeterReadingsPicture() {
        // Passes a path-like key, the title resource and the layout to PageFragment.
        super("meterreadings/add", R.string.meter_readings_title, R.layout.fragment_meter_reading);
    }

    public static MeterReadingsPicture newInstance(Uri pictureUri) {
        Bundle args = new Bundle();
        args.putParcelable("pictureUri", pictureUri);
        MeterReadingsPicture fragment = new MeterReadingsPicture();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The key must match the one written in newInstance. A fragment not created through
        // newInstance has no such argument.
        Uri pictureUri = getArguments().getParcelable("pictureUri");
        Glide.with(getContext())
                .load(pictureUri)
                .into(image);
    }

    @OnClick(R.id.readingNext)
    void onClickedNext() {
        // The text is returned exactly as entered, with no parsing or validation.
        finishWithResult(value.getText().toString());
    }
}
