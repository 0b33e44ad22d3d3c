/*
 * Logs the size of a list under the given name and returns the list itself; a null list throws on
 * size().
 */
package be.valretro.mobile.android.api;

import java.util.List;

import rx.functions.Func1;

final class NamedListMapper implements Func1<List<?>, List<?>> {

	private final String name;

	public NamedListMapper(String name) {

		this.name = name;
	}

	@Override
	public List<?> call(List<?> result) {

		ValretroLogger.w(ValretroAPI.class, "Cached " + name + " list transform: " + result.size());

		return result;
	}
}
