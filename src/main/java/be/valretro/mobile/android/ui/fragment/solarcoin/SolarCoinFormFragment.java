/*
 * Base form for entering or editing a SolarCoin registration with name, email, address, capacity,
 * country and installation date. When the view is created it asks the subclass for the existing
 * registration through getOriginalRegistration and fills the fields from it, or starts from an
 * empty SolarCoins. Country and date are chosen through a country page and a date dialog instead
 * of being typed. The continue button runs validate, copies the fields back into
 * originalRegistration and hands it to the subclass's submit.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SolarCoins;
import be.valretro.mobile.android.ui.dialog.DateSelectionDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Country;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;

public abstract class SolarCoinFormFragment extends PageFragment<Boolean> {

    private static final int BLACK = Color.BLACK;
    private static final int RED = Color.RED;
    private static final int GRAY = Color.GRAY;

    @BindView(R.id.register_first_name)
    EditText firstName;
    @BindView(R.id.register_last_name)
    EditText lastName;
    @BindView(R.id.register_capacity)
    EditText capacity;
    @BindView(R.id.register_email)
    EditText email;
    @BindView(R.id.register_street)
    EditText street;
    @BindView(R.id.register_street_number)
    EditText streetNumber;
    @BindView(R.id.register_zipcode)
    EditText zipcode;
    @BindView(R.id.register_city)
    EditText city;
    @BindView(R.id.register_country)
    EditText country;
    @BindView(R.id.register_installation_date)
    TextView installationDate;

    @BindView(R.id.register_continue)
    TextView continueButton;

    /**
     * Null until getOriginalRegistration emits, and register does nothing while it is null. Edits
     * are written into this same object.
     */
    SolarCoins originalRegistration;

    /**
     * Held in milliseconds, while the registration stores seconds, so values are converted by a
     * factor of 1000 in both directions.
     */
    Date installationDateValue = null;

    public SolarCoinFormFragment(String analyticsPage,
                                 int titleRes) {
        super(analyticsPage, titleRes, R.layout.fragment_solarcoin_register);
    }

    /**
     * Uses &= rather than && so every check runs and all invalid fields turn red at once. The
     * installation date has no EditText, so it is checked inline by whether a date has been
     * picked.
     */
    private boolean validate() {
        boolean valid = true;
        valid &= validateNotEmpty(firstName);
        valid &= validateNotEmpty(lastName);
        // Accepts any value that contains an @, for example name@host or a lone @.
        valid &= validateRegex(email, ".*@.*");
        valid &= validateNotEmpty(street);
        valid &= validateNotEmpty(streetNumber);
        valid &= validateNotEmpty(zipcode);
        valid &= validateNotEmpty(city);
        valid &= validateNotEmpty(country);
        valid &= validateNumber(capacity);
        boolean installationdateValid = installationDateValue != null;
        installationDate.setTextColor(installationdateValid ? BLACK : RED);
        installationDate.setHintTextColor(installationdateValid ? GRAY : RED);
        valid &= installationdateValid;
        return valid;
    }

    private static boolean validateNotEmpty(EditText view) {
        boolean valid = !view.getText().toString().isEmpty();
        view.setTextColor(valid ? BLACK : RED);
        view.setHintTextColor(valid ? GRAY : RED);
        return valid;
    }

    private static boolean validateNumber(EditText view) {
        // Digits only, with no sign or decimal point.
        return validateRegex(view, "[0-9]+");
    }

    /**
     * Empty input fails even when the regex would match it, so every field checked this way is
     * also required.
     */
    private static boolean validateRegex(EditText view, String regex) {
        String value = view.getText().toString();
        boolean valid = !value.isEmpty() && value.matches(regex);
        view.setTextColor(valid ? BLACK : RED);
        view.setHintTextColor(valid ? GRAY : RED);
        return valid;
    }

    @OnClick(R.id.register_country)
    void onClickedCountry() {
        // The country text changes only when the picker returns a country; a null result leaves
        // the previous text.
        loadForResult(SelectCountryFragment.newInstance()).subscribe(country -> {
            if (country == null) {
                return;
            }
            SolarCoinFormFragment.this.country.setText(country.name);
        });
    }

    @OnClick(R.id.register_installation_date)
    void onClickedInstallationDate() {
        // The dialog opens with the current date, which is still null on first use. A null result
        // leaves the stored date unchanged.
        dialogForResult(DateSelectionDialog.create(installationDateValue)).subscribe(date -> {
            if (date == null) {
                return;
            }
            installationDateValue = date.getTime();
            installationDate.setText(LocaleUtil.formatDate(installationDateValue));
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // The pickers also open on focus, so moving into these fields without tapping acts like
        // tapping them.
        country.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onClickedCountry();
            }
        });
        installationDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onClickedInstallationDate();
            }
        });

        // Each emitted value replaces originalRegistration. Null means a new registration: the
        // fields stay empty and a blank SolarCoins is kept for register to fill.
        getOriginalRegistration().subscribe(registration -> {
            if (registration == null) {
                originalRegistration = new SolarCoins();
            } else {
                originalRegistration = registration;
                firstName.setText(originalRegistration.getFirstName());
                lastName.setText(originalRegistration.getLastName());
                email.setText(originalRegistration.getEmail());
                street.setText(originalRegistration.getStreet());
                streetNumber.setText(originalRegistration.getStreetNumber());
                zipcode.setText(originalRegistration.getZipCode());
                city.setText(originalRegistration.getCity());
                country.setText(originalRegistration.getCountry());
                // Capacity is cut to a whole number for display, so a stored 4.7 shows as 4, which
                // also passes validateNumber.
                capacity.setText(Integer.toString((int) originalRegistration.getCapacity()));
                // Stored seconds become milliseconds, so 1500000000 becomes 1500000000000.
                installationDateValue = new Date(originalRegistration.getInstallationDate() * 1000L);
                installationDate.setText(LocaleUtil.formatDate(installationDateValue));
            }
        });

    }

    @OnClick(R.id.register_continue)
    void register() {
        if (!validate()) {
            return;
        }

        // Covers the case where getOriginalRegistration has not emitted yet.
        if (originalRegistration == null) {
            return;
        }

        SolarCoins registration = originalRegistration;
        registration.setFirstName(firstName.getText().toString());
        registration.setLastName(lastName.getText().toString());
        registration.setEmail(email.getText().toString());
        registration.setStreet(street.getText().toString());
        registration.setStreetNumber(streetNumber.getText().toString());
        registration.setCity(city.getText().toString());
        registration.setZipCode(zipcode.getText().toString());
        registration.setCountry(country.getText().toString());
        // Cannot throw, since validate allows digits only and the capacity is a double.
        registration.setCapacity(Double.parseDouble(capacity.getText().toString()));
        // validate has already made sure installationDateValue is set. Milliseconds go back to
        // seconds, so 1500000000000 is stored as 1500000000.
        registration.setInstallationDate(installationDateValue.getTime() / 1000L);

        submit(registration);
    }

    protected abstract void submit(SolarCoins registration);

    /**
     * Must emit the registration to edit, or null for a new one.
     */
    protected abstract Observable<SolarCoins> getOriginalRegistration();
}
