/*
 * Click handling for FirstInstructionFragment, with type picking the button's action; every case
 * reads the same fragment. Types 0 and 1 log an analytics event and open a guidance web page with
 * an ACTION_VIEW intent. Type 2 flips the checkbox held in the fragment's binding. Type 3 logs an
 * event, deletes the stored temporary token and then calls loadPopinfo(false). Any other type logs
 * an event and navigates from guidance 1 to guidance 2.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.CheckableRowBinding;
import app.web.bridge.PrefKey;
import util.ArgsUtils;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.FirstInstructionFragment;

public final class FirstInstructionClickListener implements View.OnClickListener {
    public final int type;
    public final FirstInstructionFragment fragment;

    public FirstInstructionClickListener(FirstInstructionFragment instructionFragment, int i) {
        this.type = i;
        this.fragment = instructionFragment;
    }

    @Override
    public final void onClick(View view) {
        FirstInstructionFragment instructionFragment;
        switch (this.type) {
            case 0:
                androidx.fragment.app.Fragment detailFragment = this.fragment;
                SendEvent.guidance1WesterIdDetail.send(detailFragment.requireContext());
                // startActivity is called with no options bundle; if no installed app can handle
                // the VIEW intent, Android throws ActivityNotFoundException.
                detailFragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://guide.example/contents/guidance_screen_1.html")), null);
                return;
            case 1:
                androidx.fragment.app.Fragment cardFragment = this.fragment;
                SendEvent.guidance1WesteridJwestcard.send(cardFragment.requireContext());
                cardFragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://guide.example/contents/guidance_screen_2_1.html")), null);
                return;
            case 2:
                instructionFragment = this.fragment;
                x6.i.f(instructionFragment, "this$0");
                CheckableRowBinding checkableRowBinding = instructionFragment.binding;
                x6.i.c(checkableRowBinding);
                // The view in imageTwo is treated as a CheckBox, and the fragment's binding must
                // be set, so this only works while the fragment's view exists.
                CheckBox checkBox = (CheckBox) checkableRowBinding.imageTwo;
                CheckableRowBinding currentBinding = instructionFragment.binding;
                x6.i.c(currentBinding);
                // The new state is the negation of the current one, so each click toggles: checked
                // becomes unchecked and back again.
                checkBox.setChecked(!((CheckBox) currentBinding.imageTwo).isChecked());
                return;
            case 3:
                instructionFragment = this.fragment;
                SendEvent.guidance1HaveWesterId.send(instructionFragment.requireContext());
                instructionFragment.requireContext().getApplicationContext();
                Context applicationContext = instructionFragment.requireContext().getApplicationContext();
                // The enum constant's name() is the preference key that gets removed.
                PrefKey prefKey = PrefKey.TEMP_TOKEN_ID;
                // Drops any leftover temporary token from "elnolioData" before login starts.
                // apply() removes it from memory at once and writes to disk later.
                SharedPreferences.Editor editor = ArgsUtils.c(applicationContext, "elnolioData", 0);
                editor.remove(prefKey.name());
                editor.apply();
                // This runs after the token is removed from the in-memory preferences, so the
                // removal is already in place whether or not apply() has reached disk.
                instructionFragment.loadPopinfo(false);
                return;
            default:
                instructionFragment = this.fragment;
                SendEvent.guidance1NotHaveWesterId.send(instructionFragment.requireContext());
                androidx.navigation.NavController navController = NavHostFragment.findNavController(instructionFragment);
                Bundle bundle = new Bundle();
                navController.getClass();
                // An empty Bundle and no NavOptions are passed, so guidance 2 receives no
                // arguments.
                navController.navigate(R.id.action_guidance1_to_guidance2, bundle, null);
                return;
        }
    }
}
