/*
 * Holds the Context that TokenRefreshInterceptor uses to open the encrypted token file.
 */
package app.web.bridge;

import android.content.Context;

public final class EncryptedPrefs {

	public final Context context;

	public EncryptedPrefs(Context context) {
		super();
		this.context = context;
	}

}
