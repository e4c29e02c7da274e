package butterknife.internal;

/**
 * Lets ButterKnife's click listeners take taps again. A tap turns them all off until a runnable it
 * posts on the view runs; a test that ends right after a tap never runs it, and the listeners of
 * every later test in the same sandbox would then ignore their taps.
 */
public final class ButterKnifeTaps {

    private ButterKnifeTaps() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
