/*
 * Feeds a ViewPager from a fixed list of prebuilt fragments, with page i being list entry i;
 * FragmentStatePagerAdapter may destroy off-screen pages and save their state.
 */
package com.lanvitro.customer.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class DocumentViewPagerAdapter extends FragmentStatePagerAdapter
{
	private ArrayList<Fragment> fragments;
	
	public DocumentViewPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments)
	{
		super(fragmentManager);
		this.fragments = fragments;
	}
	
	@Override
	public int getCount()
	{
		return fragments.size();
	}
	
	@Override
	public Fragment getItem(int i)
	{
		return fragments.get(i);
	}
}
