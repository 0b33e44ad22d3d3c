/*
 * Shared base for the single-choice wizard steps. It holds the bound list, image, prompt and Next
 * bar, sets the question text, and shows the Next bar only when the subclass asks for it.
 * Subclasses fill the list in onViewCreated and override onClickedNext when they use the Next bar.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class FroggeeInstallSelectFragment extends FroggeeInstallFragment {

    @BindView(R.id.install_bottom)
    View bottom;
    @BindView(R.id.install_please_select)
    View pleaseSelect;
    @BindView(R.id.install_select_input)
    ListView select;
    @BindView(R.id.install_image)
    ImageView image;
    @BindView(R.id.install_text)
    TextView text;

    /**
     * String resource for the question shown above the list.
     */
    private final @StringRes
    int description;
    /**
     * When false the Next bar is hidden, so the subclass must move on from its item click instead.
     */
    private final boolean hasNext;

    public FroggeeInstallSelectFragment(String url, @StringRes int description, boolean hasNext) {
        this(url, description, hasNext, R.layout.fragment_install_select);
    }

    public FroggeeInstallSelectFragment(String url, @StringRes int description, boolean hasNext, @LayoutRes int layout) {
        super(url, layout);
        this.description = description;
        this.hasNext = hasNext;
    }

    /**
     * Empty by default, so a step that shows the Next bar without overriding this does nothing on
     * click.
     */
    @OnClick(R.id.install_next)
    public void onClickedNext() {
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Runs after the base setup and applies the description and hasNext values given to the
        // constructor.
        super.onCreateView(view, savedInstanceState);
        text.setText(description);
        bottom.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }
}
