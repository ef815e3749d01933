/*
 * Converts each WoDeShangPuDingEntity into a WoDeDingDanLieBiao1 row once, in the constructor, and
 * hands the rows to WoDeDingDanAdapter1. Later changes to the entity list are not reflected.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;

import com.obtarel.doorservice.entity.WoDeDingDanLieBiao1;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * My shop-service orders, shown as rows of WoDeDingDanAdapter1 (price and quantity ordered labelled).
 */
public class WoDeShangPuDingDanAdapter extends WoDeDingDanAdapter1 {

    public WoDeShangPuDingDanAdapter(Context context, List<WoDeShangPuDingEntity> list) {
        super(context, toRows(list));
    }

    private static List<WoDeDingDanLieBiao1> toRows(List<WoDeShangPuDingEntity> list) {
        List<WoDeDingDanLieBiao1> rows = new ArrayList<>();
        for (WoDeShangPuDingEntity entity : list) {
            WoDeDingDanLieBiao1 row = new WoDeDingDanLieBiao1();
            row.setIcon(entity.getIcon());
            row.setTime(entity.getTime());
            row.setFuwuname(entity.getFuwuname());
            row.setFuwuxiangmu(entity.getFuwuxiangmu());
            // The price gets a yen sign prefix, and the state slot is reused for the order count.
            // For example, a money of 30 and a num of 2 give "￥30" and "下单数量：2".
            row.setFuwumoney("￥" + entity.getFuwumoney());
            row.setState("下单数量：" + entity.getNum());
            rows.add(row);
        }
        return rows;
    }
}
