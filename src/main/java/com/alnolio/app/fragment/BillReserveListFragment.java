package com.alnolio.app.fragment;

import com.alnolio.app.home.my.serv.BillListFragment;

/**
 * The bill list's second tab: the deals of reserve (pre-sale) orders, in the same rows as the spot
 * deals.
 */
public class BillReserveListFragment extends BillListFragment {

    @Override
    protected String getListAction() {
        return "app/purchase/reserveDealInfo/index";
    }

    @Override
    public String getTitle() {
        return "预订单明细";
    }
}
