/*
 * Returns Object rather than a function type, so ClickHandler tests the result with instanceof
 * before using it.
 */
package unnamed;

/**
 * A list adapter that keeps one click handler for its rows (MultiTypeListAdapter's extra): a
 * kotlin Function1 that takes the clicked row's item, or for banner rows the Context they open
 * their link with. ClickHandler reads it through this interface.
 */
public interface ItemHandlerOwner {
    Object itemHandler();
}
