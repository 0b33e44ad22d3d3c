/*
 * Shows a long toast at the bottom centre with a custom layout picked by Type. The resource-id
 * overload resolves its text and delegates to the CharSequence overload, which inflates the
 * layout, writes the message into that layout's text view, shows the toast and returns it.
 */
package be.valretro.mobile.android.helper;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import be.valretro.mobile.android.R;

/**
 * Handles easy displaying of toasts
 */
public class ToastHelper {

    //METHODS
    public static Toast showToast(@StringRes int message, Type type, Context context) {

        // getText keeps any styling in the string resource, which a plain String would drop.
        return showToast(context.getText(message), type, context);
    }

    public static Toast showToast(CharSequence message, Type type, Context context) {

        // The view made for the text is replaced below by the inflated view's own TextView.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);

        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = null;
        // Each Type needs its own case here; without one, toastView stays null before
        // findViewById.
        switch (type) {
            case SAVE_SUCCESS:
                toastView = inflater.inflate(R.layout.toast_save_success, null, false);
                break;
        }
        // Every layout chosen above must contain a TextView with id toast_content.
        TextView textView = (TextView) toastView.findViewById(R.id.toast_content);
        textView.setText(message);
        toast.setView(toastView);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

        // Returned already showing, so the caller can keep it and cancel it later.
        return toast;
    }

    public enum Type {
        SAVE_SUCCESS
    }
}
