package bns.mcq.app;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
