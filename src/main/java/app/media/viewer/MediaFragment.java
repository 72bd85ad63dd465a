/*
 * Displays one SpotMedia item: onCreateView builds a CheckableRowBinding from the inflated layout,
 * and onActivityCreated fills it from the SpotMedia stored under "mediaKey". An "image" item is
 * loaded by Picasso at display size and delivered through MediaLoadCallback; a "video" item with
 * an MP4 URL gets a VideoPlayer attached to the PlayerView. The user's icon and name are shown
 * when not blank. onStop saves playback state and releases the ExoPlayer, onResume calls prepare,
 * and onDestroyView drops the binding.
 */
package app.media.viewer;

import app.reservation.share.ActionClickListener;

import app.ui.binding.CheckableRowBinding;

import app.web.bridge.VideoPlayer;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.domain.repository.entity.User;
import jp.co.norladex.elnolio.ui.custom.ZoomImageView;

import kotlin.text.StringsKt;

import x6.i;

/**
 * メディアフラグメント
 */
public final class MediaFragment extends w_2 {
    /**
     * Replaced only when the arguments hold a SpotMedia; while it is null, onActivityCreated only
     * wires the button listener.
     */
    public SpotMedia media;
    /**
     * Non-null only between onCreateView and onDestroyView; MediaLoadCallback checks it before
     * touching any view.
     */
    public CheckableRowBinding binding;
    /**
     * Created only for a video with an MP4 URL; onStop releases its ExoPlayer but keeps this
     * wrapper.
     */
    public VideoPlayer player;

    /**
     * コンストラクタ
     */
    public MediaFragment() {
        // Passes the shared MediaViewModelInitializer, whose invoke builds the MediaViewModel.
        X6.a_2.H(MediaViewModelInitializer.INSTANCE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing bundle or a missing "mediaKey" entry leaves media unchanged.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final SpotMedia params = (SpotMedia) arguments.getSerializable("mediaKey");
            if (params != null) {
                media = params;
            }
        }

        // 画面のサイズを取得する
        Display display = f0().getWindowManager().getDefaultDisplay();
        // Display.getSize fills point with the display size in pixels, which becomes the resize
        // bounds for the image.
        Point point = new Point();
        display.getSize(point);

        SpotMedia value = media;
        if (value != null) {
            final String type = value.getMediaResourceType();
            // Any type other than "image" or "video" hides neither media view and goes straight on
            // to the user info.
            if (i.a(type, "image")) {
                // 画像を表示する
                CheckableRowBinding binding = this.binding;
                i.c(binding);
                ((PlayerView) binding.labelOne).setVisibility(View.GONE);
                RequestCreator creator = Picasso.get().load(value.getImageUrl());
                // centerInside keeps the aspect ratio within these bounds: a 4000x3000 photo on a
                // 1080x1920 display becomes 1080x810.
                creator.resize(point.x, point.y);
                creator.centerInside();
                creator.placeholder(2131231369);
                // The callback shows the bitmap, from memory at once or after the load.
                creator.into(new MediaLoadCallback(this));
            } else if (i.a(type, "video")) {
                // プレイヤーを表示する
                String mp4Url = value.getMp4Url();
                // Without an MP4 URL nothing is hidden and no player exists for onResume or onStop
                // to act on.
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
                    // Attaches the VideoPlayer's ExoPlayer, or null when it has none, to the view.
                    playerView.setPlayer(player != null ? player.player : null);
                    player = this.player;
                    if (player != null) {
                        ExoPlayer exoPlayer = player.player;
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(true);
                        }
                    }
                }
            }

            // ユーザ情報
            final User user = value.getUser();
            if (user != null) {
                String iconUrl = user.getIconUrl();
                // A null or blank icon URL hides the whole icon card.
                if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                    // アイコンイメージの表示
                    RequestCreator creator = Picasso.get().load(user.getIconUrl());
                    // fit sizes the icon to the ImageView's measured bounds.
                    creator.fit();
                    creator.placeholder(2131231369);
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    creator.into((ImageView) binding.checkBoxTwo);
                } else {
                    // アイコンイメージの非表示
                    CheckableRowBinding binding = this.binding;
                    i.c(binding);
                    ((CardView) binding.checkBoxOne).setVisibility(8);
                }

                final String name = user.getName();
                // A null or blank name hides the text view rather than showing empty text.
                if (name != null && !StringsKt.isBlank(name)) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        i.f(inflater, "inflater");

        // 必須ビューを取得してバインディングを生成する
        View view = inflater.inflate(2131558549, viewGroup, false);
        // missingId is set just before each lookup, so the exception names the id whose result was
        // null; a found card but a null icon image gives 2131361982.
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
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = 2131362997;
                        PlayerView playerView = (PlayerView) i3.a_2.j(view, 2131362997);
                        if (playerView != null) {
                            missingId = 2131363241;
                            ZoomImageView zoomImageView = (ZoomImageView) i3.a_2.j(view, 2131363241);
                            if (zoomImageView != null) {
                                // onActivityCreated casts the binding's fields back to these view
                                // types, so the order here must match those casts.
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
    public void onDestroyView() {
        super.onDestroyView();

        // Without a binding, MediaLoadCallback ignores a bitmap that arrives after the view is
        // gone.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After an onStop, the VideoPlayer already holds the saved play flag, item index and
        // position.
        if (this.player != null) {
            this.player.prepare();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        VideoPlayer player = this.player;
        if (player != null) {
            ExoPlayer exoPlayer = player.player;
            if (exoPlayer != null) {
                // 再生状態を保存してからプレイヤーを解放する
                player.playWhenReady = exoPlayer.getPlayWhenReady();
                player.currentWindow = exoPlayer.getCurrentMediaItemIndex();
                player.playbackPosition = exoPlayer.getCurrentPosition();
                exoPlayer.release();
                player.player = null;
            }
        }
    }

}
