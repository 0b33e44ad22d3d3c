/*
 * Base for install steps that show an image, a text and a next label, all given as resource ids to
 * the constructor. For VALRETRO_PLUS and VALRETRO_PRO monitors, the view uses the pro image, and
 * the pro text when one was given. Any other type gets the plain image and text. Clicks on next go
 * to the abstract onClickedNext, which each subclass supplies.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;

public abstract class EnergyInstallPictureFragment extends EnergyInstallFragment {

    @BindView(R.id.install_image)
    public ImageView imageView;

    @BindView(R.id.install_next)
    public TextView nextView;

    @BindView(R.id.install_text)
    public TextView textView;

    @StringRes
    private final int textResId;

    @DrawableRes
    private final int image,
                      proImage;

    @StringRes
    private final int next;

    @StringRes
    private final int proTextResId;

    public EnergyInstallPictureFragment(String path, @StringRes int titleResId, @StringRes int textResId, @DrawableRes int image, @DrawableRes int proImage, @StringRes int next) {
        super(path, titleResId, R.layout.fragment_install_image);
        this.textResId = textResId;
        this.image = image;
        this.proImage = proImage;
        // -1 marks that no pro text was given, so onCreateView keeps textResId for pro monitors
        // too.
        this.proTextResId = -1;
        this.next = next;
    }

    public EnergyInstallPictureFragment(String path, @StringRes int titleResId, @StringRes int textResId, @StringRes int proTextResId, @DrawableRes int image, @DrawableRes int proImage, @StringRes int next) {
        super(path, titleResId, R.layout.fragment_install_image);
        this.textResId = textResId;
        this.image = image;
        this.proImage = proImage;
        this.proTextResId = proTextResId;
        this.next = next;
    }

    void onNextClicked(View view) {
        onClickedNext();
    }

    public abstract void onClickedNext();

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The plain text is set first and is only replaced for pro types, so every type shows some
        // text.
        textView.setText(textResId);
        switch (state.monitorType) {
            // VALRETRO_PLUS shares the pro image and text with VALRETRO_PRO.
            case VALRETRO_PLUS:
            case VALRETRO_PRO:
                if (proTextResId != -1) {
                    textView.setText(proTextResId);
                }
                imageView.setImageResource(proImage);
                break;

            default:
                imageView.setImageResource(image);
                break;
        }
        nextView.setText(next);
        // The listener is set in code and forwards through onNextClicked, so subclasses only need
        // to override onClickedNext.
        nextView.setOnClickListener(this::onNextClicked);
    }

}
