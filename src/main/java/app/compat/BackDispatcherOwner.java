package app.compat;

/**
 * Implementers supply their back dispatcher as a SeeAllClickListener instance.
 */
public interface BackDispatcherOwner extends u1.o_2 {
    SeeAllClickListener getBackDispatcher();
}
