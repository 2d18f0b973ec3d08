package com.welvavio.digitalpayindia.utils;

/**
 * Marker for the classes that hold the app's constants, such as NCLUrls.
 */
public interface AppConstants {
}
