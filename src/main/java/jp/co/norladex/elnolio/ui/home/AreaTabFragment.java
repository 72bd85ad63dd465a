/*
 * Builds an area tab that lists, per area, ticket sections and model sections drawn from
 * view-model state. onViewCreated settles the area view model's category and filter from the
 * shared selection, then registers observers on the header, merged, prefecture and area states,
 * and onDestroyView removes those same observers. renderContents rebuilds the whole content
 * container from an AreaContent array, using createTicketView for each ticket row.
 * updateHeaderIcon picks the header drawable from the current filter or category. The filter and
 * category also go into the saved-state bundle, and a result for request code 1 reloads area info.
 */
package jp.co.norladex.elnolio.ui.home;

import api.request.ClickHandler;

import app.web.bridge.PreferenceStore;
import app.web.bridge.RoundedOutlineProvider;
import app.web.bridge.ElnolioUiUtils;

import coroutines.CoroutineLauncher;

import app.campaign.AreaInfoItem;
import app.campaign.AreaInfoRequest;
import app.campaign.AreaLambda;
import app.campaign.AreaSelectViewModel;
import app.campaign.AreaTabBackHandler;
import app.campaign.AreaTabClickListener;
import app.campaign.AreaTabObserver;
import app.campaign.AreaTabViewModelProvider;
import app.campaign.AreaViewModel;
import app.campaign.HomeViewModel;
import app.campaign.ObserverDelegate;
import app.campaign.PrefectureItem;
import app.campaign.TicketClickListener;
import app.campaign.TicketClickListener2;

import lazy.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.datastore.preferences.protobuf.o_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.T_2;

import bundle.BundleUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import util.types.Pair;
import util.types.SynchronizedLazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.AreaContent;
import jp.co.norladex.elnolio.domain.repository.entity.AreaModel;
import jp.co.norladex.elnolio.domain.repository.entity.HomeTicketCollection;
import jp.co.norladex.elnolio.domain.repository.entity.Ticket;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


public final class AreaTabFragment extends w_2 {
    /**
     * The four view models are created on first getValue through the same provider class, with the
     * integer picking the branch; the getters below cast each result to the type used here, and
     * headerViewModel is cast inline to HomeViewModel.
     */
    public final SynchronizedLazy areaViewModel = LazyKt.lazy(new AreaTabViewModelProvider(this, 3));
    public final SynchronizedLazy sharedViewModel = LazyKt.lazy(new AreaTabViewModelProvider(this, 2));
    public final SynchronizedLazy tabViewModel = LazyKt.lazy(new AreaTabViewModelProvider(this, 1));
    public final SynchronizedLazy headerViewModel = LazyKt.lazy(new AreaTabViewModelProvider(this, 0));

    public AreaTabFragment() {
        super(2131558492);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code for request 1, a cancel included, relaunches the area info request with
        // the fragment's context; other request codes only reach the superclass.
        if (requestCode == 1) {
            AreaViewModel areaViewModel = getAreaViewModel();
            Context context = h0();
            CoroutineLauncher.launch(T_2.i(areaViewModel), null, 0, new AreaInfoRequest(areaViewModel, context, null, 1), 3);
        }
    }

    @Override
    public final void onDestroyView() {
        // Removes the observers registered in onViewCreated, using the same owner argument, for
        // the three AreaViewModel states and then the header state, before the superclass tears
        // the view down.
        getAreaViewModel().mergedState.removeObservers(A());
        getAreaViewModel().prefectureState.removeObservers(A());
        getAreaViewModel().areaState.removeObservers(A());
        ((HomeViewModel) this.headerViewModel.getValue()).headerState.l(A());
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the current filter under "ids" and the category under "prefecture"; the bundle is
        // built from key/value pairs and merged into outState.
        outState.putAll(BundleUtils.bundleOf(new Pair[]{new Pair("ids", getAreaViewModel().filter), new Pair("prefecture", getAreaViewModel().category)}));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The back handler is registered enabled and bound to the owner's lifecycle through the
        // dispatcher of the host activity.
        OnBackPressedDispatcherKt.addCallback(f0().getOnBackPressedDispatcher(), A(), true, new AreaTabBackHandler(this, 0));
        // A blank category id or the id "0" counts as unset. It is then replaced by the shared
        // contents selection when that has a value, and left unchanged otherwise; for example, an
        // id of "0" with the shared state holding a prefecture makes that prefecture the category.
        if (StringsKt.isBlank(getAreaViewModel().category.id) || getAreaViewModel().category.id.equals("0")) {
            PrefectureItem prefectureItem = (PrefectureItem) getSharedViewModel().contentsState.d();
            if (prefectureItem != null) {
                getAreaViewModel().category = prefectureItem;
            }
        }
        // A shared area choice is adopted only while this tab still shows AreaInfoItem.all, the
        // shared choice is present and is not all itself, and the shared contents are not
        // PrefectureItem.travel; the new filter then triggers fetchAreas at once.
        if (getAreaViewModel().filter == AreaInfoItem.all && getSharedViewModel().allAreasState.d() != null && getSharedViewModel().allAreasState.d() != AreaInfoItem.all && getSharedViewModel().contentsState.d() != PrefectureItem.travel) {
            AreaViewModel areaViewModel = getAreaViewModel();
            Object selectedArea = getSharedViewModel().allAreasState.d();
            Intrinsics.checkNotNull(selectedArea);
            areaViewModel.filter = (AreaInfoItem) selectedArea;
            getAreaViewModel().fetchAreas(h0());
        }
        ((HomeViewModel) this.headerViewModel.getValue()).headerState.f(A(), new AreaTabObserver(this, 0));
        getAreaViewModel().mergedState.observe(A(), new ObserverDelegate(new AreaTabBackHandler(this, 1), 0));
        getAreaViewModel().prefectureState.observe(A(), new AreaTabObserver(this, 1));
        getAreaViewModel().areaState.observe(A(), new AreaTabObserver(this, 2));
    }

    /**
     * Inflates one ticket row against parent without attaching it, since the caller adds it, and
     * fills title, overview, price, areas, photo and stamp. A coupon row, or a null or blank
     * price, hides the whole price wrapper. A non-blank discount price goes through
     * setDiscountPriceText with both values; otherwise the plain price is shown in a fixed color.
     * For example, price "1200" with a blank discount shows "1200" plainly. The official-web link
     * is always hidden, and clickListener is attached to the ticket layout rather than the root
     * view.
     */
    public final View createTicketView(LayoutInflater layoutInflater, LinearLayout parent, Ticket ticket, boolean isCoupon, Function1 clickListener, Context context) {
        View view = layoutInflater.inflate(2131558532, parent, false);
        TextView titleView = (TextView) view.findViewById(R.id.TicketTitle);
        TextView descriptionView = (TextView) view.findViewById(R.id.TicketDescription);
        TextView priceView = (TextView) view.findViewById(R.id.TicketPrice);
        LinearLayout priceWrapper = (LinearLayout) view.findViewById(R.id.TicketPriceWrapper);
        TextView locationView = (TextView) view.findViewById(R.id.TicketLocation);
        ImageView imageView = (ImageView) view.findViewById(R.id.TicketImage);
        TextView warningView = (TextView) view.findViewById(R.id.TicketWarning);
        LinearLayout officialWebLayout = (LinearLayout) view.findViewById(R.id.TicketOfficialWeb);
        LinearLayout ticketLayout = (LinearLayout) view.findViewById(R.id.LinearLayoutTicket);
        titleView.setText(ticket.getName());
        descriptionView.setVisibility(0);
        descriptionView.setText(ticket.getOverview());
        if (isCoupon) {
            priceWrapper.setVisibility(8);
        } else {
            String price = ticket.getPrice();
            if (price != null && !StringsKt.isBlank(price)) {
                String discountPrice = ticket.getDiscountPrice();
                if (discountPrice != null && !StringsKt.isBlank(discountPrice)) {
                    Context fragmentContext = h0();
                    Intrinsics.checkNotNull(priceView);
                    ElnolioUiUtils.setDiscountPriceText(fragmentContext, priceView, ticket.getPrice(), ticket.getDiscountPrice());
                } else {
                    Context fragmentContext = h0();
                    Intrinsics.checkNotNull(priceView);
                    priceView.setText(ticket.getPrice());
                    priceView.setTextColor(fragmentContext.getColor(2131099822));
                }
            } else {
                priceWrapper.setVisibility(8);
            }
        }
        Collection areas = ticket.getAreas();
        // Areas are joined with the localized separator resource through AREA_ID_MAPPER, and a
        // limit of -1 cuts none off, so the "..." marker never appears. A null or empty list
        // leaves the location text as inflated.
        if (areas != null && !areas.isEmpty()) {
            String string = context.getString(2132017546);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            locationView.setText(CollectionsKt.joinToString(ticket.getAreas(), string, "", "", -1, "...", AreaLambda.AREA_ID_MAPPER));
        }
        String mainPhoto = ticket.getMainPhoto();
        // Without a non-blank photo URL no image request is made, and the image view keeps
        // whatever the layout gives it.
        if (mainPhoto != null && !StringsKt.isBlank(mainPhoto)) {
            RequestCreator imageRequest = Picasso.get().load(ticket.getMainPhoto());
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.placeholder(2131231369);
            imageRequest.into(imageView);
        }
        String stamp = ticket.getStamp();
        // The stamp text doubles as the warning label: shown when non-blank, gone otherwise.
        if (stamp != null && !StringsKt.isBlank(stamp)) {
            warningView.setVisibility(0);
            warningView.setText(ticket.getStamp());
        } else {
            warningView.setVisibility(8);
        }
        officialWebLayout.setVisibility(8);
        ticketLayout.setOnClickListener(new ClickHandler(clickListener));
        return view;
    }

    public final PreferenceStore getTabViewModel() {
        return (PreferenceStore) this.tabViewModel.getValue();
    }

    public final AreaSelectViewModel getSharedViewModel() {
        return (AreaSelectViewModel) this.sharedViewModel.getValue();
    }

    public final AreaViewModel getAreaViewModel() {
        return (AreaViewModel) this.areaViewModel.getValue();
    }

    /**
     * Clears the content container and appends one block per AreaContent, in array order. Within a
     * block the sections always come in the order transportation, tourism/experience, gourmet,
     * coupon, then models, whatever order the ticket collections arrive in, and a section appears
     * only when its source has entries. If the fragment has no view, blocks are still inflated and
     * filled but never attached. An empty array just leaves the container cleared and the
     * concierge button untouched.
     */
    public final void renderContents(AreaContent[] contents) {
        View rootView = getView();
        LinearLayout contentContainer = rootView != null ? (LinearLayout) rootView.findViewById(R.id.ContentContainer) : null;
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        if (contents.length != 0) {
            for (AreaContent areaContent : contents) {
                View contentView = u().inflate(2131558495, null);
                LinearLayout sectionContainer = (LinearLayout) contentView.findViewById(R.id.SectionContainer);
                TextView areaTitle = (TextView) contentView.findViewById(R.id.AreaTitle);
                if (contentContainer != null) {
                    contentContainer.addView(contentView);
                }
                // The title is the area's id with the suffix string appended unless it already
                // ends with it, compared case-sensitively; for example, id "A" and suffix "B" give
                // "AB", while "AB" stays "AB". A null id leaves hasSuffix null, and the not-null
                // check then throws.
                String title = areaContent.getArea().getId();
                Boolean hasSuffix;
                if (title != null) {
                    String suffix = y(2132017207);
                    Intrinsics.checkNotNullExpressionValue(suffix, "getString(...)");
                    hasSuffix = StringsKt.endsWith(title, suffix, false);
                } else {
                    hasSuffix = null;
                }
                Intrinsics.checkNotNull(hasSuffix);
                if (!hasSuffix) {
                    title = o_2.o(title, y(2132017207));
                }
                areaTitle.setText(title);

                // A linear search for the first collection whose id is "transportation" that ends
                // with null when none matches; the same pattern repeats for each later category.
                Iterator transportationIterator = areaContent.getTicketCollections().iterator();
                Object transportationItem;
                do {
                    if (!transportationIterator.hasNext()) {
                        transportationItem = null;
                        break;
                    }
                    transportationItem = transportationIterator.next();
                } while (!Intrinsics.areEqual(((HomeTicketCollection) transportationItem).getId(), "transportation"));
                HomeTicketCollection transportation = (HomeTicketCollection) transportationItem;
                if (transportation != null) {
                    List tickets = transportation.getTickets();
                    // A matching collection with a null or empty ticket list adds no section at
                    // all.
                    if (tickets != null && !tickets.isEmpty()) {
                        View sectionView = u().inflate(2131558493, null);
                        TextView sectionLabel = (TextView) sectionView.findViewById(R.id.SectionLabel);
                        TextView sectionMore = (TextView) sectionView.findViewById(R.id.SectionMore);
                        LinearLayout sectionContent = (LinearLayout) sectionView.findViewById(R.id.SectionTabContent);
                        sectionContainer.addView(sectionView);
                        sectionLabel.setText("交通チケット");
                        // The listener index, 0 for transportation, 1 for tourism and 2 for
                        // gourmet, is the only thing that differs between these "more" handlers;
                        // coupons use AreaTabClickListener instead.
                        sectionMore.setOnClickListener(new TicketClickListener(this, transportation, areaContent, 0));
                        // At most the first ten tickets get rows; for example, a list of 14 yields
                        // 10 rows, and a list of 3 yields 3.
                        for (Ticket ticket : (List<Ticket>) CollectionsKt.take(tickets, 10)) {
                            LayoutInflater inflater = u();
                            Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                            Intrinsics.checkNotNull(sectionContent);
                            sectionContent.addView(createTicketView(inflater, sectionContent, ticket, false, new TicketClickListener2(this, ticket, 0), h0()));
                        }
                    }
                }

                Iterator tourismIterator = areaContent.getTicketCollections().iterator();
                Object tourismItem;
                do {
                    if (!tourismIterator.hasNext()) {
                        tourismItem = null;
                        break;
                    }
                    tourismItem = tourismIterator.next();
                } while (!Intrinsics.areEqual(((HomeTicketCollection) tourismItem).getId(), "tourism_experience"));
                HomeTicketCollection tourism = (HomeTicketCollection) tourismItem;
                if (tourism != null) {
                    List tickets = tourism.getTickets();
                    if (tickets != null && !tickets.isEmpty()) {
                        View sectionView = u().inflate(2131558493, null);
                        TextView sectionLabel = (TextView) sectionView.findViewById(R.id.SectionLabel);
                        TextView sectionMore = (TextView) sectionView.findViewById(R.id.SectionMore);
                        LinearLayout sectionContent = (LinearLayout) sectionView.findViewById(R.id.SectionTabContent);
                        sectionContainer.addView(sectionView);
                        sectionLabel.setText("観光・体験チケット");
                        sectionMore.setOnClickListener(new TicketClickListener(this, tourism, areaContent, 1));
                        for (Ticket ticket : (List<Ticket>) CollectionsKt.take(tickets, 10)) {
                            LayoutInflater inflater = u();
                            Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                            Intrinsics.checkNotNull(sectionContent);
                            sectionContent.addView(createTicketView(inflater, sectionContent, ticket, false, new TicketClickListener2(this, ticket, 1), h0()));
                        }
                    }
                }

                Iterator gourmetIterator = areaContent.getTicketCollections().iterator();
                Object gourmetItem;
                do {
                    if (!gourmetIterator.hasNext()) {
                        gourmetItem = null;
                        break;
                    }
                    gourmetItem = gourmetIterator.next();
                } while (!Intrinsics.areEqual(((HomeTicketCollection) gourmetItem).getId(), "gourmet"));
                HomeTicketCollection gourmet = (HomeTicketCollection) gourmetItem;
                if (gourmet != null) {
                    List tickets = gourmet.getTickets();
                    if (tickets != null && !tickets.isEmpty()) {
                        View sectionView = u().inflate(2131558493, null);
                        TextView sectionLabel = (TextView) sectionView.findViewById(R.id.SectionLabel);
                        TextView sectionMore = (TextView) sectionView.findViewById(R.id.SectionMore);
                        LinearLayout sectionContent = (LinearLayout) sectionView.findViewById(R.id.SectionTabContent);
                        sectionContainer.addView(sectionView);
                        sectionLabel.setText("グルメチケット");
                        sectionMore.setOnClickListener(new TicketClickListener(this, gourmet, areaContent, 2));
                        for (Ticket ticket : (List<Ticket>) CollectionsKt.take(tickets, 10)) {
                            LayoutInflater inflater = u();
                            Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                            Intrinsics.checkNotNull(sectionContent);
                            sectionContent.addView(createTicketView(inflater, sectionContent, ticket, false, new TicketClickListener2(this, ticket, 2), h0()));
                        }
                    }
                }

                Iterator couponIterator = areaContent.getTicketCollections().iterator();
                Object couponItem;
                do {
                    if (!couponIterator.hasNext()) {
                        couponItem = null;
                        break;
                    }
                    couponItem = couponIterator.next();
                } while (!Intrinsics.areEqual(((HomeTicketCollection) couponItem).getId(), "coupon"));
                HomeTicketCollection coupon = (HomeTicketCollection) couponItem;
                if (coupon != null) {
                    List tickets = coupon.getTickets();
                    if (tickets != null && !tickets.isEmpty()) {
                        View sectionView = u().inflate(2131558493, null);
                        TextView sectionLabel = (TextView) sectionView.findViewById(R.id.SectionLabel);
                        TextView sectionMore = (TextView) sectionView.findViewById(R.id.SectionMore);
                        LinearLayout sectionContent = (LinearLayout) sectionView.findViewById(R.id.SectionTabContent);
                        sectionContainer.addView(sectionView);
                        sectionLabel.setText("クーポン");
                        sectionMore.setOnClickListener(new AreaTabClickListener(this, areaContent, 0));
                        for (Ticket ticket : (List<Ticket>) CollectionsKt.take(tickets, 10)) {
                            LayoutInflater inflater = u();
                            Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                            Intrinsics.checkNotNull(sectionContent);
                            // Coupon rows pass isCoupon true, so createTicketView hides their
                            // price wrapper whatever the price fields hold.
                            sectionContent.addView(createTicketView(inflater, sectionContent, ticket, true, new TicketClickListener2(this, ticket, 3), h0()));
                        }
                    }
                }

                // The model section is driven by the length of the models array rather than by a
                // ticket collection, and its label comes from a string resource.
                if (areaContent.getModels().length != 0) {
                    View sectionView = u().inflate(2131558493, null);
                    TextView sectionLabel = (TextView) sectionView.findViewById(R.id.SectionLabel);
                    TextView sectionMore = (TextView) sectionView.findViewById(R.id.SectionMore);
                    LinearLayout sectionContent = (LinearLayout) sectionView.findViewById(R.id.SectionTabContent);
                    sectionContainer.addView(sectionView);
                    sectionLabel.setText(y(2132017895));
                    sectionMore.setOnClickListener(new AreaTabClickListener(this, areaContent, 1));
                    AreaModel[] models = areaContent.getModels();
                    Intrinsics.checkNotNullParameter(models, "<this>");
                    // Only the first ten models are shown
                    List modelList;
                    // For example, with 12 models the loop copies them until the counter reaches
                    // 10 and breaks, leaving 10; 10 or fewer are converted whole.
                    if (10 < models.length) {
                        ArrayList firstModels = new ArrayList<>(10);
                        int count = 0;
                        for (AreaModel areaModel : models) {
                            firstModels.add(areaModel);
                            if (++count == 10) {
                                break;
                            }
                        }
                        modelList = firstModels;
                    } else {
                        modelList = ArraysKt.toList(models);
                    }
                    for (AreaModel model : (List<AreaModel>) modelList) {
                        // Each model row is added before it is filled, and its click handler
                        // carries the model itself.
                        View modelView = u().inflate(2131558494, null);
                        sectionContent.addView(modelView);
                        ((TextView) modelView.findViewById(R.id.ModelName)).setText(model.getName());
                        ImageView modelImage = (ImageView) modelView.findViewById(R.id.ModelImage);
                        // Only the literal string "null" skips loading, and the image then keeps
                        // its layout visibility; a loaded thumbnail is made visible and given a
                        // RoundedOutlineProvider.
                        if (!Intrinsics.areEqual(model.getThumbnail(), "null")) {
                            RequestCreator imageRequest = Picasso.get().load(model.getThumbnail());
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.placeholder(2131231369);
                            imageRequest.into(modelImage);
                            modelImage.setVisibility(0);
                            modelImage.setOutlineProvider(new RoundedOutlineProvider());
                        }
                        ((LinearLayout) modelView.findViewById(R.id.ContentContainer)).setOnClickListener(new unnamed.ClickHandler(8, this, model));
                    }
                }
                // The concierge button is looked up in the activity's views, not this fragment's,
                // and is made visible and given its handler once per area block; with an empty
                // contents array it is never touched.
                Button conciergeButton = (Button) f0().findViewById(R.id.ShortConciergeButton);
                conciergeButton.setVisibility(0);
                conciergeButton.setOnClickListener(new ClickHandler(this, 8));
            }
        }
    }

    /**
     * Nothing changes when the filter is AreaInfoItem.back. With AreaInfoItem.all, the category's
     * icon is used unless the category is PrefectureItem.travel, and any other filter supplies its
     * own icon. A null view or icon view also leaves the image as it was.
     */
    public final void updateHeaderIcon() {
        if (getAreaViewModel().filter != AreaInfoItem.back) {
            View view = getView();
            ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.AreaTabIcon) : null;
            if (getAreaViewModel().filter == AreaInfoItem.all) {
                if (getAreaViewModel().category == PrefectureItem.travel || imageView == null) {
                    return;
                }
                imageView.setImageDrawable(x().getDrawable(getAreaViewModel().category.iconRes, null));
                return;
            }
            if (imageView != null) {
                imageView.setImageDrawable(x().getDrawable(getAreaViewModel().filter.iconRes, null));
            }
        }
    }
}
