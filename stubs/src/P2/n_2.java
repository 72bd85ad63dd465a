// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.MutableFlags (2.12 and earlier; the
// base of AnalyticsListener.Events), which the served ExoPlayer 2.19.1 no longer has. app.store.SparseStore
// extends it and calls none of its members, so it holds nothing.
package P2;

public class n_2 {
}
