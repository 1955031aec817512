package com.galsavik.signal.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galsavik.signal.R;
import com.galsavik.signal.ui.adapters.FragmentPagerTabAdapter;

/**
 * The first screen: a row of tabs over a pager with the meter, details and about pages. MainActivity finds it by TAG
 * and hands Wi-Fi readings and connection changes to the tabs through it.
 */
public class MainPagerFragment extends BaseFragment {

    public static final String TAG = MainPagerFragment.class.getSimpleName();

    /**
     * Kept for the fragment's life: its pages outlive the view while another screen is pushed on top.
     */
    private FragmentPagerTabAdapter adapter;

    public static MainPagerFragment newInstance() {
        return new MainPagerFragment();
    }

    public MainPagerFragment() {
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_main_pager;
    }

    @Override
    public void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        setHaveToolbar(false);
        setTitle(R.string.app_name);
        if (adapter == null) adapter = new FragmentPagerTabAdapter(getChildFragmentManager(), getContext());
        final ViewPager pager = view.findViewById(R.id.viewPager);
        pager.setAdapter(adapter);

        // One tab a page, titled by the adapter; the tab of the page shown is selected.
        final ViewGroup tabs = view.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int page = i;
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setText(adapter.getPageTitle(i));
            tab.setSelected(i == pager.getCurrentItem());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == position);
            }
        });
    }

    public void changeValueWifi(int value) {
        MainFragment mainFragment = (MainFragment) adapter.getFragment(0);
        if (mainFragment != null) mainFragment.changeValueWifi(value);
    }

    public void connectionWifi(boolean isWifi) {
        MainFragment mainFragment = (MainFragment) adapter.getFragment(0);
        if (mainFragment != null) mainFragment.connectionWifi(isWifi);
        DetailFragment detailFragment = (DetailFragment) adapter.getFragment(1);
        if (detailFragment != null) detailFragment.connectionWifi(isWifi);
    }
}
