/*
 * Deprecated final subclass of k7.c_2 that adds no members of its own.
 */
package app.legacy;

@Deprecated
public final class LegacyDataAlias extends k7.c_2 {}
