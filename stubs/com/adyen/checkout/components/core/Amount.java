// Stand-in for Adyen Checkout's Amount (not served): a currency code and a value in minor units.
package com.adyen.checkout.components.core;

import java.util.Objects;

public final class Amount {
    private final String currency;
    private final long value;

    public Amount(String currency, long value) {
        this.currency = currency;
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Amount)) return false;
        Amount other = (Amount) o;
        return value == other.value && Objects.equals(currency, other.currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currency, value);
    }
}
