/*
 * Shows one image: onCreateView inflates a list-item layout, finds its ImageView and has Glide
 * load a fixed remote picture into it, with the default background shown while loading and when
 * loading fails.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnoren.gamebox.R;

import org.xutils.x;

public class PicFragment extends Fragment {

    private ImageView vp_item;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_list_item,null);
        vp_item = view.findViewById(R.id.vp_item);


        // Glide is bound to the xUtils application context, so the request follows the app's
        // lifetime rather than this fragment's.
        Glide.with(x.app())
                .load("http://pic250.quanjing.com/imageclk007/ic01704768.jpg")
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(vp_item);

        return view;
    }
}
