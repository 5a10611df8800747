package app.billing;

/** The purchase token of a purchase to acknowledge. */
public final class AckRequest {
    public String purchaseToken;

    public static final class Builder {
    }
}
