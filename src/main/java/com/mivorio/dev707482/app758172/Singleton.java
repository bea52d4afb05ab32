/*
 * Holder idiom: INSTANCE is built on first access to InstanceHolder, and class initialisation runs
 * that only once.
 */
package com.mivorio.dev707482.app758172;

public final class Singleton {
    private Singleton() {
    }

    static final class InstanceHolder {
        public static final Singleton INSTANCE = new Singleton();
    }
}
