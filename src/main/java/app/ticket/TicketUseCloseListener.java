/*
 * Handles a tap on the ticket-use screen by sending the ticket-use-close analytics event and
 * closing the screen with a result. The event carries the ticket type name, the activity's
 * "ticket" parameter, the ticket detail name and the saved region name, or a fixed fallback string
 * when no region name is saved. The activity then returns RESULT_OK with the serial number copied
 * from its launching intent and finishes.
 */
package app.ticket;

import app.web.bridge.PrefKey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.co.norladex.elnolio.domain.repository.TicketUse;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;

    public final class TicketUseCloseListener implements View.OnClickListener {
        public final TicketUseActivity activity;
        /**
         * Selects the switch branch: the observer passes 0 for the close button and 1 for the
         * action button, and both branches run the same steps.
         */
        public final int kind;
        public final TicketUse use;
        public final String ticketTypeName;

        public TicketUseCloseListener(TicketUseActivity activity, String str, TicketUse ticketUse, int i) {
            this.kind = i;
            this.activity = activity;
            this.ticketTypeName = str;
            this.use = ticketUse;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    final int defaultCode = TicketUseActivity.defaultCode;
                    Context applicationContext = this.activity.getApplicationContext();
                    // Reads the region name from the "elnolioData" preferences; the empty default
                    // makes the send below use the fixed fallback string.
                    String regionName = applicationContext.getSharedPreferences("elnolioData", 0)
                            .getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                    SendEvent.ticketUseClose.send(
                            this.activity,
                            this.ticketTypeName,
                            this.activity.parameter.optString("ticket"),
                            this.use
                                    .getTicketDetail()
                                    .getName(),
                            regionName != null && regionName.length() != 0 ? regionName : "\u305b\u3068\u3046\u3061");
                    Intent intent = new Intent();
                    Intent intent2 = this.activity.getIntent();
                    // Copies the serial number from the launching intent, or puts null when the
                    // activity has no intent, so the caller can tell which ticket was closed.
                    intent.putExtra("ticket_serial_number", intent2 != null ? intent2.getStringExtra("ticket_serial_number") : null);
                    // -1 is Activity.RESULT_OK; setResult has to come before finish for the caller
                    // to receive the result.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                    return;
                // Any kind other than 0 lands here and repeats the case 0 steps unchanged.
                default:
                    final int defaultCode2 = TicketUseActivity.defaultCode;
                    Context applicationContext2 = this.activity.getApplicationContext();
                    String regionName2 = applicationContext2.getSharedPreferences("elnolioData", 0)
                            .getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                    SendEvent.ticketUseClose.send(
                            this.activity,
                            this.ticketTypeName,
                            this.activity.parameter.optString("ticket"),
                            this.use
                                    .getTicketDetail()
                                    .getName(),
                            regionName2 != null && regionName2.length() != 0 ? regionName2 : "\u305b\u3068\u3046\u3061");
                    Intent intent3 = new Intent();
                    Intent intent4 = this.activity.getIntent();
                    intent3.putExtra("ticket_serial_number", intent4 != null ? intent4.getStringExtra("ticket_serial_number") : null);
                    this.activity.setResult(-1, intent3);
                    this.activity.finish();
            }
        }
    }
