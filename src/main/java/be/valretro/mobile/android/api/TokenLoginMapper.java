/*
 * Resolves a possibly missing stored token: a present token is installed as
 * ValretroApiAdapter.accessToken and emitted directly, while null falls back to a fresh login with
 * the saved username and password.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.UserToken;

import rx.Observable;
import rx.functions.Func1;

final class TokenLoginMapper implements Func1<UserToken, Observable<UserToken>> {

	private final ValretroAPI valretroApi;
	private final String username;
	private final String password;

	public TokenLoginMapper(ValretroAPI valretroApi, String username, String password) {

		this.valretroApi = valretroApi;
		this.username = username;
		this.password = password;
	}

	@Override
	public Observable<UserToken> call(UserToken token) {

		if (token != null) {
			ValretroApiAdapter.accessToken = token.accessToken;
			return Observable.just(token);
		} else {
			return valretroApi.login(username, password);
		}
	}
}
