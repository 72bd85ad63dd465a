/*
 * Shows a list of integers as text rows in a spinner and its dropdown, and highlights the row
 * whose position equals selected. Both the closed view and the dropdown use getItemView, which
 * inflates a row once, keeps its binding in the view's tag and reuses that binding for recycled
 * views. compact chooses the row layout and binding type. setItems replaces the whole list and
 * then redraws.
 */
package api.request

import app.ui.binding.TwoTextBinding
import app.ui.binding.TextPairBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import jp.co.norladex.elnolio.R

class NumberAdapter @JvmOverloads constructor(
  context: Context, resource: List<Int>, val compact: Boolean = false
) : ArrayAdapter<Int>(context, 0, resource) {

  /**
   * Position of the highlighted row, not its value; null highlights no row.
   */
  var selected: Int? = null

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getItemView(position, convertView, parent)
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getItemView(position, convertView, parent)
  }

  fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
    val item = getItem(position)

    val viewBinding: ViewBinding = when {
      convertView == null -> {
        if (compact) {
          LayoutInflater.from(context).inflate(R.layout.schedule_train_spin_item, parent, false).run {
            (this as TextView).run { TwoTextBinding(this, this) }
          }
        } else {
          LayoutInflater.from(context).inflate(R.layout.callback_list_select_item, parent, false).run {
            (this as TextView).run { TextPairBinding(this, this) }
          }
        }.run {
          // Keeping the binding as the tag lets recycled views skip inflation and the cast.
          root.setTag(this)
          this
        }
      }
      else -> {
        // Recycled views must carry a binding tag from an earlier call, or the cast fails.
        convertView.getTag() as ViewBinding
      }
    }

    val binding = viewBinding.run {
      when (this) {
        is TwoTextBinding -> {
          this.subtitle
        }
        is TextPairBinding -> {
          second
        }
        else -> {
          // Only the two bindings created above are expected; any other tag type throws.
          throw IllegalStateException("Invalid binding type")
        }
      }
    }

    item.toString().let { binding.text = it }

    selected.run {
      // For example, with selected = 2 only position 2 gets the selected colour; every other row
      // is reset, because recycled views may still carry the old colour.
      if (this == null || position != this) {
        binding.run { setBackgroundResource(R.color.spinner_row_background) }
      } else {
        binding.run { setBackgroundResource(R.color.spinner_row_selected) }
      }
    }

    return viewBinding.root
  }

  fun setItems(items: List<Int>) {
    clear()
    // Inserting at each index keeps the new items in their given order.
    items.onEachIndexed { index, t ->
      insert(t, index)
    }
    notifyDataSetChanged()
  }
}
