/*
 * Feeds a ViewPager from an ordered list of title and fragment pairs: position i gives the i-th
 * pair's fragment, and its title becomes the tab label.
 */
package com.sankuai.ngboss.login.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * The login tabs: each page is a login fragment under its title.
 */
public class LoginTabAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept as passed, so the caller's order is the tab order.
     */
    private final List<Pair<String, Fragment>> pages;

    public LoginTabAdapter(FragmentManager fragmentManager, List<Pair<String, Fragment>> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return pages.get(position).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }
}
