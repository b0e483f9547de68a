// Stand-in for the TalkingData SDK (com.tendcloud.tenddata): not served on Maven Central; only the members this app calls. Nothing is sent: events go to the log.
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

/** An order: id, total in the smallest currency unit, currency and its items. */
public class TalkingDataOrder {
    private final String orderId;
    private final int total;
    private final String currency;
    private final List<String> items = new ArrayList<>();

    private TalkingDataOrder(String orderId, int total, String currency) {
        this.orderId = orderId;
        this.total = total;
        this.currency = currency;
    }

    public static TalkingDataOrder createOrder(String orderId, int total, String currency) {
        return new TalkingDataOrder(orderId, total, currency);
    }

    public TalkingDataOrder addItem(String itemId, String category, String name, int unitPrice, int amount) {
        items.add(itemId + "/" + category + "/" + name + "/" + unitPrice + "x" + amount);
        return this;
    }

    @Override
    public String toString() {
        return "order " + orderId + " " + total + " " + currency + " " + items;
    }
}
