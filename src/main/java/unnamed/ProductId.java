/*
 * Immutable wrapper around an Integer product id with value equality: two instances are equal when
 * their ids are equal, and the hash is the id's hash XOR 1000003, so equal ids hash alike.
 */
package unnamed;

public final class ProductId {
    public final Integer productId;

    public ProductId(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductId)) {
            return false;
        }
        ProductId productId = (ProductId) obj;
        Integer num = this.productId;
        return num.equals(productId.productId);
    }

    @Override
    public final int hashCode() {
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
