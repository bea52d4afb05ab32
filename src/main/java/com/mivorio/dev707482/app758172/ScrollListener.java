package com.mivorio.dev707482.app758172;

/**
 * Subtype of LifecycleListener with no members of its own.
 */
public interface ScrollListener extends LifecycleListener {
}
