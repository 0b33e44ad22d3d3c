/*
 * Logs the token's sfcid at warning level, or a dash for a null token, and passes the token
 * through.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.UserToken;

import rx.functions.Func1;

final class UserTokenMapper implements Func1<UserToken, UserToken> {

	@Override
	public UserToken call(UserToken token) {

		ValretroLogger.w(ValretroAPI.class, "Login successful sfcid: " + (token != null ? token.sfcid : "-"));
		return token;
	}
}
