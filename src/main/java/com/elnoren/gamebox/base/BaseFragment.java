/*
 * Fragment base whose onCreateView returns null, so a subclass that does not override it shows no
 * layout of its own.
 */
package com.elnoren.gamebox.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}
}
