/* Stand-in for the in-app billing helper's inventory (the store's billing service, not rebuilt): the owned purchases by SKU. */
package main.util;

import java.util.Map;

public class j {
    private final Map<String, k> purchases;

    j(Map<String, k> purchases) {
        this.purchases = purchases;
    }

    public k b(String sku) {
        return purchases.get(sku);
    }
}
