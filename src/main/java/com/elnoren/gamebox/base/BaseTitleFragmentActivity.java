/*
 * Swaps fragments into a container of the subclass's layout, either as the first screen or as a
 * step the Back key can undo. Both public methods use the fragment manager captured in onCreate,
 * so they may only be called after onCreate.
 */
package com.elnoren.gamebox.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseTitleFragmentActivity extends FragmentActivity{
	private FragmentManager fm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fm = getSupportFragmentManager();
	}
	/**
	 * 切换Fragment并加入返回栈
	 * @param fragment
	 * @param id
	 */
	public void changeFragment(Fragment fragment, int id) {
		changeFragment(fragment,false,id);
	}
	/**
	 * 初始化Fragment
	 * @param fragment
	 * @param id
	 */
	public void initFragment(Fragment fragment, int id) {
		changeFragment(fragment,true,id);
	}
	
	
	/**
	 * replace removes whatever fragment is in the container. Only non-initial changes are added to
	 * the back stack, so Back does not undo an initFragment. commit schedules the transaction and
	 * does not run it at once.
	 */
	private void changeFragment(Fragment fragment,boolean initFragment, int id) {
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(id, fragment);
		if (!initFragment) {
			ft.addToBackStack("");
		}
		ft.commit();
	}
}
