/*
 * Binds the dial-pad layout: a ConstraintLayout with a hide button, a reject-call image, twelve
 * key buttons (digits 0 to 9, sharp and star), a delete button, a phone-number EditText, a
 * LinearLayout and the GridLayout of keys. Both inflate overloads create the tree and pass it to
 * bind. bind looks up all eighteen children in a fixed order and builds the holder only if every
 * one is present. The root is exposed twice, privately for getRoot and publicly as numberRoot.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutNumberCallingBinding implements ViewBinding
{
    @NonNull
    public final TextView btnHide;
    @NonNull
    public final ImageView btnRejectCall;
    /**
     * The ten digit keys are separate fields. Nothing here groups them into an array, so code that
     * handles them together must name all ten.
     */
    @NonNull
    public final ImageButton button0;
    @NonNull
    public final ImageButton button1;
    @NonNull
    public final ImageButton button2;
    @NonNull
    public final ImageButton button3;
    @NonNull
    public final ImageButton button4;
    @NonNull
    public final ImageButton button5;
    @NonNull
    public final ImageButton button6;
    @NonNull
    public final ImageButton button7;
    @NonNull
    public final ImageButton button8;
    @NonNull
    public final ImageButton button9;
    @NonNull
    public final ImageButton buttonSharp;
    @NonNull
    public final ImageButton buttonStar;
    @NonNull
    public final ImageButton deleteButton;
    /**
     * edtPhoneNumber and llEdtNumber come from independent lookups. bind does not check how they
     * are nested.
     */
    @NonNull
    public final EditText edtPhoneNumber;
    /**
     * keyboardGrid is found by its own id. bind does not check that the key buttons are its
     * children.
     */
    @NonNull
    public final GridLayout keyboardGrid;
    @NonNull
    public final LinearLayout llEdtNumber;
    /**
     * numberRoot is not found by lookup. bind passes the cast root view for it, so numberRoot and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout numberRoot;
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * The argument order must match the call in bind exactly. Many parameters share the
     * ImageButton type, so a swapped pair would compile but wire the wrong key to a field.
     */
    private LayoutNumberCallingBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView btnHide, @NonNull final ImageView btnRejectCall, @NonNull final ImageButton button0, @NonNull final ImageButton button1, @NonNull final ImageButton button2, @NonNull final ImageButton button3, @NonNull final ImageButton button4, @NonNull final ImageButton button5, @NonNull final ImageButton button6, @NonNull final ImageButton button7, @NonNull final ImageButton button8, @NonNull final ImageButton button9, @NonNull final ImageButton buttonSharp, @NonNull final ImageButton buttonStar, @NonNull final ImageButton deleteButton, @NonNull final EditText edtPhoneNumber, @NonNull final GridLayout keyboardGrid, @NonNull final LinearLayout llEdtNumber, @NonNull final ConstraintLayout numberRoot) {
        this.rootView = rootView;
        this.btnHide = btnHide;
        this.btnRejectCall = btnRejectCall;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonSharp = buttonSharp;
        this.buttonStar = buttonStar;
        this.deleteButton = deleteButton;
        this.edtPhoneNumber = edtPhoneNumber;
        this.keyboardGrid = keyboardGrid;
        this.llEdtNumber = llEdtNumber;
        this.numberRoot = numberRoot;
    }
    
    @NonNull
    public static LayoutNumberCallingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutNumberCallingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches the view.
        // Attachment happens only through addView when attachToParent is true, and that path needs
        // a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_number_calling, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static LayoutNumberCallingBinding bind(@NonNull final View view) {
        // id always holds the last looked-up view, so a missing one is reported by name
        int id = R.id.btn_hide;
        // Lookups run in a fixed order and stop at the first miss. If several ids are absent, only
        // the earliest one in this order is reported.
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.btn_reject_call;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.button0;
                // Local names run one ahead of the key digits: imageButton holds button0,
                // imageButton2 holds button1, and so on up to imageButton10 for button9. After
                // that, imageButton11 is sharp, imageButton12 is star and imageButton13 is delete.
                final ImageButton imageButton = ViewBindings.findChildViewById(view, id);
                if (imageButton != null) {
                    id = R.id.button1;
                    final ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                    if (imageButton2 != null) {
                        id = R.id.button2;
                        final ImageButton imageButton3 = ViewBindings.findChildViewById(view, id);
                        if (imageButton3 != null) {
                            id = R.id.button3;
                            final ImageButton imageButton4 = ViewBindings.findChildViewById(view, id);
                            if (imageButton4 != null) {
                                id = R.id.button4;
                                final ImageButton imageButton5 = ViewBindings.findChildViewById(view, id);
                                if (imageButton5 != null) {
                                    id = R.id.button5;
                                    final ImageButton imageButton6 = ViewBindings.findChildViewById(view, id);
                                    if (imageButton6 != null) {
                                        id = R.id.button6;
                                        final ImageButton imageButton7 = ViewBindings.findChildViewById(view, id);
                                        if (imageButton7 != null) {
                                            id = R.id.button7;
                                            final ImageButton imageButton8 = ViewBindings.findChildViewById(view, id);
                                            if (imageButton8 != null) {
                                                id = R.id.button8;
                                                final ImageButton imageButton9 = ViewBindings.findChildViewById(view, id);
                                                if (imageButton9 != null) {
                                                    id = R.id.button9;
                                                    final ImageButton imageButton10 = ViewBindings.findChildViewById(view, id);
                                                    if (imageButton10 != null) {
                                                        id = R.id.buttonSharp;
                                                        final ImageButton imageButton11 = ViewBindings.findChildViewById(view, id);
                                                        if (imageButton11 != null) {
                                                            id = R.id.buttonStar;
                                                            final ImageButton imageButton12 = ViewBindings.findChildViewById(view, id);
                                                            if (imageButton12 != null) {
                                                                id = R.id.deleteButton;
                                                                final ImageButton imageButton13 = ViewBindings.findChildViewById(view, id);
                                                                if (imageButton13 != null) {
                                                                    id = R.id.edt_phone_number;
                                                                    // The lookup is generic, so if the view with this id
                                                                    // is not an EditText, the assignment fails with
                                                                    // ClassCastException rather than the missing-view
                                                                    // exception.
                                                                    final EditText editText = ViewBindings.findChildViewById(view, id);
                                                                    if (editText != null) {
                                                                        id = R.id.keyboard_grid;
                                                                        final GridLayout gridLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (gridLayout != null) {
                                                                            id = R.id.ll_edt_number;
                                                                            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                                                            if (linearLayout != null) {
                                                                                // The root is cast only after every child is found.
                                                                                // The same object is then passed both as the root
                                                                                // and as numberRoot.
                                                                                final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                                                                return new LayoutNumberCallingBinding(constraintLayout, textView, imageView, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButton10, imageButton11, imageButton12, imageButton13, editText, gridLayout, linearLayout, constraintLayout);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if every view up to buttonStar exists
        // but deleteButton does not, id equals R.id.deleteButton and the message names it, so the
        // later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout object as numberRoot.
        return this.rootView;
    }
}
