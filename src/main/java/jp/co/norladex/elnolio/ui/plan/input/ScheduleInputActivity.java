/*
 * Hosts the flow for choosing one route point, whose kind is held in targetType. On a fresh start
 * the kind comes from the "target" field of the "params" JSON extra; on recreation it comes from
 * the saved state. When a spot is chosen, onSpotSelected packs it into JSON and returnResult sends
 * it back with RESULT_OK and the point type's code, then finishes. Both onSaveInstanceState
 * overloads store targetType under "target", so the choice survives recreation.
 */
package jp.co.norladex.elnolio.ui.plan.input;

import app.ui.binding.SimpleBinding;
import app.ui.binding.ProgressBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import h.h_2;

import jp.co.norladex.elnolio.R;

import runtime.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScheduleInputActivity extends h_2 {
    public SimpleBinding binding;
    /**
     * Starts as `from`, but onCreate always overwrites it from the saved state or the intent.
     */
    public PointType targetType = PointType.from;

    @Override
    public final void onCreate(Bundle bundle) {
        o_2.a(this, null, 3);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.a_input, null, false);
        // The layout must contain R.id.content; if it does not, the exception at the end names
        // that id.
        View content = ViewBindings.findChildViewById(inflate, R.id.content);
        if (content != null) {
            ProgressBinding bind = ProgressBinding.bind(content);
            this.binding = new SimpleBinding((ConstraintLayout) inflate, bind, 0);
            setContentView((ConstraintLayout) inflate);
            String stringExtra = getIntent().getStringExtra("params");
            // Saved state takes priority over the intent. A missing key falls back to "from",
            // while an unknown name makes valueOf throw IllegalArgumentException.
            if (bundle != null) {
                String string = bundle.getString("target", "from");
                Intrinsics.e(string, "getString(...)");
                this.targetType = PointType.valueOf(string);
                return;
            }
            String optString;
            try {
                // Malformed params JSON is rethrown unchecked. A missing "target" field makes
                // optString return "", which PointType.valueOf rejects with
                // IllegalArgumentException.
                optString = new JSONObject(stringExtra).optString("target");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.e(optString, "optString(...)");
            this.targetType = PointType.valueOf(optString);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.content)));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("target", this.targetType.name());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        Intrinsics.f(bundle, "outState");
        Intrinsics.f(persistableBundle, "outPersistentState");
        super.onSaveInstanceState(bundle, persistableBundle);
        // Stores the same key as the single-argument overload, so both save paths restore alike in
        // onCreate.
        bundle.putString("target", this.targetType.name());
    }

    /**
     * spotId is not null-checked like the other arguments, and putting a null value into an
     * org.json JSONObject leaves that key out.
     */
    public final void onSpotSelected(String spotId, String name, String latitude, String longitude) {
        Intrinsics.f(name, "name");
        Intrinsics.f(latitude, "latitude");
        Intrinsics.f(longitude, "longitude");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("navitime_spot_id", spotId);
            jSONObject.put("name", name);
            jSONObject.put("latitude", latitude);
            jSONObject.put("longitude", longitude);
        } catch (JSONException e) {
            // A failed put is only logged, so the partially filled object is still returned.
            e.printStackTrace();
        }
        returnResult(jSONObject);
    }

    public final void returnResult(JSONObject jSONObject) {
        Intent intent = new Intent();
        // The caller tells which point was chosen from the "resultCode" extra, and -1 is
        // Activity.RESULT_OK.
        intent.putExtra("resultCode", this.targetType.code);
        intent.putExtra("searchCriteria", jSONObject.toString());
        setResult(-1, intent);
        finish();
    }

    public final void hideLoading() {
        SimpleBinding simpleBinding = this.binding;
        if (simpleBinding != null) {
            // Hides the progress content (8 is View.GONE); binding must already have been set by
            // onCreate.
            simpleBinding.content.root.setVisibility(8);
        } else {
            Intrinsics.l("binding");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the checked exception escapes
        // unchanged. The RuntimeException return type lets callers write `throw sneakyThrow(e)` so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
