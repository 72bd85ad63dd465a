/*
 * Carries out MainActivity callbacks: kind, fixed at construction, decides how invoke reads its
 * single argument. Kind 0 passes a ResultState to MainActivity.handleAuthState along with the main
 * nav controller. Kind 1 takes a MenuDrawerModel and any other kind takes an ItemEvent. Both close
 * the drawer, look up the nav controller and branch on the enum ordinal. A branch can log a
 * SendEvent, navigate with a bundle, open a browser or custom tab, start an activity, or launch
 * work on the home view model. Every path that completes returns Unit.INSTANCE, and the branches
 * read and write state held on the activity and in AppConstants.
 */
package api.request;

import api.request.ApiCallCoroutine;
import app.campaign.HomeViewModel;
import app.picker.DialogBuilder;
import app.picker.LocationFailureEvent;
import app.web.bridge.AppConstants;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import binding.DropdownBinding;
import binding.MainBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.T_2;
import androidx.navigation.Navigation;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.norladex.elnolio.AreaCustomSpinner;
import jp.co.norladex.elnolio.LicenseActivity;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;
import jp.quavalor.popinfo.sdk.Popinfo;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import x6.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMenuAction extends Lambda implements Function1 {
   // 0: auth status, 1: drawer menu item, otherwise: drawer sub item
   public final int kind;
   public final MainActivity activity;

      public MainMenuAction(MainActivity activity, int kind) {
      // The arity passed to Lambda is 1, matching the single argument of Function1.invoke.
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            ResultState status = (ResultState)argument;
            Intrinsics.f(status, "status");
            MainActivity.handleAuthState(activity, status, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main));
            return unit;
         }
         case 1: {
            MenuDrawerModel model = (MenuDrawerModel)argument;
            Intrinsics.f(model, "model");
            MainBinding mainBinding = activity.mainBinding;
            if (mainBinding == null) {
               Intrinsics.l("mainBinding");
               throw null;
            }
            // The drawer is closed before any branch runs, so every selection leaves it shut, even
            // one that starts another activity or does nothing.
            DrawerLayout drawerLayout = (DrawerLayout)mainBinding.rowOne;
            Intrinsics.e(drawerLayout, "drawerLayout");
            drawerLayout.closeDrawers();
            androidx.navigation.NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
            List fragments = activity.getSupportFragmentManager().getFragments();
            Intrinsics.e(fragments, "getFragments(...)");

            // Remove the ICOCA smart fragment before handling the selected item
            for(androidx.fragment.app.Fragment fragment : (List<androidx.fragment.app.Fragment>)fragments) {
               // Each matching fragment is removed in its own transaction.
               // FragmentTransaction.commit only schedules the removal, so the fragment list being
               // iterated is not changed during the loop.
               if (Intrinsics.a(fragment.getTag(), "ICOCASmartFragment")) {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.remove(fragment);
                  transaction.commit();
               }
            }

            // The branches depend on the declaration order of the menu item enum. Reordering or
            // inserting constants there changes which branch runs, and an ordinal above 8 falls to
            // default and does nothing after the drawer closes.
            switch (model.menuItemDrawer.ordinal()) {
               case 0: {
                  // entryUrlOverride is only replaced when an id is returned; with a null id it
                  // keeps whatever value it already held.
                  String popinfoId = Popinfo.getPopinfoId(activity);
                  if (popinfoId != null) {
                     AppConstants.entryUrlOverride = popinfoId;
                  }

                  SendEvent.mypageLogin.send(activity);
                  // Login is started for a result with request code 1, and its outcome comes back
                  // to the activity's result callback with that code.
                  activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
                  break;
               }
               case 1: {
                  SendEvent.mypageProfile.send(activity);
                  // A logged-in user gets the member profile page in a custom tab. Otherwise the
                  // user info screen is opened inside the app, with the session values passed as
                  // parameters.
                  if (ElnolioUiUtils.isLoggedIn(activity)) {
                     ElnolioUiUtils.openCustomTab(activity, "https://member.example/shared/pc/sp_changereference.do?SSID=0401&RTURL=sp_member_support_top.do&LIVSID=520001&LIVVID=MA");
                     break;
                  } else {
                     // LinkedHashMap keeps insertion order, so the map holds ticket_type,
                     // access_token, refresh_token, user_id and wester_id in that order.
                     Map<String, Object> parameters = new LinkedHashMap<>();
                     parameters.put("ticket_type", "");
                     PreferenceStore preferenceStore = activity.getPreferences();
                     String accessToken = preferenceStore.getString(PrefKey.ACCESS_TOKEN);
                     // A missing access token is stored as an empty string rather than null; the
                     // refresh token below gets the same treatment.
                     parameters.put("access_token", accessToken == null ? "" : accessToken);
                     SharedPreferences preferences;
                     try {
                        // MasterKeys.getOrCreate returns the alias of an AES-256 GCM key in the
                        // Android keystore, creating the key the first time.
                        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                        Intrinsics.e(masterKeyAlias, "getOrCreate(...)");
                        // Preference keys are encrypted with AES256_SIV, which is deterministic so
                        // a key can still be looked up. Values use AES256_GCM.
                        preferences = EncryptedSharedPreferences.create("secret_shared_prefs_elnolio", masterKeyAlias, activity, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                     } catch (GeneralSecurityException | IOException e) {
                        // sneakyThrow never returns, and the throw keyword in front of it tells
                        // Java that this path ends here. That lets preferences count as assigned
                        // on the only path that continues.
                        throw MainMenuAction.<RuntimeException>sneakyThrow(e);
                     }
                     Intrinsics.e(preferences, "create(...)");
                     // The empty-string default covers the case where no refresh token has been
                     // stored yet.
                     String refreshToken = preferences.getString("REFRESH_TOKEN", "");
                     parameters.put("refresh_token", refreshToken != null ? refreshToken : "");
                     parameters.put("user_id", activity.getPreferences().getUserId());
                     parameters.put("wester_id", activity.getPreferences().getWesterId());
                     // The destination reads the bundle under the keys screenId and parameter;
                     // parameter wraps the whole map in a WebParameterData.
                     Pair[] pairs = new Pair[2];
                     pairs[0] = new Pair("screenId", "userInfo");
                     pairs[1] = new Pair("parameter", new WebParameterData(parameters));
                     Bundle bundle = BundleKt.bundleOf(pairs);
                     activity.hideDropdown();
                     navController.navigate(2131362905, bundle, null);
                     break;
                  }
               }
               case 2: {
                  SendEvent.mypageIcocaIdiRegistration.send(activity);
                  HomeViewModel homeViewModel = activity.getHomeViewModel();
                  // registrationResult is replaced with a new instance on each tap, and a
                  // MainResultObserver of kind 1 is attached to it before the UserInfoFetcher work
                  // is launched. Observers from earlier taps stay on the old instances. This
                  // branch does not check whether the user is logged in.
                  homeViewModel.registrationResult = new androidx.lifecycle.E_2();
                  activity.getHomeViewModel().registrationResult.f(activity, new MainResultObserver(activity, 1));
                  HomeViewModel registrationViewModel = activity.getHomeViewModel();
                  String userId = activity.getPreferences().getUserId();
                  G6.y_2.o(T_2.i(registrationViewModel), null, 0, new UserInfoFetcher(registrationViewModel, activity, userId, null, 1), 3);
                  break;
               }
               case 3: {
                  SendEvent.mypageCard.send(activity);
                  if (ElnolioUiUtils.isLoggedIn(activity)) {
                     HomeViewModel homeViewModel = activity.getHomeViewModel();
                     // The card branch follows the same pattern with cardResult, a
                     // MainResultObserver of kind 2 and an ApiCallCoroutine that receives both the
                     // user id and the wester id.
                     homeViewModel.cardResult = new androidx.lifecycle.E_2();
                     activity.getHomeViewModel().cardResult.f(activity, new MainResultObserver(activity, 2));
                     HomeViewModel cardViewModel = activity.getHomeViewModel();
                     String userId = activity.getPreferences().getUserId();
                     String westerId = activity.getPreferences().getWesterId();
                     G6.y_2.o(T_2.i(cardViewModel), null, 0, new ApiCallCoroutine(cardViewModel, activity, userId, westerId, null, 1), 3);
                     break;
                  } else {
                     // Logged-out users get a bundled local HTML page in MypageWebViewActivity.
                     // overridePendingTransition(0, 0) turns off the transition animation.
                     Intent intent = new Intent(activity.getApplicationContext(), MypageWebViewActivity.class);
                     intent.putExtra("titleId", 2132017622);
                     intent.putExtra("urlKey", "file:///android_asset/cardInfo_product.html");
                     activity.startActivity(intent);
                     activity.overridePendingTransition(0, 0);
                     break;
                  }
               }
               case 4:
                  activity.hideDropdown();
                  navController.navigate(2131362894, null, null);
                  break;
               case 5: {
                  SendEvent.mypageFavorite.send(activity);
                  DropdownBinding dropdownBinding = activity.dropdownBinding;
                  if (dropdownBinding != null) {
                     ((AreaCustomSpinner)dropdownBinding.topView).setVisibility(8);
                     activity.hideDropdown();
                     navController.navigate(2131362864, null, null);
                     break;
                  }

                  Intrinsics.l("dropdownBinding");
                  throw null;
               }
               case 6:
                  SendEvent.mypageUserGuide.send(activity);
                  activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.example/navi/#ticket_coupon")));
                  break;
               case 7: {
                  SendEvent.mypageFaq.send(activity);
                  activity.hideDropdown();
                  Pair[] pairs = new Pair[2];
                  String title = activity.getResources().getString(2132017625);
                  pairs[0] = new Pair("title", title);
                  pairs[1] = new Pair("url", "https://app.example/contents/faq.html");
                  navController.navigate(2131362846, BundleKt.bundleOf(pairs), null);
                  break;
               }
               case 8: {
                  SendEvent.mypageLogout.send(activity);
                  if (ElnolioUiUtils.isLoggedIn(activity)) {
                     HomeViewModel logoutViewModel = activity.getHomeViewModel();
                     // The logout work is launched on the home view model's scope only when a
                     // session is present.
                     G6.y_2.o(T_2.i(logoutViewModel), null, 0, new LogoutCoroutine(activity, null, 0), 3);
                  }

                  // clearSession and the dialog run whether or not the user was logged in, so the
                  // local session is cleared on every logout tap.
                  ElnolioUiUtils.clearSession(activity);
                  LocationFailureEvent dialogEvent = LocationFailureEvent.TERMS_AGREEMENT_WARNING;
                  DialogBuilder dialog = new DialogBuilder(activity, null);
                  dialog.title = dialog.getContext().getString(2132017306);
                  dialog.setMessage(2132017654);
                  dialog.type = 1;
                  dialog.cancelable = false;
                  dialog.show();
                  break;
               }
               default:
                  break;
            }

            return unit;
         }
         default: {
            ItemEvent subItems = (ItemEvent)argument;
            Intrinsics.f(subItems, "subItems");
            MainBinding mainBinding = activity.mainBinding;
            if (mainBinding == null) {
               Intrinsics.l("mainBinding");
               throw null;
            }
            DrawerLayout drawerLayout = (DrawerLayout)mainBinding.rowOne;
            Intrinsics.e(drawerLayout, "drawerLayout");
            drawerLayout.closeDrawers();
            androidx.navigation.NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
            // Sub items are also chosen by ordinal, so the case numbers follow the declaration
            // order of ItemEvent.
            switch (subItems.ordinal()) {
               case 0: {
                  activity.hideDropdown();
                  Pair[] pairs = new Pair[2];
                  String title = activity.getResources().getString(2132017626);
                  pairs[0] = new Pair("title", title);
                  pairs[1] = new Pair("url", "https://app.example/contents/inquiry.html");
                  navController.navigate(2131362846, BundleKt.bundleOf(pairs), null);
                  break;
               }
               case 1:
                  // entryFormUrl is only overwritten when an id is returned. Otherwise the URL
                  // already held in AppConstants is opened as it is.
                  if (Popinfo.getPopinfoId(activity) != null) {
                     AppConstants.entryFormUrl = "https://entry.example/webapp/form/25178_kglb_5/index.do";
                  }

                  activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.entryFormUrl)), null);
                  break;
               case 2: {
                  SendEvent.mypageTerms.send(activity);
                  DropdownBinding dropdownBinding = activity.dropdownBinding;
                  if (dropdownBinding != null) {
                     ((AreaCustomSpinner)dropdownBinding.topView).setVisibility(8);
                     activity.hideDropdown();
                     navController.navigate(2131362895, null, null);
                  } else {
                     Intrinsics.l("dropdownBinding");
                     throw null;
                  }
                  break;
               }
               case 3: {
                  activity.hideDropdown();
                  Pair[] pairs = new Pair[2];
                  String title = activity.getResources().getString(2132017623);
                  pairs[0] = new Pair("title", title);
                  pairs[1] = new Pair("url", "https://app.example/contents/license.html");
                  navController.navigate(2131362846, BundleKt.bundleOf(pairs), null);
                  break;
               }
               case 4: {
                  // The library license screen receives its title through the
                  // ABOUT_LIBRARIES_TITLE extra.
                  Intent intent = new Intent(activity, LicenseActivity.class);
                  intent.putExtra("ABOUT_LIBRARIES_TITLE", activity.getString(2132017627));
                  activity.startActivity(intent);
                  break;
               }
               case 5: {
                  SendEvent.mypageUnsubscribe.send(activity);
                  // A logged-in user sees the withdrawal page in a custom tab. Others have the
                  // spinner hidden and are taken to an in-app screen instead.
                  if (ElnolioUiUtils.isLoggedIn(activity)) {
                     ElnolioUiUtils.openCustomTab(activity, "https://app.example/contents/withdrawal.html");
                     break;
                  } else {
                     DropdownBinding dropdownBinding = activity.dropdownBinding;
                     if (dropdownBinding != null) {
                        ((AreaCustomSpinner)dropdownBinding.topView).setVisibility(8);
                        activity.hideDropdown();
                        navController.navigate(2131362900, null, null);
                        break;
                     } else {
                        Intrinsics.l("dropdownBinding");
                        throw null;
                     }
                  }
               }
               default:
                  break;
            }

            return unit;
         }
      }
   }

   // Rethrows a checked exception unchanged, as the compiled Kotlin code does
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
      // Because of type erasure the cast to T is not checked at run time. At the call site T is
      // inferred as RuntimeException, so a checked exception passes out without a throws clause.
      throw (T)throwable;
   }
}
