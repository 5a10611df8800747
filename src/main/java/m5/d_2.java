package m5;

/** Told when the picker's colour changes. */
public interface d_2 {
    void a();
}
