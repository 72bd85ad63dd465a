/*
 * Holds a summary-result LiveData and the last ModelSummary array, both kept across configuration
 * changes as ViewModel state.
 */
package app.campaign;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.norladex.elnolio.domain.repository.entity.ModelSummary;

public final class SummaryViewModel extends ViewModel {
    public final androidx.lifecycle.E_2 summaryState = new androidx.lifecycle.E_2();
    public ModelSummary[] summaries;
}
