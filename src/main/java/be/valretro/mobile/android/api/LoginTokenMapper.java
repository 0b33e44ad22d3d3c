/*
 * Stores a received token in Credentials under the username given at construction, skipping a null
 * token, and passes the token on unchanged.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.UserToken;

import rx.functions.Func1;

final class LoginTokenMapper implements Func1<UserToken, UserToken> {

	private final String username;

	public LoginTokenMapper(String username) {

		this.username = username;
	}

	@Override
	public UserToken call(UserToken token) {

		if (token != null) {
			Credentials.cacheToken(username, token);
		}
		return token;
	}
}
