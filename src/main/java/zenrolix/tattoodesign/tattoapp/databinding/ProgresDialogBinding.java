/*
 * Wraps the progres_dialog layout in typed fields. Its FrameLayout root doubles as the close area,
 * and it holds a card with a title, a progress bar, a completion text and a proceed button.
 * inflate builds the tree and passes the root to bind. bind casts the root first and then requires
 * five children by ID. layoutCloseDialog and getRoot return the same FrameLayout.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class ProgresDialogBinding implements ViewBinding {
    /**
     * layoutCloseDialog is the root itself, not a separate child, so a listener set on it covers
     * the whole dialog area around the card.
     */
    public final FrameLayout layoutCloseDialog;
    public final CardView layoutMain;
    public final TextView pComplte;
    public final Button pProceed;
    public final ProgressBar pProgress;
    public final TextView textTitle;
    private final FrameLayout rootView;

    private ProgresDialogBinding(FrameLayout rootView,
         FrameLayout layoutCloseDialog,
         CardView layoutMain,
         TextView pComplte,
         Button pProceed,
         ProgressBar pProgress,
         TextView textTitle) {
        this.rootView = rootView;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.pComplte = pComplte;
        this.pProceed = pProceed;
        this.pProgress = pProgress;
        this.textTitle = textTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ProgresDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgresDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true, so the
        // binding's root is the dialog layout rather than the parent.
        View root = inflater.inflate(R.layout.progres_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgresDialogBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException instead of a missing-view message.
        FrameLayout layoutCloseDialog = (FrameLayout) rootView;
        // The children are searched in order: card, completion text, proceed button, progress bar,
        // then title. id tracks the one being searched so a failure reports it.
        int id = R.id.layout_main;
        CardView layoutMain = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (layoutMain != null) {
            id = R.id.p_complte;
            TextView pComplte = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pComplte != null) {
                id = R.id.p_proceed;
                Button pProceed = (Button) ViewBindings.findChildViewById(rootView, id);
                if (pProceed != null) {
                    id = R.id.p_progress;
                    ProgressBar pProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (pProgress != null) {
                        id = R.id.textTitle;
                        TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textTitle != null) {
                            // The root object fills both rootView and layoutCloseDialog.
                            return new ProgresDialogBinding(layoutCloseDialog, layoutCloseDialog, layoutMain, pComplte, pProceed, pProgress, textTitle);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. For example, a missing p_proceed
        // produces a message naming that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
