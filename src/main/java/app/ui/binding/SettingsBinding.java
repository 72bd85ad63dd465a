/*
 * Holds the views of three layouts in one set of fields: a drawer screen (variant 0), a
 * LinearLayout list screen (variant 1) and a TableLayout screen (variant 2). Each constructor
 * fixes its variant and maps its parameters onto the shared fields, so a field such as recycler is
 * a RecyclerView in variants 0 and 1 but a TextView in variant 2. bind looks up every required
 * child of an existing TableLayout in a fixed order and builds variant 2, or throws naming the
 * first child it could not find. getRoot casts root back according to variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public class SettingsBinding implements ViewBinding {

    /**
     * Typed ViewGroup so it can hold any of the three root classes; getRoot restores the concrete
     * type.
     */
    public final ViewGroup root;
    public final Button submitButton;
    public final TextView titleText;
    public final View separator;
    public final View rowOne;
    public final TextView summaryText;
    public final View firstRow;
    public final View secondRow;
    public final View thirdRow;
    public final View fourthRow;
    /**
     * A View rather than a RecyclerView so that variant 2 can store a TextView here.
     */
    public final View recycler;
    public final ImageView avatar;
    public final View nameText;
    public final View emailText;
    public final View phoneText;
    /**
     * leftPanel and rightPanel are Object because variant 0 stores nested ProgressBinding objects
     * in them while variants 1 and 2 store TextViews; a caller has to check variant before
     * casting.
     */
    public final Object leftPanel;
    public final Object rightPanel;
    public final View menuView;
    public final View bottomBar;
    public final View toolbarTop;
    public final View toolbarBottom;
    /**
     * 0 for the DrawerLayout constructor, 1 for the LinearLayout one, 2 for the TableLayout one;
     * being final, it is set only by these constructors.
     */
    public final int variant;

    /**
     * Variant 2, the one bind builds. Parameters map crosswise: cbPetir fills rowOne, the CheckBox
     * cbEmail fills submitButton (a CheckBox is a Button), divider1 fills phoneText, and the two
     * ImageViews go to avatar and emailText.
     */
    public SettingsBinding(TableLayout root, CheckBox cbPetir, CheckBox cbEmail, View divider, View divider1, TextView appVerTextView, TextView buildNumberTextView, LinearLayout info, LinearLayout githubInfoLayout, ImageView kmodImageView, ImageView appIconImageView, TextView paranoidCateg1Textview, TextView paranoidCateg3TextView, TextView dateKernelTextview, TextView dateSystemTextview, TextView verNameView, TextView kernelVerTextview, TextView btnJudul, TextView btnList, TextView btnMessage, TextView versionView) {
        this.variant = 2;
        this.root = root;
        this.rowOne = cbPetir;
        this.submitButton = cbEmail;
        this.separator = divider;
        this.phoneText = divider1;
        this.titleText = appVerTextView;
        this.summaryText = buildNumberTextView;
        this.firstRow = info;
        this.secondRow = githubInfoLayout;
        this.avatar = kmodImageView;
        this.emailText = appIconImageView;
        this.thirdRow = paranoidCateg1Textview;
        this.fourthRow = paranoidCateg3TextView;
        this.nameText = dateKernelTextview;
        this.leftPanel = dateSystemTextview;
        this.rightPanel = verNameView;
        this.menuView = kernelVerTextview;
        this.bottomBar = btnJudul;
        this.recycler = btnList;
        this.toolbarTop = btnMessage;
        this.toolbarBottom = versionView;
    }

    /**
     * Variant 0. Both the root and the drawerLayout parameter are DrawerLayouts, and the second is
     * kept in rowOne. The two ProgressBinding parameters fill leftPanel and rightPanel, the two
     * Toolbars fill toolbarTop and toolbarBottom, and the TextView parameter named toolbarTop goes
     * to titleText instead.
     */
    public SettingsBinding(DrawerLayout rootView, TextView toolbarTop, DrawerLayout drawerLayout, HeaderBinding share_logApp, Button btnLink, Button shareLogButton, ImageButton logButton, ImageButton backupLogButton, ImageButton appIconImageView, ImageButton menuButton, ImageView kernelVerTextView, View dateKernelTextView, ProgressBinding dateSystemTextview, NavigationView verNameView, BottomNavigationView githubInfoLayout, ProgressBinding kernelVerTextview, RecyclerView btnList, Toolbar btnJudul, ImageView appBuildTextView, Toolbar btnMessage, TextView appSummary, View info) {
        this.variant = 0;
        this.root = rootView;
        this.titleText = toolbarTop;
        this.rowOne = drawerLayout;
        this.submitButton = btnLink;
        this.firstRow = shareLogButton;
        this.secondRow = logButton;
        this.thirdRow = backupLogButton;
        this.fourthRow = appIconImageView;
        this.nameText = menuButton;
        this.avatar = kernelVerTextView;
        this.separator = dateKernelTextView;
        this.leftPanel = dateSystemTextview;
        this.menuView = verNameView;
        this.bottomBar = githubInfoLayout;
        this.rightPanel = kernelVerTextview;
        this.recycler = btnList;
        this.toolbarTop = btnJudul;
        this.emailText = appBuildTextView;
        this.toolbarBottom = btnMessage;
        this.summaryText = appSummary;
        this.phoneText = info;
    }

    /**
     * Variant 1: each parameter has the name of the field it fills, so this is the one constructor
     * whose mapping can be read straight from the signature.
     */
    public SettingsBinding(LinearLayout root, Button submitButton, TextView titleText, View separator, LinearLayout rowOne, TextView summaryText, TextView firstRow, TextView secondRow, TextView thirdRow, TextView fourthRow, RecyclerView recycler, ImageView avatar, TextView nameText, TextView emailText, TextView phoneText, TextView leftPanel, TextView rightPanel, TextView menuView, TextView bottomBar, TextView toolbarTop, TextView toolbarBottom) {
        this.variant = 1;
        this.root = root;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.separator = separator;
        this.rowOne = rowOne;
        this.summaryText = summaryText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.recycler = recycler;
        this.avatar = avatar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.menuView = menuView;
        this.bottomBar = bottomBar;
        this.toolbarTop = toolbarTop;
        this.toolbarBottom = toolbarBottom;
    }

    @Override
    public View getRoot() {
        // The casts must match the root each constructor stores: variant 0 a DrawerLayout, 1 a
        // LinearLayout, and 2, through default, a TableLayout.
        switch (variant) {
            case 0:
                return (DrawerLayout) root;
            case 1:
                return (LinearLayout) root;
            default:
                return (TableLayout) root;
        }
    }

    // Every required child is looked up in turn; the first one missing is reported by its resource name.
    public static SettingsBinding bind(View rootView) {
        // id is assigned only on failure paths, in the else branch matching the lookup that
        // returned null, so by the time of the throw it holds the first missing ID.
        int id;
        // Lookups run top to bottom in this order and stop at the first null, so a layout missing
        // several children reports only the earliest one in this list.
        CheckBox cbPetir = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362276);
        if (cbPetir != null) {
            // Each cast applies to the view found; a child with this ID but of another class
            // throws ClassCastException instead of the missing-view error.
            CheckBox cbEmail = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362277);
            if (cbEmail != null) {
                // divider is taken as a plain View with no cast, so any view class with this ID
                // passes.
                View divider = ViewBindings.findChildViewById(rootView, 2131362583);
                if (divider != null) {
                    View divider1 = ViewBindings.findChildViewById(rootView, 2131362584);
                    if (divider1 != null) {
                        // The four LinearLayouts checked here and the two TextViews checked
                        // further down must be present for bind to succeed, but none of them is
                        // passed to the constructor.
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363256) != null) {
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363257) != null) {
                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363277) != null) {
                                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363278) != null) {
                                        // appVerTextView and buildNumberTextView become titleText
                                        // and summaryText in the result.
                                        TextView appVerTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363410);
                                        if (appVerTextView != null) {
                                            TextView buildNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363411);
                                            if (buildNumberTextView != null) {
                                                // info and githubInfoLayout end up in firstRow and
                                                // secondRow.
                                                LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363416);
                                                if (info != null) {
                                                    LinearLayout githubInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363417);
                                                    if (githubInfoLayout != null) {
                                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131363421) != null) {
                                                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131363422) != null) {
                                                                // The two ImageViews found next end up in avatar and
                                                                // emailText.
                                                                ImageView kmodImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363424);
                                                                if (kmodImageView != null) {
                                                                    ImageView appIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363425);
                                                                    if (appIconImageView != null) {
                                                                        // From here on the TextViews fill thirdRow,
                                                                        // fourthRow, nameText, leftPanel, rightPanel,
                                                                        // menuView, bottomBar, recycler, toolbarTop and
                                                                        // toolbarBottom, in lookup order.
                                                                        TextView paranoidCateg1Textview = (TextView) ViewBindings.findChildViewById(rootView, 2131363427);
                                                                        if (paranoidCateg1Textview != null) {
                                                                            TextView paranoidCateg3TextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363428);
                                                                            if (paranoidCateg3TextView != null) {
                                                                                TextView dateKernelTextview = (TextView) ViewBindings.findChildViewById(rootView, 2131363430);
                                                                                if (dateKernelTextview != null) {
                                                                                    TextView dateSystemTextview = (TextView) ViewBindings.findChildViewById(rootView, 2131363431);
                                                                                    if (dateSystemTextview != null) {
                                                                                        TextView verNameView = (TextView) ViewBindings.findChildViewById(rootView, 2131363433);
                                                                                        if (verNameView != null) {
                                                                                            TextView kernelVerTextview = (TextView) ViewBindings.findChildViewById(rootView, 2131363434);
                                                                                            if (kernelVerTextview != null) {
                                                                                                TextView btnJudul = (TextView) ViewBindings.findChildViewById(rootView, 2131363435);
                                                                                                if (btnJudul != null) {
                                                                                                    TextView btnList = (TextView) ViewBindings.findChildViewById(rootView, 2131363436);
                                                                                                    if (btnList != null) {
                                                                                                        TextView btnMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131363438);
                                                                                                        if (btnMessage != null) {
                                                                                                            TextView versionView = (TextView) ViewBindings.findChildViewById(rootView, 2131363439);
                                                                                                            if (versionView != null) {
                                                                                                                // The last two required lookups; the binding is
                                                                                                                // built only when both succeed.
                                                                                                                LinearLayout btnActif = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363441);
                                                                                                                if (btnActif != null) {
                                                                                                                    LinearLayout btnAktifkan = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363442);
                                                                                                                    if (btnAktifkan != null) {
                                                                                                                        // Casting rootView to TableLayout happens only after
                                                                                                                        // every lookup has succeeded, so a root of another
                                                                                                                        // class with all children present fails with
                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                        // exception. The result has variant 2, which getRoot
                                                                                                                        // casts back to TableLayout.
                                                                                                                        return new SettingsBinding((TableLayout) rootView, cbPetir, cbEmail, divider, divider1, appVerTextView, buildNumberTextView, info, githubInfoLayout, kmodImageView, appIconImageView, paranoidCateg1Textview, paranoidCateg3TextView, dateKernelTextview, dateSystemTextview, verNameView, kernelVerTextview, btnJudul, btnList, btnMessage, versionView);
                                                                                                                    }
                                                                                                                    // Only btnAktifkan failed; every earlier lookup
                                                                                                                    // succeeded for control to reach here.
                                                                                                                    id = 2131363442;
                                                                                                                } else {
                                                                                                                    // btnActif missing: its ID is reported even if
                                                                                                                    // btnAktifkan is missing too, since that lookup
                                                                                                                    // never runs.
                                                                                                                    id = 2131363441;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = 2131363439;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = 2131363438;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = 2131363436;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = 2131363435;
                                                                                                }
                                                                                            } else {
                                                                                                id = 2131363434;
                                                                                            }
                                                                                        } else {
                                                                                            id = 2131363433;
                                                                                        }
                                                                                    } else {
                                                                                        id = 2131363431;
                                                                                    }
                                                                                } else {
                                                                                    // A failure this deep means every earlier lookup,
                                                                                    // from cbPetir through paranoidCateg3TextView,
                                                                                    // succeeded.
                                                                                    id = 2131363430;
                                                                                }
                                                                            } else {
                                                                                id = 2131363428;
                                                                            }
                                                                        } else {
                                                                            id = 2131363427;
                                                                        }
                                                                    } else {
                                                                        id = 2131363425;
                                                                    }
                                                                } else {
                                                                    id = 2131363424;
                                                                }
                                                            } else {
                                                                id = 2131363422;
                                                            }
                                                        } else {
                                                            // The first of the two TextViews that are checked
                                                            // only for presence was not found.
                                                            id = 2131363421;
                                                        }
                                                    } else {
                                                        id = 2131363417;
                                                    }
                                                } else {
                                                    id = 2131363416;
                                                }
                                            } else {
                                                id = 2131363411;
                                            }
                                        } else {
                                            id = 2131363410;
                                        }
                                    } else {
                                        id = 2131363278;
                                    }
                                } else {
                                    id = 2131363277;
                                }
                            } else {
                                id = 2131363257;
                            }
                        } else {
                            // The first of the four LinearLayouts that are checked only for
                            // presence was not found.
                            id = 2131363256;
                        }
                    } else {
                        id = 2131362584;
                    }
                } else {
                    // Worked example: if both CheckBoxes exist but divider is missing, control
                    // falls to this branch, id becomes 2131362583, and the exception message ends
                    // with that ID's resource name.
                    id = 2131362583;
                }
            } else {
                id = 2131362277;
            }
        } else {
            // cbPetir missing: nothing else was looked up, so this is the earliest possible
            // failure.
            id = 2131362276;
        }
        // getResourceName turns the numeric ID into the package:type/entry name from the app's
        // resources, which is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, as in PanelBinding.inflate, so a caller
        // that wants to handle a missing view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
