/*
 * Pager adapter backed by two lists, which setFragments and setTitles replace wholesale and then
 * announce with notifyDataSetChanged. The page count follows the fragment list alone, and titles
 * are matched to pages by position.
 */
package app.sorting.center.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home pages, one fragment and title per page. Only the shown page is resumed.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public MainPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // The list is kept by reference, not copied, so later edits to the caller's list show only
        // after another notifyDataSetChanged.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within the fragment list, or get throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the titles gets null instead of throwing; for example, three
        // fragments with two titles leave the third page untitled.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
