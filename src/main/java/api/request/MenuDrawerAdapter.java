/*
 * Backs a menu drawer list with one row per MenuDrawerModel in items. i inflates a row and wraps
 * its header, expand icon, sub-item container and label in a PanelBinding inside a MenuViewHolder.
 * g then fills that holder for one position. A header tap goes to MenuClickListener kind 0, which
 * flips isExpanded and calls e for the position, or passes an entry without sub items to
 * onHeaderClick. An expanded entry has its sub-item rows rebuilt on every bind.
 */
package api.request;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.PanelBinding;
import jp.co.norladex.elnolio.R;
import unnamed.ClickHandler;
import x6.Intrinsics;
import z0.k0_2;

public final class MenuDrawerAdapter extends z0.M_2 {
    /**
     * a() counts this list and g indexes it. The constructor stores the caller's list itself.
     */
    public final ArrayList items;
    public final MainMenuAction onHeaderClick;
    public final MainMenuAction onSubItemClick;

    public MenuDrawerAdapter(ArrayList arrayList, MainMenuAction mainMenuAction, MainMenuAction mainMenuAction2) {
        Intrinsics.f(arrayList, "menuDrawerList");
        this.items = arrayList;
        this.onHeaderClick = mainMenuAction;
        this.onSubItemClick = mainMenuAction2;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void g(k0_2 viewHolder, int i4) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        AppCompatTextView appCompatTextView = (AppCompatTextView) menuViewHolder.binding.extra;
        ImageView imageView = (ImageView) menuViewHolder.binding.second;
        LinearLayout linearLayout = (LinearLayout) menuViewHolder.binding.third;
        ArrayList arrayList = this.items;
        appCompatTextView.setText(((MenuDrawerModel) arrayList.get(i4)).menuItemDrawer.label);
        View view = menuViewHolder.a;
        // 0 is View.VISIBLE and 8 is View.GONE. A disabled entry also gets zero width and height,
        // so its row takes no space.
        view.setVisibility(((MenuDrawerModel) arrayList.get(i4)).isEnable ? 0 : 8);
        if (!((MenuDrawerModel) arrayList.get(i4)).isEnable) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            view.setLayoutParams(layoutParams);
        }
        // Holders are reused, so sub-item rows from an earlier bind are cleared before new ones
        // are added. Without this step they would pile up on every rebind.
        linearLayout.removeAllViews();
        Object obj = arrayList.get(i4);
        Intrinsics.e(obj, "get(...)");
        MenuDrawerModel menuDrawerModel = (MenuDrawerModel) obj;
        List list = menuDrawerModel.subItems;
        if (!list.isEmpty()) {
            imageView.setVisibility(0);
        }
        if (menuDrawerModel.isExpanded) {
            imageView.setImageResource(2131231328);
            linearLayout.setVisibility(0);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ItemEvent itemEvent = (ItemEvent) it.next();
                // inflate is told not to attach, so each row joins linearLayout only through the
                // addView below.
                View inflate = LayoutInflater.from(view.getContext()).inflate(2131558582, linearLayout, false);
                int i5 = R.id.tvSubItem;
                TextView textView = (TextView) i3.a_2.j(inflate, R.id.tvSubItem);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    textView.setText(itemEvent.label);
                    textView.setOnClickListener(new ClickHandler(2, this, itemEvent));
                    linearLayout.addView(constraintLayout);
                } else {
                    // A sub-item layout without tvSubItem fails here, with the resource name in
                    // the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
                }
            }
        } else {
            imageView.setImageResource(2131231327);
            linearLayout.setVisibility(8);
        }
        ((ConstraintLayout) menuViewHolder.binding.first).setOnClickListener(new MenuClickListener(i4, 0, menuDrawerModel, this));
    }

    @Override
    public final k0_2 i(ViewGroup viewGroup, int i4) {
        View view = A.h_2.d(viewGroup, 2131558571, viewGroup, false);
        // i5 always holds the ID being looked up, so the exception at the end names the first view
        // the layout lacks. For example, if ivExpand is found but llSubItems is missing, the
        // message carries the name of llSubItems.
        int i5 = R.id.ivExpand;
        ImageView imageView = (ImageView) i3.a_2.j(view, R.id.ivExpand);
        if (imageView != null) {
            i5 = R.id.llSubItems;
            LinearLayout linearLayout = (LinearLayout) i3.a_2.j(view, R.id.llSubItems);
            if (linearLayout != null) {
                i5 = R.id.tvMenuDrawerItem;
                AppCompatTextView appCompatTextView = (AppCompatTextView) i3.a_2.j(view, R.id.tvMenuDrawerItem);
                if (appCompatTextView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // g reads these views back as binding.first for the header, second for the
                    // icon, third for the sub-item container and extra for the label.
                    return new MenuViewHolder(new PanelBinding(constraintLayout, constraintLayout, imageView, linearLayout, appCompatTextView, 10));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
    }
}
