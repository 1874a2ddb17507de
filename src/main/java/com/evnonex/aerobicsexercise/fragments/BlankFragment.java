/*
 * Fragment whose view is just the fragment_blank layout, inflated without attaching because the
 * fragment manager adds the returned view to the container itself.
 */
package com.evnonex.aerobicsexercise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnonex.aerobicsexercise.R;

public class BlankFragment extends Fragment
{
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//Uses the fragment_blank.xml as its contents
		return inflater.inflate(R.layout.fragment_blank, container, false);
	}
}
