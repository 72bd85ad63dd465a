/*
 * Walks the membership registration screens of the login graph inside LoginGraphHost, started at
 * endInstructionFragment, and checks the record the server writes to users.json. at() and shown()
 * read the current destination and its fragment from the nav host. view, type and tap act on the
 * shown fragment's views, and tap idles the main looper so any navigation the click triggers has
 * happened before the next step. The one-time password is read from the server's state directory,
 * and pick drives the app's picker dialogs. Finally the test logs in with the new credentials over
 * OkHttp and exchanges the code itself.
 */
package jp.co.norladex.elnolio.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import app.ui.binding.MembershipBinding;
import app.web.bridge.AppConstants;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Membership registration in the login graph, behind LaunchActivity's check, against the
 * stand-in server: guidance 3 → mail → one-time password (a wrong one refused) → terms → details
 * (postal code lookup, pickers) → confirm → completed with the new membership ID, whose ログインする
 * log-in page takes the new member's mail address and password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    private LoginGraphHost host;

    private int at() {
        return host.nav.getCurrentDestination().getId();
    }

    private Fragment shown() {
        // The host's primary fragment is the NavHostFragment set in LoginGraphHost; its child
        // manager's primary fragment is the destination now shown.
        NavHostFragment navHost = (NavHostFragment) host.getSupportFragmentManager().getPrimaryNavigationFragment();
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        // requireView throws if the shown fragment has no view, so a lookup fails loudly instead
        // of yielding null.
        return shown().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private void tap(int id) {
        View v = view(id);
        // A disabled view ignores performClick, so this asserts it is enabled first and names the
        // view by its resource entry in the message.
        assertTrue(v.getResources().getResourceEntryName(id) + " enabled", v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one-time password the server issued (its state file, as if read from the mail). */
    private String issuedPassword() throws Exception {
        // Files.list has no defined order, so this relies on the directory holding a single issued
        // password.
        try (Stream<Path> files = Files.list(api.file("app.travel-portal.example/_state/otp"))) {
            Path otp = files.findFirst().orElseThrow();
            return JsonParser.parseString(Files.readString(otp)).getAsJsonObject().get("one_time_password").getAsString();
        }
    }

    /** Picks the picker dialog's value (GENDER or PREFECTURE list) and confirms it. */
    private void pick(int opener, int value) {
        tap(opener);
        // The picker is added to the same fragment manager as the shown fragment, so it is
        // searched there by type.
        DialogFragment picker = (DialogFragment) shown().getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.picker.PickerDialogFragment).findFirst().orElseThrow();
        ((NumberPicker) picker.requireDialog().findViewById(R.id.number_picker)).setValue(value);
        picker.requireDialog().findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersMembershipAfterWrongPasswordRefused() throws Exception {
        // Starting at endInstructionFragment through the start extra skips the earlier guidance
        // screens.
        host = Robolectric.buildActivity(LoginGraphHost.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginGraphHost.class).putExtra("start", R.id.endInstructionFragment)).setup().get();
        tap(R.id.btn_guidance_registration);
        assertEquals(R.id.registrationMailFragment, at());

        type(R.id.edit_mail_address, "new.member@mail.example");
        type(R.id.edit_mail_address_confirm, "new.member@mail.example");
        tap(R.id.btn_proceed);
        assertTrue(LaunchWalk.await(() -> at() == R.id.oneTimePasswordFragment));
        assertTrue(ScreenText.of(host).toString(), ScreenText.of(host).stream().anyMatch(t -> t.contains("new.member@mail.example")));

        String otp = issuedPassword();
        // The wrong code always differs from the issued one: 000000, unless that was issued, then
        // 000001.
        type(R.id.edit_one_time_password, otp.equals("000000") ? "000001" : "000000");
        tap(R.id.btn_otp_send);
        assertTrue(LaunchWalk.await(() -> ScreenText.of(host).contains("ワンタイムパスワードが正しくありません。")));
        assertEquals(R.id.oneTimePasswordFragment, at());
        // The refusal shows in a dialog; dismissing every DialogFragment now clears it before the
        // correct code is typed.
        host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment)
                .forEach(f -> ((DialogFragment) f).dismissNow());

        type(R.id.edit_one_time_password, otp);
        tap(R.id.btn_otp_send);
        assertTrue(LaunchWalk.await(() -> at() == R.id.policyAndTermOfUseFragment));

        // The next button stays disabled until the agree check is ticked.
        assertFalse(view(R.id.btn_policy_next).isEnabled());
        tap(R.id.check_policy_agree);
        tap(R.id.btn_policy_next);
        assertEquals(R.id.updateMembershipInformationFragment, at());

        MembershipBinding form = ((UpdateMembershipInformationFragment) shown()).binding;
        assertEquals("new.member@mail.example", form.emailText.getText().toString());
        type(R.id.edit_last_name, "西日本");
        type(R.id.edit_first_name, "太郎");
        type(R.id.edit_last_name_kana, "ニシニホン");
        type(R.id.edit_first_name_kana, "タロウ");
        pick(R.id.tv_gender, 2);
        // The birth date fields are set on the binding directly; 1990, 4, 1 appears as 1990年04月01日
        // on the confirm screen and is saved as birth_ymd 19900401.
        form.yearText.setText("1990");
        form.monthText.setText("4");
        form.dayText.setText("1");
        // the postal code is looked up when its field loses focus (elnolio/address/postal_code)
        EditText zip = view(R.id.postalCodeField);
        zip.setText("5300001");
        // Calls the focus listener by hand with hasFocus false, which starts the lookup without
        // moving focus.
        zip.getOnFocusChangeListener().onFocusChange(zip, false);
        // The lookup fills address and prefecture. The confirm screen later shows 5300001 as
        // 〒530-0001 and joins prefecture and address.
        assertTrue(LaunchWalk.await(() -> "大阪市北区梅田".equals(form.addressText.getText().toString())));
        assertEquals("大阪府", form.prefectureText.getText().toString());
        type(R.id.edit_phone, "0612345678");
        type(R.id.edit_password, "abc12345");
        type(R.id.edit_password_confirm, "abc12345");
        tap(R.id.btn_membership_confirm);
        assertEquals(R.id.confirmMembershipInformationFragment, at());
        assertTrue(ScreenText.of(host).toString(), ScreenText.of(host).containsAll(java.util.List.of(
                "西日本 太郎", "男性", "1990年04月01日", "〒530-0001", "大阪府大阪市北区梅田")));

        tap(R.id.btn_confirm_register);
        assertTrue(LaunchWalk.await(() -> at() == R.id.registrationCompletedFragment));
        JsonArray users = JsonParser.parseString(Files.readString(api.file("app.travel-portal.example/elnolio/users.json"))).getAsJsonArray();
        // The test expects the new member to be the last entry in users.json.
        JsonObject created = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("new.member@mail.example", created.get("mail_address_1").getAsString());
        assertEquals("19900401", created.get("birth_ymd").getAsString());
        assertEquals("1", created.get("sex").getAsString());
        assertEquals(created.get("wester_id").getAsString(), ((TextView) view(R.id.tv_completed_wester_id)).getText().toString());

        // ログインする: the log-in page (Custom Tab) takes the new member's mail address and password,
        // and its code gives the new member's session
        tap(R.id.btn_completed_login);
        Intent[] customTab = new Intent[1];
        // The assignment inside the condition keeps the first started intent, the Custom Tab for
        // the log-in page.
        assertTrue(LaunchWalk.await(() -> (customTab[0] = shadowOf(host).getNextStartedActivity()) != null));
        Uri page = customTab[0].getData();
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        Uri redirect;
        try (Response accepted = browser.newCall(new Request.Builder().url(page.toString()).post(new FormBody.Builder()
                .add("state", page.getQueryParameter("state")).add("login_id", "new.member@mail.example")
                .add("password", "abc12345").build()).build()).execute()) {
            assertEquals(302, accepted.code());
            redirect = Uri.parse(accepted.header("Location"));
        }
        // No LoginActivity runs here to receive the redirect, so the test posts the code to the
        // token endpoint itself with AppConstants.loginId. The returned user_id must be the
        // created record's id.
        try (Response token = browser.newCall(new Request.Builder().url("https://app.travel-portal.example/elnolio/users/auth/token")
                .post(new FormBody.Builder().add("code", redirect.getQueryParameter("code")).add("state", redirect.getQueryParameter("state"))
                        .add("login_id", AppConstants.loginId).build()).build()).execute()) {
            assertEquals(200, token.code());
            JsonObject session = JsonParser.parseString(token.body().string()).getAsJsonObject().getAsJsonObject("response");
            assertEquals(created.get("id").getAsString(), session.get("user_id").getAsString());
        }
    }
}
