// Stand-in: React Native's WritableNativeMap is native code built for Android devices only.
package com.facebook.react.bridge;

/**
 * Pure Java here; React Native's version holds its entries in native memory.
 */
public class WritableNativeMap extends JavaOnlyMap {}
