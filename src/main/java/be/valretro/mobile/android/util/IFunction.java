package be.valretro.mobile.android.util;

/**
 * A poor man's function.
 */
public interface IFunction<T, R> {

    /**
     * Maps one value of type T to a result of type R.
     */
    R apply(T value);

}
