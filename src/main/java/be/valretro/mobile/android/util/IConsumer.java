package be.valretro.mobile.android.util;

/**
 * A poor man's void function.
 */
public interface IConsumer<T> {

    /**
     * Takes one value and returns nothing. OptionListAdapter uses it as its selection callback.
     */
    void accept(T value);

}
