package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ContentBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.callbacks.DispatchLambda;
import app.ui.callbacks.StringUtils3;
import kotlin.jvm.internal.Intrinsics;
import adapter.ItemClickListener;
import app.ui.dialog.RegionItem;
import region.RegionViewHolder;
import util.ArgsUtils;
import z0.M_2;
import z0.k0_2;

/**
 * Serves two lists, selected by kind: 0 binds Recommend rows and 1 binds RegionSelection rows. The
 * constructor chosen fixes kind. Item and holder types must match it, because binding casts them
 * without checks.
 */
public final class RecommendAdapter extends M_2 {
    // 0: recommend list, 1: region selection list
    public final int kind;
    public final Object owner;
    public final List items;
    public final Object host;

    /**
     * Region mode. host must be the Context, because binding reads colors from it. owner holds the
     * callback.
     */
    public RecommendAdapter(Context context, ArrayList list, DispatchLambda dispatchLambda) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(list, "regionSelectionList");
        this.host = context;
        this.items = list;
        this.owner = dispatchLambda;
    }

    /**
     * Recommend mode swaps the roles: owner is the TicketDetailDialog used for string lookup, and
     * host holds the callback.
     */
    public RecommendAdapter(TicketDetailDialog ticketDetailDialog, List list, kotlin.jvm.functions.Function2 dispatchLambda) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(list, "recommends");
        this.owner = ticketDetailDialog;
        this.items = list;
        this.host = dispatchLambda;
    }

    @Override // z0.M_2
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // z0.M_2
    public final void g(k0_2 viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
                View itemView = recommendViewHolder.a;
                Recommend recommend = (Recommend) this.items.get(position);
                ContentBinding contentBinding = recommendViewHolder.binding;
                String discountPrice = recommend.discountPrice;
                String price = recommend.price;
                TextView textView = (TextView) contentBinding.checkBox;
                textView.setText(recommend.overview);
                ImageView imageView = (ImageView) contentBinding.image;
                String mainPhoto = recommend.mainPhoto;
                // A blank photo URL skips the request and shows the placeholder directly. The same
                // drawable also serves as the request's fallback.
                if (!StringUtils3.isBlank(mainPhoto)) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(mainPhoto);
                    request.noFade();
                    request.fit();
                    request.placeholder(R.drawable.img_noimage);
                    request.into(imageView);
                } else {
                    imageView.setImageDrawable(itemView.getContext().getDrawable(R.drawable.img_noimage));
                }
                TextView textView2 = (TextView) contentBinding.footer;
                String stamp = recommend.stamp;
                // A non-blank stamp replaces the name with a fixed label. The stamp's own text is
                // never shown.
                if (stamp != null && !StringUtils3.isBlank(stamp)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\u00a0\u304a\u30c8\u30af\u00a0 \u5ca1\u5c71\u30fb\u5009\u6577tabiwa\u3050\u308b\u308a\u3093\u30d1\u30b9");
                    int color = itemView.getContext().getColor(R.color.picker_recommend_stamp_background);
                    int color2 = itemView.getContext().getColor(R.color.picker_recommend_stamp_text);
                    // 10sp converted to pixels for the highlighted start of the label.
                    int applyDimension = (int) TypedValue.applyDimension(2, 10.0f, itemView.getContext().getResources().getDisplayMetrics());
                    // All three spans cover the first five characters of the label and are
                    // exclusive at both ends (33).
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(color), 0, 5, 33);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color2), 0, 5, 33);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(applyDimension), 0, 5, 33);
                    textView2.setText(spannableStringBuilder);
                } else {
                    textView2.setText(recommend.name);
                }
                TextView textView3 = (TextView) contentBinding.subtitleView;
                TextView textView4 = (TextView) contentBinding.buttonB;
                // With a discount, the price takes the caution color and the second line shows
                // discountPrice through the original-price string. Otherwise that line is removed
                // from layout (8).
                if (discountPrice != null && !StringUtils3.isBlank(discountPrice)) {
                    textView3.setText(price);
                    textView3.setTextColor(itemView.getContext().getColor(R.color.picker_recommend_price_caution));
                    textView4.setVisibility(0);
                    textView4.setText(((TicketDetailDialog) this.owner).requireContext().getString(R.string.picker_recommend_price_original, discountPrice));
                } else {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    textView3.setText(price);
                    textView3.setTextColor(context.getColor(R.color.colorTextGeneral));
                    textView4.setVisibility(8);
                }
                LinearLayout linearLayout = (LinearLayout) contentBinding.buttonA;
                // A blank price hides this whole block (8).
                if (StringUtils3.isBlank(price)) {
                    linearLayout.setVisibility(8);
                } else {
                    linearLayout.setVisibility(0);
                }
                ((LinearLayout) contentBinding.titleView).setOnClickListener(new unnamed.ClickHandler(5, this, recommend));
                return;
            }
            default: {
                RegionViewHolder regionViewHolder = (RegionViewHolder) viewHolder;
                ImageTextBinding imageTextBinding = regionViewHolder.binding;
                TextView caption = imageTextBinding.caption;
                List list = this.items;
                String regionName = ((RegionItem) list.get(position)).region.getName();
                // A null region name leaves the caption empty rather than showing the suffix
                // alone.
                caption.setText(regionName != null ? regionName.concat("エリア") : null);
                caption.setTextColor(((Context) this.host).getColor(((RegionItem) list.get(position)).selected ? R.color.colorTextGeneral : 2131099704));
                caption.setTypeface(((RegionItem) list.get(position)).selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // Unselected rows hide the icon with 4, which keeps its space in the layout.
                imageTextBinding.image.setVisibility(((RegionItem) list.get(position)).selected ? 0 : 4);
                // position is captured when the row is bound, not read at click time.
                regionViewHolder.a.setOnClickListener(new ItemClickListener(this, position, 4));
                return;
            }
        }
    }

    @Override // z0.M_2
    public final k0_2 i(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0: {
                View recommendView = ArgsUtils.inflateView(viewGroup, R.layout.picker_recommend_list_item, viewGroup, false);
                // missingId follows each lookup so the exception names the first required view
                // that is absent.
                int missingId = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(recommendView, R.id.image);
                if (imageView != null) {
                    missingId = R.id.footer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(recommendView, R.id.footer);
                    if (linearLayout != null) {
                        missingId = R.id.buttonA;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(recommendView, R.id.buttonA);
                        if (linearLayout2 != null) {
                            missingId = R.id.titleView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(recommendView, R.id.titleView);
                            if (textView != null) {
                                missingId = R.id.buttonB;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(recommendView, R.id.buttonB);
                                if (textView2 != null) {
                                    missingId = R.id.checkBox;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(recommendView, R.id.checkBox);
                                    if (textView3 != null) {
                                        missingId = R.id.subtitleView;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(recommendView, R.id.subtitleView);
                                        if (textView4 != null) {
                                            return new RecommendViewHolder(new ContentBinding((ConstraintLayout) recommendView, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(recommendView.getResources().getResourceName(missingId)));
            }
            default: {
                View regionView = ArgsUtils.inflateView(viewGroup, R.layout.picker_regionpicker_list_item, viewGroup, false);
                // The same missing-view tracking as the recommend layout applies to the region
                // row.
                int regionMissingId = 2131362588;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(regionView, 2131362588);
                if (imageView2 != null) {
                    regionMissingId = R.id.caption;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(regionView, R.id.caption);
                    if (textView5 != null) {
                        regionMissingId = R.id.divider;
                        View dividerView = ViewBindings.findChildViewById(regionView, R.id.divider);
                        if (dividerView != null) {
                            return new RegionViewHolder(new ImageTextBinding((ConstraintLayout) regionView, imageView2, textView5, dividerView, 1));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(regionView.getResources().getResourceName(regionMissingId)));
            }
        }
    }
}
