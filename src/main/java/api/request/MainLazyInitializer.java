/*
 * Builds the value that MainActivity asks for, chosen by kind, which is fixed at construction.
 * Each invoke call creates a new object for kinds 0 and 1. The other kinds forward to the
 * activity's view model store, factory or creation extras.
 */
package api.request;

import app.web.bridge.PreferenceStore;

import jp.co.norladex.elnolio.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLazyInitializer extends Lambda implements Function0 {
   public final int kind;
   public final MainActivity activity;

      public MainLazyInitializer(MainActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            MainActivity activity = this.activity;
            // Kind 0 wires the adapter with two MainMenuAction callbacks. Kind 1 handles drawer
            // items and kind 2 handles sub items.
            return new MenuDrawerAdapter(activity.menuItems, new MainMenuAction(activity, 1), new MainMenuAction(activity, 2));
         case 1:
            return new PreferenceStore(this.activity);
         case 2:
            return this.activity.getDefaultViewModelProviderFactory();
         case 3:
            return this.activity.getViewModelStore();
         // Any kind other than 0 to 3 returns the activity's default view model creation extras.
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
