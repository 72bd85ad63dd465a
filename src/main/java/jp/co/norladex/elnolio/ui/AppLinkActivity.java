/*
 * Forwards an incoming link to MainActivity. It builds an explicit intent carrying only the
 * launching intent's data URI. That intent is wrapped in AppTaskRunner objects, and the work is
 * launched as a SuspendTask in this activity's LifecycleCoroutineScope.
 */
package jp.co.norladex.elnolio.ui;

import app.tasks2.AppTaskRunner;
import api.request.DispatchLambda;

import G6.y_2;

import api.request.SuspendTask;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.T_2;

import h.h_2;

import jp.co.norladex.elnolio.MainActivity;

public final class AppLinkActivity extends h_2 {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Hand the incoming link data over to MainActivity
    Intent intent = new Intent(this, MainActivity.class);
    // Only the URI is copied; extras and the action of the incoming intent are not.
    intent.setData(getIntent().getData());

    AppTaskRunner appTaskRunner = new AppTaskRunner(1, this, intent);
    AppTaskRunner task = new AppTaskRunner(this, appTaskRunner, null, 0);

    LifecycleCoroutineScope lifecycleCoroutineScope = T_2.g(this);
    y_2.o(lifecycleCoroutineScope, null, 0, new SuspendTask(lifecycleCoroutineScope, task, null, 21), 3);
  }
}
