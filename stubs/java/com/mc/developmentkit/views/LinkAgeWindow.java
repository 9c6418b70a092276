// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): a drop-down list
// (PopupWindow) under an anchor view; tapping an entry reports its name and id and closes the list.
package com.mc.developmentkit.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.callback.LinkAgeListener;

import java.util.ArrayList;
import java.util.List;

public class LinkAgeWindow {
    private final Activity activity;
    public PopupWindow popupWindow;

    public LinkAgeWindow(Activity activity) {
        this.activity = activity;
    }

    /** twoLevel: the kit's linked second list; this stand-in shows the one list it is given. */
    public void showPop(int width, int height, View anchor, final List<LinkAgeInfo> list,
                        final LinkAgeListener listener, boolean twoLevel) {
        List<String> names = new ArrayList<>();
        for (LinkAgeInfo info : list) names.add(info.name);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        popupWindow = new PopupWindow(listView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinkAgeInfo info = list.get(position);
                popupWindow.dismiss();
                listener.checkedResult(info.name, info.id);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
