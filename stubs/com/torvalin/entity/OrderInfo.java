/*
 * Stand-in for the channel SDK's order record: the fields an order carries, by name.
 */
package com.torvalin.entity;

import java.util.TreeMap;

public class OrderInfo {
    private final TreeMap<String, String> fields = new TreeMap<String, String>();

    public void setCpOrderID(String value) { fields.put("cpOrderID", value); }
    public String getCpOrderID() { return fields.get("cpOrderID"); }
    public void setGoodsID(String value) { fields.put("goodsID", value); }
    public void setGoodsName(String value) { fields.put("goodsName", value); }
    public void setCount(int value) { fields.put("count", String.valueOf(value)); }
    public void setAmount(double value) { fields.put("amount", String.valueOf(value)); }
    public void setExtrasParams(String value) { fields.put("extrasParams", value); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
