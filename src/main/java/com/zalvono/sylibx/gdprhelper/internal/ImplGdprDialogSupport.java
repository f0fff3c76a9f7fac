/*
 * A DialogFragment that builds its view in code and can be left only through the agree button,
 * because onCreate turns cancelling off. setFragmentManager must come before show. Everything read
 * in onAgree (orientation and extra bundle) lives in the fragment arguments, so it survives
 * recreation, while the checkbox survives through the saved instance state.
 */
package com.zalvono.sylibx.gdprhelper.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvono.string.R;
import com.zalvono.sylibx.gdprhelper.GDPRHelper;
import com.zalvono.sylibx.gdprhelper.GDPRStrings;
import com.zalvono.sylibx.gdprhelper.IDialog;

/**
 * The agreement dialog: the privacy statement, to be agreed before going on, and the usage data
 * option. Agreeing stores both, gives the activity back its orientation and calls
 * {@link GDPRHelper.Callbacks#onGDPRAgreed} on the parent fragment or the activity.
 */
public class ImplGdprDialogSupport extends DialogFragment implements IDialog {

    private static final String STATE_UDC_CHECKED = "udc_checked";

    /**
     * Used only by show. It is not saved, so a recreated instance has none and show does nothing.
     */
    private FragmentManager mFragmentManager;
    private CheckBox mUdcCheckBox;

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void updateBundle(Bundle bundle) {
        // Changes the existing arguments when there are any, so other entries such as the
        // orientation keys are kept.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        if (bundle != null) {
            arguments.putBundle(GDPRHelper.ARG_BUNDLE, bundle);
        } else {
            arguments.remove(GDPRHelper.ARG_BUNDLE);
        }
        // setArguments fails once the state is saved. Existing arguments were already changed in
        // place above, but a freshly created bundle is then dropped.
        if (!isStateSaved()) {
            setArguments(arguments);
        }
    }

    @Override
    public void show() {
        // Showing after the state is saved would throw, so the dialog is skipped, just as it is
        // without a manager.
        if (mFragmentManager == null || mFragmentManager.isStateSaved()) {
            return;
        }
        show(mFragmentManager, GDPRHelper.TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // 20 dp in pixels. For example, density 2.0 gives 40 px at the sides and 20 px on top.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);

        TextView content = new TextView(context);
        content.setText(R.string.str_gdpr_tos_content);

        mUdcCheckBox = new CheckBox(context);
        mUdcCheckBox.setText(GDPRStrings.getUdcOptionTitle(context));
        // After recreation, the user's unsaved tick wins over the value from
        // GDPRHelper.getUdcStatus.
        mUdcCheckBox.setChecked(savedInstanceState != null
                ? savedInstanceState.getBoolean(STATE_UDC_CHECKED)
                : GDPRHelper.getUdcStatus(context));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        layout.addView(content);
        layout.addView(mUdcCheckBox);

        return new AlertDialog.Builder(context)
                .setTitle(R.string.str_gdpr_tos_title)
                .setView(layout)
                .setPositiveButton(R.string.str_gdpr_tos_btn_agree, (dialog, which) -> onAgree())
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUdcCheckBox != null) {
            outState.putBoolean(STATE_UDC_CHECKED, mUdcCheckBox.isChecked());
        }
    }

    /**
     * Without a context the fragment is detached, and nothing is stored.
     */
    private void onAgree() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        boolean udc = mUdcCheckBox != null && mUdcCheckBox.isChecked();
        // The udc choice is written before the agreement, and the AgreementInfo passed to the
        // callback is read after both.
        GDPRHelper.setFirebaseStatus(context, GDPRHelper.filterUdcStatus(udc));
        GDPRHelper.setAgreePrivacyStatement(context, true);

        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        Activity activity = getActivity();
        // Orientation is restored only when ARG_CHANGE_ORIENTATION is set, since a missing
        // ARG_ORIENTATION would read as 0.
        if (activity != null && arguments.getBoolean(GDPRHelper.ARG_CHANGE_ORIENTATION, false)) {
            activity.setRequestedOrientation(arguments.getInt(GDPRHelper.ARG_ORIENTATION));
        }

        GDPRHelper.Callbacks callbacks = null;
        Fragment parent = getParentFragment();
        // A parent fragment that implements Callbacks takes precedence over the activity. With
        // neither, the agreement is still stored but no one is told.
        if (parent instanceof GDPRHelper.Callbacks) {
            callbacks = (GDPRHelper.Callbacks) parent;
        } else if (activity instanceof GDPRHelper.Callbacks) {
            callbacks = (GDPRHelper.Callbacks) activity;
        }
        if (callbacks != null) {
            callbacks.onGDPRAgreed(true, GDPRHelper.getAgreementInfo(context), arguments.getBundle(GDPRHelper.ARG_BUNDLE));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared along with the dialog's views. onSaveInstanceState then skips it, and onAgree
        // treats the box as unchecked.
        mUdcCheckBox = null;
    }
}
