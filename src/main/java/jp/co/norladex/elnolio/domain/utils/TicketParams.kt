/*
 * Carries ticket details whose JSON keys are snake_case; Gson maps them onto these camelCase
 * properties through @SerializedName, and @Keep stops code shrinking from removing the class.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketParams(
    @SerializedName("purchase_id") val purchaseId: String,
    @SerializedName("is_transferred_ticket") val isTransferredTicket: Boolean,
    @SerializedName("ticket_name") val ticketName: String,
    @SerializedName("active_period_end")val activePeriodEnd: String
)
