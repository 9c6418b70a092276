/*
 * Game detail tab that lists accounts for sale in a ListView backed by TransactionGoodsAdapter.
 * The error layout serves as the list's empty view, so it shows whenever the adapter has no rows.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.TransactionGoodsAdapter;

/**
 * gamedet  小号交易：这款游戏在售的小号，列表为空时显示暂无。
 */
public class GameDetTransactionFragment extends Fragment {

    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_transaction, null);
        listView = view.findViewById(R.id.listView);
        // Set before the adapter so the empty state applies from the first layout.
        listView.setEmptyView(view.findViewById(R.id.error_layout));
        listView.setAdapter(new TransactionGoodsAdapter());
        return view;
    }
}
