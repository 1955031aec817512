/*
 * Base for the app's screens. onCreateView inflates the layout a subclass names, binds it with
 * ButterKnife and then calls onViewReady, so subclasses see bound fields; onDestroyView releases
 * that binding. Permission requests go through the fragment itself, and results come back as one
 * callback per permission. Toolbar, title, toast, navigation and progress calls all forward to the
 * hosting BaseActivity, so the fragment must be attached to one.
 */
package com.galsavik.signal.ui.fragments;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavik.signal.ui.activities.BaseActivity;

/**
 * Base screen. Inflates getLayoutView, binds its views, then calls onViewReady. The other calls
 * hand on to the BaseActivity that hosts it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Request code sent with every request from hasPermission; it reaches
     * onRequestPermissionResult unchanged.
     */
    private static final int REQUEST_PERMISSION = 1;

    private Unbinder unbinder;

    public abstract int getLayoutView();

    public abstract void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so subclasses can use their BindView fields; the view has not yet
        // been returned to the framework.
        onViewReady(inflater, container, savedInstanceState, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * BaseActivity asks the newest screen first; true keeps the back key from popping it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when granted. Otherwise asks for it, and the answer reaches onRequestPermissionResult.
     */
    public boolean hasPermission(String permission) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks for just this one permission; the method returns false at once and the grant
        // arrives later, so a caller that needs it must act again in onRequestPermissionResult.
        requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Splits the batch into one call per permission, pairing permissions[i] with
        // grantResults[i]; empty arrays, as for an interrupted request, produce no calls.
        for (int i = 0; i < permissions.length; i++) {
            onRequestPermissionResult(requestCode, permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Empty by default; subclasses override it to react to a grant or denial.
     */
    public void onRequestPermissionResult(int requestCode, String permission, boolean granted) {
    }

    /**
     * A screen with a toolbar of its own shows the back arrow, which goes back through goBack.
     */
    public void setHaveToolbar(boolean haveToolbar) {
        getBaseActivity().setEnableBackToolbar(haveToolbar);
    }

    public void setTitle(int titleId) {
        getBaseActivity().setTitle(titleId);
    }

    public void simpleToast(int message) {
        getBaseActivity().simpleToast(message);
    }

    public void goBack() {
        getBaseActivity().goBack();
    }

    public void pushFragment(Fragment fragment) {
        getBaseActivity().pushFragment(fragment);
    }

    public void showProgressDialog(int message) {
        getBaseActivity().showProgressDialog(message);
    }

    public void dismissDialog() {
        getBaseActivity().dismissDialog();
    }

    public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }

    private BaseActivity getBaseActivity() {
        // requireActivity throws when the fragment is detached, and the cast throws when the host
        // is not a BaseActivity, so every forwarding method above needs both conditions.
        return (BaseActivity) requireActivity();
    }
}
