/*
 * Inflates the transaction-goods item layout and binds its five views. refreshView sets nothing,
 * so rows show the layout's default content whatever data is passed.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class TransationGoodsHolder extends BaseHolder{

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The data argument is untyped and ignored here.
     */
    @Override
    protected void refreshView(Object data, int position, Activity context) {

    }

    @Override
    protected View initView() {

        // Unlike the other holders here, the inflated view is not tagged with this holder.
        View inflate = View.inflate(x.app(), R.layout.item_transaction_goods, null);
        ButterKnife.bind(this,inflate);

        return inflate;
    }
}
