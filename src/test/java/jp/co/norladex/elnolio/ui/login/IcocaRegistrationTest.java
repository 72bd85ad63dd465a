/*
 * Drives ICOCA number registration end to end under Robolectric. The test walks the launch flow to
 * a signed-in MainActivity and invokes the drawer's menu action on the ICOCA row. It then waits
 * for ICOCASmartFragment's binding, submits numbers through submit() and checks the result in the
 * server's users.json through u100(). The two rules give each test its API stub and key store.
 * submit() needs the fragment's binding to exist, and u100() rereads the file on every call, so it
 * sees writes the app has just caused.
 */
package jp.co.norladex.elnolio.ui.login;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import api.request.MainMenuAction;
import api.request.MenuDrawerModel;
import api.request.MenuItemDrawer;
import api.request.MenuItems;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ICOCA number registration: the signed-in test user u100 chooses the drawer's ICOCA番号登録
 * (MainMenuAction) in MainActivity (behind LaunchActivity's check); its member records (GET elnolio/users/u100 and
 * …/userinfo) open ICOCASmartFragment, and the number entered and confirmed is saved with
 * PUT elnolio/users/u100 on the stand-in server (a number it refuses shows IcocaDialogFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class IcocaRegistrationTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * Parses the whole users.json array from disk on every call and returns the first entry whose
     * id is u100. It fails with AssertionError rather than returning null, so a missing record is
     * reported here and not as a NullPointerException in a later get call.
     */
    private static JsonObject u100(ApiStubRule api) throws Exception {
        for (JsonElement e : JsonParser.parseString(Files.readString(
                api.file("app.travel-portal.example/elnolio/users.json"))).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals("u100")) return e.getAsJsonObject();
        }
        throw new AssertionError("u100 missing");
    }

    /** Enters the number, taps the register button and confirms its dialog. */
    private static void submit(ICOCASmartFragment icoca, String number) {
        ((EditText) icoca.binding.editIcocaId).setText(number);
        // Idling the main looper after the click lets the confirmation dialog be built and shown
        // before getLatestDialog reads it; without this the dialog may still be null.
        icoca.binding.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // Only the positive button is pressed, which starts the save; callers wait for its effect
        // with LaunchWalk.await because it is not finished when this returns.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void icocaNumberSavedForSignedInUser() throws Exception {
        LaunchWalk.chooseRegion("関西");
        LaunchWalk.signInU100();
        MainActivity activity = LaunchWalk.startMain();
        shadowOf(Looper.getMainLooper()).idle();

        // the drawer's ICOCA番号登録 row, as its click listener hands it to the menu action
        MenuDrawerModel icocaRow = (MenuDrawerModel) MenuItems.menuItems.stream()
                .filter(m -> ((MenuDrawerModel) m).menuItemDrawer == MenuItemDrawer.ICOCA_NUMBER_REGISTRATION)
                .findFirst().orElseThrow();
        assertEquals("ICOCA番号登録", icocaRow.menuItemDrawer.label);
        // The action is invoked directly with the row found above, as the drawer's click listener
        // would pass it, instead of tapping a drawer view.
        new MainMenuAction(activity, 1).invoke(icocaRow);
        // Both conditions are needed: the fragment can be found by tag while its binding is still
        // null, and the steps below read binding fields.
        assertTrue(LaunchWalk.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ICOCASmartFragment") != null
                && ((ICOCASmartFragment) activity.getSupportFragmentManager().findFragmentByTag("ICOCASmartFragment")).binding != null));
        ICOCASmartFragment icoca = (ICOCASmartFragment) activity.getSupportFragmentManager().findFragmentByTag("ICOCASmartFragment");
        assertEquals("ICOCA番号を登録する", icoca.binding.next.getText().toString());

        // a number the server refuses (400 invalid_icoca_idi) shows IcocaDialogFragment
        submit(icoca, "JE-1234");
        // The refused number keeps the same screen; its error dialog lives in the fragment's
        // parent manager and is dismissed at once so the next submit starts from a clean screen.
        assertTrue(LaunchWalk.await(() -> icoca.getParentFragmentManager().findFragmentByTag("CustomIcocaIdiError") != null));
        ((DialogFragment) icoca.getParentFragmentManager().findFragmentByTag("CustomIcocaIdiError")).dismissNow();
        // After a refusal the stored icoca_idi is still the empty string, so nothing was written.
        assertEquals("", u100(api).get("icoca_idi").getAsString());

        submit(icoca, "JE12345678901234");
        // The file read throws a checked exception, which is wrapped so the lambda can be passed
        // to await; polling goes on until the saved value appears.
        assertTrue(LaunchWalk.await(() -> {
            try {
                return "JE12345678901234".equals(u100(api).get("icoca_idi").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // The accepted number is also placed first in icoca_idi_list.
        assertEquals("JE12345678901234", u100(api).getAsJsonArray("icoca_idi_list").get(0).getAsString());
        // the member records are read again and the screen opens anew over the nav host, with the number
        assertTrue(LaunchWalk.await(() -> {
            ICOCASmartFragment now = (ICOCASmartFragment) activity.getSupportFragmentManager().findFragmentByTag("ICOCASmartFragment");
            // now != icoca requires a new fragment instance, not the one the numbers were typed
            // into; isShown also requires idText and its ancestors to be visible.
            return now != null && now != icoca && now.binding != null
                    && "JE12345678901234".contentEquals(now.binding.idText.getText()) && now.binding.idText.isShown();
        }));
    }
}
