/*
 * Shows a screen about the KansaiMaaS app with a close button, an app button and a web button, and
 * loads a content page into its WebView. onCreate inflates the layout, checks each required child,
 * builds the binding, applies insets and sends the screen event. It then registers the activity as
 * the click listener of all three buttons, and onClick branches on the clicked view's id. The app
 * button opens the installed app or, failing that, its store page, and the web button opens the
 * landing page in a browser.
 */
package jp.co.norladex.elnolio.ui.home.kansai;

import app.ui.binding.ContentBinding;

import bridge.InsetUtils;
import app.web.bridge.InsetApplier;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import h.h_2;

import views.ViewFinder;

import java.util.WeakHashMap;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

public final class KansaiMaaSApplicationOpenActivity extends h_2 implements View.OnClickListener {
   /**
    * Set in onCreate once all required views exist; its fields are read there for insets, buttons
    * and the WebView.
    */
   public ContentBinding kansaiBinding;

   /**
    * Shared handler for the three buttons: close id 2131361986 finishes, app id 2131362953
    * launches the app or opens the store, and web id 2131362972 opens the landing page. Any other
    * id, or a null view, does nothing.
    */
   @Override
   public void onClick(View view) {
      int webButtonId = 2131362972;
      Integer viewId;
      if(view != null) {
         viewId = Integer.valueOf(view.getId());
      } else {
         viewId = null;
      }

      if(viewId == null || viewId.intValue() != 2131361986) {
         if(viewId != null && viewId.intValue() == 2131362953) {
            // The package manager returns null when no launchable activity for that package is
            // installed.
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage("jp.kansaimaas.app");
            if(launchIntent != null) {
               this.startActivity(launchIntent);
            } else {
               // Open the store page, falling back to the web store when no market app handles it.
               try {
                  // The event is sent before the start attempt, so it is recorded even when no
                  // market app handles the intent and the catch falls back to the web store URL.
                  SendEvent.openAppKansaiMaaS.send(this, "market://details?id=jp.kansaimaas.app");
                  this.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse("market://details?id=jp.kansaimaas.app")));
               } catch (Exception marketError) {
                  try {
                     this.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/apps/details?id=jp.kansaimaas.app")));
                     return;
                  } catch (Exception storeError) {
                     // If neither store intent can be started, the click is silently ignored.
                     return;
                  }
               }
            }

            return;
         }

         if(viewId != null && viewId.intValue() == webButtonId) {
            // Logs the event first, then opens the landing page with a VIEW intent.
            SendEvent.openWebKansaiMaaS.send(this, "https://www.kansai-maas.jp/lp/");
            this.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://www.kansai-maas.jp/lp/")));
            return;
         }
      } else {
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      o_2.a(this, null, 3);
      super.onCreate(savedInstanceState);
      // Inflated with no parent because setContentView attaches it below.
      View root = this.getLayoutInflater().inflate(2131558430, null, false);
      // Every required child view must exist; the first missing one is reported by its resource name.
      int missingId = 2131361986;
      ImageButton closeButton = (ImageButton)ViewFinder.find(root, 2131361986);
      if(closeButton != null) {
         // missingId moves to the next id only after each lookup succeeds. For example, a missing
         // title layout leaves 2131362052 as the id to report.
         missingId = 2131362052;
         ConstraintLayout titleLayout = (ConstraintLayout)ViewFinder.find(root, 2131362052);
         if(titleLayout != null) {
            missingId = 2131362526;
            if((Guideline)ViewFinder.find(root, 2131362526) != null) {
               missingId = 2131362572;
               if((TextView)ViewFinder.find(root, 2131362572) != null) {
                  missingId = 2131362672;
                  View divider = ViewFinder.find(root, 2131362672);
                  if(divider != null) {
                     missingId = 2131362953;
                     ImageButton appButton = (ImageButton)ViewFinder.find(root, 2131362953);
                     if(appButton != null) {
                        missingId = 2131362972;
                        ImageButton webButton = (ImageButton)ViewFinder.find(root, 2131362972);
                        if(webButton != null) {
                           missingId = 2131363045;
                           ConstraintLayout contentLayout = (ConstraintLayout)ViewFinder.find(root, 2131363045);
                           if(contentLayout != null) {
                              missingId = 2131363167;
                              if((ScrollView)ViewFinder.find(root, 2131363167) != null) {
                                 missingId = 2131363377;
                                 if((TextView)ViewFinder.find(root, 2131363377) != null) {
                                    missingId = 2131363593;
                                    WebView webView = (WebView)ViewFinder.find(root, 2131363593);
                                    if(webView != null) {
                                       ConstraintLayout rootLayout = (ConstraintLayout)root;
                                       // The Guideline, both TextViews and the ScrollView are only
                                       // checked. The binding keeps the root, the three buttons,
                                       // the two layouts, the divider and the WebView.
                                       this.kansaiBinding = new ContentBinding((ConstraintLayout)root, closeButton, titleLayout, divider, appButton, webButton, contentLayout, webView);
                                       this.setContentView(rootLayout);
                                       // The title area from the binding is passed to InsetUtils
                                       // for its top inset margin.
                                       InsetUtils.applyTopInsetMargin((ConstraintLayout)this.kansaiBinding.titleView);
                                       // Apply window insets to the content area, starting from its current bottom padding.
                                       View insetView = (ConstraintLayout)this.kansaiBinding.image;
                                       // Read before the listener is installed, so InsetApplier
                                       // gets the layout's own bottom padding rather than a value
                                       // already changed by insets.
                                       int paddingBottom = insetView.getPaddingBottom();
                                       InsetApplier insetApplier = new InsetApplier(paddingBottom, 1);
                                       ViewCompat.setOnApplyWindowInsetsListener(insetView, insetApplier);
                                       // Requests an insets dispatch so the new listener runs now
                                       // instead of waiting for a later one.
                                       ViewCompat.requestApplyInsets(insetView);
                                       SendEvent.kansaiScreen.send(this);
                                       ContentBinding binding = this.kansaiBinding;
                                       ImageButton firstButton = (ImageButton)binding.buttonA;
                                       ImageButton secondButton = (ImageButton)binding.buttonB;
                                       ImageButton thirdButton = (ImageButton)binding.checkBox;
                                       // All three buttons call onClick, which tells them apart by
                                       // view id.
                                       firstButton.setOnClickListener(this);
                                       secondButton.setOnClickListener(this);
                                       thirdButton.setOnClickListener(this);
                                       ((WebView)this.kansaiBinding.footer).loadUrl("https://app.example/contents/kansai_maas.html");
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is absent; getResourceName turns the id into its name
      // for the exception message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
