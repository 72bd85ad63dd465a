/*
 * Pairs a mutable dirty flag with the ResultState that owns it.
 */
package app.web.bridge;

public final class ViewState {
	public boolean dirty;
	public final ResultState owner;

	public ViewState(ResultState owner) {
		super();
		this.owner = owner;
	}

}
