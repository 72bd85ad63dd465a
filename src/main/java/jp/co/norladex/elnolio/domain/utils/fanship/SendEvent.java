/*
 * Lists the app's tracked events as enum constants, each holding the event key string passed to
 * Popinfo.trackEvent and up to eight parameter names, one per value slot. All constants but one
 * are built through the masked constructor, which turns the unused trailing slots into empty
 * strings before delegating to the plain constructor; homeTabiwaTravelTabJRSearchButton passes all
 * eight names directly. Callers pick a constant and call send: the one-argument form reports the
 * key with no items, while the varargs form pairs each non-empty slot N with values[N-1] and
 * reports the pairs in slot order. Values are matched to slots by position, so callers must pass
 * them in the order the constant lists its names. ENTRIES holds the constants in declaration order
 * once class initialisation has finished.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import android.content.Context;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import x6.i;

/**
 * Each constant's first argument is what gets reported, not the constant's name(), so renaming a
 * constant leaves the tracked event unchanged while editing the string changes it. The trailing
 * int is the blanking mask for the masked constructor and the final null is its unused marker.
 */
public enum SendEvent {
    /**
     * Mask 510 sets bits 1 to 8, so all eight slots become empty strings; this constant and the
     * others built with 510 report only their key, and send(context, values) neither adds items
     * nor reads values, so it also works with an empty array.
     */
    onboardingTermsScreen("onboarding.terms.screen", null, null, null, null, null, null, null, null, 510, null),
    onboardingTermsPermissionOk("onboarding.terms.permission.ok", null, null, null, null, null, null, null, null, 510, null),
    onboardingTermsPermissionOkNg("onboarding.terms.permission.ok.ng", null, null, null, null, null, null, null, null, 510, null),
    onboardingTutorialScreen("onboarding.tutorial.screen", null, null, null, null, null, null, null, null, 510, null),
    onboardingTutorialStart("onboarding.tutorial.start", null, null, null, null, null, null, null, null, 510, null),
    onboardingHomeScreen("onboarding.home.screen", null, null, null, null, null, null, null, null, 510, null),
    /**
     * The header and footer entries carry no parameter names, so whichever send overload is used,
     * they are reported as a bare key.
     */
    headerMypage("header.mypage", null, null, null, null, null, null, null, null, 510, null),
    headerWeather("header.weather", null, null, null, null, null, null, null, null, 510, null),
    headerInfo("header.info", null, null, null, null, null, null, null, null, 510, null),
    headerRegion("header.region", null, null, null, null, null, null, null, null, 510, null),
    headerRegionSetouchi("header.region.setouchi", null, null, null, null, null, null, null, null, 510, null),
    headerRegionHokuriku("header.region.hokuriku", null, null, null, null, null, null, null, null, 510, null),
    footerHome("footer.home", null, null, null, null, null, null, null, null, 510, null),
    footerReservation("footer.reservation", null, null, null, null, null, null, null, null, 510, null),
    footerTicket("footer.ticket", null, null, null, null, null, null, null, null, 510, null),
    footerExcursion("footer.excursion", null, null, null, null, null, null, null, null, 510, null),
    /**
     * Mask 504 clears bits 1 and 2, keeping value1Key and value2Key; send(context, a, b) on this
     * constant yields the items notification=a and regions=b, in that order.
     */
    homeNotificationInfoDetail("home.notification.info.detail", "notification", "regions", null, null, null, null, null, null, 504, null),
    /**
     * Mask 508 keeps only value1Key, here "regions"; send must receive at least one value, and
     * only values[0] is read.
     */
    homeNotificationForyouTab("home.notification.foryou.tab", "regions", null, null, null, null, null, null, null, 508, null),
    homeNotificationInfoTab("home.notification.info.tab", "regions", null, null, null, null, null, null, null, 508, null),
    homeNotificationReadAll("home.notification.readAll", "regions", null, null, null, null, null, null, null, 508, null),
    homeSearchNotificationDetailLink("home.search.notification.detail.link", "notification", "regions", null, null, null, null, null, null, 504, null),
    homeSpotlistScreen("home.spotlist.screen", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * The spot entry puts "spot" in slot 1 and "regions" in slot 2, so the spot value must come
     * first in the call.
     */
    homeSpotlistSpot("home.spotlist.spot", "spot", "regions", null, null, null, null, null, null, 504, null),
    homeCourselistScreen("home.courselist.screen", "regions", null, null, null, null, null, null, null, 508, null),
    homeCourselistCourse("home.courselist.course", "course", "regions", null, null, null, null, null, null, 504, null),
    /**
     * The weather screen entries report no parameters, unlike weatherArea just below, which keeps
     * one slot named "area".
     */
    weatherScreen("weather.screen", null, null, null, null, null, null, null, null, 510, null),
    weatherArea("weather.area", "area", null, null, null, null, null, null, null, 508, null),
    weatherDetailScreen("weather.detail.screen", null, null, null, null, null, null, null, null, 510, null),
    /**
     * The course detail entries share the pair "course", "regions" with mask 504, so callers pass
     * two values in that order.
     */
    courseDetailScreen("course.detail.screen", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailFavorite("course.detail.favorite", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailFavoriteClear("course.detail.favorite.clear", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailSpot("course.detail.spot", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailSpotlink("course.detail.spotlink", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailMap("course.detail.map", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailTicket("course.detail.ticket", "course", "regions", null, null, null, null, null, null, 504, null),
    courseDetailMovie("course.detail.movie", "course", "regions", null, null, null, null, null, null, 504, null),
    /**
     * This course detail entry names its first slot "spot" rather than "course", so the item it
     * sends is keyed "spot" even though its neighbours use "course".
     */
    courseDetailPlanSpot("course.detail.plan.spot", "spot", "regions", null, null, null, null, null, null, 504, null),
    /**
     * The reservation entries mostly keep one slot, "regions"; a call with no values fails with
     * ArrayIndexOutOfBoundsException when values[0] is read.
     */
    reservationScreen("reservation.screen", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTraffic("reservation.traffic", "regions", null, null, null, null, null, null, null, 508, null),
    reservationEx("reservation.ex", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTrafficEx("reservation.traffic.ex", "regions", null, null, null, null, null, null, null, 508, null),
    reservationE5489("reservation.e5489", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTabiwaTravel("reservation.tabiwaTravel", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTrafficE5489("reservation.traffic.e5489", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTrafficTicket("reservation.traffic.ticket", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTrafficMobily("reservation.traffic.mobily", "regions", null, null, null, null, null, null, null, 508, null),
    reservationActivity("reservation.activity", "regions", null, null, null, null, null, null, null, 508, null),
    reservationGourmet("reservation.gourmet", "regions", null, null, null, null, null, null, null, 508, null),
    reservationHotel("reservation.hotel", "regions", null, null, null, null, null, null, null, 508, null),
    reservationHotelNta("reservation.hotel.nta", "regions", null, null, null, null, null, null, null, 508, null),
    reservationHotelHgh("reservation.hotel.granviahiroshima", "regions", null, null, null, null, null, null, null, 508, null),
    reservationHotelHgoka("reservation.hotel.granviaokayama", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * This entry names its only slot "region" while its neighbouring hotel entries use "regions";
     * the name is sent exactly as written.
     */
    reservationHotelViainn("reservation.hotel.viainn", "region", null, null, null, null, null, null, null, 508, null),
    reservationHotelVischiotoyama("reservation.hotel.vischiotoyama", "regions", null, null, null, null, null, null, null, 508, null),
    reservationTaxi("reservation.taxi", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 496 keeps three slots, "lat", "lon", "regions"; send(context, lat, lon, regions) is
     * required, and passing only two values fails when values[2] is read.
     */
    reservationTaxiJapantaxi("reservation.taxi.japantaxi", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    reservationTaxiGo("reservation.taxi.motgo", "regions", null, null, null, null, null, null, null, 508, null),
    reservationRentalcar("reservation.rentalcar", "regions", null, null, null, null, null, null, null, 508, null),
    reservationRentalbike("reservation.rentalbike", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 504 keeps "region" and "url", so the first value is reported under "region" and the
     * second under "url".
     */
    reservationRentalcarSelect("reservation.rentalcar.select", "region", "url", null, null, null, null, null, null, 504, null),
    reservationRentalbikeSelect("reservation.rentalbike.select", "region", "url", null, null, null, null, null, null, 504, null),
    reservationWesterMall("reservation.westermall", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 480 = 256+128+64+32 keeps slots 1 to 4, giving the items area, category, tickettype and
     * regions from values[0] to values[3].
     */
    ticketBuyScreen("ticket.buy.screen", "area", "category", "tickettype", "regions", null, null, null, null, 480, null),
    /**
     * The ticket purchase entries that follow mostly keep "tickettype", "ticket", "regions" with
     * mask 496; those with a fourth name use 480.
     */
    ticketBuySelect("ticket.buy.select", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyDetailScreen("ticket.buy.detail.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyDetailInformation("ticket.buy.detail.information", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    /**
     * The fourth name varies across these detail entries ("spot", "course", "content"), so each
     * call site must pass the value that matches the name in its constant's third slot.
     */
    ticketBuyDetailSpot("ticket.buy.detail.spot", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketBuyDetailRecommendSpot("ticket.buy.detail.recommend.spot", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketBuyDetailModelcourse("ticket.buy.detail.course", "tickettype", "ticket", "course", "regions", null, null, null, null, 480, null),
    ticketBuyDetailTicket("ticket.buy.detail.ticket", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketBuyDetailCoupon("ticket.buy.detail.coupon", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketBuyDetailMovie("ticket.buy.detail.movie", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketBuyDetailMap("ticket.buy.detail.map", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyDetailBuy("ticket.buy.detail.buy", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyNumberScreen("ticket.buy.number.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyNumberNext("ticket.buy.number.next", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyDateScreen("ticket.buy.date.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyDateCheck("ticket.buy.date.check", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyCheckScreen("ticket.buy.check.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuyCheckConfirm("ticket.buy.check.confirm", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketBuySecurityScreen("ticket.buy.security.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    /**
     * Mask 448 = 256+128+64 keeps slots 1 to 5: tickettype, ticket, lat, lon, regions, so five
     * values are needed in that order.
     */
    ticketBuySecurityConfirm("ticket.buy.security.confirm", "tickettype", "ticket", "lat", "lon", "regions", null, null, null, 448, null),
    ticketBuyConfirmTicketSelect("ticket.buy.confirm.ticket.select", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    /**
     * The ticket list entries keep only "regions", matching the reservation entries above.
     */
    ticketScreen("ticket.screen", "regions", null, null, null, null, null, null, null, 508, null),
    ticketGotobuy("ticket.gotobuy", "regions", null, null, null, null, null, null, null, 508, null),
    ticketBeforeuseTab("ticket.beforeuse.tab", "regions", null, null, null, null, null, null, null, 508, null),
    ticketUsingTab("ticket.using.tab", "regions", null, null, null, null, null, null, null, 508, null),
    ticketUsedTab("ticket.used.tab", "regions", null, null, null, null, null, null, null, 508, null),
    ticketSelect("ticket.select", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketDetailScreen("ticket.detail.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    /**
     * The ticket use and passcode entries add "content" as a third slot, so callers pass
     * tickettype, ticket, content, regions.
     */
    ticketDetailUse("ticket.detail.use", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketDetailSpot("ticket.detail.spot", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketDetailRecommendSpot("ticket.detail.recommend.spot", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketDetailModelcourse("ticket.detail.course", "tickettype", "ticket", "course", "regions", null, null, null, null, 480, null),
    ticketDetailTicket("ticket.detail.ticket", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketDetailCoupon("ticket.detail.coupon", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketDetailMovie("ticket.detail.movie", "tickettype", "ticket", "spot", "regions", null, null, null, null, 480, null),
    ticketDetailMap("ticket.detail.map", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketDetailChange("ticket.detail.change", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketDetailRefund("ticket.detail.refund", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketDetailInformation("ticket.detail.information", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketUseCheckScreen("ticket.use.check.screen", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketUseCheckStart("ticket.use.check.start", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketUseCheckCancel("ticket.use.check.cancel", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketPasscodeScreen("ticket.passcode.screen", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    /**
     * Mask 448 keeps five slots; the fourth is named "passcord" and is reported under that exact
     * name.
     */
    ticketPasscodeConfirm("ticket.passcode.confirm", "tickettype", "ticket", "content", "passcord", "regions", null, null, null, 448, null),
    ticketUseScreen("ticket.use.screen", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    ticketUseClose("ticket.use.close", "tickettype", "ticket", "content", "regions", null, null, null, null, 480, null),
    /**
     * The change and refund flows reuse the three-slot layout tickettype, ticket, regions with
     * mask 496.
     */
    ticketChangeNumberScreen("ticket.change.number.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeNumberNext("ticket.change.number.next", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeDateScreen("ticket.change.date.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeDateCheck("ticket.change.date.check", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeCheckScreen("ticket.change.check.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeCheckConfirm("ticket.change.check.confirm", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeSecurityScreen("ticket.change.security.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketChangeSecurityConfirm("ticket.change.security.confirm", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketRefundScreen("ticket.refund.screen", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketRefundConfirm("ticket.refund.confirm", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    ticketRefundCancel("ticket.refund.cancel", "tickettype", "ticket", "regions", null, null, null, null, null, 496, null),
    /**
     * The banner entries put "url" in slot 3 ahead of "regions", so the link value comes third in
     * the call.
     */
    ticketBuyDetailBanner("ticket.buy.detail.banner", "tickettype", "ticket", "url", "regions", null, null, null, null, 480, null),
    ticketDetailBanner("ticket.detail.banner", "tickettype", "ticket", "url", "regions", null, null, null, null, 480, null),
    scheduleScreen("schedule.screen", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleSchedule("schedule.schedule", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleFrom("schedule.schedule.from", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * "search" precedes "regions" here, so the search value is values[0] and the region value
     * values[1].
     */
    scheduleScheduleFromSearch("schedule.schedule.from.search", "search", "regions", null, null, null, null, null, null, 504, null),
    scheduleScheduleFromCurrentlocation("schedule.schedule.from.currentlocation", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleFromNearstation("schedule.schedule.from.nearstation", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleFromHistory("schedule.schedule.from.history", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleFromFavorite("schedule.schedule.from.favorite", "spot", "regions", null, null, null, null, null, null, 504, null),
    /**
     * Unlike its neighbour scheduleScheduleFrom, this entry keeps "search" as well as "regions".
     */
    scheduleScheduleTo("schedule.schedule.to", "search", "regions", null, null, null, null, null, null, 504, null),
    scheduleScheduleToSearch("schedule.schedule.to.search", "search", "regions", null, null, null, null, null, null, 504, null),
    scheduleScheduleToCurrentlocation("schedule.schedule.to.currentlocation", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleToNearstation("schedule.schedule.to.nearstation", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleToHistory("schedule.schedule.to.history", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleScheduleToFavorite("schedule.schedule.to.favorite", "spot", "regions", null, null, null, null, null, null, 504, null),
    /**
     * Mask 384 = 256+128 keeps slots 1 to 6: from, to, regions, filter, lat, lon; values must hold
     * at least six elements or reading values[5] fails.
     */
    scheduleScheduleSearch("schedule.schedule.search", "from", "to", "regions", "filter", "lat", "lon", null, null, 384, null),
    scheduleScheduleInversion("schedule.schedule.inversion", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultScreen("schedule.result.screen", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailScreen("schedule.result.detail.screen", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailBefore("schedule.result.detail.before", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailAfter("schedule.result.detail.after", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailEx("schedule.result.detail.ex", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailE5489("schedule.result.detail.e5489", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailTicket("schedule.result.detail.ticket", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * The sharebike, rentalbike and car result entries send the location as "lat", "lon" before
     * "regions".
     */
    scheduleResultDetailSharebike("schedule.result.detail.sharebike", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    scheduleResultDetailRentalbike("schedule.result.detail.rentalbike", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    scheduleResultDetailCar("schedule.result.detail.car", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    scheduleResultDetailMap("schedule.result.detail.map", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleResultDetailAddroute("schedule.result.detail.addroute", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleTransportation("schedule.transportation", "regions", null, null, null, null, null, null, null, 508, null),
    scheduleTransportationEkiren("schedule.transportation.ekiren", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * This schedule entry uses mask 510 and reports no parameters, unlike the surrounding schedule
     * entries that keep "regions".
     */
    scheduleTransportationTimes("schedule.transportation.times", null, null, null, null, null, null, null, null, 510, null),
    scheduleTransportationJapantaxi("schedule.transportation.japantaxi", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlan("schedule.plan", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetail("schedule.plan.detail", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailScreen("schedule.plan.detail.screen", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailEx("schedule.plan.detail.ex", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailE5489("schedule.plan.detail.e5489", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailTicket("schedule.plan.detail.ticket", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * The plan detail entries repeat the lat, lon, regions layout of the result detail entries
     * with mask 496.
     */
    schedulePlanDetailSharebike("schedule.plan.detail.sharebike", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    schedulePlanDetailRentalbike("schedule.plan.detail.rentalbike", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    schedulePlanDetailCar("schedule.plan.detail.car", "lat", "lon", "regions", null, null, null, null, null, 496, null),
    schedulePlanDetailPlandelete("schedule.plan.detail.plandelete", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailPlandeleteYes("schedule.plan.detail.plandelete.yes", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailTitle("schedule.plan.detail.title", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailRoutemenu("schedule.plan.detail.routemenu", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailRoutemenuEdit("schedule.plan.detail.routemenu.edit", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailRoutemenuDelete("schedule.plan.detail.routemenu.delete", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailRoutemenuDeleteYes("schedule.plan.detail.routemenu.delete.yes", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailRoutemenuCancel("schedule.plan.detail.routemenu.cancel", "regions", null, null, null, null, null, null, null, 508, null),
    schedulePlanDetailAddroute("schedule.plan.detail.addroute", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * The map entries mostly keep "regions" only; the spot and category entries below add a
     * leading slot.
     */
    mapScreen("map.screen", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterAll("map.filter.all", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterFavorite("map.filter.favorite", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterSightseeing("map.filter.sightseeing", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterTraffic("map.filter.traffic", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterGourmet("map.filter.gourmet", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterOkonomiyaki("map.filter.okonomiyaki", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterShopping("map.filter.shopping", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterMore("map.filter.more", "regions", null, null, null, null, null, null, null, 508, null),
    mapFilterSpot("map.filter.spot", "spot", "regions", null, null, null, null, null, null, 504, null),
    mapFilterSpotDetail("map.filter.spot.detail", "spot", "regions", null, null, null, null, null, null, 504, null),
    /**
     * Mask 496 keeps "spot", "url", "regions", so the link value is values[1].
     */
    mapFilterSpotLink("map.filter.spot.link", "spot", "url", "regions", null, null, null, null, null, 496, null),
    mapCategoryScreen("map.category.screen", "regions", null, null, null, null, null, null, null, 508, null),
    mapCategorySelect("map.category.select", "category", "regions", null, null, null, null, null, null, 504, null),
    /**
     * The mypage and login entries carry no parameter names and report only their key.
     */
    mypageLogin("mypage.login", null, null, null, null, null, null, null, null, 510, null),
    mypageUserGuide("mypage.userGuide", null, null, null, null, null, null, null, null, 510, null),
    mypageProfile("mypage.profile", null, null, null, null, null, null, null, null, 510, null),
    mypageCard("mypage.card", null, null, null, null, null, null, null, null, 510, null),
    mypagePassword("mypage.password", null, null, null, null, null, null, null, null, 510, null),
    mypageTerms("mypage.terms", null, null, null, null, null, null, null, null, 510, null),
    mypageFavorite("mypage.favorite", null, null, null, null, null, null, null, null, 510, null),
    mypageLogout("mypage.logout", null, null, null, null, null, null, null, null, 510, null),
    mypageUnsubscribe("mypage.unsubscribe", null, null, null, null, null, null, null, null, 510, null),
    mypageFaq("mypage.faq", null, null, null, null, null, null, null, null, 510, null),
    loginScreen("login.screen", null, null, null, null, null, null, null, null, 510, null),
    loginRegistration("login.registration", null, null, null, null, null, null, null, null, 510, null),
    loginRegistrationComplete("login.registration.complete", null, null, null, null, null, null, null, null, 510, null),
    loginLogin("login.login", null, null, null, null, null, null, null, null, 510, null),
    loginLoginComplete("login.login.complete", null, null, null, null, null, null, null, null, 510, null),
    loginNonlogin("login.nonlogin", null, null, null, null, null, null, null, null, 510, null),
    loginFaq("login.faq", null, null, null, null, null, null, null, null, 510, null),
    /**
     * The favourite ticket and coupon entries use the singular "region", while the favourite
     * course entries below use "regions".
     */
    favoriteTicketTab("favorite.ticket.tab", "region", null, null, null, null, null, null, null, 508, null),
    favoriteTicket("favorite.ticket", "ticket", "region", null, null, null, null, null, null, 504, null),
    favoriteTicketEdit("favorite.ticket.edit", "region", null, null, null, null, null, null, null, 508, null),
    favoriteTicketDelete("favorite.ticket.delete", "region", null, null, null, null, null, null, null, 508, null),
    favoriteCouponTab("favorite.coupon.tab", "region", null, null, null, null, null, null, null, 508, null),
    /**
     * The coupon entry names its first slot "ticket", so the coupon identifier is reported under
     * "ticket".
     */
    favoriteCoupon("favorite.coupon", "ticket", "region", null, null, null, null, null, null, 504, null),
    favoriteCouponEdit("favorite.coupon.edit", "region", null, null, null, null, null, null, null, 508, null),
    favoriteCouponDelete("favorite.coupon.delete", "region", null, null, null, null, null, null, null, 508, null),
    favoriteScreen("favorite.screen", "regions", null, null, null, null, null, null, null, 508, null),
    favoriteCourseTab("favorite.course.tab", "regions", null, null, null, null, null, null, null, 508, null),
    favoriteCourse("favorite.course", "course", "regions", null, null, null, null, null, null, 504, null),
    favoriteCourseEdit("favorite.course.edit", "regions", null, null, null, null, null, null, null, 508, null),
    favoriteCourseDelete("favorite.course.delete", "regions", null, null, null, null, null, null, null, 508, null),
    /**
     * The unsubscribe, guidance, membership and handover entries that follow all use mask 510 and
     * send no items.
     */
    unsubscribeScreen("unsubscribe.screen", null, null, null, null, null, null, null, null, 510, null),
    unsubscribeCheck("unsubscribe.check", null, null, null, null, null, null, null, null, 510, null),
    unsubscribeCheckYes("unsubscribe.check.yes", null, null, null, null, null, null, null, null, 510, null),
    unsubscribeCheckNo("unsubscribe.check.no", null, null, null, null, null, null, null, null, 510, null),
    faqScreen("faq.screen", null, null, null, null, null, null, null, null, 510, null),
    mypageResumeHandover("mypage.resumehandover", null, null, null, null, null, null, null, null, 510, null),
    mypageIcocaIdiRegistration("mypage.icocaidiregistration", null, null, null, null, null, null, null, null, 510, null),
    guidance1Screen("guidance1.screen", null, null, null, null, null, null, null, null, 510, null),
    guidance1HaveWesterId("guidance1.westerid.have", null, null, null, null, null, null, null, null, 510, null),
    guidance1NotHaveWesterId("guidance1.westerid.nothave", null, null, null, null, null, null, null, null, 510, null),
    guidance1WesterIdDetail("guidance1.westerid.detail", null, null, null, null, null, null, null, null, 510, null),
    guidance2Screen("guidance2.screen", null, null, null, null, null, null, null, null, 510, null),
    guidance2LoginAndHandover("guidance2.loginandhandover", null, null, null, null, null, null, null, null, 510, null),
    guidance2Registration("guidance2.registration", null, null, null, null, null, null, null, null, 510, null),
    guidance2JwestCard("guidance2.jwestcard", null, null, null, null, null, null, null, null, 510, null),
    guidance1WesteridJwestcard("guidance1.westerid.jwestcard", null, null, null, null, null, null, null, null, 510, null),
    guidance2NotRegiLogin("guidance2.notregilogin", null, null, null, null, null, null, null, null, 510, null),
    guidance2DetailRegiAndLogin("guidance2.detailregiandlogin", null, null, null, null, null, null, null, null, 510, null),
    mailAddressScreen("mailadress.screen", null, null, null, null, null, null, null, null, 510, null),
    mailAddressRegistration("mailadress.registration", null, null, null, null, null, null, null, null, 510, null),
    otpScreen("otp.screen", null, null, null, null, null, null, null, null, 510, null),
    otpConfirm("otp.confirm", null, null, null, null, null, null, null, null, 510, null),
    membershipScreen("membership.screen", null, null, null, null, null, null, null, null, 510, null),
    membershipWester("membership.wester", null, null, null, null, null, null, null, null, 510, null),
    membershipPrivacyPolicy("membership.privacypolicy", null, null, null, null, null, null, null, null, 510, null),
    membershipPoint("membership.point", null, null, null, null, null, null, null, null, 510, null),
    membershipConsent("membership.consent", null, null, null, null, null, null, null, null, 510, null),
    userInfoScreen("userinfo.screen", null, null, null, null, null, null, null, null, 510, null),
    userInfoConfirmation("userinfo.confirmation", null, null, null, null, null, null, null, null, 510, null),
    userInfoConfirmationScreen("userinfoconfirmation.screen", null, null, null, null, null, null, null, null, 510, null),
    userInfoConfirmationRegistration("userinfoconfirmation.registration", null, null, null, null, null, null, null, null, 510, null),
    userInfoConfirmationBack("userinfoconfirmation.back", null, null, null, null, null, null, null, null, 510, null),
    regicompleteScreen("regicomplete.screen", null, null, null, null, null, null, null, null, 510, null),
    regicompleteCopy("regicomplete.copy", null, null, null, null, null, null, null, null, 510, null),
    regicompleteLogin("regicomplete.login", null, null, null, null, null, null, null, null, 510, null),
    guidance3Screen("guidance3.screen", null, null, null, null, null, null, null, null, 510, null),
    guidance3LoginAndHandover("guidance3.loginandhandover", null, null, null, null, null, null, null, null, 510, null),
    guidance3Registration("guidance3.registration", null, null, null, null, null, null, null, null, 510, null),
    guidance3DetailRegiandLogin("guidance3.detailregiandlogin", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiScreen("icocaidiregi.screen", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiSkip("icocaidiregi.skip", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiRegistration("icocaidiregi.registration", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiPopupRegistration("icocaidiregi.popup.registration", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiPopupCancel("icocaidiregi.popup.cancel", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiChangeScreen("icocaidichange.screen", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiChange("icocaidichange.change", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiChangePopup("icocaidichange.popup.change", null, null, null, null, null, null, null, null, 510, null),
    icocaidiregiChangePopupCancel("icocaidichange.popup.cancel", null, null, null, null, null, null, null, null, 510, null),
    completionHandoverScreen("completionhandover.screen", null, null, null, null, null, null, null, null, 510, null),
    completionHandoverNext("completionhandover.next", null, null, null, null, null, null, null, null, 510, null),
    interruptionHandoverScreen("interruptionhandover.screen", null, null, null, null, null, null, null, null, 510, null),
    interruptionHandoverClose("interruptionhandover.close", null, null, null, null, null, null, null, null, 510, null),
    resumeHandoverScreen("resumehandover.screen", null, null, null, null, null, null, null, null, 510, null),
    resumeHandoverNext("resumehandover.next", null, null, null, null, null, null, null, null, 510, null),
    /**
     * The prefecture tab entries lead with "prefecture" or "area", "prefecture" before "regions".
     */
    homePrefectureTab("home.prefectureTab", "prefecture", null, null, null, null, null, null, null, 508, null),
    homePrefectureTabScreen("home.prefectureTab.screen", "prefecture", null, null, null, null, null, null, null, 508, null),
    homePrefectureTabAreaTrain("home.prefectureTab.area.train", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    /**
     * Mask 480 keeps four slots: url, prefecture, regions, category, so the link is values[0].
     */
    homePrefectureTabKodawariBannerNta("home.prefectureTab.kodawariBanner.nta", "url", "prefecture", "regions", "category", null, null, null, null, 480, null),
    homePrefectureTabKodawariBannerInternal("home.prefectureTab.kodawariBanner.internal", "url", "prefecture", "regions", "category", null, null, null, null, 480, null),
    homePrefectureTabMap("home.prefectureTab.map", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    /**
     * The traffic, sightseeing, gourmet and coupon entries add "ticket" as a fourth slot; their
     * ".all" variants keep only three.
     */
    homePrefectureTabTraffic("home.prefectureTab.traffic", "area", "prefecture", "regions", "ticket", null, null, null, null, 480, null),
    homePrefectureTabTrafficAll("home.prefectureTab.traffic.all", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    homePrefectureTabSightseeing("home.prefectureTab.sightseeing", "area", "prefecture", "regions", "ticket", null, null, null, null, 480, null),
    homePrefectureTabSightseeingAll("home.prefectureTab.sightseeing.all", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    homePrefectureTabGourmet("home.prefectureTab.gourmet", "area", "prefecture", "regions", "ticket", null, null, null, null, 480, null),
    homePrefectureTabGourmetAll("home.prefectureTab.gourmet.all", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    homePrefectureTabCoupon("home.prefectureTab.coupon", "area", "prefecture", "regions", "ticket", null, null, null, null, 480, null),
    homePrefectureTabCouponAll("home.prefectureTab.coupon.all", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    homePrefectureTabAreaCourse("home.prefectureTab.area.course", "area", "prefecture", "regions", "course", null, null, null, null, 480, null),
    homePrefectureTabAreaCourseAll("home.prefectureTab.area.course.all", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    homePrefectureTabAiPlannner("home.prefectureTab.aiPlannner", "area", "prefecture", "regions", "url", null, null, null, null, 480, null),
    homePrefectureTabStampRally("home.prefectureTab.stampRally", "area", "prefecture", "regions", "url", null, null, null, null, 480, null),
    homeSightseeingTabMap("home.sightseeingTab.map", "area", "prefecture", "regions", null, null, null, null, null, 496, null),
    /**
     * Ordinals and the order of values() and ENTRIES follow declaration order, so these region
     * headers come after the prefecture entries rather than next to headerRegion; inserting a
     * constant earlier shifts the ordinal of every later one.
     */
    headerRegionSanin("header.region.sanin", null, null, null, null, null, null, null, null, 510, null),
    headerRegionKyushu("header.region.kyushu", null, null, null, null, null, null, null, null, 510, null),
    reservationNtBanner("reservation.ntBanner", "url", "region", null, null, null, null, null, null, 504, null),
    courseDetailNtBanner("course.detail.ntBanner", "course", "url", "region", null, null, null, null, null, 496, null),
    headerRegionKansai("header.region.kansai", null, null, null, null, null, null, null, null, 510, null),
    /**
     * The reported key for this and the next two entries does not contain the constant's name, so
     * searches by constant name will not find their event strings.
     */
    kansaiScreen("home.KANSAIMaaS.screen", null, null, null, null, null, null, null, null, 510, null),
    openWebKansaiMaaS("home.KANSAIMaaS.lp", "url", null, null, null, null, null, null, null, 508, null),
    openAppKansaiMaaS("home.KANSAIMaaS.GooglePlay", "url", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 496 keeps url, prefecture, banner; send(context, u, p, b) yields url=u, prefecture=p,
     * banner=b.
     */
    aiBanner("AI.Banner", "url", "prefecture", "banner", null, null, null, null, null, 496, null),
    homePrefectureTabFloatButton("home.prefectureTab.FloatButton", "prefecture", null, null, null, null, null, null, null, 508, null),
    /**
     * Three slots are kept: region, creative, creative1, so callers pass the region value first.
     */
    homeTabiwaTravelTabScreen("home.tabiwaTravelTab.screen", "region", "creative", "creative1", null, null, null, null, null, 496, null),
    homeTabiwaTravelTabUpperBanner("home.tabiwaTravelTab.upperBanner", "url", "region", "creative1", null, null, null, null, null, 496, null),
    homeTabiwaTravelTabDeparture("home.tabiwaTravelTab.departure", "departure", "region", null, null, null, null, null, null, 504, null),
    /**
     * Mask 480 keeps url, departure, region, creative in that order.
     */
    homeTabiwaTravelTabRecommendPlan("home.tabiwaTravelTab.recommendPlan", "url", "departure", "region", "creative", null, null, null, null, 480, null),
    homeTabiwaTravelTabMiddleBanner("home.tabiwaTravelTab.middleBanner", "url", "region", "creative", null, null, null, null, null, 496, null),
    homeTabiwaTravelTabSearchTab("home.tabiwaTravelTab.searchTab", "tab", "region", null, null, null, null, null, null, 504, null),
    homeTabiwaTravelTabKodawariNta("home.tabiwaTravelTab.kodawariBanner.nta", "url", "region", null, null, null, null, null, null, 504, null),
    homeTabiwaTravelTabKodawariInternal("home.tabiwaTravelTab.kodawariBanner.internal", "url", "region", null, null, null, null, null, null, 504, null),
    homeTabiwaTravelTabBottomButton("home.tabiwaTravelTab.bottomButton", "region", null, null, null, null, null, null, null, 508, null),
    ticketGotoTabiwaTravel("ticket.gotoTabiwaTravel", "region", null, null, null, null, null, null, null, 508, null),
    /**
     * The JR form field entries keep only "region"; the search button below sends all the form
     * values together.
     */
    homeTabiwaTravelTabJRDateFrom("home.tabiwaTravelTab.jr.dateFrom", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRDateTo("home.tabiwaTravelTab.jr.dateTo", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRDeparture("home.tabiwaTravelTab.jr.departure", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRDestination("home.tabiwaTravelTab.jr.destination", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRPrefecture("home.tabiwaTravelTab.jr.prefecture", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRArea("home.tabiwaTravelTab.jr.area", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabJRPaxPerRoom("home.tabiwaTravelTab.jr.paxPerRoom", "region", null, null, null, null, null, null, null, 508, null),
    /**
     * The only constant built with the nine-argument constructor, so no slot is blanked and all
     * eight names are kept; send must receive eight values in the order dateFrom, dateTo,
     * departure, destination, prefecture, area, paxPerRoom, region.
     */
    homeTabiwaTravelTabJRSearchButton("home.tabiwaTravelTab.jr.searchButton", "dateFrom", "dateTo", "departure", "destination", "prefecture", "area", "paxPerRoom", "region"),
    homeTabiwaTravelTabHotelKeyword("home.tabiwaTravelTab.hotel.keyword", "region", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 504 keeps "keyword" and "region", so the search keyword is values[0].
     */
    homeTabiwaTravelTabHotelKeywordButton("home.tabiwaTravelTab.hotel.keywordButton", "keyword", "region", null, null, null, null, null, null, 504, null),
    homeTabiwaTravelTabHotelDateFrom("home.tabiwaTravelTab.hotel.dateFrom", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabHotelDateTo("home.tabiwaTravelTab.hotel.dateTo", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabHotelDestination("home.tabiwaTravelTab.hotel.destination", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabHotelPrefecture("home.tabiwaTravelTab.hotel.prefecture", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabHotelArea("home.tabiwaTravelTab.hotel.area", "region", null, null, null, null, null, null, null, 508, null),
    homeTabiwaTravelTabHotelPaxPerRoom("home.tabiwaTravelTab.hotel.paxPerRoom", "region", null, null, null, null, null, null, null, 508, null),
    /**
     * Mask 256 sets only bit 8, keeping slots 1 to 7 and blanking value8Key; seven values are
     * needed, ending with region.
     */
    homeTabiwaTravelTabHotelSearchButton("home.tabiwaTravelTab.hotel.searchButton", "dateFrom", "dateTo", "destination", "prefecture", "area", "paxPerRoom", "region", null, 256, null),
    /**
     * The impression entry keeps regions, recommendation, prefecture, while the click and close
     * entries below report no parameters.
     */
    homeRecommendImpression("home.tabiwaTravelTab.recommend.impression", "regions", "recommendation", "prefecture", null, null, null, null, null, 496, null),
    homeRecommendClick("home.tabiwaTravelTab.recommend.click", null, null, null, null, null, null, null, null, 510, null),
    homeRecommendClose("home.tabiwaTravelTab.recommend.close", null, null, null, null, null, null, null, null, 510, null);
    
    /**
     * Kotlin EnumEntries view over the constants in declaration order, assigned once in the static
     * block.
     */
    private static final EnumEntries ENTRIES;
    /**
     * Event key passed to Popinfo.trackEvent by both send overloads.
     */
    private final String key;
    /**
     * Parameter name for slot 1; an empty string means the slot is not sent and values[0] is not
     * read.
     */
    private final String value1Key;
    /**
     * Slot 2 name, paired with values[1] when non-empty; the remaining fields follow the same rule
     * for slots 3 to 8.
     */
    private final String value2Key;
    private final String value3Key;
    private final String value4Key;
    private final String value5Key;
    private final String value6Key;
    private final String value7Key;
    private final String value8Key;

    static {
        // Enum constants are the first static fields in textual order, so they are fully
        // constructed before this block runs and values() returns the complete set.
        SendEvent[] values;
        values = values();
        // values() returns a new array, which enumEntries wraps as the list that getEntries
        // exposes.
        EnumEntries entries = EnumEntriesKt.enumEntries(values);
        ENTRIES = entries;
    }

    /**
     * Stores the names exactly as given, nulls included. Only homeTabiwaTravelTabJRSearchButton
     * calls it directly; every other constant reaches it through the masked constructor, which
     * swaps blanked slots for empty strings first.
     */
    SendEvent(String key, String value1Key, String value2Key, String value3Key, String value4Key, String value5Key, String value6Key, String value7Key, String value8Key) {
        this.key = key;
        this.value1Key = value1Key;
        this.value2Key = value2Key;
        this.value3Key = value3Key;
        this.value4Key = value4Key;
        this.value5Key = value5Key;
        this.value6Key = value6Key;
        this.value7Key = value7Key;
        this.value8Key = value8Key;
    }

    /**
     * Returns the same EnumEntries instance on every call, listing the constants in declaration
     * order.
     */
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * The event key exactly as declared in the constant's first argument.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Returns an empty string for a slot blanked by the mask, which is the condition send uses to
     * skip the slot.
     */
    public final String getValue1Key() {
        return this.value1Key;
    }

    public final String getValue2Key() {
        return this.value2Key;
    }

    public final String getValue3Key() {
        return this.value3Key;
    }

    public final String getValue4Key() {
        return this.value4Key;
    }

    public final String getValue5Key() {
        return this.value5Key;
    }

    public final String getValue6Key() {
        return this.value6Key;
    }

    public final String getValue7Key() {
        return this.value7Key;
    }

    public final String getValue8Key() {
        return this.value8Key;
    }

    /**
     * Reports the key with an empty item list, ignoring any parameter names the constant declares.
     * A call written as send(context) with no further arguments resolves to this overload rather
     * than to the varargs one, because Java picks a matching non-varargs method first.
     */
    public final void send(Context context) {
        i.f(context, "context");
        // Stays empty, so trackEvent gets the bare key.
        ArrayList<PopinfoEventItem> list = new ArrayList<>();
        list.toString();
        // Same SDK call as the varargs overload, with no items.
        Popinfo.trackEvent(context, this.key, list);
    }

    // Bits 1 to 8 of mask replace value1Key to value8Key with an empty string.
    SendEvent(String key, String value1Key, String value2Key, String value3Key, String value4Key, String value5Key, String value6Key, String value7Key, String value8Key, int mask, DefaultConstructorMarker marker) {
        // Bit 0 (value 1) is never tested, so the masks used here are even: 510 blanks all eight
        // slots, 508 leaves bit 1 clear and keeps value1Key, 496 keeps slots 1 to 3. A slot whose
        // bit is clear keeps whatever was passed, including null, and the marker argument is not
        // read.
        this(key, (mask & 2) != 0 ? "" : value1Key, (mask & 4) != 0 ? "" : value2Key, (mask & 8) != 0 ? "" : value3Key, (mask & 16) != 0 ? "" : value4Key, (mask & 32) != 0 ? "" : value5Key, (mask & 64) != 0 ? "" : value6Key, (mask & 128) != 0 ? "" : value7Key, (mask & 256) != 0 ? "" : value8Key);
    }

    /**
     * Builds one PopinfoEventItem per non-empty slot, pairing slot N's name with values[N-1], and
     * reports them under the key. Values are matched by slot position, not by name, so extra
     * trailing values are ignored and too few throw ArrayIndexOutOfBoundsException when a kept
     * slot's index is read.
     */
    public final void send(Context context, String... values) {
        i.f(context, "context");
        i.f(values, "values");
        // Items are added in slot order, so the list order follows the constant's name order.
        ArrayList<PopinfoEventItem> list = new ArrayList<>();
        // A null name would make length() throw, which is why the masked constructor turns unused
        // slots into empty strings; an empty name skips both the item and the read of values[0].
        if (this.value1Key.length() > 0) {
            // The index is tied to the slot, not to the number of items added so far: for
            // aiBanner, send(context, "u", "p", "b") adds url=u, prefecture=p, banner=b.
            list.add(new PopinfoEventItem(this.value1Key, values[0]));
        }
        // values[1] is read only when slot 2 has a name, so a two-name constant called with a
        // single value throws here.
        if (this.value2Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value2Key, values[1]));
        }
        // Slot 3 pairs with values[2]; for entries with mask 504 or 508 this slot is empty and the
        // value is never read.
        if (this.value3Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value3Key, values[2]));
        }
        // Slot 4 is kept by masks 480, 448, 384 and 256 and by the unmasked constant.
        if (this.value4Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value4Key, values[3]));
        }
        // Slot 5 is kept only by masks 448, 384 and 256 and by the unmasked constant, so values[4]
        // is read only for those entries.
        if (this.value5Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value5Key, values[4]));
        }
        // Slot 6 is kept by masks 384 and 256 and by the unmasked constant; scheduleScheduleSearch
        // reports lon from values[5] here.
        if (this.value6Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value6Key, values[5]));
        }
        // Slot 7 is kept only by mask 256 and the unmasked constant, so values[6] is read only for
        // those two search button entries.
        if (this.value7Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value7Key, values[6]));
        }
        // homeTabiwaTravelTabJRSearchButton is the only constant with a non-empty value8Key, so
        // values[7] is read only for it.
        if (this.value8Key.length() > 0) {
            list.add(new PopinfoEventItem(this.value8Key, values[7]));
        }
        list.toString();
        // Reports the key and the collected items; if every slot is empty this matches the
        // one-argument send.
        Popinfo.trackEvent(context, this.key, list);
    }
}
