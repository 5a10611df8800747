package cj;

/** The same runtime checks as Intrinsics, under the other name the decompiled files call. */
public final class h_2 extends Intrinsics {
    private h_2() {
    }
}
