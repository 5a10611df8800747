package cj;

/** A boolean that a lambda and its creator share (the Kotlin runtime's Ref.BooleanRef). */
public final class o_2 {
    public boolean b;
}
