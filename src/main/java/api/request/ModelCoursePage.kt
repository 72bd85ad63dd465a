/*
 * Adds two page actions to the model course detail fragment. checkPage confirms through TaskRunner
 * that a url yields a description before calling back, and openWebPage hands a url to any app that
 * can view it.
 */
package api.request

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.campaign.ClickActionHandler
import app.db.TaskRunner
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment

/*
 * The model course detail's page actions that ClickHandler branch 19 calls on the fragment
 * (checkPage, openWebPage). ModelCourseDetailFragment does not declare them; members of the same
 * name added there later take precedence over these.
 */

/**
 * Reads the course's public page (TaskRunner kind 24 fetches it and picks its og:description) on
 * the calling thread, then runs onChecked on the main thread if the page answered with a
 * description. A page that cannot be read or has none is not opened.
 */
fun ModelCourseDetailFragment.checkPage(url: String, onChecked: () -> Unit) {
  // The Handler is bound to the main looper, so onChecked runs on the main thread whatever thread
  // ClickActionHandler is called on.
  val mainThread = Handler(Looper.getMainLooper())
  TaskRunner(url, this, ClickActionHandler { description ->
    if (description != null) mainThread.post(onChecked)
  }).run()
}

/** Opens url in the browser. */
fun ModelCourseDetailFragment.openWebPage(url: String, context: Context) {
  // If no app handles the view intent, startActivity throws ActivityNotFoundException.
  context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
