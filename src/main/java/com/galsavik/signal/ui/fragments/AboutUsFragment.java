/*
 * About page inside the main pager. Once BaseFragment has bound the views, it fills the version
 * label from the package manager. A tap on the apps link hands the fixed address to the host
 * activity, which it reaches through the MainActivityInterface captured on attach and cleared on
 * detach.
 */
package com.galsavik.signal.ui.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavik.signal.R;
import com.galsavik.signal.interfaces.MainActivityInterface;

/**
 * About tab: the app's version and a link to the developer's other apps.
 */
public class AboutUsFragment extends BaseFragment {

    /**
     * Without a scheme: openBrowser adds "http://".
     */
    private static final String DARS_APPS_URL = "play.google.com/store/apps/developer?id=exampledev";

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    private MainActivityInterface mListener;

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    public AboutUsFragment() {
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        try {
            // Reads versionName of this app's own package with no flags; if NameNotFoundException
            // is thrown, the trace is printed and the label keeps its layout text.
            tvVersionName.setText(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface makes this cast throw; the exception is
            // caught and printed, leaving mListener null.
            mListener = (MainActivityInterface) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.tvDarsApps)
    public void gotoDarsApps(View view) {
        mListener.openBrowser(DARS_APPS_URL);
    }
}
