/* Stand-in for the in-app billing helper's purchase (the store's billing service, not rebuilt): its SKU;
   the stand-in store signs nothing, so the signature is empty. */
package main.util;

public class k {
    private final String sku;

    k(String sku) {
        this.sku = sku;
    }

    public String b() {
        return "";
    }

    public String c() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
