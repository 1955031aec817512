package com.galsavik.signal.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavik.signal.R;
import com.galsavik.signal.ui.fragments.AboutUsFragment;
import com.galsavik.signal.ui.fragments.DetailFragment;
import com.galsavik.signal.ui.fragments.MainFragment;

/**
 * PAGE_COUNT, the getItem cases and the tittle_tab array must stay in step.
 */
public class FragmentPagerTabAdapter extends FragmentPagerAdapter {

  final int PAGE_COUNT = 3;
  private Fragment[] fragments = new Fragment[PAGE_COUNT];
  private Context context;

  public FragmentPagerTabAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    // Return the Fragment associated with a specified position.
    switch (position){
      case 0:{
        // A new fragment is made on every call and stored, so getFragment returns the one last
        // made for that slot.
        fragments[position] = MainFragment.newInstance();
        return fragments[position];
      }
      case 1:{
        fragments[position] = DetailFragment.newInstance();
        return fragments[position];
      }
      case 2:{
        fragments[position] = AboutUsFragment.newInstance();
        return fragments[position];
      }
    }
    return null;
  }

  @Override
  public int getCount() {
    return PAGE_COUNT;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Generate the title for a page.
    return context.getResources().getStringArray(R.array.tittle_tab)[position];
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Also keeps a page that the FragmentManager restored after a recreation without calling getItem.
    fragments[position] = (Fragment) super.instantiateItem(container, position);
    return fragments[position];
  }

  /**
   * Null until the pager has instantiated that page.
   */
  public Fragment getFragment(int position) {
    return fragments[position];
  }

}
