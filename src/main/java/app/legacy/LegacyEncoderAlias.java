/*
 * Deprecated final subclass of l7.a_2 that adds no members of its own.
 */
package app.legacy;

@Deprecated
public final class LegacyEncoderAlias extends l7.a_2 {}
