package app.media.viewer;

import app.reservation.share.ActionClickListener;

import app.ui.binding.CheckableRowBinding;

import app.web.bridge.VideoPlayer;

import E6.p;

import P2.j_2;
import P2.y_2;

import Z1.S_2;
import Z1.f0_2;
import Z1.g0_2;
import Z1.s_2;

import app.store.e_2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.domain.repository.entity.User;
import jp.co.norladex.elnolio.ui.custom.ZoomImageView;

import x6.i;

import z5.A_2;
import z5.B_2;
import z5.F_2;
import z5.l_2;
import z5.v_2;
import z5.z_2;

/**
 * メディアフラグメント
 */
public final class MediaFragment extends w_2 {
    public SpotMedia media;
    public CheckableRowBinding binding;
    public VideoPlayer player;

    /**
     * コンストラクタ
     */
    public MediaFragment() {
        // Passes the shared initializer at construction; the fragment keeps no reference to the
        // result.
        X6.a_2.H(MediaViewModelInitializer.INSTANCE);
    }

    /**
     * Runs after N has built binding. Without a "mediaKey" argument media keeps its current value;
     * when that is null, only the button listener is attached.
     */
    @Override
    public void H(Bundle savedInstanceState) {
        V = true;

        final Bundle arguments = this.w;
        if (arguments != null) {
            final SpotMedia params = (SpotMedia) arguments.getSerializable("mediaKey");
            if (params != null) {
                media = params;
            }
        }

        // 画面のサイズを取得する
        Display display = f0().getWindowManager().getDefaultDisplay();
        // Screen size in pixels becomes the decode size for the image request below.
        Point point = new Point();
        display.getSize(point);

        SpotMedia value = media;
        if (value != null) {
            final String type = value.getMediaResourceType();
            if (i.a(type, "image")) {
                // 画像を表示する
                CheckableRowBinding binding = this.binding;
                // binding is created in N and cleared in P, so this must run while the view
                // exists.
                i.c(binding);
                ((PlayerView) binding.labelOne).setVisibility(View.GONE);
                B_2 creator = v_2.d().e(value.getImageUrl());
                v_2 loader = creator.a;
                z_2 data = creator.b;
                data.a(point.x, point.y);
                creator.b();
                creator.f(2131231369);
                MediaLoadCallback callback = new MediaLoadCallback(this);
                long nanoTime = System.nanoTime();
                F_2.a();
                // This load goes to a callback rather than a view, so a fit flag here is an error.
                if (creator.c) {
                    throw new IllegalStateException("Fit cannot be used with a Target.");
                }
                // When data.a is null no cache key is built and nothing is enqueued.
                if (data.a == null) {
                    loader.a(callback);
                    if (creator.d) {
                        creator.d();
                    }
                } else {
                    // A bitmap already held under this key is shown at once; otherwise an l_2 job
                    // with the same key and request is enqueued.
                    A_2 request = creator.c(nanoTime);
                    String key = F_2.b(request);
                    Bitmap bitmap = loader.f(key);
                    if (bitmap != null) {
                        loader.a(callback);
                        binding = this.binding;
                        i.c(binding);
                        ((ZoomImageView) binding.labelTwo).setImage(bitmap);
                        binding = this.binding;
                        i.c(binding);
                        ZoomImageView view = (ZoomImageView) binding.labelTwo;
                        // Redraw only when setImage left an image set.
                        if (view.image != null) {
                            view.invalidate();
                        }
                    } else {
                        if (creator.d) {
                            creator.d();
                        }
                        loader.c(new l_2(loader, callback, request, key, 1));
                    }
                }
            } else if (i.a(type, "video")) {
                // プレイヤーを表示する
                String mp4Url = value.getMp4Url();
                // Without an MP4 URL neither view is hidden and no player is made.
                if (mp4Url != null) {
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    ((ZoomImageView) binding.labelTwo).setVisibility(View.GONE);
                    // 動画再生...
                    this.player = new VideoPlayer(this.h0(), mp4Url);
                    binding = this.binding;
                    i.c(binding);
                    PlayerView playerView = (PlayerView) binding.labelOne;
                    VideoPlayer player = this.player;
                    playerView.setPlayer(player != null ? player.player : null);
                    player = this.player;
                    if (player != null) {
                        f0_2 exoPlayer = player.player;
                        if (exoPlayer != null) {
                            exoPlayer.r(true);
                        }
                    }
                }
            }

            // ユーザ情報
            final User user = value.getUser();
            if (user != null) {
                String iconUrl = user.getIconUrl();
                // A null or p.D-rejected URL hides the whole icon card instead of loading.
                if (iconUrl != null && !p.D(iconUrl)) {
                    // アイコンイメージの表示
                    B_2 creator = v_2.d().e(user.getIconUrl());
                    // Fit is allowed here because the target is an ImageView, unlike the callback
                    // load above, which throws on it.
                    creator.c = true;
                    creator.f(2131231369);
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    creator.e((ImageView) binding.checkBoxTwo);
                } else {
                    // アイコンイメージの非表示
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    ((CardView) binding.checkBoxOne).setVisibility(8);
                }

                final String name = user.getName();
                // A null or p.D-rejected name hides the text view.
                if (name != null && !p.D(name)) {
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    // 名前を表示する
                    ((TextView) binding.imageOne).setText(user.getName());
                } else {
                    // 名前を表示しない
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    ((TextView) binding.imageOne).setVisibility(8);
                }
            }
        }

        CheckableRowBinding binding = this.binding;
        i.c(binding);
        ((ImageButton) binding.imageTwo).setOnClickListener(new ActionClickListener(1, this));
    }

    /**
     * Inflates the layout and binds each required child; the first missing child aborts with its
     * resource name.
     */
    @Override
    public View N(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        i.f(inflater, "inflater");

        // 必須ビューを取得してバインディングを生成する
        View view = inflater.inflate(2131558549, viewGroup, false);
        // missingId always holds the ID being checked, so the exception names the first one
        // absent.
        int missingId = 2131361981;
        CardView iconCard = (CardView) i3.a_2.j(view, 2131361981);
        if (iconCard != null) {
            missingId = 2131361982;
            ImageView iconImage = (ImageView) i3.a_2.j(view, 2131361982);
            if (iconImage != null) {
                missingId = 2131361983;
                TextView nameText = (TextView) i3.a_2.j(view, 2131361983);
                if (nameText != null) {
                    missingId = 2131362088;
                    ImageButton button = (ImageButton) i3.a_2.j(view, 2131362088);
                    if (button != null) {
                        // The root must be a ConstraintLayout, or this cast fails.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = 2131362997;
                        PlayerView playerView = (PlayerView) i3.a_2.j(view, 2131362997);
                        if (playerView != null) {
                            missingId = 2131363241;
                            ZoomImageView zoomImageView = (ZoomImageView) i3.a_2.j(view, 2131363241);
                            if (zoomImageView != null) {
                                // Stored for H and the later callbacks; P clears it.
                                binding = new CheckableRowBinding(layout, iconCard, iconImage, nameText, button,
                                        playerView, zoomImageView, 3);
                                i.e(layout, "getRoot(...)");
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void P() {
        V = true;

        // Drops view references once the view is gone; H must not run again before N.
        this.binding = null;
    }

    @Override
    public void U() {
        V = true;
    }

    @Override
    public void W() {
        V = true;

        // Only a player built in H is prepared; image media never creates one.
        if (this.player != null) {
            this.player.prepare();
        }
    }

    @Override
    public void Y() {
        V = true;
    }

    /**
     * Saves playback state, then releases the underlying player step by step and clears
     * player.player.
     */
    @Override
    public void Z() {
        V = true;

        VideoPlayer player = this.player;
        if (player != null) {
            f0_2 exoPlayer = player.player;
            if (exoPlayer != null) {
                // 再生状態を保存してからプレイヤーを解放する
                player.playWhenReady = exoPlayer.j();
                player.currentWindow = exoPlayer.I();
                player.playbackPosition = exoPlayer.p();
                exoPlayer.d0();
                // Below API 21 the player holds its own AudioTrack, released here.
                if (y_2.a < 21) {
                    AudioTrack track = exoPlayer.G;
                    if (track != null) {
                        track.release();
                        exoPlayer.G = null;
                    }
                }
                exoPlayer.A.d();
                g0_2 volumeManager = exoPlayer.C;
                C1.b_2 receiver = volumeManager.e;
                if (receiver != null) {
                    // An unregister failure is logged and ignored so the rest of the release still
                    // runs.
                    try {
                        volumeManager.a.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        P2.a_2.b("Error unregistering stream volume receiver", e);
                    }
                    volumeManager.e = null;
                }
                exoPlayer.D.getClass();
                exoPlayer.E.getClass();
                Z1.c_2 focusManager = exoPlayer.B;
                focusManager.c = null;
                focusManager.a();
                s_2 impl = exoPlayer.c;
                impl.getClass();
                Integer.toHexString(System.identityHashCode(impl));
                int sdkInt = y_2.a;
                HashSet modules = Z1.z_2.a;
                synchronized (Z1.z_2.class) {}
                Z1.y_2 internal = impl.w;
                boolean released;
                // Release is tried only if not already released and the playback thread is alive;
                // otherwise it counts as released.
                synchronized (internal) {
                    if (!internal.N && internal.x.isAlive()) {
                        internal.w.a(7);
                        internal.d0(new B2.d_2(internal, 20), internal.J);
                        released = internal.N;
                    } else {
                        released = true;
                    }
                }
                // Listeners get event 11 only when the internal release did not complete.
                if (!released) {
                    P2.k_2 listeners = impl.x;
                    listeners.c(11, new Z1.p(0));
                    listeners.a();
                }
                // リスナーを解放する
                P2.k_2 listeners = impl.x;
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) listeners.f;
                // Each holder is marked released and flushed before the set is cleared, so no
                // later event reaches it.
                for (j_2 holder : (CopyOnWriteArraySet<j_2>) holders) {
                    P2.i event = (P2.i) listeners.e;
                    holder.d = true;
                    if (holder.c) {
                        event.a(holder.a, holder.b);
                    }
                }
                holders.clear();
                listeners.a = true;
                impl.e.a.removeCallbacksAndMessages(null);
                a2.d_2 collector = impl.B;
                if (collector != null) {
                    CopyOnWriteArrayList handlers = (CopyOnWriteArrayList) ((O2.p) impl.D).c.b;
                    // CopyOnWriteArrayList allows removal while iterating; only handlers bound to
                    // this collector are dropped.
                    for (O2.d_2 handler : (CopyOnWriteArrayList<O2.d_2>) handlers) {
                        if (handler.b == collector) {
                            handler.c = true;
                            handlers.remove(handler);
                        }
                    }
                }
                S_2 info = impl.M.f(1);
                impl.M = info;
                S_2 loadingInfo = info.a(info.b);
                impl.M = loadingInfo;
                loadingInfo.p = loadingInfo.r;
                impl.M.q = 0L;
                a2.d_2 analytics = exoPlayer.z;
                e_2 eventTime = analytics.x();
                analytics.d.put(1036, eventTime);
                P2.k_2 analyticsListeners = analytics.e;
                Z1.p releaseEvent = new Z1.p(2);
                ((P2.v_2) analyticsListeners.c).a.obtainMessage(1, 1036, 0, releaseEvent).sendToTarget();
                exoPlayer.X();
                Surface surface = exoPlayer.H;
                if (surface != null) {
                    // The surface is released only when exoPlayer.I is set; the reference is
                    // cleared either way.
                    if (exoPlayer.I) {
                        surface.release();
                    }
                    exoPlayer.H = null;
                }
                exoPlayer.R = Collections.EMPTY_LIST;
                exoPlayer.W = true;
                // A second Z call finds player.player null and does nothing.
                player.player = null;
            }
        }
    }

}
