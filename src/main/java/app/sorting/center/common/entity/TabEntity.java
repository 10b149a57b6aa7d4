/*
 * Immutable value that the tab layout reads through CustomTabEntity: a title and two icon ints,
 * all fixed at construction.
 */
package app.sorting.center.common.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One home tab: its title and its selected and unselected icons.
 */
public final class TabEntity implements CustomTabEntity {

    private final String mTitle;
    private final int mSelectedIcon;
    private final int mUnselectedIcon;

    /**
     * Icons are passed selected first and unselected second, so swapping the arguments swaps which
     * icon the chosen tab shows.
     */
    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        mTitle = title;
        mSelectedIcon = selectedIcon;
        mUnselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnselectedIcon;
    }
}
