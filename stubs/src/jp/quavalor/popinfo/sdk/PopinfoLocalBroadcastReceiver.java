// Stand-in for jp.quavalor.popinfo.sdk.PopinfoLocalBroadcastReceiver of the popinfo push SDK: a
// receiver the app registers through Popinfo.registerReceiver for the SDK's local broadcasts.
package jp.quavalor.popinfo.sdk;

import android.content.BroadcastReceiver;

public abstract class PopinfoLocalBroadcastReceiver extends BroadcastReceiver {
}
