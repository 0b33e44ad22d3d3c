package be.valretro.mobile.android.ui.controls;

import android.content.Context;

import java.util.Arrays;

/**
 * ListAdapter over a fixed array, such as the values of an enum.
 */
public abstract class ArrayAdapter<T> extends ListAdapter<T> {

    public ArrayAdapter(Context context, T[] items, int layout) {
        super(context, layout);
        set(Arrays.asList(items));
    }
}
