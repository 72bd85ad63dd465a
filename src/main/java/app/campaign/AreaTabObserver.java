/*
 * Drives the area tab screen from LiveData changes; the kind given at construction picks one of
 * three behaviours. Kind 0 runs when the selected prefecture changes: it settles the area filter,
 * stores the new category, publishes the filter, hides every category container and shows only the
 * one matching the category's ordinal, then passes a new AreaInfoRequest to G6.y_2.o. Kind 1
 * handles a ResultState for that information: it wires every area button and either calls
 * fetchAreas (filter all) or renders the cached areas narrowed to the filter's area id. Any other
 * kind handles the area list result, caching it in the area view model before rendering it
 * filtered the same way. Both result kinds ignore InitialState and pass failures to
 * handleApiError, first showing a toast and navigating up when the message is "E_002".
 */
package app.campaign;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.ResultState;
import app.web.bridge.SuccessState;
import app.web.bridge.ElnolioUiUtils;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.AreaContent;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ClickHandler;

/**
 * エリアタブのObserver
 */
public final class AreaTabObserver implements Observer {
    /**
     * The fragment whose area view model (filter, category, areas), shared view model
     * (contentsState, allAreasState) and views every branch reads and updates.
     */
    public final AreaTabFragment fragment;
    /**
     * Picks the branch of onChanged: 0, 1 or any other value; kinds other than 0 cast the event to
     * ResultState, so they must observe a LiveData of ResultState values.
     */
    public final int kind;

    public AreaTabObserver(AreaTabFragment areaTabFragment, int i) {
        this.kind = i;
        this.fragment = areaTabFragment;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the event value itself and reads the current prefecture from
                // contentsState.
                PrefectureItem value = (PrefectureItem) this.fragment.getSharedViewModel().contentsState.getValue();
                // A null prefecture, or one whose id is null, leaves filter, category, views and
                // requests untouched.
                if ((value != null ? value.id : null) != null) {
                    PrefectureItem favoriteTabTarget = PrefectureItem.travel;
                    // Id "0" only resets the filter to all and returns before any view or request
                    // work, so the containers keep whatever visibility they had.
                    if (value.id.equals("0")) {
                        this.fragment.getAreaViewModel().filter = AreaInfoItem.all;
                        return;

                    }
                    // Moving to a different category clears the filter, so an area filter chosen
                    // under another prefecture does not carry over; reselecting the same category
                    // keeps it.
                    if (fragment.getAreaViewModel().category != value) {
                        fragment.getAreaViewModel().filter = AreaInfoItem.all;
                    }


                    // コンテンツを更新
                    PrefectureItem value2 = (PrefectureItem) fragment.getSharedViewModel().contentsState.getValue();
                    if (value2 != null) {
                        // The category must be stored before the ordinal switch below, which reads
                        // it back from the area view model.
                        fragment.getAreaViewModel().category = value2;
                    }
                    // Publishes the current filter (all after a category change) to allAreasState
                    // for its observers.
                    fragment.getSharedViewModel().allAreasState.setValue(fragment.getAreaViewModel().filter);
                    fragment.updateHeaderIcon();

                    // Each container is looked up with its own getView call; without a view every
                    // container is null and the null checks below skip them all.
                    View v = fragment.getView();
                    ConstraintLayout container_tab1 = v != null ? (ConstraintLayout) v.findViewById(2131362540) : null;
                    View v1 = fragment.getView();
                    ConstraintLayout container_tab2 = v1 != null ? (ConstraintLayout) v1.findViewById(2131362190) : null;
                    View v2 = fragment.getView();
                    ConstraintLayout container_tab3 = v2 != null ? (ConstraintLayout) v2.findViewById(2131362942) : null;
                    View v3 = fragment.getView();
                    ConstraintLayout container_tab4 = v3 != null ? (ConstraintLayout) v3.findViewById(2131363612) : null;
                    View v4 = fragment.getView();
                    ConstraintLayout container_tab5 = v4 != null ? (ConstraintLayout) v4.findViewById(2131362630) : null;
                    View v5 = fragment.getView();
                    ConstraintLayout container_tab6 = v5 != null ? (ConstraintLayout) v5.findViewById(2131362620) : null;
                    View v6 = fragment.getView();
                    ConstraintLayout container_tab7 = v6 != null ? (ConstraintLayout) v6.findViewById(2131363466) : null;
                    View v7 = fragment.getView();
                    ConstraintLayout container_tab8 = v7 != null ? (ConstraintLayout) v7.findViewById(2131362314) : null;
                    View v8 = fragment.getView();
                    ConstraintLayout container_tab9 = v8 != null ? (ConstraintLayout) v8.findViewById(2131362601) : null;
                    View v9 = fragment.getView();
                    ConstraintLayout container_tab10 = v9 != null ? (ConstraintLayout) v9.findViewById(2131363489) : null;
                    View v10 = fragment.getView();
                    ConstraintLayout container_tab11 = v10 != null ? (ConstraintLayout) v10.findViewById(2131362606) : null;
                    View v11 = fragment.getView();
                    ConstraintLayout container_tab12 = v11 != null ? (ConstraintLayout) v11.findViewById(2131362554) : null;
                    View v12 = fragment.getView();
                    ConstraintLayout container_tab13 = v12 != null ? (ConstraintLayout) v12.findViewById(2131363484) : null;
                    View v13 = fragment.getView();
                    ConstraintLayout container_tab14 = v13 != null ? (ConstraintLayout) v13.findViewById(2131363189) : null;
                    View v14 = fragment.getView();
                    ConstraintLayout container_tab15 = v14 != null ? (ConstraintLayout) v14.findViewById(2131362316) : null;
                    View v15 = fragment.getView();
                    ConstraintLayout container_tab16 = v15 != null ? (ConstraintLayout) v15.findViewById(2131362835) : null;
                    View v16 = fragment.getView();
                    ConstraintLayout container_tab17 = v16 != null ? (ConstraintLayout) v16.findViewById(2131362951) : null;
                    View v17 = fragment.getView();
                    ConstraintLayout container_tab18 = v17 != null ? (ConstraintLayout) v17.findViewById(2131362774) : null;
                    View v18 = fragment.getView();
                    ConstraintLayout container_tab19 = v18 != null ? (ConstraintLayout) v18.findViewById(2131362634) : null;
                    View v19 = fragment.getView();
                    ConstraintLayout container_tab20 = v19 != null ? (ConstraintLayout) v19.findViewById(2131363138) : null;
                    View v20 = fragment.getView();
                    ConstraintLayout container_tab21 = v20 != null ? (ConstraintLayout) v20.findViewById(2131362622) : null;

                    // Every container is hidden first so that, after the switch, at most the one
                    // for the current category is visible.
                    if (container_tab1 != null) {
                        container_tab1.setVisibility(View.GONE);
                    }
                    if (container_tab2 != null) {
                        container_tab2.setVisibility(View.GONE);
                    }
                    if (container_tab3 != null) {
                        container_tab3.setVisibility(View.GONE);
                    }
                    if (container_tab4 != null) {
                        container_tab4.setVisibility(View.GONE);
                    }
                    if (container_tab5 != null) {
                        container_tab5.setVisibility(View.GONE);
                    }
                    if (container_tab6 != null) {
                        container_tab6.setVisibility(View.GONE);
                    }
                    if (container_tab7 != null) {
                        container_tab7.setVisibility(View.GONE);
                    }
                    if (container_tab8 != null) {
                        container_tab8.setVisibility(View.GONE);
                    }
                    if (container_tab9 != null) {
                        container_tab9.setVisibility(View.GONE);
                    }
                    if (container_tab10 != null) {
                        container_tab10.setVisibility(View.GONE);
                    }
                    if (container_tab11 != null) {
                        container_tab11.setVisibility(View.GONE);
                    }
                    if (container_tab12 != null) {
                        container_tab12.setVisibility(View.GONE);
                    }
                    if (container_tab13 != null) {
                        container_tab13.setVisibility(View.GONE);
                    }
                    if (container_tab14 != null) {
                        container_tab14.setVisibility(View.GONE);
                    }
                    if (container_tab15 != null) {
                        container_tab15.setVisibility(View.GONE);
                    }
                    if (container_tab16 != null) {
                        container_tab16.setVisibility(View.GONE);
                    }
                    if (container_tab17 != null) {
                        container_tab17.setVisibility(View.GONE);
                    }
                    if (container_tab18 != null) {
                        container_tab18.setVisibility(View.GONE);
                    }
                    if (container_tab19 != null) {
                        container_tab19.setVisibility(View.GONE);
                    }
                    if (container_tab20 != null) {
                        container_tab20.setVisibility(View.GONE);
                    }
                    if (container_tab21 != null) {
                        container_tab21.setVisibility(View.GONE);
                    }

                    // 選択中カテゴリのレイアウトだけを表示する
                    switch (fragment.getAreaViewModel().category.ordinal()) {
                        // Ordinal 0 and ordinals above 21 match no case, leaving all containers
                        // hidden. Ordinals do not map to containers in order: ordinal 5 shows
                        // container_tab6, 6 shows container_tab7 and 7 shows container_tab5.
                        case 1:
                            if (container_tab1 != null) {
                                container_tab1.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 2:
                            if (container_tab2 != null) {
                                container_tab2.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 3:
                            if (container_tab3 != null) {
                                container_tab3.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 4:
                            if (container_tab4 != null) {
                                container_tab4.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 5:
                            if (container_tab6 != null) {
                                container_tab6.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 6:
                            if (container_tab7 != null) {
                                container_tab7.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 7:
                            if (container_tab5 != null) {
                                container_tab5.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 8:
                            if (container_tab8 != null) {
                                container_tab8.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 9:
                            if (container_tab9 != null) {
                                container_tab9.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 10:
                            if (container_tab10 != null) {
                                container_tab10.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 11:
                            if (container_tab11 != null) {
                                container_tab11.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 12:
                            if (container_tab12 != null) {
                                container_tab12.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 13:
                            if (container_tab13 != null) {
                                container_tab13.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 14:
                            if (container_tab14 != null) {
                                container_tab14.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 15:
                            if (container_tab15 != null) {
                                container_tab15.setVisibility(View.VISIBLE);

                            }
                            break;
                        // From here ordinals 16 to 21 show container_tab19, 21, 20, 16, 17 and 18
                        // in that order.
                        case 16:
                            if (container_tab19 != null) {
                                container_tab19.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 17:
                            if (container_tab21 != null) {
                                container_tab21.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 18:
                            if (container_tab20 != null) {
                                container_tab20.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 19:
                            if (container_tab16 != null) {
                                container_tab16.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 20:
                            if (container_tab17 != null) {
                                container_tab17.setVisibility(View.VISIBLE);

                            }
                            break;
                        case 21:
                            if (container_tab18 != null) {
                                container_tab18.setVisibility(View.VISIBLE);

                            }
                            break;
                        default:
                            break;
                    }

                    // The request is built from this area view model and the fragment's context,
                    // and handed to G6.y_2.o together with the view model's viewModelScope.
                    AreaViewModel viewModel = fragment.getAreaViewModel();
                    Context requireContext = fragment.requireContext();
                    G6.y_2.o(ViewModelKt.getViewModelScope(viewModel), null, 0, new AreaInfoRequest(viewModel, requireContext, null, 1), 3);
                    return;

                }
                return;
            case 1:
                // A null event throws here through checkNotNull instead of reaching the type
                // checks.
                ResultState resultState2 = (ResultState) event;
                Intrinsics.checkNotNull(resultState2);
                // InitialState carries no result, so nothing is drawn or wired.
                if (resultState2 instanceof InitialState) {
                    return;
                }
                if (resultState2 instanceof SuccessState) {
                    // A success with a null result does nothing: no listeners, no fetch, no
                    // render.
                    if (((SuccessState) resultState2).result != null) {
                        // Every AreaInfoItem's buttonId must exist in the fragment view as a Button,
                        // because the result of findViewById is used without a check.
                        for (AreaInfoItem target : AreaInfoItem.values()) {
                            View view = fragment.getView();
                            // Without a view this pass sets no click listeners on any area button.
                            if (view != null) {
                                ((Button) view.findViewById(target.buttonId)).setOnClickListener(new ClickHandler(7, fragment, target));
                            }
                        }
                        // With filter all the full list comes from fetchAreas rather than from the
                        // cached areas.
                        if (fragment.getAreaViewModel().filter == AreaInfoItem.all) {
                            fragment.getAreaViewModel().fetchAreas(fragment.requireContext());
                        } else {
                            // Otherwise the cached areas are narrowed to those whose area id
                            // equals filter.id; areEqual treats two nulls as equal. Example:
                            // cached [A with id "13", B with id "14"] and filter.id "13" render
                            // just [A].
                            AreaContent[] areas3 = fragment.getAreaViewModel().areas;
                            AreaContent[] filtered;
                            if (areas3 != null) {
                                ArrayList arrayList = new ArrayList();
                                for (AreaContent areaContent : areas3) {
                                    if (Intrinsics.areEqual(areaContent.getArea().getId(), fragment.getAreaViewModel().filter.id)) {
                                        arrayList.add(areaContent);
                                    }
                                }
                                filtered = (AreaContent[]) arrayList.toArray(new AreaContent[arrayList.size()]);
                            } else {
                                filtered = null;
                            }
                            // With no cached areas an empty array is rendered rather than null.
                            fragment.renderContents(filtered == null ? new AreaContent[0] : filtered);
                        }
                    }
                } else if (resultState2 instanceof FailureState) {
                    Context requireContext2 = fragment.requireContext();
                    Throwable th = ((FailureState) resultState2).throwable;
                    // equals is called on the constant, so a null message does not throw; it
                    // simply skips the toast and navigation.
                    if ("E_002".equals(th.getMessage())) {
                        Toast.makeText(requireContext2, R.string.no_network_connection, 0).show();
                        // Navigation up only happens when the fragment manager has a back stack
                        // entry to return to.
                        if (fragment.getFragmentManager().getBackStackEntryCount() > 0) {
                            NavHostFragment.findNavController(fragment).navigateUp();
                        }
                    }
                    // handleApiError runs for every failure, including "E_002", after any toast
                    // and navigation; this branch passes 1, the list branch below passes 2.
                    ElnolioUiUtils.handleApiError(fragment, th, 1);
                }
                return;
            default:
                // The branch for every kind other than 0 and 1 handles the area list result.
                ResultState resultState = (ResultState) event;
                Intrinsics.checkNotNull(resultState);
                if (resultState instanceof InitialState) {
                    return;
                }
                if (resultState instanceof SuccessState) {
                    // The result is cast to AreaContent[]; a result of any other type throws
                    // ClassCastException.
                    AreaContent[] areas4 = (AreaContent[]) ((SuccessState) resultState).result;
                    // A null result changes neither the cache nor the screen.
                    if (areas4 != null) {
                        // The list is cached before rendering so kind 1 can later re-filter it
                        // without a new request.
                        fragment.getAreaViewModel().areas = areas4;
                        // Filter all renders the full list unchanged.
                        if (fragment.getAreaViewModel().filter == AreaInfoItem.all) {
                            fragment.renderContents(areas4);
                            return;
                        }
                        // Otherwise the same area-id match as kind 1 narrows the list before
                        // rendering.
                        ArrayList arrayList2 = new ArrayList();
                        for (AreaContent areaContent2 : areas4) {
                            if (Intrinsics.areEqual(areaContent2.getArea().getId(), fragment.getAreaViewModel().filter.id)) {
                                arrayList2.add(areaContent2);
                            }
                        }
                        fragment.renderContents((AreaContent[]) arrayList2.toArray(new AreaContent[arrayList2.size()]));
                        return;
                    }
                } else if (resultState instanceof FailureState) {
                    String.valueOf(resultState);
                    Context requireContext3 = fragment.requireContext();
                    Throwable th2 = ((FailureState) resultState).throwable;
                    if ("E_002".equals(th2.getMessage())) {
                        Toast.makeText(requireContext3, R.string.no_network_connection, 0).show();
                        if (fragment.getFragmentManager().getBackStackEntryCount() > 0) {
                            NavHostFragment.findNavController(fragment).navigateUp();
                        }
                    }
                    ElnolioUiUtils.handleApiError(fragment, th2, 2);
                }
                return;
        }
    }
}
